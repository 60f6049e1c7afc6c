/*
 * The sponsor's conference list, held in data.list. Each entry has cover image URLs, a name,
 * address text, start and end times as strings, and two counts.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * The sponsor's conferences.
 */
public class MemberZhuListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * A list that may hold several covers. A screen showing one cover takes one element
             * and must handle an empty or null list.
             */
            private List<String> conference_cover_arr;
            private String conference_name;
            private String addressInfo;
            /**
             * Start and end times stay as received text and are not parsed here.
             */
            private String start_time;
            private String end_time;
            /**
             * The two counts are ints, and either reads 0 when the answer leaves it out.
             */
            private int conference_checkoff_num;
            private int conference_firsttrain_num;

            public List<String> getConference_cover_arr() {
                return conference_cover_arr;
            }

            public String getConference_name() {
                return conference_name;
            }

            public String getAddressInfo() {
                return addressInfo;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getConference_checkoff_num() {
                return conference_checkoff_num;
            }

            public int getConference_firsttrain_num() {
                return conference_firsttrain_num;
            }
        }
    }
}
