package com.valmetec.common.bean;

/**
 * An express company.
 */
public class DeliveryCompanyBean {

    public static class DataBean {
    }
}
