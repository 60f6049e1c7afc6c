/*
 * Wraps a network or server failure as an IOException that carries an integer error type and,
 * depending on the constructor, a detail message or a cause, and turns these into a user-facing
 * Chinese message in getMessage. Being an IOException lets it be thrown from code that may only
 * throw IOException, such as the response converter, which builds it from the server's code and
 * message.
 */
package com.welberix.android.libBaseCommon.https;

import android.text.TextUtils;

import java.io.IOException;

public class ApiException extends IOException {

    public static final int NO_CONNECT_ERROR = 1;
    public static final int PARSE_ERROR = 0;
    public static final int NO_NET = -1;
    public static final int ConnectExceptionError = 7;//无法连接到服务器
    public static final int HttpException = 8;//HTTP异常
    public static final int SocketTimeoutError = 6;//连接超时
    public static final int LOGIN_OUT = 401;//登录过期需要重新登录
    public static final int NOT_FOUND = 404;
    public static final int OTHER = -99;

    private String mErrorMessage;
    /**
     * This default holds for the (String, Throwable) constructor, so getMessage gives the
     * no-connection text there and not the passed detail message.
     */
    private int mErrorType = NO_CONNECT_ERROR;
    private Throwable exception;

    public int getErrorType() {
        return mErrorType;
    }


    /**
     * The cause is kept only in this field and is not passed to super, so getMessage reads it
     * directly for HttpException and unmatched types.
     */
    public ApiException(Throwable throwable, int errorType) {
        this.exception = throwable;
        this.mErrorType = errorType;
    }

    public ApiException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * A non-empty message passed here always wins over the type in getMessage, for example ("token
     * expired", 401) returns "token expired".
     */
    public ApiException(String detailMessage, int code) {
        super(detailMessage);
        this.mErrorType = code;
        mErrorMessage = detailMessage;
    }

    /**
     * 重写，返回错误提示
     */
    @Override
    public String getMessage() {
        if (!TextUtils.isEmpty(mErrorMessage)) {
            return mErrorMessage;
        }
        // Reached only when no message was stored, so the type alone chooses the text.
        switch (mErrorType) {
            case OTHER:
                return mErrorMessage;
            case ConnectExceptionError://网络异常
                return "无法连接到服务器，请检查网络连接后再试！";
            case HttpException:
                try {
                    // With no cause the call throws a NullPointerException, which is caught and
                    // logged so the checks below still run.
                    if (exception.getMessage().equals("HTTP 500 Internal Server Error")) {
                        return "服务器发生错误！";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A server code with no cause or message falls through to the general text.
                if (exception != null && exception.getMessage() != null && exception.getMessage().contains("Not Found")) {
                    return "无法连接到服务器，请检查网络连接后再试！";
                }
                return "服务器发生错误";
            case ApiException.PARSE_ERROR:
                return "数据解析异常";
            case ApiException.NO_NET:
                return "当前无网络连接";
            case ApiException.NO_CONNECT_ERROR:
                return "无连接异常";
            default:
                // Covers every type without a case, including LOGIN_OUT, NOT_FOUND and
                // SocketTimeoutError; with no cause, the catch returns the unknown-error text.
                try {
                    return exception.getMessage();
                } catch (Exception e) {
                    return "未知错误";
                }
        }
    }
}
