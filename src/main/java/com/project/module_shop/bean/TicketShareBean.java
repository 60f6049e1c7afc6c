package com.project.module_shop.bean;

/**
 * The ticket-code share data.
 */
public class TicketShareBean {
    /**
     * This holds no fields, so nothing from the response body is kept.
     */
    public static class DataBean {
    }
}
