/*
 * Holds a shipment's tracking steps: DataBeanX's data list has one DataBean per step, each giving
 * its area name, context text and time, all as strings.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * An order's shipment.
 */
public class PayTransportBean {

    public static class DataBeanX {
        /**
         * Null unless filled.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String areaName;
            private String context;
            private String time;

            public String getAreaName() {
                return areaName;
            }

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
