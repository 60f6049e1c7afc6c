/*
 * Collects a course review and posts it. The course id arrives through a sticky event, which
 * receiveStickyEvent stores in courseId. initView builds the star rows and the text field. send
 * passes the id, the user id, the text and the four ratings to requestCoursePing, and shows the
 * done message when the request's callback runs.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyFormActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * A review of a course (its id comes as the sticky event "course_detail"): four ratings and a text.
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class MyEvaluationActivity extends BaseMyFormActivity implements MyInfoContract.MyEvaluationView {
    private EditText content;
    private int courseId;

    /**
     * receiveStickyEvent is the only place courseId is set; if no matching event arrives it stays
     * 0 and send posts course 0.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        if (EventParameter.EXTRA_COURSE_DETAIL.equals(event.getCode())) {
            // The payload is cast to int, so it must be an Integer; any other type throws
            // ClassCastException here.
            courseId = (int) event.getData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        stars(R.array.my_evaluation_stars);
        content = field(R.string.my_evaluation_hint);
    }

    @Override
    protected void send() {
        // star(0) through star(3) are passed in that order as the four ratings, after the user id
        // and the review text.
        request(service().requestCoursePing(courseId, MyPages.userId(this), MyPages.text(content), star(0), star(1), star(2), star(3)),
                data -> done(R.string.my_evaluation_done));
    }

    @Override
    public MyEvaluationActivity getThis() {
        return this;
    }
}
