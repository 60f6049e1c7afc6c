package com.valmetec.module_home.module.bean;

/**
 * One notice; content is HTML.
 */
public class NoticeDetailBean {

    public static class DataBean {
        /**
         * Needs an HTML renderer. Shown raw, its tags would appear as text.
         */
        private String content;

        public String getContent() {
            return content;
        }
    }
}
