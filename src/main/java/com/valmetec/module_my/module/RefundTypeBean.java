/*
 * Holds the refund types and the refund reasons offered to the user as two separate string lists,
 * each null when absent.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * The refund types and reasons.
 */
public class RefundTypeBean {

    public static class DataBean {
        private List<String> type;
        private List<String> reason;

        public List<String> getType() {
            return type;
        }

        public List<String> getReason() {
            return reason;
        }
    }
}
