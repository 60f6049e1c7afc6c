/*
 * Connects FragmentGoodDetail to its inflated layout: the constructor looks up each view by id,
 * stores it in the fragment's matching field, and sets a click listener on four views that all
 * forward to the fragment's onViewClicked, which receives the clicked view and so can tell them
 * apart. It keeps its own references to those four clickable views so unbind can detach their
 * listeners. Construction must follow inflation of the layout, and unbind may run once; after it
 * the fragment's view fields are null again.
 */
package com.project.module_shop.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ms.banner.Banner;
import com.project.module_shop.R;
import com.sunfusheng.GlideImageView;
import com.welberix.android.baseUtils.widget.CustomTextView;

/**
 * Binds FragmentGoodDetail's views and its four click targets; unbind() reverses each of these steps.
 */
public class FragmentGoodDetail_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private FragmentGoodDetail target;

  /**
   * The four clickable views, kept only so that unbind can remove their listeners.
   */
  private View view_rl_select_style;
  private View view_iv__btn_kefu;
  private View view_ll_btn_buy;
  private View view_ll_btn_share;

  public FragmentGoodDetail_ViewBinding(final FragmentGoodDetail target, View source) {
    this.target = target;

    // Reused for each of the four clickable views in turn.
    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error, so a layout change shows up here at bind time
    // rather than as a later null.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_comments_num = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tv_comments_num'", TextView.class);
    target.tvDetailGoodName = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_name, "field 'tvDetailGoodName'", TextView.class);
    target.tvDetailGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_price, "field 'tvDetailGoodPrice'", TextView.class);
    target.tvGoodSales = Utils.findRequiredViewAsType(source, R.id.tv_good_sales, "field 'tvGoodSales'", TextView.class);
    target.tvDetailGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_content, "field 'tvDetailGoodContent'", TextView.class);
    target.tvDetailGoodCourier = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_courier, "field 'tvDetailGoodCourier'", TextView.class);
    target.tvDetailSheng = Utils.findRequiredViewAsType(source, R.id.tv_detail_sheng, "field 'tvDetailSheng'", TextView.class);
    target.tvDetailzhuan = Utils.findRequiredViewAsType(source, R.id.tv_detail_zhuan, "field 'tvDetailzhuan'", TextView.class);
    target.tvYourPrice = Utils.findRequiredViewAsType(source, R.id.tv_your_price, "field 'tvYourPrice'", TextView.class);
    // Two experience entries, each with an avatar, a name, a large image and a text.
    target.experience_user_head1 = Utils.findRequiredViewAsType(source, R.id.experience_user_head1, "field 'experience_user_head1'", GlideImageView.class);
    target.experience_user_name1 = Utils.findRequiredViewAsType(source, R.id.experience_user_name1, "field 'experience_user_name1'", TextView.class);
    target.glideImageViewBig1 = Utils.findRequiredViewAsType(source, R.id.glideImageView_big1, "field 'glideImageViewBig1'", GlideImageView.class);
    target.experience_content1 = Utils.findRequiredViewAsType(source, R.id.experience_content1, "field 'experience_content1'", TextView.class);
    target.experience_user_head2 = Utils.findRequiredViewAsType(source, R.id.experience_user_head2, "field 'experience_user_head2'", GlideImageView.class);
    target.experience_user_name2 = Utils.findRequiredViewAsType(source, R.id.experience_user_name2, "field 'experience_user_name2'", TextView.class);
    target.glideImageViewBig2 = Utils.findRequiredViewAsType(source, R.id.glideImageView_big2, "field 'glideImageViewBig2'", GlideImageView.class);
    target.experience_content2 = Utils.findRequiredViewAsType(source, R.id.experience_content2, "field 'experience_content2'", TextView.class);
    // Two comments, each with an avatar, a name and a text.
    target.comments_user_head1 = Utils.findRequiredViewAsType(source, R.id.comments_user_head1, "field 'comments_user_head1'", GlideImageView.class);
    target.comments_user_name1 = Utils.findRequiredViewAsType(source, R.id.comments_user_name1, "field 'comments_user_name1'", TextView.class);
    target.comments_user_text1 = Utils.findRequiredViewAsType(source, R.id.comments_user_text1, "field 'comments_user_text1'", TextView.class);
    target.comments_user_head2 = Utils.findRequiredViewAsType(source, R.id.comments_user_head2, "field 'comments_user_head2'", GlideImageView.class);
    target.comments_user_name2 = Utils.findRequiredViewAsType(source, R.id.comments_user_name2, "field 'comments_user_name2'", TextView.class);
    target.comments_user_text2 = Utils.findRequiredViewAsType(source, R.id.comments_user_text2, "field 'comments_user_text2'", TextView.class);
    // Containers for the comment and experience sections and for each section's second entry.
    target.ll_comments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'll_comments'", LinearLayout.class);
    target.rl_comments_two = Utils.findRequiredViewAsType(source, R.id.rl_comments_two, "field 'rl_comments_two'", RelativeLayout.class);
    target.ll_experience = Utils.findRequiredViewAsType(source, R.id.ll_experience, "field 'll_experience'", LinearLayout.class);
    target.rl_experience_two = Utils.findRequiredViewAsType(source, R.id.rl_experience_two, "field 'rl_experience_two'", RelativeLayout.class);
    // The line price is checked against CustomTextView rather than a plain TextView.
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", CustomTextView.class);
    // findRequiredView only checks that the view exists, since this view is used just for its
    // click listener and is not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.rl_select_style, "method 'onViewClicked'");
    view_rl_select_style = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset,
    // so a fast double tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same forwarding for the kefu button; onViewClicked gets the clicked view and can branch on
    // its id.
    view = Utils.findRequiredView(source, R.id.iv__btn_kefu, "method 'onViewClicked'");
    view_iv__btn_kefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same forwarding for the buy button.
    view = Utils.findRequiredView(source, R.id.ll_btn_buy, "method 'onViewClicked'");
    view_ll_btn_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same forwarding for the share button, the last of the four.
    view = Utils.findRequiredView(source, R.id.ll_btn_share, "method 'onViewClicked'");
    view_ll_btn_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field the constructor set and detaches the four listeners.
   */
  @Override
  public void unbind() {
    // A local copy lets the field be cleared before the fragment's own fields are.
    FragmentGoodDetail target = this.target;
    // A second call finds target null and throws, so unbind must run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so a repeat call is caught by the check above even if one of
    // those steps fails.
    this.target = null;

    // Nulling the fragment's fields lets the views be collected even while the fragment object
    // itself lives on.
    target.banner = null;
    target.tv_comments_num = null;
    target.tvDetailGoodName = null;
    target.tvDetailGoodPrice = null;
    target.tvGoodSales = null;
    target.tvDetailGoodContent = null;
    target.tvDetailGoodCourier = null;
    target.tvDetailSheng = null;
    target.tvDetailzhuan = null;
    target.tvYourPrice = null;
    target.experience_user_head1 = null;
    target.experience_user_name1 = null;
    target.glideImageViewBig1 = null;
    target.experience_content1 = null;
    target.experience_user_head2 = null;
    target.experience_user_name2 = null;
    target.glideImageViewBig2 = null;
    target.experience_content2 = null;
    target.comments_user_head1 = null;
    target.comments_user_name1 = null;
    target.comments_user_text1 = null;
    target.comments_user_head2 = null;
    target.comments_user_name2 = null;
    target.comments_user_text2 = null;
    target.ll_comments = null;
    target.rl_comments_two = null;
    target.ll_experience = null;
    target.rl_experience_two = null;
    target.tvLinePrice = null;

    // Listeners are removed too, since each anonymous listener captured the fragment and would
    // otherwise keep it reachable from the views.
    view_rl_select_style.setOnClickListener(null);
    view_rl_select_style = null;
    view_iv__btn_kefu.setOnClickListener(null);
    view_iv__btn_kefu = null;
    view_ll_btn_buy.setOnClickListener(null);
    view_ll_btn_buy = null;
    view_ll_btn_share.setOnClickListener(null);
    view_ll_btn_share = null;
  }
}
