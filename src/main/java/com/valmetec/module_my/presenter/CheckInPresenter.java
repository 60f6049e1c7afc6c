/*
 * Runs the check-in requests for one sponsor, whose id is read from shared preferences on each
 * call and is 0 when none is stored. Every method sends a single request through
 * MyRequestPresenter.request and passes the data to a callback: the list requests feed places() or
 * checkers() on the view, and every change request only calls done() on success. The view must
 * also be a Context, because the sponsor id, user id and token are all read through it.
 */
package com.valmetec.module_my.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.module.CheckAddressBean;
import com.valmetec.module_my.module.CheckManBean;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

import java.util.Collections;
import java.util.List;

/**
 * The sponsor's check-in: the places and checkers of the stored sponsor (SPKey.SP_SPONSOR_ID) and
 * the members to pick checkers from. Lists go to the view; a change that went through calls done().
 */
public class CheckInPresenter extends BasePresenter<CheckInPresenter.CheckInView> {

    /**
     * Each callback has an empty default, so a screen overrides only the ones it uses.
     */
    public interface CheckInView extends IBaseView {
        default void places(List<CheckAddressBean.DataBean> places) {
        }

        /** Checkers, or members found (their user only). */
        default void checkers(List<CheckManBean.DataBean> checkers) {
        }

        default void done() {
        }
    }

    public void places() {
        // Filters by the stored sponsor id with "=" as the operator, each sent as one-key JSON;
        // for sponsor 7 that is {"sponsor_id":7} and {"sponsor_id":"="}.
        MyRequestPresenter.request(this, BaseModule.createrRetrofit().requestCheckAddressList(json("sponsor_id", sponsor()), json("sponsor_id", "="), 1), getView()::places);
    }

    public void checkers() {
        // Uses the same sponsor filter as places(); the values 1, 1 and 100 are fixed and sent as
        // they stand.
        MyRequestPresenter.request(this, BaseModule.createrRetrofit().requestCheckManList(json("sponsor_id", sponsor()), json("sponsor_id", "="), 1, 1, 100), getView()::checkers);
    }

    /**
     * Matches members by mobile with LIKE, e.g. "138" gives {"mobile":"138"} and
     * {"mobile":"LIKE"}; the current user's id goes with the request.
     */
    public void members(String mobile) {
        // The response's rows, not the whole page object, reach the view.
        MyRequestPresenter.request(this, BaseModule.createrRetrofit().requestCheckManSearchList(json("mobile", mobile), json("mobile", "LIKE"),
                MyPages.userId(context()), 1, 100), found -> getView().checkers(found.getRows()));
    }

    public void addPlace(String name, String mobile, String latitude, String longitude, String detail) {
        // Sends the fixed value "1" as the last argument and ignores the response body, so the
        // view only learns that the save worked.
        MyRequestPresenter.request(this, BaseModule.createrRetrofit().requestAddAddressSave(sponsor(), name, mobile, latitude, longitude, detail, "1"), t -> getView().done());
    }

    public void updatePlace(CheckAddressBean.DataBean place, String name, String mobile, String latitude, String longitude, String detail) {
        // Keeps the place's current status and sends its id as a string, so only the name, mobile,
        // position and detail change.
        MyRequestPresenter.request(this, BaseModule.createrRetrofit().requestUpdteCheckAddress(String.valueOf(place.getId()), place.getStatus(), name, mobile,
                latitude, longitude, detail), t -> getView().done());
    }

    public void deletePlace(int id) {
        // Deleting sends the stored user token along with the id, as deleteChecker does.
        MyRequestPresenter.request(this, BaseModule.createrRetrofit().requestDelAddress(id, MyPages.token(context())), t -> getView().done());
    }

    public void setChecker(int userId, int status, int placeId) {
        // Does not check its ids, so a 0 for the user or the place is sent as it is.
        MyRequestPresenter.request(this, BaseModule.createrRetrofit().requestCheckManSave(sponsor(), userId, status, placeId), t -> getView().done());
    }

    public void deleteChecker(int id) {
        MyRequestPresenter.request(this, BaseModule.createrRetrofit().requestDelCheckMan(id, MyPages.token(context())), t -> getView().done());
    }

    /** A one-field filter or op, as the list endpoints take them. */
    private static String json(String field, Object value) {
        // Builds a one-key JSON object, e.g. json("mobile", "LIKE") gives {"mobile":"LIKE"}.
        return new Gson().toJson(Collections.singletonMap(field, value));
    }

    private Context context() {
        // A view that is not a Context makes this cast throw ClassCastException.
        return (Context) getView();
    }

    private int sponsor() {
        // Gives 0 when nothing is stored; the cast expects the stored value to be an Integer.
        return (Integer) SPUtil.get(context(), SPKey.SP_SPONSOR_ID, 0);
    }
}
