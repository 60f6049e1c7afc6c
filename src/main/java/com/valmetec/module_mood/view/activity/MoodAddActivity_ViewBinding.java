/*
 * Connects MoodAddActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the submit button to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener and may run only once; a second call throws IllegalStateException.
 */
package com.valmetec.module_mood.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_mood.R;

public class MoodAddActivity_ViewBinding implements Unbinder {
  private MoodAddActivity target;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  private View view7f0b01c9;

  public MoodAddActivity_ViewBinding(MoodAddActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MoodAddActivity_ViewBinding(final MoodAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // string names the field in that error message.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.zz_image_box, "field 'zzImageBox'", ZzImageBox.class);
    target.etMoodContent = Utils.findRequiredViewAsType(source, R.id.et_mood_content, "field 'etMoodContent'", EditText.class);
    target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'tvTextLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn_mood, "method 'onViewClicked'");
    view7f0b01c9 = view;
    // DebouncingOnClickListener drops closely spaced repeat clicks, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoodAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.zzImageBox = null;
    target.etMoodContent = null;
    target.tvTextLength = null;

    view7f0b01c9.setOnClickListener(null);
    view7f0b01c9 = null;
  }
}
