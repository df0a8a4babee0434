package com.comm.lib.validate.core;

import com.comm.lib.app.AppContext;
import com.comm.lib.util.ToastUtils;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class Validator {

    /**
     * Runs the check; a failed rule is toasted and stops here, otherwise onPass gets true.
     * Any other exception propagates unchecked.
     */
    public static void validate(Action check, Consumer<Boolean> onPass) {
        try {
            try {
                check.run();
            } catch (ValidateException e) {
                ToastUtils.show(AppContext.get(), e.getMessage());
                return;
            }
            onPass.accept(true);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }
}
