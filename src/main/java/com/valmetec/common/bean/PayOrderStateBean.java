package com.valmetec.common.bean;

/**
 * An order's payment state (unpaid or paid).
 */
public class PayOrderStateBean {
    public static class DataBean {
        private String order_no;
        private String state;

        public String getOrder_no() {
            return order_no;
        }

        public String getState() {
            return state;
        }
    }
}
