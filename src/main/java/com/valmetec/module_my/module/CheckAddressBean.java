package com.valmetec.module_my.module;

/**
 * A sponsor's check-in place.
 */
public class CheckAddressBean {

    public static class DataBean {
        private String name;
        private String mobile;
        private String detail;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDetail() {
            return detail;
        }
    }
}
