/*
 * Finds the fragment's title bar, list and refresh layout under the given root view and stores
 * them in the bound fields. unbind sets those fields to null and may run only once; a second call
 * throws IllegalStateException.
 */
package com.valmetec.module_mood.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_mood.R;

public class MoodFragment_ViewBinding implements Unbinder {
  private MoodFragment target;

  /**
   * Only the two-argument form exists here, so the caller supplies the fragment's inflated root
   * view as the search root.
   */
  public MoodFragment_ViewBinding(MoodFragment target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.recyclerView = null;
    target.mSmartRefresh = null;
  }
}
