package com.common.architecture.http.base;

/**
 * Envelope of every backend reply: {"code":0,"msg":"...","data":{...}}. Code 0 means the request
 * was carried out; any other code is the server's reason for refusing it.
 */
public class BaseResponse<T> {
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

    /**
     * The server carried out the request (code 0). The data may still be null.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    /**
     * The server carried out the request and sent data with it.
     */
    public boolean isOk() {
        return isSuccess() && data != null;
    }
}
