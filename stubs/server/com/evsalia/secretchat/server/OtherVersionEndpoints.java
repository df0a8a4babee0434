// Server replacement: the calls of the other version's screens (the pay list behind
// the feedback screen's password, the remark given to a chat partner, the anchor's prices and answer switches).
package com.evsalia.secretchat.server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OtherVersionEndpoints {
    /** Remarks: user id -> (partner id -> remark). */
    public static final Map<String, Map<String, String>> REMARKS = new ConcurrentHashMap<>();

    /**
     * Weekly tasks (message income in yuan; voice and video call hours, the last 7 days) and the
     * price each task reached sets (coins per message, per minute).
     */
    static final long[] MSG_TASKS = {0, 100, 300, 500};
    static final long[] CALL_TASKS = {0, 5, 10, 20};
    static final int[] MSG_PRICES = {1, 2, 5, 10};
    static final int[] CALL_PRICES = {10, 50, 100, 200};

    static class Remark {
        String targetId;
        String remark;
    }

    private OtherVersionEndpoints() {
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
        // The remark given to the partner, "" when none
        s.route("/api/chat/remark/get", c -> REMARKS.getOrDefault(c.uid(), Map.of()).getOrDefault(c.query("targetId"), ""));
        s.route("/api/mine/chatPrice", c -> {
            String uid = c.uid();
            LocalDate since = LocalDate.now().minusDays(6);
            long coins = weekCoins(uid);
            long from = since.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            long seconds = ChatEndpoints.CALLS.values().stream()
                    .filter(r -> (uid.equals(r.caller) || uid.equals(r.callee)) && r.connected >= from)
                    .mapToLong(ChatEndpoints.CallRecord::seconds).sum();
            Map<String, Object> m = new LinkedHashMap<>();
            price(m, "Msg", "msg", coins / WalletEndpoints.COINS_PER_YUAN, MSG_TASKS, "元", MSG_PRICES, "金币/条");
            price(m, "Audio", "voice", seconds / 3600, CALL_TASKS, "小时", CALL_PRICES, "金币/分钟");
            // Calls here are voice only: no video hours
            price(m, "Video", "video", 0, CALL_TASKS, "小时", CALL_PRICES, "金币/分钟");
            m.put("descFemale1", "价格按近7天的收益和通话时长定，完成任务即升到对应价格");
            m.put("descFemale2", "开启接听后，用户才能向你发起语音、视频通话");
            return m;
        });
        s.route("/api/mine/voiceSwitch", c -> {
            UserEndpoints.User u = UserEndpoints.user(c.uid());
            u.voiceSwitch = Boolean.parseBoolean(c.query("on"));
            u.token = c.token();
            return MineEndpoints.counted(u);
        });
        s.route("/api/mine/videoSwitch", c -> {
            UserEndpoints.User u = UserEndpoints.user(c.uid());
            u.videoSwitch = Boolean.parseBoolean(c.query("on"));
            u.token = c.token();
            return MineEndpoints.counted(u);
        });
    }

    /** Coins the user received in the last 7 days. */
    private static long weekCoins(String uid) {
        String since = LocalDate.now().minusDays(6).toString();
        return MineEndpoints.COIN_RECORDS.stream()
                .filter(r -> r[1].equals(uid) && r[4].compareTo(since) >= 0)
                .mapToLong(r -> Long.parseLong(r[2])).sum();
    }

    /** The message price (coins) the user's week reached. */
    static int msgPrice(String uid) {
        return MSG_PRICES[tier(weekCoins(uid) / WalletEndpoints.COINS_PER_YUAN, MSG_TASKS)];
    }

    /** The highest task done reached. */
    private static int tier(long done, long[] tasks) {
        int tier = 0;
        for (int i = 0; i < tasks.length; i++) {
            tier = done >= tasks[i] ? i : tier;
        }
        return tier;
    }

    /** One kind's week figure, its tasks, its rule table and the price of the highest task reached. */
    private static void price(Map<String, Object> m, String week, String table, long done, long[] tasks,
                              String unit, int[] prices, String priceUnit) {
        int tier = tier(done, tasks);
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = 0; i < tasks.length; i++) {
            rows.add(Map.of("task", tasks[i] + unit, "price", prices[i] + priceUnit));
        }
        m.put(week.toLowerCase() + "Price", prices[tier] + priceUnit);
        m.put("week" + week + "Income", done);
        m.put("week" + week + "Gradient", tasks);
        m.put(table + "TableData", rows);
    }
}
