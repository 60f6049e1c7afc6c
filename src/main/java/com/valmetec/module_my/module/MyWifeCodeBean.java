package com.valmetec.module_my.module;

/**
 * The referrer behind a spouse code.
 */
public class MyWifeCodeBean {

    public static class DataBean {
    }
}
