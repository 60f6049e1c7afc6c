/*
 * Holds the nickname and mobile of the referrer found for a spouse code, as read-only strings set
 * by reflection.
 */
package com.valmetec.module_my.module;

/**
 * The referrer behind a spouse code.
 */
public class MyWifeCodeBean {

    public static class DataBean {
        private String nickname;
        private String mobile;

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
