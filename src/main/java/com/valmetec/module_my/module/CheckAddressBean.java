/*
 * One sponsor's check-in place: its id, name, mobile number, address detail, coordinates and
 * status, with read-only getters.
 */
package com.valmetec.module_my.module;

/**
 * A sponsor's check-in place.
 */
public class CheckAddressBean {

    public static class DataBean {
        private int id;
        private String name;
        private String mobile;
        private String detail;
        /**
         * Latitude and longitude are strings, so they must be parsed to numbers before any map or
         * distance use.
         */
        private String latitude;
        private String longitude;
        /**
         * The status is text here, while CheckManBean keeps its own status as an int.
         */
        private String status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDetail() {
            return detail;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getStatus() {
            return status;
        }
    }
}
