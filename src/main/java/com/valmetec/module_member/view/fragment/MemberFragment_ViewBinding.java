/*
 * Connects a MemberFragment to its inflated layout. The constructor looks up four views by id and
 * stores them in the fragment's fields, then routes taps on the city, search and add views to one
 * handler, onViewClicked, which must tell them apart by the view it receives. unbind reverses both
 * steps, and it may run only after the constructor.
 */
package com.valmetec.module_member.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_member.R;

/**
 * Binds MemberFragment's city text, type row, list and refresh layout, and wires the city, filter
 * and add buttons to onViewClicked; unbind releases them and may run only once.
 */
public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  /**
   * Kept only so that unbind can detach this view's listener. The same holds for the two fields
   * below.
   */
  private View tvMemberCityView;

  private View tvMemberSearchView;

  private View tvMemberAddView;

  @UiThread
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error that findRequiredView raises when the id is
    // missing from source. A missing view stops binding here, before any later field is set.
    view = Utils.findRequiredView(source, R.id.tv_member_city, "field 'tvMemberCity' and method 'onViewClicked'");
    target.tvMemberCity = Utils.castView(view, R.id.tv_member_city, "field 'tvMemberCity'", TextView.class);
    tvMemberCityView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so onViewClicked runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The search view gets no field on the fragment, only a click listener. It reaches the same
    // handler as the city and add views.
    view = Utils.findRequiredView(source, R.id.tv_member_search, "method 'onViewClicked'");
    tvMemberSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_add, "method 'onViewClicked'");
    tvMemberAddView = view;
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
    MemberFragment target = this.target;
    // target doubles as the bound flag. It is set to null on the next line, so a second call
    // throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberCity = null;
    target.typeRecyclerView = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // The anonymous listeners hold the fragment, so clearing them lets the fragment be collected
    // even while its views live on.
    tvMemberCityView.setOnClickListener(null);
    tvMemberCityView = null;
    tvMemberSearchView.setOnClickListener(null);
    tvMemberSearchView = null;
    tvMemberAddView.setOnClickListener(null);
    tvMemberAddView = null;
  }
}
