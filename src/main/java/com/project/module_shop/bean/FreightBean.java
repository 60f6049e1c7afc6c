package com.project.module_shop.bean;

/**
 * The freight of a SKU and quantity to a region.
 */
public class FreightBean {
    /**
     * Freight is text. OrderConfirmActivity parses it with Double.parseDouble for its total.
     */
    public static class DataBean {
        private String freight;

        public String getFreight() {
            return freight;
        }
    }
}
