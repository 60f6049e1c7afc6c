/*
 * Assigns SplashActivity's banner and rtvBtnInto fields from views looked up by id under the decor
 * view or a given root, and nulls them again on unbind.
 */
package com.valmetec.core.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.ms.banner.Banner;
import com.valmetec.core.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rtvBtnInto = Utils.findRequiredViewAsType(source, R.id.rtv_btn_into, "field 'rtvBtnInto'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rtvBtnInto = null;
  }
}
