// The relay of the RongCloud stand-in (io.rong.*): a queue per user of the messages sent to them.
package com.evsalia.secretchat.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RelayEndpoints {
    private static final Map<String, List<Map<String, Object>>> queues = new HashMap<>();

    static class Send {
        String targetId;
        String objectName;
        String content;
        String conversationType;
    }

    /** Queues one message (content base64) for targetId, as if senderId had sent it; returns its time. */
    static long deliver(String senderId, String targetId, String objectName, String content, String conversationType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("senderUserId", senderId);
        m.put("targetId", targetId);
        m.put("objectName", objectName);
        m.put("content", content);
        m.put("conversationType", conversationType);
        m.put("sentTime", System.currentTimeMillis());
        synchronized (queues) {
            queues.computeIfAbsent(targetId, k -> new ArrayList<>()).add(m);
        }
        return (long) m.get("sentTime");
    }

    static void register(AppServer s) {
        // The user id of the token, which the client takes as its own
        s.route("/relay/connect", c -> c.uid());
        s.route("/relay/send", c -> {
            Send b = c.body(Send.class);
            String uid = c.uid();
            ChatEndpoints.onSignal(uid, b.targetId, b.objectName, b.content);
            ChatEndpoints.onMessage(uid, b.targetId, b.objectName);
            return deliver(uid, b.targetId, b.objectName, b.content, b.conversationType);
        });
        // Hands over and forgets what is queued for the caller
        s.route("/relay/pull", c -> {
            synchronized (queues) {
                List<Map<String, Object>> list = queues.remove(c.uid());
                return list == null ? new ArrayList<>() : list;
            }
        });
    }
}
