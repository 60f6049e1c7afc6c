/*
 * Holds a list of the conferences the user lectures at, each with its cover images, name, address
 * and start and end times, all read-only.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * The conferences the user lectures at.
 */
public class MycourseTimeBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * A list of cover image strings that may be null or empty, so a screen taking the
             * first cover must check its size first.
             */
            private List<String> conference_cover_arr;
            private String conference_name;
            private String addressInfo;
            /**
             * Times are plain strings; no format is enforced here.
             */
            private String start_time;
            private String end_time;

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
        }
    }
}
