/*
 * Reflectively instantiates the presenter class named on the view's annotation and attaches the
 * view to it; a view with no annotation gets null.
 */
package com.welberix.android.libBaseCommon.base;

import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * Creates the presenter that a view's @CreatePresenterAnnotation names and attaches the view.
 */
class Presenters {

    @SuppressWarnings("unchecked")
    static <V extends IBaseView, P extends BasePresenter<V>> P create(Object view) {
        CreatePresenterAnnotation annotation = view.getClass().getAnnotation(CreatePresenterAnnotation.class);
        if (annotation == null) {
            return null;
        }
        try {
            // Class.newInstance needs a no-argument constructor the caller can reach; failures are
            // rethrown unchecked with the class name.
            P presenter = (P) annotation.value().newInstance();
            presenter.attachView((V) view);
            return presenter;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + annotation.value(), e);
        }
    }
}
