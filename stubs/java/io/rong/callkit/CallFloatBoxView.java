// Plain stand-in for the RongCloud SDK: the minimised-call box; the stand-in never shows one.
package io.rong.callkit;

public class CallFloatBoxView {

    public static void hideFloatBox() {
        // nothing is shown, so nothing to hide
    }
}
