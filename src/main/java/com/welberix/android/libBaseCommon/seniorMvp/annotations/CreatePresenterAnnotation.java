package com.welberix.android.libBaseCommon.seniorMvp.annotations;

import com.welberix.android.libBaseCommon.base.BasePresenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the presenter that an MVP activity or fragment creates for itself.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenterAnnotation {
    /**
     * Runtime retention lets Presenters read it by reflection. The class named needs a public
     * no-argument constructor.
     */
    Class<? extends BasePresenter> value();
}
