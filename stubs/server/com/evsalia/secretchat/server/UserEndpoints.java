// Server replacement: the user store (accounts, profiles, coins, gifts received, levels).
package com.evsalia.secretchat.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class UserEndpoints {
    /** Coin totals at which levels 1, 2, 3... begin. */
    private static final int[] LEVELS = {0, 100, 500, 2000, 10000, 50000};
    public static final Map<String, User> USERS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(10001);

    /** A user as the app's UserInfoBean reads it (Gson field names). */
    public static class User {
        public String id;
        public String token;
        public String role = "NORMAL";
        public String gender = "MALE";
        public String ui = "V1";
        public String vipVersion = "V1";
        public String nickname;
        public String avatar;
        public String mobile;
        public boolean vip;
        public int coins;
        public int point;
        public int glamour;
        public int wealth;
        public int level;
        public String birthday;
        public String state;
        public String city;
        public transient String deviceId;
        public Double lat;
        public Double lng;
        public long lastLogin = System.currentTimeMillis();
        public List<Integer> tags = new ArrayList<>();
        public List<String> photos = new ArrayList<>();
        public String momentSlogan;
        public String sentence;
        public String follow;
        public String fans;
        public String visit;
        public int visitCount;
        public int momentCount;
        /** Every user may buy VIP, so the mine tab shows its entry. */
        public boolean showVipBuy = true;
        public String wxOpenid;
        public boolean voiceSwitch;
        public int voicePrice = 10;
        public boolean msgChargeSwitch;
        public int msgPrice;
        public transient String verifySelfie;
        public transient String verifyVoice;
        public transient java.time.LocalDate lastCheckIn;
        public transient int checkInDay;
        /** Gifts received: title -> count, with the icon of each title. */
        public transient Map<String, Integer> gifts = new LinkedHashMap<>();
        public transient Map<String, String> giftIcons = new ConcurrentHashMap<>();
        /** The customer-service phone the messages tab shows. */
        public String customPhone = "400-800-8686";
        /** Answers video calls (the other version's price screen; calls here are voice only). */
        public boolean videoSwitch;
    }

    private UserEndpoints() {
    }

    public static User create(String nickname, String gender) {
        User u = new User();
        u.id = String.valueOf(NEXT_ID.getAndIncrement());
        u.nickname = nickname;
        u.gender = gender;
        USERS.put(u.id, u);
        return u;
    }

    /** Opens a session for the user; the answer is the user with its token. */
    public static User login(AppServer s, User u) {
        u.token = s.issueToken(u.id);
        u.lastLogin = System.currentTimeMillis();
        u.level = levelOf(Math.max(u.glamour, u.wealth));
        return u;
    }

    public static User user(String uid) {
        User u = USERS.get(uid);
        if (u == null) {
            throw ApiError.of("用户不存在");
        }
        return u;
    }

    /** A user as {id, nickname, avatar}; callers add their own fields. */
    static Map<String, Object> row(User u) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", u.id);
        r.put("nickname", u.nickname);
        r.put("avatar", u.avatar);
        return r;
    }

    public static int levelOf(int coins) {
        int lv = 0;
        while (lv < LEVELS.length && coins >= LEVELS[lv]) {
            lv++;
        }
        return lv;
    }

    static void register(AppServer s) {
        s.route("/api/user/info", c -> {
            User u = user(c.uid());
            u.token = c.token();
            u.level = levelOf(Math.max(u.glamour, u.wealth));
            return MineEndpoints.counted(u);
        });
        s.route("/api/user/gifts", c -> {
            User u = user(c.uid());
            List<Map<String, Object>> entities = new ArrayList<>();
            synchronized (u.gifts) {
                u.gifts.forEach((title, cnt) -> {
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("title", title);
                    e.put("icon", u.giftIcons.get(title));
                    e.put("cnt", cnt);
                    entities.add(e);
                });
            }
            return Map.of("entities", entities);
        });
        s.route("/api/user/level", c -> {
            User u = user(c.uid());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("nowLv", levelOf(Math.max(u.glamour, u.wealth)));
            r.put("glamour", u.glamour);
            r.put("wealth", u.wealth);
            r.put("desc", "魅力值来自收到的礼物，财富值来自送出的金币，等级取两者中较高的一项");
            r.put("list", List.of(levelRow("魅力等级", u.glamour), levelRow("财富等级", u.wealth)));
            return r;
        });
    }

    private static Map<String, Object> levelRow(String title, int count) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("level", levelOf(count));
        row.put("count", count);
        return row;
    }
}
