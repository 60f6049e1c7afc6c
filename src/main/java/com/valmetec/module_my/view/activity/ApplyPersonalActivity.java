/*
 * Builds a personal certification form with the form helpers: name, certificate type choice,
 * certificate number, and front and back picture slots. send posts them with the user's token and
 * the type "personal". When the reply arrives, done shows the pending message.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyFormActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.List;

/**
 * A personal sponsor's certification: name, certificate (type, number, both sides); kept pending.
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class ApplyPersonalActivity extends BaseMyFormActivity {
    private EditText name, number;
    private RadioGroup certificate;
    /**
     * Lists returned by the two one-picture slots; send reads the first entry of each.
     */
    private List<String> front, back;

    @Override
    protected void initView(Bundle savedInstanceState) {
        name = field(R.string.my_apply_truename);
        certificate = choice(R.array.my_certificate_types);
        number = field(R.string.my_apply_certificate_num);
        front = pictures(R.string.my_apply_certificate_front, 1);
        back = pictures(R.string.my_apply_certificate_back, 1);
    }

    @Override
    protected void send() {
        // The certificate type is sent as the index from chosen plus one, so index 0 goes as "1"
        // and index 2 as "3"; the front and back are read from entry 0 of their lists.
        request(service().requestCertificationMan(MyPages.token(this), "personal", MyPages.text(name), String.valueOf(chosen(certificate) + 1),
                MyPages.text(number), front.get(0), back.get(0)), data -> done(R.string.my_apply_pending));
    }
}
