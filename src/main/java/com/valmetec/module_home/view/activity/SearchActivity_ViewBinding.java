/*
 * Looks up the search screen's title bar, input, list and four clickable text views from a root
 * view, stores the non-click views and tabs on the activity, and routes taps from the four
 * clickable views into the activity's single onViewClicked, which receives the tapped view. The
 * binder keeps its own references to those four views so unbind can detach their listeners, and a
 * null target marks that unbinding has already happened.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_home.R;

/**
 * Binds the views of a SearchActivity and wires the search button and the three tabs to
 * onViewClicked; unbind releases all of them and may run only once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can clear its listener, since no activity field holds the search view.
   */
  private View tvSearchView;

  private View tvSearchCourseView;

  private View tvSearchTeacherView;

  private View tvSearchMemberView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Starts lookups from the window's decor view, so the activity's layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time, with a message naming the field, if the id is missing
    // or the view is of another type.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Only the click is bound for this id; the view is stored here but not on the activity.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_course, "field 'tvSearchCourse' and method 'onViewClicked'");
    // One lookup serves both the field and the listener; castView only checks that the found view
    // is a TextView.
    target.tvSearchCourse = Utils.castView(view, R.id.tv_search_course, "field 'tvSearchCourse'", TextView.class);
    tvSearchCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_teacher, "field 'tvSearchTeacher' and method 'onViewClicked'");
    target.tvSearchTeacher = Utils.castView(view, R.id.tv_search_teacher, "field 'tvSearchTeacher'", TextView.class);
    tvSearchTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_member, "field 'tvSearchMember' and method 'onViewClicked'");
    target.tvSearchMember = Utils.castView(view, R.id.tv_search_member, "field 'tvSearchMember'", TextView.class);
    tvSearchMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind again throws, so each bind must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.tvSearchCourse = null;
    target.tvSearchTeacher = null;
    target.tvSearchMember = null;

    // Listeners are removed as well as references, so a tap after unbind cannot call into the
    // released activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSearchCourseView.setOnClickListener(null);
    tvSearchCourseView = null;
    tvSearchTeacherView.setOnClickListener(null);
    tvSearchTeacherView = null;
    tvSearchMemberView.setOnClickListener(null);
    tvSearchMemberView = null;
  }
}
