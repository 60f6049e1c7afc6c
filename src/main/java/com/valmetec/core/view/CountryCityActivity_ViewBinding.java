/*
 * Points CountryCityActivity's title bar, list and side letter bar fields at views found by id,
 * and nulls them again in unbind. The one-argument constructor looks the views up under the
 * activity window's decor view.
 */
package com.valmetec.core.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.SideLetterBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.core.R;

public class CountryCityActivity_ViewBinding implements Unbinder {
  private CountryCityActivity target;

  public CountryCityActivity_ViewBinding(CountryCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountryCityActivity_ViewBinding(CountryCityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, and names the field in
    // its message.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
  }

  @Override
  public void unbind() {
    CountryCityActivity target = this.target;
    // unbind may run only once: a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.recyclerView = null;
    target.sideLetterBar = null;
  }
}
