package com.comm.lib.validate.rule;

import android.support.annotation.StringRes;
import android.widget.TextView;

import com.comm.lib.validate.core.ValidateException;

import java.util.regex.Pattern;

/**
 * Checks of a text field; each throws ValidateException with its message when the text fails.
 * Resource messages are read through the view's context.
 */
public class TextRule {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private final TextView view;

    private TextRule(TextView view) {
        this.view = view;
    }

    public static TextRule of(TextView view) {
        return new TextRule(view);
    }

    private String text() {
        return view.getText().toString().trim();
    }

    public TextRule notEmpty(@StringRes int message) throws ValidateException {
        return notEmpty(view.getContext().getString(message));
    }

    public TextRule notEmpty(String message) throws ValidateException {
        if (text().isEmpty()) {
            throw new ValidateException(message);
        }
        return this;
    }

    /**
     * An 11-digit mainland mobile number, e.g. 13812345678.
     */
    public TextRule phone(@StringRes int message) throws ValidateException {
        if (!PHONE.matcher(text()).matches()) {
            throw new ValidateException(view.getContext().getString(message));
        }
        return this;
    }

    /**
     * A whole number from min to max inclusive; other text (e.g. "12.5") fails too.
     */
    public TextRule range(int min, int max, String message) throws ValidateException {
        int value;
        try {
            value = Integer.parseInt(text());
        } catch (NumberFormatException e) {
            throw new ValidateException(message);
        }
        if (value < min || value > max) {
            throw new ValidateException(message);
        }
        return this;
    }
}
