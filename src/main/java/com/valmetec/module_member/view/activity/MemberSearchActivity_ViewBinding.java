/*
 * Wires MemberSearchActivity to its layout: it finds each required view in the given source,
 * stores the six field views in the activity, and attaches to all seven clickable views a listener
 * that forwards the click to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the source, so the layout must already be set when it runs. Each
 * clickable view is also kept in a private field here so unbind can detach its listener; unbind
 * clears the activity fields and may run only once.
 */
package com.valmetec.module_member.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.valmetec.module_member.R;

public class MemberSearchActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what makes a second unbind throw.
   */
  private MemberSearchActivity target;

  private View view2131427666;

  private View view2131427668;

  private View view2131427660;

  private View view2131427667;

  private View view2131427661;

  private View view2131427921;

  private View view2131427920;

  public MemberSearchActivity_ViewBinding(MemberSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberSearchActivity_ViewBinding(final MemberSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.member_start, "field 'memberStart' and method 'onViewClicked'");
    target.memberStart = Utils.castView(view, R.id.member_start, "field 'memberStart'", RoundTextView.class);
    view2131427666 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_starting, "field 'memberStarting' and method 'onViewClicked'");
    target.memberStarting = Utils.castView(view, R.id.member_starting, "field 'memberStarting'", RoundTextView.class);
    view2131427668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_end, "field 'memberEnd' and method 'onViewClicked'");
    target.memberEnd = Utils.castView(view, R.id.member_end, "field 'memberEnd'", RoundTextView.class);
    view2131427660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid only needs a typed lookup; it gets no click listener and no kept view field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.member_start_time, "field 'memberStartTime' and method 'onViewClicked'");
    target.memberStartTime = Utils.castView(view, R.id.member_start_time, "field 'memberStartTime'", RoundTextView.class);
    view2131427667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_end_time, "field 'memberEndTime' and method 'onViewClicked'");
    target.memberEndTime = Utils.castView(view, R.id.member_end_time, "field 'memberEndTime'", RoundTextView.class);
    view2131427661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear and search views have no activity field; only this class's private fields keep
    // them, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search_clear, "method 'onViewClicked'");
    view2131427921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "method 'onViewClicked'");
    view2131427920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberSearchActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; any later use of them in the
    // activity sees null.
    target.memberStart = null;
    target.memberStarting = null;
    target.memberEnd = null;
    target.recyclerView = null;
    target.memberStartTime = null;
    target.memberEndTime = null;

    // Each listener is removed first so the view stops calling back into the activity, then the
    // view reference is dropped.
    view2131427666.setOnClickListener(null);
    view2131427666 = null;
    view2131427668.setOnClickListener(null);
    view2131427668 = null;
    view2131427660.setOnClickListener(null);
    view2131427660 = null;
    view2131427667.setOnClickListener(null);
    view2131427667 = null;
    view2131427661.setOnClickListener(null);
    view2131427661 = null;
    view2131427921.setOnClickListener(null);
    view2131427921 = null;
    view2131427920.setOnClickListener(null);
    view2131427920 = null;
  }
}
