/*
 * Holds rows of withdrawal records, each with a creation time, an amount, a status code and the
 * status's display text, all as strings.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * The withdrawal records.
 */
public class OutRecordBean {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String createtime;
            private String money;
            private String status;
            /**
             * A separate display string; nothing in this class ties it to status, so the two are
             * read independently.
             */
            private String status_text;

            public String getCreatetime() {
                return createtime;
            }

            public String getMoney() {
                return money;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_text() {
                return status_text;
            }
        }
    }
}
