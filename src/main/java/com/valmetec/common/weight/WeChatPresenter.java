package com.valmetec.common.weight;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * How the image picker looks and speaks for this app.
 */
public class WeChatPresenter implements IPickerPresenter {
}
