/*
 * Connects a ShopFragment's views to its fields and its click handler, and undoes that on unbind.
 * The constructor finds the list and the refresh layout by id in the given root view, and sends
 * taps on the goods-message view to onViewClicked through a debouncing listener. unbind then
 * clears those fields and detaches the listener.
 */
package com.project.module_shop.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.module_shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  private View view1827;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_msg, "method 'onViewClicked'");
    // Kept in a field so that unbind removes the listener from this same view.
    view1827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefresh = null;

    view1827.setOnClickListener(null);
    view1827 = null;
  }
}
