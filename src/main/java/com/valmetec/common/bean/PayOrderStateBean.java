package com.valmetec.common.bean;

/**
 * The state of an order's payment: pay_state 1 paid, 0 not (yet) paid.
 */
public class PayOrderStateBean {

    public static class DataBean {
        private String order_sn;
        /**
         * pay_state reads 0 when absent, which looks the same as "not paid".
         */
        private int pay_state;

        public String getOrder_sn() {
            return order_sn;
        }

        public int getPay_state() {
            return pay_state;
        }
    }
}
