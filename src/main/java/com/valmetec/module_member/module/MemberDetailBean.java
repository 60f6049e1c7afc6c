/*
 * Holds one conference's detail; only the nested DataBean has fields, and it offers getters alone,
 * so the shown code reads its values but never changes them.
 */
package com.valmetec.module_member.module;

import java.util.List;

/**
 * One conference as its detail page shows it; times are "yyyy-MM-dd HH:mm:ss", is_offline 1
 * offline / 2 online.
 */
public class MemberDetailBean {

    public static class DataBean {
        private int id;
        private String conference_name;
        private String class_name;
        /**
         * Cover image URLs; the detail page loads only the first one and leaves the image
         * untouched when the list is null or empty.
         */
        private List<String> conference_cover_arr;
        private String start_time;
        private String end_time;
        /**
         * Signed-up and total places, shown as "apply/total": for example, 12 and 50 show as
         * 12/50.
         */
        private int conference_apply_num;
        private int conference_total_num;
        private String addressInfo;
        /**
         * Kept as text; callers turn it into a number with Double.parseDouble, so "99.50" becomes
         * 99.5.
         */
        private String price;
        private String describe;
        /**
         * Shown after describe, with a line break between the two.
         */
        private String detail;
        private int is_offline;

        public int getId() {
            return id;
        }

        public String getConference_name() {
            return conference_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public List<String> getConference_cover_arr() {
            return conference_cover_arr;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getConference_apply_num() {
            return conference_apply_num;
        }

        public int getConference_total_num() {
            return conference_total_num;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getPrice() {
            return price;
        }

        public String getDescribe() {
            return describe;
        }

        public String getDetail() {
            return detail;
        }

        public int getIs_offline() {
            return is_offline;
        }
    }
}
