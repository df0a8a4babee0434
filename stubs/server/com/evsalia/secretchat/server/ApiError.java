// Server replacement: an error answered as {"code":<code>,"msg":"<message>"}.
package com.evsalia.secretchat.server;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public static ApiError of(String msg) {
        return new ApiError(1, msg);
    }
}
