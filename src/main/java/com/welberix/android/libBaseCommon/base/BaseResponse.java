package com.welberix.android.libBaseCommon.base;

/**
 * The server's envelope: code 1 is success, msg says what happened, data is the answer.
 */
public class BaseResponse<T> {
    /**
     * Filled by Gson by field name; there are no setters.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
