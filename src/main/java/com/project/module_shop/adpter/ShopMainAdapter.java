/*
 * Binds each product in the shop's main list to an item_shop_main row. The row shows the first
 * image, name, good-review count, paid count, an earnings label for group 1, the price, and a
 * struck-through line price.
 */
package com.project.module_shop.adpter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.ShopMainBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class ShopMainAdapter extends BaseQuickAdapter<ShopMainBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Holds only the earnings view of the row bound most recently, and each convert call
     * overwrites it.
     */
    private TextView earningsView;

    public ShopMainAdapter(List<ShopMainBean.DataBean.ListBean> data) {
        super(R.layout.item_shop_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMainBean.DataBean.ListBean item) {
        GlideImageView imageView = helper.getView(R.id.iv_shop_main);
        // Only the first image is shown; without images the view shows the placeholder colour.
        if (item.getImages() != null && !item.getImages().isEmpty()){
            imageView.load(item.getImages().get(0), R.color.color_bg_default,4);
        } else {
            imageView.load(null, R.color.color_bg_default,4);
        }


        helper.setText(R.id.tv_good_name, item.getGoods_name());
        // The counts are joined as text, so good_comment 98 shows "98好评 | " and payed_num 12 shows
        // "12人已付款".
        helper.setText(R.id.tv_good_pingjia, item.getGood_comment() + "好评 | ");
        helper.setText(R.id.tv_num_pay, item.getPayed_num() + "人已付款");

        earningsView = helper.getView(R.id.tv_zhuan);
        // Earnings label is filled and enabled only when the group id is 1; otherwise it is emptied
        // and disabled.
        if (item.getGtoup_id() == 1) {
            // For example, your_price 5.00 shows "赚 5.00".
            helper.setText(R.id.tv_zhuan, "赚 " + item.getYour_price());
            earningsView.setEnabled(true);
        } else {
            helper.setText(R.id.tv_zhuan, "");
            earningsView.setEnabled(false);
        }

        helper.setText(R.id.tv_goods_price, "¥" + item.getGoods_price());

        TextView textView = helper.getView(R.id.tv_line_price);
        // OR-ing in the strike-through flag keeps the view's other paint flags. Setting it again
        // on every bind has no extra effect, but it also never removes the flag from a recycled
        // view.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The "¥" prefix is prepended to the raw value, so a line price of 99 shows "¥99".
        helper.setText(R.id.tv_line_price, "¥" + item.getLine_price());



    }
}
