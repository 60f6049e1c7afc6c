/*
 * Binds one conference registration per row of the user's list: cover image, text fields, an
 * online-live badge and a status label with action buttons. The bound item is rewritten along the
 * way. convert first derives a conference phase (1 upcoming, 2 running, 3 ended) from the current
 * clock and stores it on the item with setConferenceState. The payment and order status cases, and
 * then the lecturer block, read that value back. isDateOneBigger and beforeOneHourToNowDate parse
 * and shift times in the fixed "yyyy-MM-dd HH:mm:ss" pattern, so every time compared here must be
 * in that form.
 */
package com.valmetec.module_my.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DateUtil;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.module_my.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @描述 我的会议列表
 */
public class MyMemberAdapter extends BaseQuickAdapter<MyMemberBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Each row inflates item_my_member, and the given list becomes the adapter's backing data.
     */
    public MyMemberAdapter(List<MyMemberBean.DataBean.ListBean> data) {
        super(R.layout.item_my_member, data);

    }

    /**
     * Rows are recycled, so each branch that shows or hides a view has to reset everything it
     * touches; the buttons and state are cleared before the cases, and the cover and live badge are
     * reset when the item has none, so a row that matches no case shows none of its previous binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyMemberBean.DataBean.ListBean item) {
        // These ids are registered as child-click targets, so taps on the pay, ticket and cancel
        // buttons go to the adapter's item child click listener with the row position, not to a
        // handler here.
        helper.addOnClickListener(R.id.look_my_pay);//查看支付
        helper.addOnClickListener(R.id.look_my_ticket);//查看会议票
        helper.addOnClickListener(R.id.member_cancel);//退票
        GlideImageView icon = helper.getView(R.id.glideImageView);
        // A row with no cover shows the placeholder instead of the previous row's image.
        if (item.getConference_cover_arr() != null && item.getConference_cover_arr().size() > 0) {
            icon.load(item.getConference_cover_arr().get(0), R.drawable.my_info_bg, 5);
        } else {
            icon.load(null, R.drawable.my_info_bg, 5);
        }
        helper.setText(R.id.member_name, item.getConference_name());
        helper.setText(R.id.member_address, "会议地点:" + item.getAddressInfo());
        // Start and end are shown exactly as the server strings arrive, joined by a hyphen, with
        // no reformatting.
        helper.setText(R.id.member_time, "会议时间:" + item.getStart_time() + "-" + item.getEnd_time());

        helper.setText(R.id.tv_zhu_ban_fang, "主办方：" + item.getSponsor_name());
        helper.setText(R.id.tv_member_price, "¥ " + item.getPrice());
        helper.setText(R.id.tv_member_man, "参加人：" + item.getBuyer_name());
        helper.setText(R.id.tv_member_phone, "手机号：" + item.getBuyer_mobile());

        // is_offline 1 hides the live badge. For 2 the badge is shown only when both times are
        // present; otherwise it is hidden too.
        if (item.getIs_offline() == 1) {//线下
            helper.getView(R.id.video_state).setVisibility(View.GONE);
        } else if (item.getIs_offline() == 2 && item.getStart_time() != null && item.getEnd_time() != null) {//线上

            helper.getView(R.id.video_state).setVisibility(View.VISIBLE);

            //当前时间在开始时间前一个小时之前，为直播未开始时间（红色）
            if (isDateOneBigger(beforeOneHourToNowDate(item.getStart_time()), DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"))) {
                helper.setText(R.id.video_state, "直播还未开始");
                TextView tvState = helper.getView(R.id.video_state);
                tvState.setEnabled(false);
                tvState.setTextColor(Color.parseColor("#FF3333"));
                tvState.setBackgroundColor(Color.parseColor("#E3E3E3"));
                // Compound drawables set through setCompoundDrawables are not drawn until they
                // have bounds, so each branch sizes the icon to its intrinsic minimum before
                // attaching it.
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.video_start_no);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvState.setCompoundDrawables(drawable, null, null, null);
            } else if (isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"), beforeOneHourToNowDate(item.getStart_time()))
                    && isDateOneBigger(item.getEnd_time(), DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"))) {
                //当前时间在开始前一小时和结束时间之间，为正在直播
                helper.setText(R.id.video_state, "正在进行直播...");
                TextView tvState = helper.getView(R.id.video_state);
                tvState.setEnabled(true);
                tvState.setTextColor(Color.parseColor("#FFFFFF"));
                tvState.setBackgroundColor(Color.parseColor("#80000000"));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.video_start_ing);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvState.setCompoundDrawables(drawable, null, null, null);

                tvState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else if (isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"), item.getEnd_time())) {
                helper.setText(R.id.video_state, "直播已经结束");
                TextView tvState = helper.getView(R.id.video_state);
                tvState.setEnabled(false);
                tvState.setTextColor(Color.parseColor("#666666"));
                tvState.setBackgroundColor(Color.parseColor("#E3E3E3"));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.video_end);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvState.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            helper.getView(R.id.video_state).setVisibility(View.GONE);
        }

        // The phase is derived before the status cases below because they branch on
        // getConferenceState. With start 10:00 and end 12:00, a clock of 11:00 gives 2, 13:00
        // gives 3, and 09:00 gives 1. A clock exactly equal to either bound also falls to 1,
        // because both comparisons are strict. When either time is null, the phase is not touched
        // and keeps whatever value the bean already held.
        if (item.getStart_time() != null && item.getEnd_time() != null) {
            if (isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"), item.getStart_time())
                    && isDateOneBigger(item.getEnd_time(), DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"))) {//开始时间<当前时间 并 end_time > 当前时间
                item.setConferenceState(2);//进行中
            } else if (isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"), item.getEnd_time())) {
                item.setConferenceState(3);//已结束
            } else {
                item.setConferenceState(1);//即将开始
            }
        }
        // Hide every button and clear the state before the cases run, so only what a case sets is
        // shown.
        buttonState(helper);
        helper.setText(R.id.tv_member_state, "");
        helper.getView(R.id.tv_member_state).setBackground(null);
        // 1、未报名的会议和会议未结束               //pay_status = 0
        if (item.getPay_status() == 0 && item.getConferenceState() != 3 && item.getOrder_state() != 11) {

            buttonState(helper);
            helper.getView(R.id.look_my_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_member_state, "正在报名");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg);
            // mutate gives this row its own drawable state. Without it, the colour filter would be
            // applied to the shared member_state_bg instance and tint the badges of other rows
            // that use the same resource.
            Drawable drawable1 = drawable.mutate();
            drawable1.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);
        }
        // 2、未报名的会议和会议已结束               //pay_status = 0
        else if (item.getPay_status() == 0 && item.getConferenceState() == 3) {
            helper.setText(R.id.tv_member_state, "已结束");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg);
            Drawable drawable1 = drawable.mutate();
            drawable1.setColorFilter(Color.parseColor("#808080"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);
        }
        // 3、已报名的会议和会议即将开始(可退票)            pay_status= 1                    会议即将开始->conferenceState()=1
        else if (item.getPay_status() == 1 && item.getConferenceState() == 1
                && item.getOrder_state() == 12) {
            buttonState(helper);
            helper.getView(R.id.look_my_ticket).setVisibility(View.VISIBLE);
            helper.getView(R.id.member_cancel).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_member_state, "即将开始");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg);
            Drawable drawable1 = drawable.mutate();
            drawable1.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);
        }
        //4、已报名的会议和会议进行中               //pay_status= 1
        else if (item.getPay_status() == 1 && item.getConferenceState() == 2 && item.getOrder_state() != 15) {
            buttonState(helper);
            // Any order_state other than 12 or 14 leaves the ticket button hidden, as buttonState
            // set it.
            if (item.getOrder_state() == 12) {//未退票
                helper.getView(R.id.look_my_ticket).setVisibility(View.VISIBLE);
            } else if (item.getOrder_state() == 14) {
                helper.getView(R.id.look_my_ticket).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_member_state, "进行中");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg);
            Drawable drawable1 = drawable.mutate();
            drawable1.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);
        }
        //5、已报名，正常参会并结束           //pay_status= 1                     // 已结束
        else if (item.getPay_status() == 1 && item.getConferenceState() == 3 && item.getOrder_state() == 14) {
            helper.setText(R.id.tv_member_state, "已参加");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg);
            Drawable drawable1 = drawable.mutate();
            drawable1.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);
        }
        //6、已报名，已退票             //pay_status= 1                    会议任何状态
        else if (item.getPay_status() == 1 && item.getOrder_state() == 15) {
            helper.setText(R.id.tv_member_state, "已退票");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg);
            Drawable drawable1 = drawable.mutate();
            drawable1.setColorFilter(Color.parseColor("#808080"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);
        }
        //7、已报名，已过期                                //pay_status= 1                      会议已经结束
        else if (item.getPay_status() == 1 && item.getConferenceState() == 3 && item.getOrder_state() == 12) {
            helper.setText(R.id.tv_member_state, "已过期");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg);
            Drawable drawable1 = drawable.mutate();
            drawable1.setColorFilter(Color.parseColor("#808080"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);
        }
        //会议报名者身份
        if (item.getIs_lecturer() == 2) {//2 会议讲师
            if (item.getIs_audit_yet() == 0) {//0 未审核
                buttonState(helper);
                helper.setText(R.id.member_report_state, "等待审核");
                helper.getView(R.id.member_report_state).setVisibility(View.VISIBLE);
            } else if (item.getIs_audit_yet() == 1 && item.getConferenceState() == 1) {//审核通过
                buttonState(helper);
                helper.setText(R.id.member_report_state, "等待上课");
                helper.getView(R.id.member_report_state).setVisibility(View.VISIBLE);
            } else if (item.getIs_audit_yet() == 1 && item.getConferenceState() != 1) {
                // 审核通过
                if (item.getOrder_state() == 14 && item.getIs_train_yet() == 0) {
                    buttonState(helper);
                    helper.getView(R.id.member_test_wait).setVisibility(View.VISIBLE);
                } else if (item.getOrder_state() == 14 && item.getIs_train_yet() == 1) {
                    buttonState(helper);
                    helper.getView(R.id.member_test_yes).setVisibility(View.VISIBLE);
                } else if (item.getOrder_state() == 14 && item.getIs_train_yet() == 2) {
                    buttonState(helper);
                    helper.getView(R.id.member_test_no).setVisibility(View.VISIBLE);
                }
            } else if (item.getIs_audit_yet() == 2) {//2审核不通过
                buttonState(helper);
                helper.setText(R.id.member_report_state, "未通过报名");
                helper.getView(R.id.member_report_state).setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 把所有按钮都隐藏进行刷新
     */
    private void buttonState(BaseViewHolder helper) {
        helper.getView(R.id.look_my_pay).setVisibility(View.GONE);
        helper.getView(R.id.look_my_ticket).setVisibility(View.GONE);
        helper.getView(R.id.member_cancel).setVisibility(View.GONE);
        helper.getView(R.id.member_test_no).setVisibility(View.GONE);
        helper.getView(R.id.member_test_yes).setVisibility(View.GONE);
        helper.getView(R.id.member_test_wait).setVisibility(View.GONE);
        helper.getView(R.id.member_report_state).setVisibility(View.GONE);
    }

    /**
     * 判断两个时间大小, date1 晚于 date2 时返回 true（无法解析时返回 false）
     */
    public static boolean isDateOneBigger(String date1, String date2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(date1);
            dt2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
            return isBigger;
        }

        // Both branches that matter compare epoch milliseconds. The equal case falls through with
        // isBigger still false.
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    /**
     * 计算当前直播时间前一个小时的时间
     */
    private static String beforeOneHourToNowDate(String beforeDate) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar date = Calendar.getInstance();
        try {
            date.setTime(dft.parse(beforeDate));
            date.set(Calendar.HOUR_OF_DAY, date.get(Calendar.HOUR_OF_DAY) - 1);

            // Both println calls only log the computed and current times. They do not affect the
            // returned value.
            System.out.println("一个小时前的时间：" + dft.format(date.getTime()));
            System.out.println("当前的时间：" + dft.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(date.getTime());
    }

}
