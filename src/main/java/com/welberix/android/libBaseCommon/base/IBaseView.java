package com.welberix.android.libBaseCommon.base;

/**
 * What every MVP view (an activity or a fragment) is to its presenter.
 */
public interface IBaseView {
}
