/*
 * A form with two steps for one button. First it looks the typed code up and shows its ticket.
 * Then, if the code still matches that ticket, it submits the check-off. found carries the
 * looked-up ticket between the two presses, and the button's label switches from query to check
 * once a lookup succeeds. A code passed as "qr_code" starts the lookup from initData without a
 * press.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyFormActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.module.MemberCodeBean;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * The sponsor checks a ticket off: its code comes as "qr_code" or is typed, is looked up, and once
 * its ticket shows, the button checks it off.
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class MemberConfirmActivity extends BaseMyFormActivity {
    private EditText code;
    private TextView ticket;
    /**
     * Null until a lookup succeeds; it is not cleared when the code is edited.
     */
    private MemberCodeBean.DataBean found;

    @Override
    protected void initView(Bundle savedInstanceState) {
        code = input(R.string.my_confirm_hint);
        code.setText(getIntent().getStringExtra("qr_code"));
        ticket = line("");
        button.setText(R.string.my_confirm_query);
    }

    @Override
    protected void initData() {
        if (!MyPages.text(code).isEmpty()) {
            send();
        }
    }

    @Override
    protected void send() {
        String typed = MyPages.text(code);
        // If the code is edited after a lookup it no longer matches found, so the next press looks
        // the new code up instead of checking off the old ticket.
        if (found != null && typed.equals(found.getCharge_off_code())) {
            request(service().requestCodeSubmit(found.getUser_id(), typed, MyPages.token(this)), data -> done(R.string.my_confirm_done));
            return;
        }
        request(service().requestCheckCode(typed, MyPages.token(this)), data -> {
            found = data;
            // Uses MemberLookActivity's formatter, so both screens render a ticket the same way.
            MemberLookActivity.show(ticket, data);
            button.setText(R.string.my_confirm_check);
        });
    }
}
