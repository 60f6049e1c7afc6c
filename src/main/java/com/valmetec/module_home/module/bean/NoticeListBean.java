/*
 * Holds a page of notices as rows of id, title, description, image and publish-time text. The time
 * stays a string, so no date is parsed here.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * One page of notices, newest first.
 */
public class NoticeListBean {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One notice row; id is its only number, and the other four fields are strings as
         * received.
         */
        public static class RowsBean {
            private int id;
            private String title;
            private String description;
            private String image;
            private String publishtime_text;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getImage() {
                return image;
            }

            public String getPublishtime_text() {
                return publishtime_text;
            }
        }
    }
}
