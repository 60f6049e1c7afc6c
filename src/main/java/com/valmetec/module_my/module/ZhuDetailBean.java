package com.valmetec.module_my.module;

/**
 * The sponsor's own detail.
 */
public class ZhuDetailBean {

    public static class DataBean {
    }
}
