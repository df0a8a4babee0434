// Stand-in for overscroll-decor (me.everything:overscroll-decor-android): the bounce effect is
// left out; the ScrollView keeps its own overscroll.
package me.everything.android.ui.overscroll;

import android.widget.ScrollView;

public class OverScrollDecoratorHelper {
    public static void setUpOverScroll(ScrollView scrollView) {
    }
}
