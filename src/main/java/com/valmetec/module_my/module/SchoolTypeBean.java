package com.valmetec.module_my.module;

/**
 * A business-school channel.
 */
public class SchoolTypeBean {

    public static class DataBean {
    }
}
