/*
 * Shows one conference ticket for a sign-up id that arrives as a sticky event. receiveStickyEvent
 * stores the id, and initData requests the detail with whatever id is held at that moment, 0 if no
 * matching event came. show formats the whole ticket into one text view and is shared with
 * MemberConfirmActivity. The form's button is hidden and send does nothing.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyFormActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.module.MyMemberTicketBean;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.Arrays;

/**
 * A conference ticket and its check-off code; the sign-up's id comes as the sticky event
 * "member_ticket" (the router passes none).
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class MemberLookActivity extends BaseMyFormActivity {
    private TextView ticket;
    private int id;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        if (EventParameter.EXTRA_MEMBER_TICKET.equals(event.getCode())) {
            // The cast expects the event's data to be an Integer id.
            id = (int) event.getData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ticket = line("");
        button.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The response goes straight to show, into the single line created in initView.
        request(service().requestMemberMyDetail(MyPages.token(this), id), data -> show(ticket, data));
    }

    @Override
    protected void send() {
    }

    static void show(TextView view, MyMemberTicketBean.DataBean t) {
        // Order states 10, 12, 14 and 15 map by position to the my_ticket_states entries, so 14
        // picks the third entry. A state outside the list gives index -1, which is out of the
        // array's range.
        String state = view.getResources().getStringArray(R.array.my_ticket_states)[Arrays.asList(10, 12, 14, 15).indexOf(t.getOrder_state())];
        view.setText(view.getContext().getString(R.string.my_ticket, t.getConference_name(), t.getStart_time(), t.getEnd_time(),
                t.getAddressInfo(), t.getBuyer_name(), t.getBuyer_mobile(), t.getCharge_off_code(), state));
    }
}
