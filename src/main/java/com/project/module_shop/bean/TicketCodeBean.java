package com.project.module_shop.bean;

/**
 * The ticket-claim code of a passed application.
 */
public class TicketCodeBean {
    public static class DataBean {
        /**
         * The claim code, as text.
         */
        private String code;

        public String getCode() {
            return code;
        }
    }
}
