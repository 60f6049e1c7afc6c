package com.valmetec.module_my.module;

/**
 * A business-school article.
 */
public class SchoolDetailBean {

    public static class DataBean {
    }
}
