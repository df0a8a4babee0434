package com.comm.lib.bean;

/**
 * The server's envelope: {"code":0,"msg":"..","data":..}; any other code is an error whose msg
 * is shown to the user.
 */
public class ApiResult<T> {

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

    public boolean isSuccess() {
        return code == 0;
    }
}
