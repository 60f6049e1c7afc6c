/*
 * Holds one business-school article's title and content as read-only strings.
 */
package com.valmetec.module_my.module;

/**
 * A business-school article.
 */
public class SchoolDetailBean {

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
