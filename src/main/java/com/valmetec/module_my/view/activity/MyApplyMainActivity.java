/*
 * Sponsor application form built with the form base's helpers: a type choice, three text fields
 * and one avatar picture. send submits them in one request. On success it shows the pending toast,
 * opens the personal or enterprise certification screen that matches the choice, and closes
 * itself.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyFormActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.Collections;
import java.util.List;

/**
 * The application to become a sponsor, personal or enterprise; once kept (pending) it goes on to
 * that kind's certification.
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class MyApplyMainActivity extends BaseMyFormActivity {
    private EditText introduction, name, mobile;
    private RadioGroup type;
    private List<String> avatar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = choice(R.array.my_sponsor_types);
        introduction = field(R.string.my_apply_sponsor_intro);
        name = field(R.string.my_apply_contact_name);
        mobile = field(R.string.my_apply_contact_mobile);
        avatar = pictures(R.string.my_apply_avatar, 1);
    }

    @Override
    protected void send() {
        // Index 0 is the first entry of my_sponsor_types and is sent as personal; any other index
        // is sent as enterprise.
        boolean personal = chosen(type) == 0;
        // Only the first picture of the avatar list is sent, and the type goes as a list with one
        // element.
        request(service().requestZhuApply(MyPages.text(introduction), MyPages.text(name), MyPages.text(mobile), avatar.get(0), MyPages.token(this),
                Collections.singletonList(personal ? "personal" : "enterprise")), data -> {
            ToastUtils.showShort(getString(R.string.my_apply_pending));
            // personal was fixed when send ran, so the next screen follows the choice made at
            // submit time.
            if (personal) {
                MyPages.my().goMyApplyPersonalActivity(this);
            } else {
                MyPages.my().goMyApplyCompanyActivity(this);
            }
            // Finishes after starting the next screen, so going back from it does not land on this
            // form.
            finish();
        });
    }
}
