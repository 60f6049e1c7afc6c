package com.valmetec.core.module.bean;

/**
 * The home-data check: how many users there are of the asked sex.
 */
public class HomeDataBean {

    public static class DataBean {
        private int sex;
        /**
         * The number of users whose sex matches sex.
         */
        private int count;

        public int getSex() {
            return sex;
        }

        public int getCount() {
            return count;
        }
    }
}
