// Server replacement: the mine area (follows and fans, visitors, blocks, feedback, rankings, daily check-in,
// WeChat binding, voice price, the mine switches, anchor verification).
package com.evsalia.secretchat.server;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import static com.evsalia.secretchat.server.ProfileEndpoints.BLOCKS;
import static com.evsalia.secretchat.server.ProfileEndpoints.FOLLOWS;

public final class MineEndpoints {
    /** uid -> the uids that visited the user (latest last); follows and blocks are ProfileEndpoints'. */
    public static final Map<String, Set<String>> VISITORS = new ConcurrentHashMap<>();
    public static final List<String[]> FEEDBACK = new CopyOnWriteArrayList<>();
    /** Coins paid from one user to another: {from, to, coins, yyyy-MM, yyyy-MM-dd}; monthly rankings sum these. */
    public static final List<String[]> COIN_RECORDS = new CopyOnWriteArrayList<>();
    /** Coins and points of days 1..7 of a check-in run. */
    static final int[] CHECKIN_COINS = {5, 10, 15, 20, 25, 30, 50};
    static final int[] CHECKIN_POINTS = {10, 20, 30, 40, 50, 60, 100};
    static final int PRICE_MIN = 10;
    static final int PRICE_MAX = 200;

    private MineEndpoints() {
    }

    private static Set<String> of(Map<String, Set<String>> m, String uid) {
        return m.computeIfAbsent(uid, k -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    public static void visit(String visitor, String uid) {
        Set<String> v = of(VISITORS, uid);
        if (!v.remove(visitor)) {
            UserEndpoints.user(uid).visitCount++;
        }
        v.add(visitor);
    }

    /** Records coins paid (gift, call, message) for the monthly rankings, and in both users' expense and income records. */
    public static void recordCoins(String from, String to, int coins, String what) {
        COIN_RECORDS.add(new String[]{from, to, String.valueOf(coins), YearMonth.now().toString(), LocalDate.now().toString()});
        WalletEndpoints.wallet(from).coinRecords.add(0, WalletEndpoints.typed(WalletEndpoints.record(what, coins), "EXPEND"));
        WalletEndpoints.wallet(to).coinRecords.add(0, WalletEndpoints.typed(WalletEndpoints.record(what, coins), "INCOME"));
    }

    /** The counters the mine pages show, written into the user record before it is answered. */
    public static UserEndpoints.User counted(UserEndpoints.User u) {
        u.follow = String.valueOf(ProfileEndpoints.of(FOLLOWS, u.id).size());
        u.fans = String.valueOf(fansOf(u.id).size());
        u.visit = String.valueOf(u.visitCount);
        u.momentCount = (int) MomentEndpoints.MOMENTS.stream().filter(m -> m.uid.equals(u.id)).count();
        return u;
    }

    private static List<String> fansOf(String uid) {
        return FOLLOWS.entrySet().stream().filter(e -> e.getValue().contains(uid)).map(Map.Entry::getKey)
                .sorted().collect(Collectors.toList());
    }

    private static int page(Call c) {
        String p = c.query("page");
        return p == null ? 1 : Integer.parseInt(p);
    }

    /** One page (10 rows, page 1 first) of users as {id, nickname, name, avatar} rows. */
    private static List<Map<String, Object>> rows(List<String> uids, int page) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String uid : AppServer.page(uids, page, 10)) {
            UserEndpoints.User u = UserEndpoints.user(uid);
            Map<String, Object> row = UserEndpoints.row(u);
            row.put("name", u.nickname);
            out.add(row);
        }
        return out;
    }

