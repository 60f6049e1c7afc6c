/*
 * Binds the two views a HomeVideoActivity needs, a LinearLayout container and a TitleBar, by
 * looking them up in a root view and writing them into the activity's fields. unbind nulls those
 * fields and throws if it is called a second time.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_home.R;

public class HomeVideoActivity_ViewBinding implements Unbinder {
  private HomeVideoActivity target;

  @UiThread
  public HomeVideoActivity_ViewBinding(HomeVideoActivity target) {
    // Passes the window's decor view as the lookup root, so both ids must exist in the activity's
    // content view at bind time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeVideoActivity_ViewBinding(HomeVideoActivity target, View source) {
    this.target = target;

    // Fails with an IllegalStateException naming 'llWebView' if R.id.ll_web is missing or is not a
    // LinearLayout.
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWebView'", LinearLayout.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebView = null;
    target.myTitleBar = null;
  }
}
