/*
 * Loads the team's groups and the paged members of one group. The group list goes to
 * getTeamGroupData and a member page goes to getTeamFenData. The presenter does not link the two
 * requests, so the caller must supply the groupId itself, for example from an entry of the groups
 * reply.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.TeamFenBean;
import com.valmetec.module_my.module.TeamGroupBean;

import java.util.List;

/**
 * Presenter for the team screen; it loads the groups and the paged members of one group.
 */
public class MyTeamFenPresenter extends MyInfoContract.myTeamFenPresenter {
    private static final String TAG = "MyTeamFenPresenter";

    /**
     * Takes no arguments and returns the full list of groups in one reply, without paging.
     */
    @Override
    public void requestTeamGroup() {
        BaseModule.createrRetrofit().requestTeamGroup()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<TeamGroupBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<TeamGroupBean.DataBean> dataBean) {
                        Logger.e(TAG, dataBean);
                        getView().getTeamGroupData(dataBean);
                    }
                });

    }

    /**
     * groupId, page and pageSize are forwarded in that order. The reply is a DataBeanX wrapper
     * rather than a list, and it is handed whole to the view.
     */
    @Override
    public void requestTeamFenData(int groupId, int page, int pageSize) {
        BaseModule.createrRetrofit().requestTeamFen(groupId, page, pageSize)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TeamFenBean.DataBeanX>(this) {
                    @Override
                    public void onSuccess(TeamFenBean.DataBeanX dataBeanX) {
                        Logger.e(TAG, dataBeanX);
                        getView().getTeamFenData(dataBeanX);
                    }
                });
    }
}
