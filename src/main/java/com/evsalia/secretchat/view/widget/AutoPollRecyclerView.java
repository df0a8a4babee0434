/*
 * Scrolls by re-posting one Runnable: each run moves 2 px on both axes and schedules itself 16 ms
 * later while running is true.
 */
package com.evsalia.secretchat.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list that scrolls itself slowly between start() and stop().
 */
public class AutoPollRecyclerView extends RecyclerView {
    private boolean running;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(2, 2);
                postDelayed(this, 16);
            }
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        running = true;
        // Drops a pending run so a second start does not create two chains that double the speed.
        removeCallbacks(poll);
        postDelayed(poll, 16);
    }

    public void stop() {
        running = false;
        removeCallbacks(poll);
    }
}
