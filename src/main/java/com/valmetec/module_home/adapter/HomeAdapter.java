/*
 * Renders a mixed home list in which each HomeMultipleEntity's item type picks one of seven
 * layouts and one branch of convert. Several types share a layout and differ only in how they fill
 * it. Two teacher types reuse the teacher card, and three course-like types reuse the course card;
 * two of those three keep the viewing and rating counts hidden. Title and advert rows read from
 * getModelTitleBean, and every other type reads from getDataBean. The title's more button and the
 * notice area are registered as child clicks, so the owning screen handles them through the
 * adapter's child-click listener.
 */
package com.valmetec.module_home.adapter;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.widget.RoundRelativeLayout;
import com.welberix.android.baseUtils.widget.TextBannerView;
import com.welberix.android.libBaseCommon.utils.ImageGetterUtils;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.HomeMultipleEntity;
import com.valmetec.module_home.view.fragment.HomeFragment;

import java.util.List;

/**
 * 多类型数据
 * <p>
 * 会员
 * 公告
 * 明星老师
 * 新鲜出炉
 * 正在热销
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeMultipleEntity, BaseViewHolder> {
    private HomeFragment context;

    /**
     * 添加我们布局中写好的子项布局
     */
    public HomeAdapter(List<HomeMultipleEntity> data, HomeFragment context) {
        // Every item type the entities can report needs a layout registered here, because the
        // holder is inflated from this mapping.
        super(data);
        addItemType(HomeMultipleEntity.TITLE_HEAD, R.layout.layout_home_title);
        addItemType(HomeMultipleEntity.GONG_GAO, R.layout.layout_home_msg);
        addItemType(HomeMultipleEntity.MING_SHI, R.layout.layout_home_teacher);
        // ZHU_BAN_FANG reuses the teacher card, so its branch in convert fills the same view ids
        // as MING_SHI.
        addItemType(HomeMultipleEntity.ZHU_BAN_FANG, R.layout.layout_home_teacher);
        addItemType(HomeMultipleEntity.KE_CHENG, R.layout.layout_home_ke);
        // HUI_WU and XUE_YUAN reuse the course card of KE_CHENG. convert binds the same ids for
        // them but keeps the two count views hidden.
        addItemType(HomeMultipleEntity.HUI_WU, R.layout.layout_home_ke);
        addItemType(HomeMultipleEntity.XUE_YUAN, R.layout.layout_home_ke);
        addItemType(HomeMultipleEntity.SHI_PIN, R.layout.layout_home_video);
        addItemType(HomeMultipleEntity.GUANG_GAO, R.layout.layout_home_img);
        addItemType(HomeMultipleEntity.JIA_GOU, R.layout.layout_home_text);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleEntity item) {
        // The holder's view type is the one registered in the constructor, so each branch looks up
        // only ids that exist in that type's layout.
        switch (helper.getItemViewType()) {
            case HomeMultipleEntity.TITLE_HEAD: //类别标题
                GlideImageView board2 = helper.getView(R.id.iv_model_img);
                // The model icon drawable is the placeholder while the title icon loads.
                board2.load(item.getModelTitleBean().getModel_icon(), R.drawable.home_model_icon);
                helper.setText(R.id.tv_model_name, item.getModelTitleBean().getName());
                // Only registers the more button as a child click; the handler that opens the full
                // list is set by whoever owns the adapter.
                helper.addOnClickListener(R.id.tv_home_more);
                break;
            case HomeMultipleEntity.GONG_GAO: //头部公告
                TextBannerView board = helper.getView(R.id.tv_msg_title);
                // One entity carries the whole notice list, and it feeds a single scrolling text
                // banner, so one row shows every notice.
                board.setDatas(item.getDataBean().getNoticeBean());
                helper.addOnClickListener(R.id.rl_btn_notice);
                break;
            case HomeMultipleEntity.MING_SHI://明星老师 推荐
                GlideImageView board5 = helper.getView(R.id.iv_teacher_img);
                board5.load(item.getDataBean().getImage(), R.color.color_bg_default, 6);
                helper.setText(R.id.iv_teacher_name, item.getDataBean().getName());
                TextView tv_teacher_desc = helper.getView(R.id.iv_teacher_desc);
                // The description is HTML. The image getter receives the target TextView so that
                // embedded images can load into that view, and the null tag handler leaves unknown
                // tags to the default parsing.
                tv_teacher_desc.setText(Html.fromHtml(item.getDataBean().getDesc(), new ImageGetterUtils.MyImageGetter(mContext, tv_teacher_desc), null));
                break;
            case HomeMultipleEntity.ZHU_BAN_FANG://明星老师 新鲜出炉
                GlideImageView board6 = helper.getView(R.id.iv_teacher_img);
                board6.load(item.getDataBean().getImage(), R.color.color_bg_default, 6);
                helper.setText(R.id.iv_teacher_name, item.getDataBean().getName());
                TextView tv_teach_desc2 = helper.getView(R.id.iv_teacher_desc);
                // Same binding as MING_SHI, because both types share the teacher layout.
                tv_teach_desc2.setText(Html.fromHtml(item.getDataBean().getDesc(), new ImageGetterUtils.MyImageGetter(mContext, tv_teach_desc2), null));
                break;

            case HomeMultipleEntity.KE_CHENG: //高校背景  课程信息
                GlideImageView board7 = helper.getView(R.id.iv_ke_img);
                board7.load(item.getDataBean().getImage(), R.color.color_bg_default, 5);
                helper.setText(R.id.tv_ke_name, item.getDataBean().getName());
                TextView tv_ke_desc3 = helper.getView(R.id.tv_ke_desc);
                tv_ke_desc3.setText(Html.fromHtml(item.getDataBean().getDesc(), new ImageGetterUtils.MyImageGetter(mContext, tv_ke_desc3), null));
                // Both counts are shown as plain numbers followed by fixed suffixes for views and
                // good ratings.
                helper.setText(R.id.tv_ke_kan, item.getDataBean().getLook() + "人次观看");
                helper.setText(R.id.tv_ke_ping, item.getDataBean().getEvaluate() + "好评");
                break;
            case HomeMultipleEntity.HUI_WU://最新课程考研直播
                GlideImageView board8 = helper.getView(R.id.iv_ke_img);
                board8.load(item.getDataBean().getImage(), R.color.color_bg_default, 5);
                helper.setText(R.id.tv_ke_name, item.getDataBean().getName());
                TextView tv_ke_desc5 = helper.getView(R.id.tv_ke_desc);
                tv_ke_desc5.setText(Html.fromHtml(item.getDataBean().getDesc(), new ImageGetterUtils.MyImageGetter(mContext, tv_ke_desc5), null));
                // INVISIBLE, unlike GONE, keeps the space of the two count views, so these cards
                // keep the same height as KE_CHENG cards even though the texts set below are not
                // shown.
                helper.getView(R.id.tv_ke_kan).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tv_ke_ping).setVisibility(View.INVISIBLE); //隐藏显示位置
                helper.setText(R.id.tv_ke_kan, item.getDataBean().getLook() + "人次观看");
                helper.setText(R.id.tv_ke_ping, item.getDataBean().getEvaluate() + "好评");
                break;
            case HomeMultipleEntity.XUE_YUAN://网课区考研政治
                GlideImageView board9 = helper.getView(R.id.iv_ke_img);
                board9.load(item.getDataBean().getImage(), R.color.color_bg_default, 5);
                helper.setText(R.id.tv_ke_name, item.getDataBean().getName());
                TextView tv_ke_desc6 = helper.getView(R.id.tv_ke_desc);
                tv_ke_desc6.setText(Html.fromHtml(item.getDataBean().getDesc(), new ImageGetterUtils.MyImageGetter(mContext, tv_ke_desc6), null));
                // Same as HUI_WU: the counts are hidden, but their space is kept.
                helper.getView(R.id.tv_ke_kan).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tv_ke_ping).setVisibility(View.INVISIBLE); //隐藏显示位置
                helper.setText(R.id.tv_ke_kan, item.getDataBean().getLook() + "人次观看");
                helper.setText(R.id.tv_ke_ping, item.getDataBean().getEvaluate() + "好评");
                break;
            case HomeMultipleEntity.SHI_PIN://最新视频
                GlideImageView board10 = helper.getView(R.id.iv_video_img);
                // The video cover uses the same placeholder colour and the same third load
                // argument as the teacher cards.
                board10.load(item.getDataBean().getImage(), R.color.color_bg_default, 6);
                helper.setText(R.id.tv_video_name, item.getDataBean().getName());
                helper.setText(R.id.tv_video_kan, item.getDataBean().getLook() + "人次观看");
                helper.setText(R.id.tv_video_ping, item.getDataBean().getEvaluate() + "好评");
                break;
            case HomeMultipleEntity.GUANG_GAO:
                //最底部 链接
                GlideImageView board11 = helper.getView(R.id.iv_home_gao);
                // The advert image comes from the model title bean's icon, not from a data bean.
                board11.load(item.getModelTitleBean().getModel_icon(), R.color.color_bg_default);
                break;
            case HomeMultipleEntity.JIA_GOU: //考研资讯
                GlideImageView board13 = helper.getView(R.id.iv_text_img);
                // The news image is loaded without the third argument that the other cards pass.
                board13.load(item.getDataBean().getImage(), R.color.color_bg_default);
                helper.setText(R.id.tv_text_name, item.getDataBean().getName());
                break;
            // Any type without a case here binds nothing.
            default:
                break;
        }

    }

    /**
     * When isNeedMargin is set, replaces the card's layout params with full-width, wrap-content
     * LinearLayout params that carry a 14dp left margin. Otherwise, if isNeedRightMargin is set,
     * it gives a 14dp right margin instead. With neither flag the params are left as they were,
     * and the left flag wins when both are set. The view must be a RoundRelativeLayout placed in a
     * LinearLayout.
     */
    private void addMargin(BaseViewHolder helper, HomeMultipleEntity item, int id) {
        if (item.getDataBean().isNeedMargin()) {
            RoundRelativeLayout tv_view = helper.getView(id);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are given in pixels, so the 14dp value is converted for the screen density
            // first.
            params2.setMargins(DensityUtils.dp2px(mContext, 14), 0, 0, 0);
            tv_view.setLayoutParams(params2);

        } else if (item.getDataBean().isNeedRightMargin()) {
            RoundRelativeLayout tv_view = helper.getView(id);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params2.setMargins(0, 0, DensityUtils.dp2px(mContext, 14), 0);
            tv_view.setLayoutParams(params2);
        }
    }

    /**
     * Works like addMargin but has no neither-flag case. Any item without isNeedMargin gets a 14dp
     * right margin, so every call replaces the view's params.
     */
    private void addVideoMargin(BaseViewHolder helper, HomeMultipleEntity item, int id) {
        if (item.getDataBean().isNeedMargin()) {
            RoundRelativeLayout tv_view = helper.getView(id);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params2.setMargins(DensityUtils.dp2px(mContext, 14), 0, 0, 0);
            tv_view.setLayoutParams(params2);

        } else {
            RoundRelativeLayout tv_view = helper.getView(id);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params2.setMargins(0, 0, DensityUtils.dp2px(mContext, 14), 0);
            tv_view.setLayoutParams(params2);
        }
    }
}
