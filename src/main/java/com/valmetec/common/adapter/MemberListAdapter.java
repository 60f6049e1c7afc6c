/*
 * Fills each meeting row from a MemberListBean list entry: cover image, name, time range, applied
 * and remaining places, address and a sign-up state badge. The badge passes the current time,
 * formatted as yyyy-MM-dd HH:mm:ss, and the meeting's end time to isDateOneBigger. An end time in
 * any other format therefore counts as still open.
 */
package com.valmetec.common.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DateUtil;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.R;
import com.valmetec.common.bean.MemberListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MemberListAdapter extends BaseQuickAdapter<MemberListBean.DataBean.ListBean, BaseViewHolder> {
    public MemberListAdapter(List<MemberListBean.DataBean.ListBean> data) {
        super(R.layout.item_member_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean.DataBean.ListBean item) {

        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        // Only the first cover is shown. When the list is null or empty, the load is skipped and
        // the image view is left as it was.
        if (item.getConference_cover_arr()!=null&&item.getConference_cover_arr().size()>0){
            glideImageView.load((String) item.getConference_cover_arr().get(0), R.color.color_bg_default, 6);
        }
        //名字
        helper.setText(R.id.member_name, item.getConference_name());
        //会议时间
        helper.setText(R.id.member_time, "会议时间：" + item.getStart_time() + " - " + item.getEnd_time());

        //人数
        helper.setText(R.id.member_number, "参加人数：" + item.getConference_apply_num() + "人 | ");
        //剩余人数
        if (item.getConference_total_num() >= item.getConference_apply_num()) {
            // The remaining count is shown only when the meeting is not overbooked. For example,
            // 50 total and 32 applied gives "剩余：18人". Otherwise it shows "剩余：0人".
            int remain = item.getConference_total_num() - item.getConference_apply_num();
            helper.setText(R.id.member_apply_number, "剩余：" + remain + "人");
        } else {
            helper.setText(R.id.member_apply_number, "剩余：0人");
        }
        //地址
        helper.setText(R.id.member_address, "会议地点：" + item.getAddressInfo());

        // The badge reads "报名结束" on grey only once now is strictly past the end time. In every
        // other case it reads "报名中" on orange-red.
        if (isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"), item.getEnd_time())) {
            helper.setText(R.id.tv_member_state, "报名结束");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg);
            // mutate gives this drawable its own state, so the colour filter does not tint other
            // drawables loaded from the same resource.
            Drawable drawable_cs = drawable.mutate();
            drawable_cs.setColorFilter(Color.parseColor("#808080"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable_cs);
        } else {
            helper.setText(R.id.tv_member_state, "报名中");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg);
            Drawable drawable_cs = drawable.mutate();
            drawable_cs.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable_cs);
        }
    }

    /**
     * Returns true only when str1 is later than str2. Equal times, or a time that does not parse,
     * give false.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        // Each call builds its own formatter, so no SimpleDateFormat instance is shared between
        // calls. Both strings must follow this pattern.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(str1);
            dt2 = df.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
            return isBigger;
        }
        // The comparison is on millisecond values, so being one millisecond later is enough to
        // return true.
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }
}
