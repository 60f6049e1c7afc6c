package com.valmetec.module_my.module;

/**
 * Members found by a search for a checker.
 */
public class CheckManSearchBean {

    public static class DataBean {
    }
}
