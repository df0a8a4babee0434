package com.comm.lib.util;

import android.media.MediaRecorder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A voice recording to a file that its screen starts; ticks the listener once a second and stops
 * by itself after maxSeconds.
 */
public class VoiceRecorder {

    public interface RecordListener {
        void onComplete();

        void onProgress(int second);
    }

    public String mFileName;
    public boolean recording;
    public int maxSeconds = 60;
    public MediaRecorder mediaRecorder;
    public long startTime;
    public Timer timer;
    public RecordListener listener;

    public class ProgressTask extends TimerTask {
        @Override
        public void run() {
            int second = (int) ((System.currentTimeMillis() - startTime) / 1000);
            if (listener != null) {
                listener.onProgress(second);
            }
            if (second >= maxSeconds) {
                stopRecording();
                if (listener != null) {
                    listener.onComplete();
                }
            }
        }
    }

    public void stopRecording() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop right after start has no data; the file is dropped by the next recording
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        recording = false;
    }
}
