/*
 * A ViewPager whose swipe paging can be switched off. While scrolling is disabled, touches are
 * neither intercepted nor handled, so drags do nothing, but code can still change the page.
 */
package com.comm.lib.view.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BanSlideViewPager extends ViewPager {

    /**
     * Defaults to true, so the pager behaves like a plain ViewPager until setScrollEnable(false)
     * is called.
     */
    private boolean scrollEnabled = true;

    public BanSlideViewPager(Context context) {
        super(context);
    }

    public BanSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnable(boolean scrollable) {
        scrollEnabled = scrollable;
    }

    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (scrollEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    /**
     * Returning false while disabled leaves the gesture to the child views instead of starting a
     * page drag.
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    public void setCurrentItem(int toIndex, boolean smoothScroll) {
        super.setCurrentItem(toIndex, smoothScroll);
    }

    /**
     * When scrolling is disabled, the page change goes through the two-argument overload with
     * smoothScroll false, so the pager jumps to the page without animating.
     */
    public void setCurrentItem(int toIndex) {
        if (scrollEnabled) {
            super.setCurrentItem(toIndex);
        } else {
            setCurrentItem(toIndex, false);
        }
    }
}
