/*
 * Binds a NoticeListActivity's title bar, RecyclerView and SmartRefreshLayout from a root view
 * into the activity's fields. unbind clears all three fields and rejects a second call.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_home.R;

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    // Uses the window's decor view as the lookup root, so all three ids must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if its id is missing or the
    // view is not the expected class. No click listeners are wired here, so unbind only has fields
    // to clear.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListActivity target = this.target;
    // A null target means the bindings were already cleared, so the call throws instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any code in the activity that still uses them would hit a
    // null reference.
    target.myTitleBar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
