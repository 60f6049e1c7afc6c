package com.valmetec.common.bean;

/**
 * A payment request's answer: the order to pay.
 */
public class PayOrderBean {
    public static class DataBean {
        private String order_no;

        public String getOrder_no() {
            return order_no;
        }
    }
}
