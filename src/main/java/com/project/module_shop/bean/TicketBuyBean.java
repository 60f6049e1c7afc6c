package com.project.module_shop.bean;

/**
 * A placed ticket-code order: its number and amount to pay.
 */
public class TicketBuyBean {
    public static class DataBean {
        private int order_id;
        private String order_no;
        private double amount;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public double getAmount() {
            return amount;
        }
    }
}
