package com.valmetec.common.bean;

/**
 * A consumer's order: its goods, amount, applicant and state.
 */
public class GoodsOrderDetailBean {
    public static class DataBean {
        private int order_id;
        private String order_no;
        private String goods_name;
        private String goods_img;
        private double amount;
        private String applier;
        private String id_num;
        private String state;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public double getAmount() {
            return amount;
        }

        public String getApplier() {
            return applier;
        }

        public String getId_num() {
            return id_num;
        }

        public String getState() {
            return state;
        }
    }
}
