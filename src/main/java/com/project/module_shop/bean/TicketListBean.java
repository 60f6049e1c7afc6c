/*
 * One page of ticket-code applications, reached as data.getApply().getRows(); either step reads
 * null when the response lacks it. Each row gives the applicant's avatar, name and phone, with the
 * creation time and status as text.
 */
package com.project.module_shop.bean;

import java.util.List;

/**
 * One page of the ticket-code applications sent to the user.
 */
public class TicketListBean {
    public static class DataBean {
        private ApplyBean apply;

        public ApplyBean getApply() {
            return apply;
        }

        public static class ApplyBean {
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {
                /**
                 * Each row carries two ids, giftbag_roll_generate_id and giftbag_roll_apply_id;
                 * both are ints, so they read 0 when absent and cannot be told apart from a real
                 * 0.
                 */
                private int giftbag_roll_generate_id;
                private int giftbag_roll_apply_id;
                private String apply_avatar;
                private String createtime;
                private String apply_name;
                private String apply_phone;
                /**
                 * Status is text and is not mapped to any constant here, so comparisons depend on
                 * the server's exact wording.
                 */
                private String apply_status;

                public int getGiftbag_roll_generate_id() {
                    return giftbag_roll_generate_id;
                }

                public int getGiftbag_roll_apply_id() {
                    return giftbag_roll_apply_id;
                }

                public String getApply_avatar() {
                    return apply_avatar;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public String getApply_name() {
                    return apply_name;
                }

                public String getApply_phone() {
                    return apply_phone;
                }

                public String getApply_status() {
                    return apply_status;
                }
            }
        }
    }
}
