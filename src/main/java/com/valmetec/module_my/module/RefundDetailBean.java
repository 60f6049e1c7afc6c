/*
 * Holds one refund's state as read-only values: its status code and display text, type, reason,
 * amount, remark, the return shipment's express company and number, and a returns flag.
 */
package com.valmetec.module_my.module;

/**
 * A refund's progress.
 */
public class RefundDetailBean {

    public static class DataBean {
        private String status;
        private String status_text;
        private String type;
        private String reason;
        /**
         * The refund amount is a string, not a number.
         */
        private String refund_sum;
        private String remark;
        /**
         * Company and number of the return shipment; both stay null when the parsed data leaves
         * them out.
         */
        private String express_company;
        private String express_no;
        /**
         * An int flag that stays 0 when the data omits it; its meaning is given on the getter.
         */
        private int returns;

        public String getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getType() {
            return type;
        }

        public String getReason() {
            return reason;
        }

        public String getRefund_sum() {
            return refund_sum;
        }

        public String getRemark() {
            return remark;
        }

        public String getExpress_company() {
            return express_company;
        }

        public String getExpress_no() {
            return express_no;
        }

        /** 1 when the goods go back (the return's express is asked for). */
        public int getReturns() {
            return returns;
        }
    }
}
