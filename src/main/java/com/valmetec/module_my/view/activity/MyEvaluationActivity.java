package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyFormActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * A review of a course (its id comes as the sticky event "course_detail"): four ratings and a text.
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class MyEvaluationActivity extends BaseMyFormActivity implements MyInfoContract.MyEvaluationView {
    private final List<RatingBar> stars = new ArrayList<>();
    private EditText content;
    private int courseId;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        if (EventParameter.EXTRA_COURSE_DETAIL.equals(event.getCode())) {
            courseId = (int) event.getData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        for (String label : getResources().getStringArray(R.array.my_evaluation_stars)) {
            line(label);
            RatingBar star = new RatingBar(this);
            star.setNumStars(5);
            star.setStepSize(1);
            star.setRating(5);
            form.addView(star, new android.widget.LinearLayout.LayoutParams(-2, -2));
            stars.add(star);
        }
        content = field(R.string.my_evaluation_hint);
    }

    @Override
    protected void send() {
        request(service().requestCoursePing(courseId, MyPages.userId(this), MyPages.text(content), star(0), star(1), star(2), star(3)),
                data -> done(R.string.my_evaluation_done));
    }

    private String star(int index) {
        return String.valueOf((int) stars.get(index).getRating());
    }

    @Override
    public MyEvaluationActivity getThis() {
        return this;
    }
}
