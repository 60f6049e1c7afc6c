package com.valmetec.module_my.module;

/**
 * A refund's progress.
 */
public class RefundDetailBean {

    public static class DataBean {
    }
}
