/*
 * Holds the name of one work-order type.
 */
package com.valmetec.module_my.module;

/**
 * A work-order type.
 */
public class WorkOrderBean {

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
