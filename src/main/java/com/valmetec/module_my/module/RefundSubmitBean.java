package com.valmetec.module_my.module;

/**
 * The answer to a refund request.
 */
public class RefundSubmitBean {

    /**
     * Declares no fields, so none of the answer's data is kept.
     */
    public static class DataBean {
    }
}
