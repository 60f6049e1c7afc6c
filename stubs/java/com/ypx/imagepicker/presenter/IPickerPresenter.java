package com.ypx.imagepicker.presenter;

import java.io.Serializable;

/**
 * Stand-in for the YImagePicker library (not served by any registry): the app's look and texts for the picker.
 */
public interface IPickerPresenter extends Serializable {
}
