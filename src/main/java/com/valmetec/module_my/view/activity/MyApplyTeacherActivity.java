/*
 * Lecturer application form: four text fields, one avatar, one WeChat QR picture, up to nine
 * images and a video, each collected by the form base's helpers. send posts them all in one
 * request and hands the pending message to done on success.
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
 * The application to become a lecturer; it is kept pending.
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class MyApplyTeacherActivity extends BaseMyFormActivity {
    private EditText name, mobile, qq, introduction;
    private List<String> avatar, qrCode, images, video;

    @Override
    protected void initView(Bundle savedInstanceState) {
        name = field(R.string.my_apply_truename);
        mobile = field(R.string.my_apply_mobile);
        qq = field(R.string.my_apply_qq);
        introduction = field(R.string.my_apply_introduction);
        avatar = pictures(R.string.my_apply_avatar, 1);
        qrCode = pictures(R.string.my_apply_wechat_qr, 1);
        // Up to nine images, and the whole list is sent; avatar, QR code and video send only their
        // first entry.
        images = pictures(R.string.my_apply_images, 9);
        video = video(R.string.my_apply_video);
    }

    @Override
    protected void send() {
        // Arguments follow requestApplyTeacherSubmit's order: token first, then the text fields
        // and media, with the image list last.
        request(service().requestApplyTeacherSubmit(MyPages.token(this), MyPages.text(name), MyPages.text(mobile), MyPages.text(qq), avatar.get(0), qrCode.get(0),
                MyPages.text(introduction), video.get(0), images), data -> done(R.string.my_apply_pending));
    }
}
