package com.valmetec.module_my.presenter;

import com.valmetec.module_my.contract.MyInfoContract;

/**
 * Both methods are empty, so this presenter makes no requests and never calls its view.
 */
public class MyInfoDataPresenter extends MyInfoContract.Presenter {
    @Override
    public void getUserInfo() {

    }

    @Override
    public void getUserLogout() {

    }
}
