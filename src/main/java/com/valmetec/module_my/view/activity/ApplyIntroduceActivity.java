package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyFormActivity;
import com.valmetec.module_my.base.MyPages;

/**
 * What a sponsor does and the steps to become one, then on to the application.
 */
public class ApplyIntroduceActivity extends BaseMyFormActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        line(getString(R.string.my_apply_introduce_text));
        button.setText(R.string.my_apply_now);
    }

    @Override
    protected void send() {
        MyPages.my().goMyApplyZhuActivity(this);
        // Closing here means back from the application skips this introduction.
        finish();
    }
}
