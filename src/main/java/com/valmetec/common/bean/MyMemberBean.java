/*
 * Describes the user's conference sign-ups: DataBean's list holds one ListBean per sign-up,
 * pairing its own id with conference_id, the conference's covers, place and times, the sponsor and
 * price, the buyer's name and mobile, and int flags for offline, payment, order, lecturer, audit
 * and training. Only conferenceState has a setter; all other values stay as filled.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * The user's conference sign-ups.
 */
public class MyMemberBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            /**
             * conference_id names the conference itself, while id names this sign-up, so look the
             * conference up by conference_id.
             */
            private int conference_id;
            /**
             * Covers here are a list of String, unlike the Object list in MemberListBean.
             */
            private List<String> conference_cover_arr;
            private String conference_name;
            private String addressInfo;
            private String start_time;
            private String end_time;
            private String sponsor_name;
            /**
             * price is text, so parse it before any arithmetic.
             */
            private String price;
            private String buyer_name;
            private String buyer_mobile;
            /**
             * Each of these int flags defaults to 0 when the data lacks it, so absence and a 0
             * value read the same.
             */
            private int is_offline;
            private int pay_status;
            private int order_state;
            private int is_lecturer;
            private int is_audit_yet;
            private int is_train_yet;
            /**
             * Starts at 0, outside the 1 to 3 range the setter's comment lists, until the app sets
             * it.
             */
            private int conferenceState;

            /** The sign-up's id. */
            public int getId() {
                return id;
            }

            public int getConference_id() {
                return conference_id;
            }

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

            public String getSponsor_name() {
                return sponsor_name;
            }

            public String getPrice() {
                return price;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public String getBuyer_mobile() {
                return buyer_mobile;
            }

            public int getIs_offline() {
                return is_offline;
            }

            public int getPay_status() {
                return pay_status;
            }

            public int getOrder_state() {
                return order_state;
            }

            public int getIs_lecturer() {
                return is_lecturer;
            }

            public int getIs_audit_yet() {
                return is_audit_yet;
            }

            public int getIs_train_yet() {
                return is_train_yet;
            }

            public int getConferenceState() {
                return conferenceState;
            }

            /** Set by the app from the conference's times: 1 not started, 2 running, 3 ended. */
            public void setConferenceState(int conferenceState) {
                this.conferenceState = conferenceState;
            }
        }
    }
}
