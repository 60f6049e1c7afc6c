package com.valmetec.module_my.module;

/**
 * A team group.
 */
public class TeamGroupBean {

    public static class DataBean {
    }
}
