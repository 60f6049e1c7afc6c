/*
 * Holds one express company's name, read through its getter.
 */
package com.valmetec.common.bean;

/**
 * An express company.
 */
public class DeliveryCompanyBean {

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
