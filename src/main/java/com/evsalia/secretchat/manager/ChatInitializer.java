package com.evsalia.secretchat.manager;

import com.evsalia.secretchat.model.ChatService;

/**
 * The chat at process start: a restored session connects at once, so messages arrive whichever
 * screen comes first.
 */
public class ChatInitializer {

    public static class Holder {

        public static void init() {
            if (AppHolder.SessionHolder.getInstance().isLoggedIn()) {
                ChatService.instance.get().connect();
            }
        }
    }
}
