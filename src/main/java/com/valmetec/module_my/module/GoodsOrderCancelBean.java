package com.valmetec.module_my.module;

/**
 * The answer to a cancelled or received order.
 */
public class GoodsOrderCancelBean {

    /**
     * Has no fields, so nothing is read from the answer's data.
     */
    public static class DataBean {
    }
}
