package com.valmetec.module_my.module;

/**
 * The ticket that a check-off code names.
 */
public class MemberCodeBean {

    public static class DataBean {
    }
}
