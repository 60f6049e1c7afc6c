package com.valmetec.module_member.module;

/**
 * The sign-up order made for the user: its number, the conference and the amount to pay.
 */
public class MemberApplyBean {

    public static class DataBean {
        /**
         * order_id is the numeric id, while order_sn is the order number as text.
         */
        private int order_id;
        private String order_sn;
        private int conference_id;
        /**
         * Kept as the text given, not parsed into a number.
         */
        private String amount;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getConference_id() {
            return conference_id;
        }

        public String getAmount() {
            return amount;
        }
    }
}
