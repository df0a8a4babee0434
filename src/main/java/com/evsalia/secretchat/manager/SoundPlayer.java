package com.evsalia.secretchat.manager;

import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * The short sounds of calls (the outgoing ring is preloaded at start).
 */
public class SoundPlayer {
    public SoundPool soundPool = new SoundPool.Builder().setMaxStreams(1)
            .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING).build())
            .build();

    public static class Holder {
        private static final SoundPlayer INSTANCE = new SoundPlayer();

        public static SoundPlayer getInstance() {
            return INSTANCE;
        }
    }
}
