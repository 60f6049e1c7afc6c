package com.valmetec.module_my.module;

/**
 * The money types of the wallet's tabs.
 */
public class ReportTabBean {

    public static class DataBean {
    }
}
