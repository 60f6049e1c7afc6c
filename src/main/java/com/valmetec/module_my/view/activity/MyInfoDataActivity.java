/*
 * Shows and edits the user's profile. initData asks the presenter for the user info. The reply
 * comes back through getUserInfoData, which fills the avatar and the five text fields. Tapping the
 * avatar picks an image, uploads it and keeps the returned URL. Tapping save reads the five fields
 * at that moment and sends them, with the stored avatar URL, to requestUpdateInfo. The avatar
 * field is shared by the load, the upload and the save.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.MyInfoDataPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * The user's profile: loaded, edited (the avatar through the image picker and upload) and saved.
 */
@CreatePresenterAnnotation(MyInfoDataPresenter.class)
public class MyInfoDataActivity extends BaseMyInfoActivity<MyInfoContract.MyView, MyInfoDataPresenter> implements MyInfoContract.MyView {
    /**
     * The avatar URL to save. It is set from the loaded profile and replaced after an upload, so a
     * save without a new image sends the loaded URL back. It is null until one of these happens.
     */
    private String avatar;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_info_data;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Passes 1 as the count to the picker and uploads images.get(0). Only the URL the upload
        // returns is kept and shown, not the local path.
        findViewById(R.id.iv_info_avatar).setOnClickListener(v -> ImageSelectUtil.getInstance().getImageList(this, 1,
                images -> ImageLoadUtil.getInstance().uploadFile(this, images.get(0), (url, path) -> showAvatar(url))));
        // The field values are read when save is tapped, so edits made after the profile loaded
        // are the ones sent.
        findViewById(R.id.tv_info_save).setOnClickListener(v -> getMvpPresenter().requestUpdateInfo(MyPages.text(findViewById(R.id.et_info_nickname)),
                MyPages.text(findViewById(R.id.et_info_truename)), MyPages.text(findViewById(R.id.et_info_mobile)),
                MyPages.text(findViewById(R.id.et_info_wechat)), MyPages.text(findViewById(R.id.et_info_birthday)), avatar));
    }

    @Override
    protected void initData() {
        getMvpPresenter().getUserInfo();
    }

    /**
     * Storing and showing happen together, so the avatar on screen is always the one a save would
     * send.
     */
    private void showAvatar(String url) {
        avatar = url;
        ((GlideImageView) findViewById(R.id.iv_info_avatar)).loadCircle(url);
    }

    @Override
    public void getUserInfoData(UserInfoBean.DataBean userInfoBean) {
        showAvatar(userInfoBean.getAvatar());
        ((TextView) findViewById(R.id.et_info_nickname)).setText(userInfoBean.getNickname());
        ((TextView) findViewById(R.id.et_info_truename)).setText(userInfoBean.getTruename());
        ((TextView) findViewById(R.id.et_info_mobile)).setText(userInfoBean.getMobile());
        ((TextView) findViewById(R.id.et_info_wechat)).setText(userInfoBean.getWechat());
        ((TextView) findViewById(R.id.et_info_birthday)).setText(userInfoBean.getBirthday());
    }

    /** This screen does not sign out. */
    @Override
    public void getUserILogoutState(BaseBean.DataBean baseBean) {
    }
}
