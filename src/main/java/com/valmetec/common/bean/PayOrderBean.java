package com.valmetec.common.bean;

/**
 * A payment request's answer: the order, its pay type and state.
 */
public class PayOrderBean {
    public static class DataBean {
        private String order_no;
        private String pay_type;
        private String state;

        public String getOrder_no() {
            return order_no;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getState() {
            return state;
        }
    }
}
