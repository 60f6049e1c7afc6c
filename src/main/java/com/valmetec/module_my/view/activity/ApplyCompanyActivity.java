/*
 * Builds an enterprise certification form with the BaseMyFormActivity helpers: three text fields
 * and one picture slot. send posts their values with the user's token and the type "enterprise".
 * When the reply arrives, done shows the pending message.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyFormActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.List;

/**
 * An enterprise sponsor's certification: name, registration code, legal representative and the
 * business licence; kept pending.
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class ApplyCompanyActivity extends BaseMyFormActivity {
    private EditText name, code, legal;
    /**
     * The list returned for the one-picture slot; send reads its first entry as the licence.
     */
    private List<String> licence;

    @Override
    protected void initView(Bundle savedInstanceState) {
        name = field(R.string.my_apply_full_name);
        code = field(R.string.my_apply_reg_code);
        legal = field(R.string.my_apply_legal);
        licence = pictures(R.string.my_apply_license, 1);
    }

    @Override
    protected void send() {
        // licence.get(0) is read when send runs, so the slot must hold a picture by then; the
        // reply callback calls done with the pending text.
        request(service().requestCertificationCompany(MyPages.token(this), "enterprise", MyPages.text(name), MyPages.text(code), MyPages.text(legal), licence.get(0)),
                data -> done(R.string.my_apply_pending));
    }
}
