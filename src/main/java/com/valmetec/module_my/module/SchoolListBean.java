/*
 * Holds one page of business-school articles, each with an id, an image, a title and a publish
 * time.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * A page of business-school articles.
 */
public class SchoolListBean {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            /**
             * The article's id as an int, 0 when absent; the other fields are strings.
             */
            private int id;
            private String image;
            private String title;
            private String publishtime;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getPublishtime() {
                return publishtime;
            }
        }
    }
}
