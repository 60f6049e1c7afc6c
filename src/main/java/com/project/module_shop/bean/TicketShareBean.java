package com.project.module_shop.bean;

/**
 * The ticket-code share data.
 */
public class TicketShareBean {
    public static class DataBean {
        private String share_url;

        public String getShare_url() {
            return share_url;
        }
    }
}
