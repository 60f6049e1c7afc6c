/*
 * Shows and binds spouse codes in one form. initData fetches the user's own code and, when a
 * spouse code is already bound, looks up its referrer. send binds the typed code and, after that
 * request's callback runs, looks up the referrer for the same code. Both paths go through
 * showReferrer, which writes the referrer line.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyFormActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * The spouse code: the user's own, binding another's, and the referrer behind the bound one.
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class MyWifeActivity extends BaseMyFormActivity {
    private TextView mine;
    private TextView referrer;
    private EditText code;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The lines are added in this order, so the user's own code sits above the field and the
        // referrer below it.
        mine = line("");
        code = field(R.string.my_wife_hint);
        referrer = line("");
        button.setText(R.string.my_wife_bind);
    }

    @Override
    protected void initData() {
        request(service().requestWifeCode(MyPages.userId(this)), data -> {
            mine.setText(getString(R.string.my_wife_code, data.getCode()));
            // An empty spouse code means none is bound, so no lookup is made; a null one would
            // throw here.
            if (!data.getSpouse_code().isEmpty()) {
                showReferrer(data.getSpouse_code());
            }
        });
    }

    @Override
    protected void send() {
        String typed = MyPages.text(code);
        // typed is read once before the request, so the lookup uses the code that was submitted
        // even if the field changes meanwhile.
        request(service().requestWifeAddCode(MyPages.userId(this), typed), data -> showReferrer(typed));
    }

    /**
     * Each call fires its own request, and the line shows whichever reply lands last.
     */
    private void showReferrer(String spouseCode) {
        request(service().requestWifeCodeDetail(spouseCode), data -> referrer.setText(getString(R.string.my_wife_referrer, data.getNickname(), data.getMobile())));
    }
}
