/*
 * Shows a four-page swipeable image guide, and shows an enter button only while the last page is
 * selected; tapping the button asks a routed core provider to open the phone-binding screen and
 * then closes this activity. initView fills list_path and sets up the banner, and its page
 * listener compares the selected index with the size of list_path. initData shows a splash dialog
 * and wires the button. Both methods use the views bound to banner and rtvBtnInto.
 */
package com.valmetec.core.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.valmetec.common.adapter.CustomViewHolder;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.core.R;
import com.valmetec.core.R2;
import com.valmetec.router.RouterCore.ICoreProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.轮播图
 */
public class SplashActivity extends BaseActivity {

    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.rtv_btn_into)
    RoundTextView rtvBtnInto;

    /**
     * Drawable ids for the pages, in display order. Its size also decides which page counts as
     * last, so adding an image here moves the button to the new final page.
     */
    private List<Integer> list_path = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title flag is set before super.onCreate, since the base class reads it while building
        // the layout.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);

        //透明状态栏
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        list_path.add(R.drawable.pager_one);
        list_path.add(R.drawable.pager_two);
        list_path.add(R.drawable.pager_three);
        list_path.add(R.drawable.pager_four);

        // Auto-play and looping are both off, so the user must swipe, and the last page stays last
        // instead of wrapping back to the first.
        banner.setAutoPlay(false)//是否自动轮播
                .setLoop(false)//是否循环轮播
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .setIndicatorGravity(6)
                .setPages(list_path, new CustomViewHolder())
                .start();

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // With four images the button appears only at index 3. Swiping back to any earlier
                // index hides it again with GONE, so it takes no space.
                if (i == list_path.size() - 1) {
                    rtvBtnInto.setVisibility(View.VISIBLE);
                } else {
                    rtvBtnInto.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {
        // The confirm callback given here is empty, so confirming the dialog runs no code from
        // this activity.
        DialogUtil.getInstance().showSplashDialog(this, R.layout.dialog_sure_content, new DialogUtil.ConfirmListener() {
            @Override
            public void getConfirm(View view) {

            }
        });
        rtvBtnInto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ARouter resolves the path to an object; the cast assumes that the route is
                // registered as an ICoreProvider.
                ICoreProvider provider = (ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation();
                // When no provider comes back, nothing happens and the activity stays open.
                if (provider != null) {
                    provider.goToBindingPhoneActivity(SplashActivity.this, "");
                    // Finishing here drops the guide from the back stack, so pressing back from
                    // the next screen does not return to it.
                    finish();
                }

            }
        });
    }
}
