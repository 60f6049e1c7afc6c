/*
 * Connects MemberCityActivity's title bar, city list and letter bar fields to views found by id,
 * and clears them again on unbind. Each lookup must succeed, or construction fails with the field
 * name in the message.
 */
package com.valmetec.module_member.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.SideLetterBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_member.R;

public class MemberCityActivity_ViewBinding implements Unbinder {
  private MemberCityActivity target;

  public MemberCityActivity_ViewBinding(MemberCityActivity target) {
    // Without a source view, the lookups run in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MemberCityActivity_ViewBinding(MemberCityActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.sideLetterBar, "field 'sideLetterBar'", SideLetterBar.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before its fields are, so a second unbind throws IllegalStateException
    // rather than silently passing.
    MemberCityActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.myTitleBar = null;
    target.recyclerView = null;
    target.sideLetterBar = null;
  }
}
