package com.project.module_shop.view.activity;

import android.os.Bundle;

import com.project.module_shop.R;
import com.project.module_shop.presenter.TicketApplyPresenter;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * Gets the ticket-claim code of a passed application: the name, ID number and phone it was sent
 * with.
 */
@CreatePresenterAnnotation(TicketApplyPresenter.class)
public class TicketApplyCodeActivity extends TicketApplyActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TitleBar) findViewById(R.id.myTitleBar)).setTitle(getString(R.string.shop_ticket_apply_code));
    }

    /**
     * The apply page is not loaded here, so the detail line stays hidden until a code comes back.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void submit(String name, String idNum, String phone) {
        // No generateId is sent. Only the three fields are verified.
        getMvpPresenter().applyVerify(name, idNum, phone);
    }
}
