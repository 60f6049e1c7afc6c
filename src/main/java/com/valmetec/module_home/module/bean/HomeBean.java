package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * The home page's sections in order: each has its kind (key), header (name, model_icon), the page
 * its "more" opens (page_label, data_id, link) and its items.
 */
public class HomeBean {

    public static class DataBeanX {
        private String key;
        private String name;
        private String model_icon;
        private String page_label;
        /**
         * data_id is text, not a number, so compare it as a string.
         */
        private String data_id;
        private String link;
        private List<DataBean> data;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getModel_icon() {
            return model_icon;
        }

        public String getPage_label() {
            return page_label;
        }

        public String getData_id() {
            return data_id;
        }

        public String getLink() {
            return link;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One item: card texts (desc is HTML), counts, and the page its tap opens; the notice
         * ticker's one item carries the ticker's texts in noticeBean instead.
         */
        public static class DataBean {
            private int id;
            private String image;
            private String name;
            private String desc;
            private int look;
            private int evaluate;
            /**
             * An item's own page_label and link decide what its tap opens, separate from the
             * section's "more".
             */
            private String page_label;
            private String link;
            /**
             * Holds the ticker's lines in order. Plain items do not need it.
             */
            private List<String> noticeBean;
            /**
             * The margin flags are per item, so spacing is decided card by card rather than per
             * section.
             */
            private boolean needMargin;
            private boolean needRightMargin;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public int getLook() {
                return look;
            }

            public int getEvaluate() {
                return evaluate;
            }

            public String getPage_label() {
                return page_label;
            }

            public String getLink() {
                return link;
            }

            public List<String> getNoticeBean() {
                return noticeBean;
            }

            public boolean isNeedMargin() {
                return needMargin;
            }

            public boolean isNeedRightMargin() {
                return needRightMargin;
            }
        }
    }
}
