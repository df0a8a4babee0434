package com.comm.lib.validate.core;

/**
 * Thrown by a check with the message the user is shown.
 */
public class ValidateException extends Exception {

    public ValidateException(String message) {
        super(message);
    }
}
