package com.valmetec.common.bean;

/**
 * An order's shipment.
 */
public class PayTransportBean {

    public static class DataBeanX {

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
