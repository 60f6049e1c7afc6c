package com.valmetec.module_my.module;

/**
 * The invite poster.
 */
public class AddNewPeopleBean {

    public static class DataBean {
    }
}
