// Server replacement: the calls of the screens joined from the other version (the pay list behind
// the feedback screen's password, the remark given to a chat partner).
package com.evsalia.secretchat.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class VersionsEndpoints {
    /** Remarks: user id -> (partner id -> remark). */
    public static final Map<String, Map<String, String>> REMARKS = new ConcurrentHashMap<>();

    static class Remark {
        String targetId;
        String remark;
    }

    private VersionsEndpoints() {
    }

    static void register(AppServer s) {
        // The pay list opens only to the maker's password; this server holds none, so every
        // password is refused.
        s.route("/api/mine/payList", c -> {
            c.uid();
            throw ApiError.of("密码错误");
        });
        s.route("/api/chat/remark", c -> {
            String uid = c.uid();
            Remark r = c.body(Remark.class);
            if (r == null || r.targetId == null || r.remark == null || r.remark.trim().isEmpty()) {
                throw ApiError.of("请输入备注");
            }
            UserEndpoints.user(r.targetId);
            REMARKS.computeIfAbsent(uid, k -> new ConcurrentHashMap<>()).put(r.targetId, r.remark.trim());
            return r.remark.trim();
        });
    }
}
