package com.valmetec.common.bean;

/**
 * A banner of one label: its image, and the page its tap opens (page_label with the id or link
 * that page needs, see GotoDetailUtil).
 */
public class BannerBean {

    /**
     * image is the picture's address. page_label decides whether id or link is used.
     */
    public static class DataBean {
        private int id;
        private String image;
        private String page_label;
        private String link;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getPage_label() {
            return page_label;
        }

        public String getLink() {
            return link;
        }
    }
}
