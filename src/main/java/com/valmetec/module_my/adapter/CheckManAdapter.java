/*
 * Lists checkers in item_check_man rows, each with a circular avatar, a real name taken from the
 * nested user, and a status badge. A single flag, changed through setState, decides whether the
 * badge is visible on every row.
 */
package com.valmetec.module_my.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.CheckManBean;

import java.util.List;

public class CheckManAdapter extends BaseQuickAdapter<CheckManBean.DataBean, BaseViewHolder> {

    /**
     * Starts true, so badges show until setState(false) is called.
     */
    private boolean isState = true;

    public CheckManAdapter(List<CheckManBean.DataBean> mList) {
        super(R.layout.item_check_man, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckManBean.DataBean item) {
        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        glideImageView.loadCircle(item.getUser().getAvatar());
        helper.setText(R.id.check_man_name, item.getUser().getTruename());
        // Status 0 gives the disabled text with the badge unselected, and 1 gives the enabled text
        // with it selected. Other values leave the text and selection untouched.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.check_man_state, "已禁用");
                RoundTextView textView = helper.getView(R.id.check_man_state);
                textView.setSelected(false);
                break;
            case 1:
                helper.setText(R.id.check_man_state, "已启用");
                RoundTextView textView1 = helper.getView(R.id.check_man_state);
                textView1.setSelected(true);
                break;
        }
        // INVISIBLE rather than GONE keeps the badge's space, so rows do not shift when badges are
        // hidden.
        if (isState) {
            RoundTextView textView1 = helper.getView(R.id.check_man_state);
            textView1.setVisibility(View.VISIBLE);
        } else {
            RoundTextView textView1 = helper.getView(R.id.check_man_state);
            textView1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only rows bound after the call see the new value. Visible rows keep their badges until they
     * are rebound.
     */
    public void setState(boolean b) {
        isState = b;
    }
}
