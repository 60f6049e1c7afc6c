package com.project.module_shop.bean;

/**
 * A gift bag's detail and the goods it is sold as.
 */
public class GoodsGiftBagBean {
    public static class DataBean {
        private int id;
        private String name;
        private String icon;
        private String price;
        private int goods_id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPrice() {
            return price;
        }

        public int getGoods_id() {
            return goods_id;
        }
    }
}
