package com.valmetec.module_my.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * What the my screens share: the router, the stored login, the list of layout activity_shop_list
 * with tabs above it, rows of choices or tabs, and the rows of a hub (the my tab's layout).
 */
public class MyPages {

    public static IMyProvider my() {
        // Resolved through ARouter by path. The cast holds only if that path names an IMyProvider.
        return (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
    }

    public static String token(Context context) {
        // The value stored under SP_DEVICES_ID, or "" when nothing is stored.
        return (String) SPUtil.get(context, SPKey.SP_DEVICES_ID, "");
    }

    public static int userId(Context context) {
        // 0 when nothing is stored.
        return (int) SPUtil.get(context, SPKey.SP_USER_ID, 0);
    }

    /** The first page replaces the rows, a later one adds to them. */
    public static <T> void page(List<T> rows, int page, List<? extends T> more, RecyclerView.Adapter<?> adapter) {
        // Pages count from 1, and any other number appends. For example, page 2 with 10 new rows
        // adds them to the 10 already shown.
        if (page == 1) {
            rows.clear();
        }
        rows.addAll(more);
        // The whole list is notified, since the rows may have been cleared.
        adapter.notifyDataSetChanged();
    }

    /** A pull reloads the list (there is none when reload is null), a push asks for its next page. */
    public static void list(Activity activity, BaseQuickAdapter<?, ?> adapter, Runnable reload, Runnable more) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
        // A null reload turns pull-to-refresh off. more must never be null, since load-more is
        // always wired.
        if (reload == null) {
            refresh.setEnableRefresh(false);
        } else {
            refresh.setRefreshHeader(new ClassicsHeader(activity));
            refresh.setOnRefreshListener((RefreshLayout layout) -> {
                reload.run();
                // The header closes after 500 ms whether or not the reload has answered.
                layout.finishRefresh(500);
            });
        }
        refresh.setRefreshFooter(new ClassicsFooter(activity));
        refresh.setOnLoadMoreListener((RefreshLayout layout) -> {
            more.run();
            // The footer closes after 500 ms whatever the request does.
            layout.finishLoadMore(500);
        });
    }

    /** A row of tabs under the title; the chosen one is red, and a tap hands on its index. */
    public static void tabs(Activity activity, int labels, int chosen, Tab tab) {
        // The row is added as the second child of the title bar's parent, just under the title.
        LinearLayout row = new LinearLayout(activity);
        String[] names = activity.getResources().getStringArray(labels);
        for (int i = 0; i < names.length; i++) {
            TextView name = new TextView(activity);
            name.setText(names[i]);
            name.setGravity(Gravity.CENTER);
            name.setPadding(0, 30, 0, 30);
            // The selected state shows the red color, and every other tab is grey.
            name.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.parseColor("#FF6040"), Color.GRAY}));
            name.setSelected(i == chosen);
            // A copy of i, because the listener needs a value that stays fixed.
            int index = i;
            name.setOnClickListener(v -> {
                // Only the tapped tab stays selected. Tapping the current tab calls tab again.
                for (int j = 0; j < row.getChildCount(); j++) {
                    row.getChildAt(j).setSelected(j == index);
                }
                tab.chosen(index);
            });
            // Width 0 with weight 1 shares the row equally among the tabs.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        ((ViewGroup) activity.findViewById(R.id.myTitleBar).getParent()).addView(row, 1);
    }

    /** Each item's name, for tabs or choices. */
    public static <T> List<String> names(List<T> items, Function<T, String> name) {
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(name.apply(item));
        }
        return names;
    }

    /** Fills row with one choice a name; a tap selects it and hands its index on. */
    public static void choices(LinearLayout row, List<String> names, Tab tab) {
        // Old choices are removed first so a refill does not stack on them.
        row.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            int index = i;
            // Inflated with row as parent only for its layout params. The addView below attaches
            // it once.
            TextView choice = (TextView) LayoutInflater.from(row.getContext()).inflate(R.layout.item_shop_pay_type, row, false);
            choice.setText(names.get(i));
            choice.setOnClickListener(v -> {
                for (int j = 0; j < row.getChildCount(); j++) {
                    row.getChildAt(j).setSelected(j == index);
                }
                tab.chosen(index);
            });
            row.addView(choice);
        }
    }

    /** Choices used as tabs: the first is tapped now. */
    public static void tabs(LinearLayout row, List<String> names, Tab tab) {
        choices(row, names, tab);
        // With no names, nothing is selected and tab is never called.
        if (row.getChildCount() > 0) {
            // performClick runs the same listener, so tab gets index 0 right away.
            row.getChildAt(0).performClick();
        }
    }

    /** The hub's head from the router's extras "avatar" and "nickname"; returns its rows. */
    public static ViewGroup hub(Activity activity) {
        ((GlideImageView) activity.findViewById(R.id.iv_my_avatar)).loadCircle(activity.getIntent().getStringExtra("avatar"));
        ((TextView) activity.findViewById(R.id.tv_my_nickname)).setText(activity.getIntent().getStringExtra("nickname"));
        // The logout row is hidden on a hub.
        activity.findViewById(R.id.tv_my_logout).setVisibility(View.GONE);
        return activity.findViewById(R.id.ll_my_rows);
    }

    /** A row of the my tab's look, added to rows unless that is null. */
    public static TextView row(Activity activity, ViewGroup rows, int text, View.OnClickListener go) {
        // Inflated against rows for its params even when rows is null. In that case the caller
        // places the returned row.
        TextView row = (TextView) activity.getLayoutInflater().inflate(R.layout.item_my_row, rows, false);
        row.setText(text);
        row.setOnClickListener(go);
        if (rows != null) {
            rows.addView(row);
        }
        return row;
    }

    /** The field's text, trimmed. */
    public static String text(TextView field) {
        return field.getText().toString().trim();
    }

    /** Whether each field has text; else the first empty one's hint is toasted. */
    public static boolean filled(TextView... fields) {
        for (TextView field : fields) {
            // Text made only of whitespace counts as empty, since text() trims.
            if (text(field).isEmpty()) {
                // Every field needs a hint, because the hint is the toast.
                ToastUtils.showShort(field.getHint().toString());
                return false;
            }
        }
        return true;
    }

    public interface Tab {
        void chosen(int index);
    }
}
