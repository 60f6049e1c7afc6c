package com.project.module_shop.bean;

/**
 * A placed gift-bag order: its number and amount to pay.
 */
public class GoodsGiftBagOrderBean {
    public static class DataBean {
        private String order_no;
        /**
         * Amount is a double, unlike the text prices of goods.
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
