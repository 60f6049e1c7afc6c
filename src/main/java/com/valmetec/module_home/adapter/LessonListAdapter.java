/*
 * Binds a course's lesson rows. Each row shows its name and length, then either a lock or the
 * watched progress depending on a shared purchase flag. The row at currentPosition is highlighted,
 * with a play or stop icon chosen from the shared VideoPlayer's state. The owning screen sets the
 * flag with updateState and the current row with setSelectPosition; only setSelectPosition
 * refreshes the list. getStringTime formats second counts for both the length and the watched
 * time.
 */
package com.valmetec.module_home.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.CourseDetailBean;

import java.util.List;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class LessonListAdapter extends BaseQuickAdapter<CourseDetailBean.DataBean.LessonListBean, BaseViewHolder> {
    /**
     * A value of 0 means not bought, and any other value counts as bought for every row.
     */
    private int buyed; //是否购买
    /**
     * Layout position of the row styled as current; it starts at the first row.
     */
    private int currentPosition = 0;

    /**
     * Read only while a row binds, to choose the current row's icon; a change of player state does
     * not rebind rows on its own.
     */
    private VideoPlayer videoPlayer;

    public LessonListAdapter(List<CourseDetailBean.DataBean.LessonListBean> data, VideoPlayer videoPlayer) {
        super(R.layout.item_lesson_list, data);
        this.videoPlayer = videoPlayer;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailBean.DataBean.LessonListBean item) {
        helper.setText(R.id.tv_jie_name, item.getLesson_name());
        StringBuilder sb = getStringTime("时长：", item.getLength_time());
        helper.setText(R.id.tv_jie_time, sb);
        ImageView imgSuo = helper.getView(R.id.tv_course_suo);
        TextView tvLessonState = helper.getView(R.id.tv_course_state);

        if (this.buyed == 0) {
//            需要付费购买
            imgSuo.setVisibility(View.VISIBLE);
            tvLessonState.setVisibility(View.GONE);
        } else {
//            已购买
            imgSuo.setVisibility(View.GONE);
            tvLessonState.setVisibility(View.VISIBLE);
            // The watched time is formatted first and replaced below once it reaches the full
            // length. For example, 300 of 300 seconds shows the finished text.
            tvLessonState.setText(getStringTime("已观看", item.getStudy_length()));
            Logger.e("事件==" + item.getStudy_length() + "总事件==" + item.getLength_time());
            // Using >= also covers watched time recorded beyond the lesson length.
            if (item.getStudy_length() >= item.getLength_time()){
                tvLessonState.setText("已学完");
            }
        }

//        设置当前播放项样式
        if (helper.getLayoutPosition() == currentPosition) {
//            正在播放
            helper.getView(R.id.tv_play_state).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_jie_name, mContext.getResources().getColor(R.color.icon_red_color));
            ImageView playIcon = helper.getView(R.id.tv_play_icon);
            // State 3 picks the play icon and any other state picks the stop icon. Both are
            // mutated copies, so the colour filter does not tint the shared drawable that rows
            // which are not current use.
            if (videoPlayer.getCurrentState() == 3) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.course_play_icon).mutate();
                drawable.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
                playIcon.setImageDrawable(drawable);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.course_stop_icon).mutate();
                drawable.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
                playIcon.setImageDrawable(drawable);
            }
        } else {
//            未播放
            helper.getView(R.id.tv_play_state).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_jie_name, mContext.getResources().getColor(R.color.text_dark_color));
            ImageView playIcon = helper.getView(R.id.tv_play_icon);
            // Holders are recycled, so each branch resets visibility, text colour and icon. Rows
            // that are not current get the untinted stop icon.
            playIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.course_stop_icon));
        }
    }

    /**
     * Appends the seconds after prefix in one of three forms. Under 60 it shows seconds alone:
     * zero as a single digit, others padded to two digits. Under an hour it shows minutes and
     * seconds, and above that hours, minutes and seconds, each padded to two digits. For example,
     * 7 gives 07 seconds, 75 gives 01 minutes 15 seconds, and 3725 gives 01 hours 02 minutes 05
     * seconds.
     */
    private StringBuilder getStringTime(String prefix, int seconds) {
        StringBuilder sb = new StringBuilder(prefix);
        if (seconds < 60) {
            if (seconds == 0) {
                sb.append("0" + "秒");
            } else {
                // For 1 to 59, seconds % 60 is just seconds.
                sb.append(String.format("%02d秒", seconds % 60));
            }
        } else if (60 <= seconds && seconds < 60 * 60) {
            sb.append(String.format("%02d分钟%02d秒", seconds / 60, seconds % 60));
        } else {
            // seconds % 3600 / 60 gives the minutes left after whole hours: 3725 % 3600 = 125, and
            // 125 / 60 = 2.
            sb.append(String.format("%02d小时%02d分钟%02d秒", seconds / 60 / 60, seconds % 3600 / 60, seconds % 60));
        }
        return sb;
    }

    /**
     * Only stores the flag. Rows already shown change only when they are next bound, for example
     * after setSelectPosition.
     */
    public void updateState(int buyed) {
        this.buyed = buyed;
    }

    public void setSelectPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Rebinds every row, so the old current row loses the highlight and the new one gains it.
        notifyDataSetChanged();
    }
}
