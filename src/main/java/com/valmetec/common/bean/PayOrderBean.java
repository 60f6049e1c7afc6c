package com.valmetec.common.bean;

/**
 * A payment started for an order: its number, amount and way; a WeChat payment also names the
 * mini program (user name and path) that takes it.
 */
public class PayOrderBean {

    /**
     * amount is a string as received. mini_username and mini_path matter only for a WeChat payment
     * and may be null otherwise.
     */
    public static class DataBean {
        private String order_sn;
        private String amount;
        private String payment_type;
        private String mini_username;
        private String mini_path;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getAmount() {
            return amount;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getMini_username() {
            return mini_username;
        }

        public String getMini_path() {
            return mini_path;
        }
    }
}
