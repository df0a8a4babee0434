/*
 * One MediaPlayer and one Timer per instance; play always tears down the previous playback first,
 * and stop is the single path that releases both and reports the end to the listener.
 */
package com.comm.lib.util;

import android.media.MediaPlayer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays a voice file, ticking the listener once a second until it ends or is stopped.
 */
public class VoicePlayer {

    public interface PlayListener {
        void onStop();

        void onProgress(int second);
    }

    public boolean isPlaying;
    public PlayListener listener;
    private MediaPlayer player;
    private Timer timer;

    public void play(String path) {
        // Stopping first fires onStop for any playback already running, so the listener sees each
        // playback end before the next starts.
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
            // A bad path or format releases the half-built player and returns before isPlaying is
            // set, so no onStop follows.
            player.release();
            player = null;
            return;
        }
        // A natural end goes through stop, releasing the player and notifying the listener just as
        // a manual stop does.
        player.setOnCompletionListener(mp -> stop());
        player.start();
        isPlaying = true;
        long start = System.currentTimeMillis();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (listener != null) {
                    // Runs on the Timer's own thread, not the main thread; the first tick at delay
                    // 0 reports second 0, then 1, 2 and so on.
                    listener.onProgress((int) ((System.currentTimeMillis() - start) / 1000));
                }
            }
        }, 0L, 1000L);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        // The flag makes onStop fire once per playback, even when stop is called again.
        if (isPlaying) {
            isPlaying = false;
            if (listener != null) {
                listener.onStop();
            }
        }
    }
}
