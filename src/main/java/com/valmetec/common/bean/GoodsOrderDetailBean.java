/*
 * Holds an order's detail as read from server data: the outer DataBean carries the order number,
 * type, applicant, state and prices, and its goods_list holds one GoodsListBean per line of goods.
 * Both classes declare only getters, so nothing in them changes a value after it is filled.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * A consumer's order: its goods, amount, applicant and state.
 */
public class GoodsOrderDetailBean {
    public static class DataBean {
        private String order_no;
        private String goods_name;
        /**
         * amount is the one numeric field; total_price and express_price are text, so sums or
         * comparisons need them parsed first.
         */
        private double amount;
        private String applier;
        private String id_num;
        private String state;
        private String order_type;
        private String total_price;
        private String express_price;
        /**
         * It is null unless filled, so check it before iterating.
         */
        private List<GoodsListBean> goods_list;

        public String getOrder_type() {
            return order_type;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getExpress_price() {
            return express_price;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getGoods_name() {
            return goods_name;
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

        /**
         * One line of goods; its total_num and total_price are text, like the order's own prices.
         */
        public static class GoodsListBean {
            private String images;
            private String goods_name;
            private String total_num;
            private String total_price;

            public String getImages() {
                return images;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getTotal_num() {
                return total_num;
            }

            public String getTotal_price() {
                return total_price;
            }
        }
    }
}
