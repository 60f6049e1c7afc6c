package com.valmetec.module_my.module;

/**
 * The spouse code of the user.
 */
public class MyWifeBean {

    public static class DataBean {
    }
}
