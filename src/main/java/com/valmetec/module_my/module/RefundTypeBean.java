package com.valmetec.module_my.module;

/**
 * The refund types and reasons.
 */
public class RefundTypeBean {

    public static class DataBean {
    }
}