    static void register(AppServer s) {
        s.route("/api/mine/follows", c -> Map.of("list", rows(new ArrayList<>(ProfileEndpoints.of(FOLLOWS, c.uid())), page(c))));
        s.route("/api/mine/fans", c -> Map.of("list", rows(fansOf(c.uid()), page(c))));
        s.route("/api/mine/follow", c -> {
            String target = UserEndpoints.user(c.query("uid")).id;
            if (target.equals(c.uid())) {
                throw ApiError.of("不能关注自己");
            }
            Set<String> follows = ProfileEndpoints.of(FOLLOWS, c.uid());
            return follows.remove(target) ? false : follows.add(target);
        });
        s.route("/api/mine/blocks", c -> rows(new ArrayList<>(ProfileEndpoints.of(BLOCKS, c.uid())), page(c)));
        s.route("/api/mine/unblock", c -> ProfileEndpoints.of(BLOCKS, c.uid()).remove(c.query("uid")));
        s.route("/api/mine/visitors", c -> {
            UserEndpoints.User me = UserEndpoints.user(c.uid());
            List<Map<String, Object>> list = new ArrayList<>();
            List<String> uids = new ArrayList<>(of(VISITORS, me.id));
            java.util.Collections.reverse(uids);
            for (String uid : uids) {
                UserEndpoints.User u = UserEndpoints.user(uid);
                Map<String, Object> row = UserEndpoints.row(u);
                row.put("onlineState", u.token != null ? "ONLINE" : "OFF_LINE");
                list.add(row);
            }
            return Map.of("visitCount", me.visitCount, "visitors", list);
        });
        s.route("/api/mine/feedback", c -> {
            Map<?, ?> body = c.body(Map.class);
            Object content = body == null ? null : body.get("content");
            if (content == null || content.toString().trim().isEmpty()) {
                throw ApiError.of("请输入反馈内容");
            }
            FEEDBACK.add(new String[]{c.uid(), content.toString().trim()});
            return null;
        });
        s.route("/api/mine/ranking", c -> ranking(c.uid(), "true".equals(c.query("anchor")), "MONTH".equals(c.query("type"))));
        s.route("/api/mine/checkin", c -> Map.of("showCheckInTip", checkIn(UserEndpoints.user(c.uid()))));
        s.route("/api/mine/signin", c -> {
            UserEndpoints.User u = UserEndpoints.user(c.uid());
            int day = runDay(u);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int d = 1; d <= 7; d++) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("day", d);
                row.put("coin", CHECKIN_COINS[d - 1]);
                row.put("point", CHECKIN_POINTS[d - 1]);
                row.put("hasCheckIn", d <= day);
                list.add(row);
            }
            return Map.of("day", day, "list", list);
        });
        s.route("/api/mine/bindWx", c -> {
            LoginEndpoints.WxUser wx = LoginEndpoints.grant(c.body(LoginEndpoints.WxBody.class));
            if (wx == null) {
                throw ApiError.of("微信授权失败");
            }
            UserEndpoints.User u = UserEndpoints.user(c.uid());
            u.wxOpenid = wx.openid;
            u.token = c.token();
            return counted(u);
        });
        s.route("/api/mine/voicePrice/scope", c -> Map.of("min", PRICE_MIN, "max", PRICE_MAX));
        s.route("/api/mine/voicePrice/update", c -> {
            Map<?, ?> body = c.body(Map.class);
            Number price = body == null ? null : (Number) body.get("price");
            if (price == null || price.intValue() < PRICE_MIN || price.intValue() > PRICE_MAX) {
                throw ApiError.of("语音价格须在" + PRICE_MIN + "到" + PRICE_MAX + "之间");
            }
            UserEndpoints.user(c.uid()).voicePrice = price.intValue();
            return null;
        });
        s.route("/api/mine/switchVoiceCall", c -> {
            UserEndpoints.User u = UserEndpoints.user(c.uid());
            u.voiceSwitch = !u.voiceSwitch;
            u.token = c.token();
            return counted(u);
        });
        s.route("/api/mine/switchMsgCharge", c -> {
            UserEndpoints.User u = UserEndpoints.user(c.uid());
            // Charging starts at the message price the anchor's week reached
            u.msgPrice = OtherVersionEndpoints.msgPrice(u.id);
            u.msgChargeSwitch = !u.msgChargeSwitch;
            u.token = c.token();
            return counted(u);
        });
        s.route("/api/mine/anchorVerify", c -> {
            Map<?, ?> body = c.body(Map.class);
            UserEndpoints.User u = UserEndpoints.user(c.uid());
            if (body != null && body.get("selfie") != null) {
                u.verifySelfie = body.get("selfie").toString();
            }
            if (body != null && body.get("voice") != null) {
                u.verifyVoice = body.get("voice").toString();
            }
            return null;
        });
    }

    /** Day of the current check-in run (0 when the run is broken: no check-in today or yesterday). */
    static int runDay(UserEndpoints.User u) {
        LocalDate today = LocalDate.now();
        return u.lastCheckIn != null && !u.lastCheckIn.isBefore(today.minusDays(1)) ? u.checkInDay : 0;
    }

    /** Checks in once a day: the day's coins and points are added; false when already done today. */
    static synchronized boolean checkIn(UserEndpoints.User u) {
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastCheckIn)) {
            return false;
        }
        u.checkInDay = runDay(u) % 7 + 1;
        u.lastCheckIn = today;
        u.coins += CHECKIN_COINS[u.checkInDay - 1];
        u.point += CHECKIN_POINTS[u.checkInDay - 1];
        WalletEndpoints.Wallet w = WalletEndpoints.wallet(u.id);
        w.coinRecords.add(0, WalletEndpoints.typed(WalletEndpoints.record("签到第" + u.checkInDay + "天", CHECKIN_COINS[u.checkInDay - 1]), "INCOME"));
        w.pointRecords.add(0, WalletEndpoints.record("签到第" + u.checkInDay + "天", CHECKIN_POINTS[u.checkInDay - 1]));
        return true;
    }

    /** Anchors by coins received, or everyone by coins spent; this month's records or all-time totals. */
    private static List<Map<String, Object>> ranking(String me, boolean anchor, boolean month) {
        String ym = YearMonth.now().toString();
        Map<String, Long> sums = new LinkedHashMap<>();
        for (UserEndpoints.User u : UserEndpoints.USERS.values()) {
            if (!anchor || "ANCHOR".equals(u.role)) {
                sums.put(u.id, month ? 0L : (long) (anchor ? u.glamour : u.wealth));
            }
        }
        if (month) {
            for (String[] r : COIN_RECORDS) {
                sums.computeIfPresent(anchor ? r[1] : r[0], (k, v) -> r[3].equals(ym) ? v + Long.parseLong(r[2]) : v);
            }
        }
        List<Map.Entry<String, Long>> sorted = sums.entrySet().stream().filter(e -> e.getValue() > 0)
                .sorted(Map.Entry.<String, Long>comparingByValue(Comparator.reverseOrder()).thenComparing(Map.Entry.comparingByKey()))
                .limit(50).collect(Collectors.toList());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) {
            UserEndpoints.User u = UserEndpoints.user(sorted.get(i).getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("index", String.valueOf(i + 1));
            row.put("user", Map.of("id", u.id, "nickname", u.nickname, "avatar", u.avatar == null ? "" : u.avatar));
            row.put("coins", sorted.get(i).getValue());
            row.put("differCoins", i == 0 ? 0 : sorted.get(i - 1).getValue() - sorted.get(i).getValue());
            row.put("follow", ProfileEndpoints.of(FOLLOWS, me).contains(u.id));
            out.add(row);
        }
        return out;
    }
}
