package com.project.module_shop.bean;

/**
 * An identity-document type of the certificate-agency order form.
 */
public class CertficateTypeBean {
    /**
     * There are only getters, so id and name stay as received.
     */
    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
