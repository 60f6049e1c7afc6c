/*
 * Connects TeacherSelectActivity's title bar, list and refresh layout fields to the views with
 * matching ids, and nulls them on unbind. findRequiredViewAsType fails if an id is absent from the
 * layout or its view has the wrong type. This matters because the activity reuses the teacher list
 * layout.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_home.R;

public class TeacherSelectActivity_ViewBinding implements Unbinder {
  private TeacherSelectActivity target;

  public TeacherSelectActivity_ViewBinding(TeacherSelectActivity target) {
    // Without an explicit root, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherSelectActivity_ViewBinding(TeacherSelectActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherSelectActivity target = this.target;
    // Only one unbind is allowed; once target is cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.recyclerView = null;
    target.mSmartRefresh = null;
  }
}
