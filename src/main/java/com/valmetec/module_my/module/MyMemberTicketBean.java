package com.valmetec.module_my.module;

/**
 * The user's ticket of a conference.
 */
public class MyMemberTicketBean {

    public static class DataBean {
    }
}
