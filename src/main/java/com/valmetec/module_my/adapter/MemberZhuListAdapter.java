package com.valmetec.module_my.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DateUtil;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MemberZhuListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds conference entries and marks each as ended or ongoing by comparing now against its end
 * time.
 */
public class MemberZhuListAdapter extends BaseQuickAdapter<MemberZhuListBean.DataBean.ListBean,BaseViewHolder> {

    public MemberZhuListAdapter(List<MemberZhuListBean.DataBean.ListBean> mList) {
        super(R.layout.item_member_zhu, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberZhuListBean.DataBean.ListBean item) {
        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        // A conference with no cover shows the placeholder instead of a recycled row's old image.
        if (item.getConference_cover_arr() != null && item.getConference_cover_arr().size() > 0){
            glideImageView.load(item.getConference_cover_arr().get(0),R.drawable.my_info_bg,5);
        }else {
            glideImageView.load(null,R.drawable.my_info_bg,5);
        }
        helper.setText(R.id.member_name,item.getConference_name());
        helper.setText(R.id.member_address,"会议地点:"+item.getAddressInfo());
        helper.setText(R.id.member_time,"会议时间:"+item.getStart_time()+"-"+item.getEnd_time());
        helper.setText(R.id.member_check_num,"已核销:"+item.getConference_checkoff_num()+"人"+" | 初训:"+item.getConference_firsttrain_num()+"人");
        // Both strings must be "yyyy-MM-dd HH:mm:ss"; the meeting counts as ended only when now is
        // strictly after the end time, so a missing or unreadable end time shows it as ongoing.
        if (item.getEnd_time() != null && isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"),item.getEnd_time())){
            helper.setText(R.id.tv_member_state,"已结束");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg);
            // mutate gives this row its own drawable state, so the color filter does not tint
            // every view sharing the resource.
            Drawable drawable1 = drawable.mutate();
            drawable1.setColorFilter(Color.parseColor("#808080"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);
        }else {
            helper.setText(R.id.tv_member_state,"进行中");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg);
            Drawable drawable1 = drawable.mutate();
            drawable1.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);
        }
    }

    /**
     * Returns true only when str1 is strictly later than str2; equal times return false. If either
     * string fails to parse, the exception is printed and false is returned.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        // A new formatter per call, because SimpleDateFormat is not thread-safe to share.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = formatter.parse(str1);
            dt2 = formatter.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
            return isBigger;
        }
        if (dt1.getTime() > dt2.getTime()) {//大于
           isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        } else if (dt1.getTime() == dt2.getTime()) {//等于
           isBigger = false;
        }
        return isBigger;
    }
}
