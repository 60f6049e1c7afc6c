/*
 * Hosts five tab fragments in one container and shows one at a time. Tab clicks and the
 * "main_position" event both go through selectTab, which hides the shown fragment, shows or adds
 * the chosen one, and marks its tab view selected. The fragments array and current are the shared
 * state. initData asks the presenter for the customer-service contact, which arrives in keFuApi
 * and is only logged.
 */
package com.valmetec.core.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.orhanobut.logger.Logger;
import com.project.module_shop.view.fragment.ShopFragment;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.core.R;
import com.valmetec.core.base.BaseMainActivity;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.module.bean.HomeDataBean;
import com.valmetec.core.module.bean.KeFuBean;
import com.valmetec.core.presenter.MainPresenter;
import com.valmetec.module_home.view.fragment.HomeFragment;
import com.valmetec.module_member.view.fragment.MemberFragment;
import com.valmetec.module_mood.view.fragment.MoodFragment;
import com.valmetec.module_my.view.fragment.MyFragment;

/**
 * The main screen: the tabs home, conferences, shop, mood and my. The "main_position" event
 * switches tab (0 home, 1 conferences, 2 shop).
 */
@CreatePresenterAnnotation(MainPresenter.class)
public class MainTaskActivity extends BaseMainActivity<IMainContract.View, MainPresenter> implements IMainContract.View {
    private static final String TAG = "MainTaskActivity";

    /**
     * Index i here names the tab view for fragments[i], so the two arrays must keep the same
     * order.
     */
    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_member, R.id.tv_tab_shop, R.id.tv_tab_mood, R.id.tv_tab_my};

    private final Fragment[] fragments = {new HomeFragment(), new MemberFragment(), new ShopFragment(), new MoodFragment(), new MyFragment()};
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide.
     */
    private int current = -1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_main_task;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Each lambda needs its own effectively final copy of the index; the loop variable
            // changes and cannot be captured.
            int position = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(position));
        }
        // The my tab loads the profile that the other screens read, so it is there from the start.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, fragments[4]).hide(fragments[4]).commit();
        selectTab(0);
    }

    @Override
    protected void initData() {
        getMvpPresenter().initKeFu();
    }

    public void selectTab(int position) {
        // Selecting the tab already shown returns early, so no empty transaction is committed.
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // A fragment is added only on its first showing and is afterwards hidden and shown, which
        // keeps its state. The my fragment was added hidden in initView, so it is shown here, not
        // added twice.
        if (fragments[position].isAdded()) {
            transaction.show(fragments[position]);
        } else {
            transaction.add(R.id.fl_main_content, fragments[position]);
        }
        transaction.commit();
        current = position;
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == position);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // Only an Integer payload switches tab, e.g. 2 shows the shop tab; other payloads still
        // reach the base class below.
        if ("main_position".equals(event.getCode()) && event.getData() instanceof Integer) {
            selectTab((Integer) event.getData());
        }
        super.receiveEvent(event);
    }

    @Override
    public void updateData(HomeDataBean.DataBean data) {
        Logger.e(TAG, data);
    }

    @Override
    public void keFuApi(KeFuBean.DataBean data) {
        Logger.e(TAG, data);
    }
}
