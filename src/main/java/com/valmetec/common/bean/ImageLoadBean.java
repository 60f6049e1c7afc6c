package com.valmetec.common.bean;

/**
 * An uploaded file: url is what the app submits later, full_path is where it is served.
 */
public class ImageLoadBean {

    /**
     * Send url back in later requests. Use full_path to show the file.
     */
    public static class DataBean {
        private String url;
        private String full_path;

        public String getUrl() {
            return url;
        }

        public String getFull_path() {
            return full_path;
        }
    }
}
