package com.project.module_shop.bean;

/**
 * A placed goods order: its number and amount to pay.
 */
public class GoodsOrderBean {
    public static class DataBean {
        private String order_no;
        /**
         * Amount is a double. It is what OrderConfirmActivity charges, not its displayed total.
         */
        private double amount;

        public String getOrder_no() {
            return order_no;
        }

        public double getAmount() {
            return amount;
        }
    }
}
