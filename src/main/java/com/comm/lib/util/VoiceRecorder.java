package com.comm.lib.util;

import android.media.MediaRecorder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Records AMR voice to a file, ticking the listener once a second and stopping by itself after
 * maxSeconds.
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

    public void start(String path) {
        mFileName = path;
        if (recording && mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecorder.setOutputFile(mFileName);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        startTime = System.currentTimeMillis();
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
        } catch (Exception e) {
            Log.e("RecorderUtil", "prepare() failed");
            return;
        }
        timer = new Timer();
        timer.schedule(new ProgressTask(), 0L, 1000L);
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
