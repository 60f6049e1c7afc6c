/*
 * Implements the login presenter contract; getImage performs no work.
 */
package com.valmetec.core.presenter;

import com.valmetec.core.contract.IMainContract;

public class LoginPresenter extends IMainContract.LoginPresenter {

private static final String TAG = "LoginPresenter";

    @Override
    public void getImage() {

    }
}
