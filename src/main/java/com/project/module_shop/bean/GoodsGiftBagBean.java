package com.project.module_shop.bean;

/**
 * A gift bag's detail and the goods it is sold as.
 */
public class GoodsGiftBagBean {
    public static class DataBean {
        private String name;
        /**
         * The gift bag is sold as the goods with this goods_id.
         */
        private int goods_id;

        public String getName() {
            return name;
        }

        public int getGoods_id() {
            return goods_id;
        }
    }
}
