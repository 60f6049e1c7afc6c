/*
 * Holds one conference ticket of the user as read-only values: the conference's name, start and
 * end times and address, the buyer's name and mobile, the charge-off code and the order state.
 */
package com.valmetec.module_my.module;

/**
 * The user's ticket of a conference.
 */
public class MyMemberTicketBean {

    /**
     * There are no setters or constructor, so every field stays null (or 0) unless it is set by
     * reflection, as a JSON parser does.
     */
    public static class DataBean {
        private String conference_name;
        private String start_time;
        private String end_time;
        private String addressInfo;
        private String buyer_name;
        private String buyer_mobile;
        private String charge_off_code;
        /**
         * Kept as a raw int with no check, so any value besides the codes listed on its getter
         * passes through unchanged.
         */
        private int order_state;

        public String getConference_name() {
            return conference_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getBuyer_name() {
            return buyer_name;
        }

        public String getBuyer_mobile() {
            return buyer_mobile;
        }

        public String getCharge_off_code() {
            return charge_off_code;
        }

        /** 10 unpaid, 12 paid, 14 checked off, 15 refunded. */
        public int getOrder_state() {
            return order_state;
        }
    }
}
