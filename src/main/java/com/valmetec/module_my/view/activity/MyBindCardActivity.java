/*
 * Bank card binding form: five text fields and two ID card pictures, each uploaded as soon as it
 * is picked. Upload callbacks store the returned URL in idPictures by side. submit sends only when
 * every field is filled and both URLs are present, and otherwise toasts which side is missing. On
 * success it toasts and closes the screen.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * Binds the payout bank card: holder, phones, card and ID number, and the ID card's two sides,
 * picked and uploaded.
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class MyBindCardActivity extends BaseMyInfoActivity<IBaseView, MyRequestPresenter> implements IBaseView {
    /** The form's fields, in the order goBindBankOut takes them; an empty one's hint says what it wants. */
    private TextView[] fields;
    /** The uploaded front and back of the ID card. */
    private final String[] idPictures = new String[2];

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_bind_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The order matters: submit passes fields by index to goBindBankOut as name, phone, bank
        // phone, card number and ID number.
        fields = new TextView[]{findViewById(R.id.et_card_name), findViewById(R.id.et_card_phone), findViewById(R.id.et_card_bank_phone),
                findViewById(R.id.et_card_num), findViewById(R.id.et_card_id_num)};
        // Side 0 is the front and side 1 the back, matching idPictures and the missing-side toast.
        pickIdPicture(R.id.iv_id_front, 0);
        pickIdPicture(R.id.iv_id_back, 1);
        findViewById(R.id.tv_bank_xie_yi).setOnClickListener(v -> MyPages.my().goBankXieYiActivity(this));
        findViewById(R.id.tv_card_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    private void pickIdPicture(int view, int side) {
        GlideImageView picture = findViewById(view);
        // One picture per pick; picking again replaces that side's URL only once the new upload
        // calls back.
        picture.setOnClickListener(v -> ImageSelectUtil.getInstance().getImageList(this, 1,
                files -> ImageLoadUtil.getInstance().uploadFile(this, files.get(0), (url, path) -> {
                    // The URL is stored before the preview loads, and submit checks only that it
                    // is non-null.
                    idPictures[side] = url;
                    picture.load(url, R.color.color_bg_default);
                })));
    }

    private void submit() {
        // MyPages.filled decides whether a field is empty; submit stops when it returns false.
        if (!MyPages.filled(fields)) {
            return;
        }
        if (idPictures[0] == null || idPictures[1] == null) {
            // When both sides are missing, the front is asked for first.
            ToastUtils.showShort(getString(idPictures[0] == null ? R.string.my_wallet_id_front : R.string.my_wallet_id_back));
            return;
        }
        getMvpPresenter().request(BaseModule.createrRetrofit().goBindBankOut(MyPages.text(fields[0]), MyPages.text(fields[1]), MyPages.text(fields[2]),
                MyPages.text(fields[3]), MyPages.text(fields[4]), idPictures[0], idPictures[1]), data -> {
            ToastUtils.showShort(getString(R.string.my_wallet_card_done));
            finish();
        });
    }
}
