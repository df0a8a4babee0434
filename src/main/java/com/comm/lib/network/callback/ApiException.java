/*
 * Carries a failure code with its message; -1 marks failures that have no server or HTTP code.
 */
package com.comm.lib.network.callback;

public class ApiException extends Exception {

    public String message;
    public int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
