/*
 * Runs Validator with single text rules on one EditText. It checks two things: a failing rule
 * toasts its message and onPass is not called, and a passing rule calls onPass with true. It
 * covers blank text, the phone length and a numeric range with its edges.
 */
package com.comm.lib.validate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.comm.lib.app.AppContext;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextRule;
import com.evsalia.secretchat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The runner toasts the failed rule's message and stops; a passing check reaches onPass. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    private EditText field;
    /**
     * This is a Boolean object, so null means onPass never ran, which is different from false.
     * JUnit builds a new instance per test, so it starts null each time.
     */
    private Boolean passed;

    @Before
    public void setUp() {
        AppContext.application = RuntimeEnvironment.getApplication();
        field = new EditText(AppContext.application);
    }

    @Test
    public void emptyTextIsRefusedWithItsMessage() {
        // Only spaces still counts as empty.
        field.setText("  ");
        Validator.validate(() -> TextRule.of(field).notEmpty(R.string.app_name), ok -> passed = ok);
        // The rule's message is the app_name string, and that string is what the toast shows.
        assertEquals("SecretChat", ShadowToast.getTextOfLatestToast());
        assertNull(passed);
    }

    @Test
    public void phoneRuleWantsElevenDigitMobile() {
        // Ten digits are refused; eleven digits starting with 1 pass.
        field.setText("1381234567");
        Validator.validate(() -> TextRule.of(field).phone(R.string.app_name), ok -> passed = ok);
        assertNull(passed);
        field.setText("13812345678");
        Validator.validate(() -> TextRule.of(field).phone(R.string.app_name), ok -> passed = ok);
        assertEquals(true, passed);
    }

    @Test
    public void rangeRuleRefusesFractionsAndOutOfRange() {
        // 12.5 lies within 10..100 but is refused, because fractions are not accepted.
        field.setText("12.5");
        Validator.validate(() -> TextRule.of(field).range(10, 100, "10-100"), ok -> passed = ok);
        assertEquals("10-100", ShadowToast.getTextOfLatestToast());
        field.setText("101");
        Validator.validate(() -> TextRule.of(field).range(10, 100, "10-100"), ok -> passed = ok);
        assertNull(passed);
        // 100 passes, so the upper bound is inclusive.
        field.setText("100");
        Validator.validate(() -> TextRule.of(field).range(10, 100, "10-100"), ok -> passed = ok);
        assertEquals(true, passed);
    }
}
