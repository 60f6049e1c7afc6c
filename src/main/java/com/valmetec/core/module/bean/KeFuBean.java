/*
 * Holds the customer-service contact (mobile, wechat and working-time texts) that MainTaskActivity
 * receives in keFuApi; it has getters only.
 */
package com.valmetec.core.module.bean;

/**
 * The customer-service contact.
 */
public class KeFuBean {

    public static class DataBean {
        private String mobile;
        private String wechat;
        private String work_time;

        public String getMobile() {
            return mobile;
        }

        public String getWechat() {
            return wechat;
        }

        public String getWork_time() {
            return work_time;
        }
    }
}
