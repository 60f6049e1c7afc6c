/*
 * A page of shop list entries, each with id, images, name, comment text, paid count, group id and
 * three prices as text; fields without setters are filled only by reflection, and unset ones read
 * null or 0.
 */
package com.project.module_shop.bean;

import java.util.List;

/**
 * One page of the shop's goods list.
 */
public class ShopMainBean {
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int goods_id;
            /**
             * Unlike the single image strings of the detail, the entry's pictures come as a list.
             */
            private List<String> images;
            private String goods_name;
            private String good_comment;
            private int payed_num;
            /**
             * gtoup_id is kept under that spelling; an int, so 0 when absent.
             */
            private int gtoup_id;
            private String your_price;
            private String goods_price;
            /**
             * None of the three prices is parsed here.
             */
            private String line_price;

            public int getGoods_id() {
                return goods_id;
            }

            public List<String> getImages() {
                return images;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGood_comment() {
                return good_comment;
            }

            public int getPayed_num() {
                return payed_num;
            }

            public int getGtoup_id() {
                return gtoup_id;
            }

            public String getYour_price() {
                return your_price;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getLine_price() {
                return line_price;
            }
        }
    }
}
