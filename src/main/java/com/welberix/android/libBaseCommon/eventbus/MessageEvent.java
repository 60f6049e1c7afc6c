package com.welberix.android.libBaseCommon.eventbus;

/**
 * An event on the bus: a code saying what happened and the data that goes with it.
 */
public class MessageEvent<T> {
    private String code;
    private T data;

    /**
     * Type arguments are erased, so subscribers get a raw MessageEvent and cast data to what the
     * code implies.
     */
    public MessageEvent(String code, T data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
