/*
 * Assigns HomeFragment's refresh layout and list from the fragment's root view and sends debounced
 * taps on the search entry to the fragment's onViewClicked. It keeps the search view itself so
 * unbind can detach that listener, and it nulls target first so a second unbind throws.
 */
package com.valmetec.module_home.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_home.R;

/**
 * Binds the list and refresh layout of HomeFragment and wires the search entry to onViewClicked;
 * unbind releases them and may run only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings have already been released.
   */
  private HomeFragment target;

  private View tvHomeSearchView;

  /**
   * There is no decor-view overload, so the caller must pass the fragment's inflated root as
   * source.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Only the click is bound; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_home_search, "method 'onViewClicked'");
    tvHomeSearchView = view;
    // Debounced, so a quick double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listener stops a late tap from reaching a fragment whose views are released.
    tvHomeSearchView.setOnClickListener(null);
    tvHomeSearchView = null;
  }
}
