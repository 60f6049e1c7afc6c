package com.valmetec.module_my.base;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valmetec.module_my.R;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.List;

/**
 * What the wallet, report, team and school screens share: a row of tabs, and the module's router.
 */
public final class MyScreens {

    public interface OnTab {
        void picked(int index);
    }

    /** Fills row with one tab a name; a tap selects it and hands its index on; the first is tapped now. */
    public static void tabs(LinearLayout row, List<String> names, OnTab onTab) {
        row.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            int index = i;
            TextView tab = (TextView) LayoutInflater.from(row.getContext()).inflate(R.layout.item_shop_pay_type, row, false);
            tab.setText(names.get(i));
            tab.setOnClickListener(v -> {
                for (int j = 0; j < row.getChildCount(); j++) {
                    row.getChildAt(j).setSelected(j == index);
                }
                onTab.picked(index);
            });
            row.addView(tab);
        }
        if (row.getChildCount() > 0) {
            row.getChildAt(0).performClick();
        }
    }

    public static IMyProvider router() {
        return (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
    }
}
