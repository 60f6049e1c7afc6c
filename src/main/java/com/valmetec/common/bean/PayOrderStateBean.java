package com.valmetec.common.bean;

/**
 * An order's payment state (unpaid or paid).
 */
public class PayOrderStateBean {
    public static class DataBean {
        private String state;

        public String getState() {
            return state;
        }
    }
}
