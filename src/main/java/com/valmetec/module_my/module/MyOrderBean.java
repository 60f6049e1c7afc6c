/*
 * Holds a list of the user's shop orders; each order carries its ids, prices and statuses, its
 * shipping data typed by the common PayTransportBean, and a nested summary of its goods. Every
 * field is private with a getter only, so all values come from reflection when the response is
 * parsed, and anything the data leaves out stays null or 0.
 */
package com.valmetec.module_my.module;

import com.valmetec.common.bean.PayTransportBean;

import java.util.List;

/**
 * The user's shop orders.
 */
public class MyOrderBean {

    public static class DataBean {
        /**
         * Null unless the parsed data sets it, so a caller looping over the orders needs to check
         * it first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int order_id;
            private int goods_spec_id;
            /**
             * Uses the common payment module's transport type instead of one of its own, so its
             * shape follows PayTransportBean.DataBeanX.
             */
            private PayTransportBean.DataBeanX transport;
            private GoodsBean goods;
            private String order_type;
            /**
             * Prices are strings, not numbers; any sum or comparison must parse them first, and an
             * empty or non-numeric value would fail that parsing.
             */
            private String total_price;
            private String order_no;
            /**
             * The order, receipt, freight and pay statuses are raw strings; this class gives them
             * no meaning and checks no values.
             */
            private String order_status;
            private String receipt_status;
            private String freight_status;
            private String pay_status;
            private String name;
            private String pay_price;
            private String createtime;

            public int getOrder_id() {
                return order_id;
            }

            public int getGoods_spec_id() {
                return goods_spec_id;
            }

            public PayTransportBean.DataBeanX getTransport() {
                return transport;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public String getOrder_type() {
                return order_type;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getReceipt_status() {
                return receipt_status;
            }

            public String getFreight_status() {
                return freight_status;
            }

            public String getPay_status() {
                return pay_status;
            }

            public String getName() {
                return name;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getCreatetime() {
                return createtime;
            }

            /**
             * The goods summary of one order; its own total_price is a separate value from the
             * order's total_price and pay_price.
             */
            public static class GoodsBean {
                private String images;
                private String goods_name;
                private String total_price;
                /**
                 * The item count is held as a string.
                 */
                private String total_num;

                public String getImages() {
                    return images;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getTotal_price() {
                    return total_price;
                }

                public String getTotal_num() {
                    return total_num;
                }
            }
        }
    }
}
