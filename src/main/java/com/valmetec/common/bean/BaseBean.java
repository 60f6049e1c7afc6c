package com.valmetec.common.bean;

/**
 * An answer whose content the app does not read; only its success matters.
 */
public class BaseBean {

    /**
     * Has no fields, so none of the answer's data is kept.
     */
    public static class DataBean {
    }
}
