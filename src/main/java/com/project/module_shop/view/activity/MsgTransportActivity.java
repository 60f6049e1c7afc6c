/*
 * Reuses the message list with type "transport", which switches the title to the transport title
 * and hides the transport row.
 */
package com.project.module_shop.view.activity;

import com.project.module_shop.presenter.MsgPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * The user's logistics messages.
 */
@CreatePresenterAnnotation(MsgPresenter.class)
public class MsgTransportActivity extends MsgMainActivity {
    @Override
    protected String type() {
        return "transport";
    }
}
