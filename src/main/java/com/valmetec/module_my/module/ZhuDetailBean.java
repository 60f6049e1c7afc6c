/*
 * Holds the sponsor's name and its conference count, both read-only.
 */
package com.valmetec.module_my.module;

/**
 * The sponsor's own detail.
 */
public class ZhuDetailBean {

    public static class DataBean {
        private String name;
        private int conference_num;

        public String getName() {
            return name;
        }

        public int getConference_num() {
            return conference_num;
        }
    }
}
