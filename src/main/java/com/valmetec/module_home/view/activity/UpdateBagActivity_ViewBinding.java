/*
 * Connects UpdateBagActivity's title bar, list and banner image fields to the views with matching
 * ids, and nulls them on unbind. findRequiredViewAsType fails when an id is missing from the
 * layout or the view found has another type.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;

public class UpdateBagActivity_ViewBinding implements Unbinder {
  private UpdateBagActivity target;

  public UpdateBagActivity_ViewBinding(UpdateBagActivity target) {
    // When no root view is supplied, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateBagActivity_ViewBinding(UpdateBagActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
  }

  @Override
  public void unbind() {
    UpdateBagActivity target = this.target;
    // Unbinding is one-shot: target is set to null here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.recyclerView = null;
    target.glideImageView = null;
  }
}
