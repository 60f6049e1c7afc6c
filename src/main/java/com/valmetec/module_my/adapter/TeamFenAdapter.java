/*
 * Fills each team-member row with the avatar and a labelled nickname, real name and phone, and
 * shows the invite button only on rows whose pid equals the id given through setId; taps on that
 * button go to the adapter's item-child click listener.
 */
package com.valmetec.module_my.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.TeamFenBean;

import java.util.List;

public class TeamFenAdapter  extends BaseQuickAdapter<TeamFenBean.DataBeanX.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Stays 0 until setId runs, so before then only rows whose pid is 0 show the invite button.
     */
    private int userId;
    public TeamFenAdapter( List<TeamFenBean.DataBeanX.DataBean.RowsBean> data) {
        super(R.layout.item_team_fen, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamFenBean.DataBeanX.DataBean.RowsBean rowsBean) {
        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        glideImageView.load(rowsBean.getAvatar(), R.color.color_bg_default);
        helper.setText(R.id.tv_nicheng,"昵称："+rowsBean.getNickname());
        helper.setText(R.id.tv_name,"姓名："+rowsBean.getTruename());
        helper.setText(R.id.tv_phone,"手机号："+rowsBean.getMobile());

        helper.addOnClickListener(R.id.tv_btn_invite);

        // Both branches set the visibility because row views are recycled; without the GONE branch
        // a reused row could keep a visible button from an earlier row.
        if (userId == rowsBean.getPid()){
            helper.getView(R.id.tv_btn_invite).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_btn_invite).setVisibility(View.GONE);
        }
    }

    public void setId(int id){
        userId = id;
    }
}
