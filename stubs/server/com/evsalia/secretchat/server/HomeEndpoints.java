// Server replacement: the home tabs (user lists, search, dating posts and themes), the user's
// location, the version check and binding a phone by the SMS code of /api/user/smsCode. Starts
// with two themes of each dating type and a few dating posts by seeded users.
package com.evsalia.secretchat.server;

import java.time.LocalDate;
import java.time.Period;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class HomeEndpoints {
    public static final List<Dating> DATINGS = new CopyOnWriteArrayList<>();
    public static final List<Theme> THEMES = new CopyOnWriteArrayList<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /** Each DatingType: its name, its description as the app shows it, the titles of its themes. */
    private static final String[][] TYPES = {{"SPORTS", "运动", "周末约球", "晨跑打卡"}, {"NIGHTCLUB", "泡吧", "清吧小酌", "周五狂欢"},
            {"ON_VACATION", "度假", "海边度假", "说走就走"}, {"SHOW", "演出展览", "看展打卡", "音乐现场"},
            {"HEALTH_CARE", "美容养生", "瑜伽放松", "养生下午茶"}, {"EXCITE", "刺激冒险", "密室逃脱", "蹦极挑战"},
            {"OTHER", "其他", "随便聊聊", "遛狗散步"}, {"DELICACY", "美食", "火锅走起", "探店美食"},
            {"MOVIE", "电影", "新片首映", "午夜场"}, {"SHOPPING", "逛街", "周末逛街", "商场打折"},
            {"PLAY", "游玩", "游乐园", "郊游踏青"}, {"SING", "唱歌", "KTV之夜", "一起唱歌"}};
    /** The seeded dating posts: type, content, meeting time. */
    private static final String[][] POSTS = {{"DELICACY", "周末一起去吃火锅", "周六 18:00"},
            {"MOVIE", "有人一起看新上映的电影吗", "周五 20:00"}, {"SPORTS", "周日早上公园跑步", "周日 07:00"},
            {"SING", "下班一起去唱歌", "周三 19:30"}};
    /** The newest app version on offer (UpdateBean fields); null: none newer than the app's. */
    public static volatile Map<String, Object> latestVersion;

    /** A dating post; type is a DatingType name. */
    public static class Dating {
        public String id = String.valueOf(NEXT_ID.getAndIncrement());
        public String publisher;
        public String type;
        public String content;
        public String meetTime;
        public String address;
        public Set<String> applicants = ConcurrentHashMap.newKeySet();
    }

    /** A recommended dating theme; type is a DatingType name. */
    public static class Theme {
        public String id = String.valueOf(NEXT_ID.getAndIncrement());
        public String type;
        public String title;
        public String description;
        public String bgImg;
        public Set<String> interested = ConcurrentHashMap.newKeySet();
    }

    private HomeEndpoints() {
    }

    static void register(AppServer s) {
        seed();
        s.route("/api/home/users", c -> {
            UserEndpoints.User me = UserEndpoints.user(c.uid());
            Map<?, ?> req = c.body(Map.class);
            String cate = str(req, "cate", "NEAR_BY");
            String interested = str(req, "interestedIn", "All");
            long within = withinMillis(str(req, "durationType", "ALL"));
            int minAge = num(req, "minAge", 18);
            int maxAge = num(req, "maxAge", 80);
            boolean premium = Boolean.TRUE.equals(req.get("viewVerifyAndPremium"));
            long now = System.currentTimeMillis();
            Stream<UserEndpoints.User> users = UserEndpoints.USERS.values().stream()
                    .filter(u -> !u.id.equals(me.id))
                    .filter(u -> interested.equals("All") || u.gender.equals(interested.equals("Men") ? "MALE" : "FEMALE"))
                    .filter(u -> within == 0 || now - u.lastLogin <= within)
                    .filter(u -> age(u) == null || age(u) >= minAge && age(u) <= maxAge)
                    .filter(u -> !premium || u.vip);
            switch (cate) {
                case "PULSE":
                    users = users.sorted(Comparator.comparingInt((UserEndpoints.User u) -> u.glamour).reversed());
                    break;
                case "NEWBIE":
                    users = users.sorted(Comparator.comparingInt((UserEndpoints.User u) -> Integer.parseInt(u.id)).reversed());
                    break;
                case "ONLINE":
                    users = users.filter(u -> u.token != null);
                    break;
                default:
                    users = users.sorted(Comparator.comparingDouble(u -> distance(me, u)));
            }
            return page(users.map(HomeEndpoints::homeUser).collect(Collectors.toList()), req);
        });
        s.route("/api/home/search", c -> {
            String me = c.uid();
            String key = c.query("key");
            List<Map<String, Object>> users = UserEndpoints.USERS.values().stream()
                    .filter(u -> !u.id.equals(me) && (u.id.equals(key) || u.nickname != null && u.nickname.contains(key)))
                    .map(HomeEndpoints::simpleUser).collect(Collectors.toList());
            return Map.of("users", users);
        });
        s.route("/api/dating/list", c -> {
            String me = c.uid();
            Map<?, ?> req = c.body(Map.class);
            Object type = req.get("type");
            List<Map<String, Object>> list = DATINGS.stream()
                    .filter(d -> type == null || type.equals(d.type))
                    .filter(d -> UserEndpoints.USERS.containsKey(d.publisher))
                    .map(d -> datingBean(d, me)).collect(Collectors.toList());
            return page(list, req);
        });
        s.route("/api/dating/apply", c -> {
            String me = c.uid();
            Object id = c.body(Map.class).get("appointmentId");
            Dating d = DATINGS.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> ApiError.of("约会不存在"));
            if (d.publisher.equals(me)) {
                throw ApiError.of("不能报名自己发布的约会");
            }
            if (!d.applicants.add(me)) {
                throw ApiError.of("已经报名过了");
            }
            return null;
        });
        s.route("/api/dating/themes", c -> {
            String me = c.uid();
            Object type = c.body(Map.class).get("appointmentType");
            return THEMES.stream().filter(t -> type == null || type.equals(t.type)).map(t -> theme(t, me)).collect(Collectors.toList());
        });
        s.route("/api/dating/themeInterest", c -> {
            String me = c.uid();
            String id = c.query("id");
            Theme t = THEMES.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> ApiError.of("主题不存在"));
            if (!t.interested.remove(me)) {
                t.interested.add(me);
            }
            return theme(t, me);
        });
        s.route("/api/user/location", c -> {
            UserEndpoints.User me = UserEndpoints.user(c.uid());
            me.lat = Double.valueOf(c.query("lat"));
            me.lng = Double.valueOf(c.query("lng"));
            me.city = c.query("city");
            return null;
        });
        s.route("/api/app/version", c -> {
            Map<String, Object> latest = latestVersion;
            String version = str(c.body(Map.class), "version", "");
            if (latest == null || compareVersions(String.valueOf(latest.get("latestVersion")), version) <= 0) {
                return Map.of("hasNewVersion", false);
            }
            Map<String, Object> r = new LinkedHashMap<>(latest);
            r.put("hasNewVersion", true);
            return r;
        });
        s.route("/api/user/bindPhone", c -> {
            UserEndpoints.User me = UserEndpoints.user(c.uid());
            String mobile = c.query("mobile");
            LoginEndpoints.checkCode(mobile, c.query("code"), null);
            if (UserEndpoints.USERS.values().stream().anyMatch(u -> mobile.equals(u.mobile) && !u.id.equals(me.id))) {
                throw ApiError.of("该手机号已绑定其他账号");
            }
            LoginEndpoints.CODES.remove(mobile);
            me.mobile = mobile;
            return null;
        });
    }

    private static void seed() {
        for (String[] type : TYPES) {
            for (int i = 2; i < type.length; i++) {
                Theme t = new Theme();
                t.type = type[0];
                t.title = type[i];
                t.description = "一起" + type[1] + "吧";
                THEMES.add(t);
            }
        }
        for (int i = 0; i < POSTS.length; i++) {
            UserEndpoints.User u = LoginEndpoints.seedUser(i % 2 == 0 ? "FEMALE" : "MALE");
            Dating d = new Dating();
            d.publisher = u.id;
            d.type = POSTS[i][0];
            d.content = POSTS[i][1];
            d.meetTime = POSTS[i][2];
            d.address = u.city;
            DATINGS.add(d);
        }
    }

    /** The request's page (from 1) of the given size. */
    private static <T> List<T> page(List<T> all, Map<?, ?> req) {
        return AppServer.page(all, num(req, "page", 1), num(req, "size", 20));
    }

    private static String str(Map<?, ?> m, String key, String def) {
        Object v = m.get(key);
        return v == null ? def : v.toString();
    }

    private static int num(Map<?, ?> m, String key, int def) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    private static long withinMillis(String duration) {
        switch (duration) {
            case "_3HRS":
                return 3 * 3600_000L;
            case "_1D":
                return 24 * 3600_000L;
            case "_3D":
                return 3 * 24 * 3600_000L;
            case "_7D":
                return 7 * 24 * 3600_000L;
            default:
                return 0;
        }
    }

    /** Age in years from the birthday (yyyy-MM-dd), null when unknown. */
    private static Integer age(UserEndpoints.User u) {
        return u.birthday == null ? null : Period.between(LocalDate.parse(u.birthday), LocalDate.now()).getYears();
    }

    /** Kilometres between two users; unknown places sort last. */
    private static double distance(UserEndpoints.User a, UserEndpoints.User b) {
        if (a.lat == null || a.lng == null || b.lat == null || b.lng == null) {
            return Double.MAX_VALUE;
        }
        return km(a.lat, a.lng, b.lat, b.lng);
    }

    /** Kilometres between two places (haversine). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static Map<String, Object> homeUser(UserEndpoints.User u) {
        Map<String, Object> r = UserEndpoints.row(u);
        r.put("gender", u.gender);
        r.put("age", age(u) == null ? 0 : age(u));
        r.put("location", u.city);
        r.put("level", UserEndpoints.levelOf(Math.max(u.glamour, u.wealth)));
        r.put("vip", u.vip);
        r.put("onlineState", u.token != null ? "ONLINE" : "OFF_LINE");
        r.put("chatPrice", u.voicePrice);
        return r;
    }

    private static Map<String, Object> simpleUser(UserEndpoints.User u) {
        Map<String, Object> r = UserEndpoints.row(u);
        r.put("gender", u.gender);
        r.put("slogan", u.momentSlogan);
        return r;
    }

    private static Map<String, Object> theme(Theme t, String me) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", t.id);
        r.put("bgImg", t.bgImg);
        r.put("title", t.title);
        r.put("description", t.description);
        r.put("interestCount", t.interested.size());
        r.put("interestUsers", t.interested.stream().map(UserEndpoints.USERS::get).filter(u -> u != null)
                .map(HomeEndpoints::simpleUser).collect(Collectors.toList()));
        r.put("meInterest", t.interested.contains(me));
        return r;
    }

    private static Map<String, Object> datingBean(Dating d, String me) {
        UserEndpoints.User u = UserEndpoints.USERS.get(d.publisher);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("avatar", u.avatar);
        info.put("nickName", u.nickname);
        info.put("gender", u.gender);
        info.put("creditLV", UserEndpoints.levelOf(Math.max(u.glamour, u.wealth)));
        info.put("age", age(u) == null ? 0 : age(u));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", d.id);
        r.put("userInfo", info);
        r.put("type", Stream.of(TYPES).filter(t -> t[0].equals(d.type)).map(t -> t[1]).findFirst().orElse(d.type));
        r.put("content", d.content);
        r.put("meetTime", d.meetTime);
        r.put("address", d.address);
        r.put("hasApply", d.applicants.contains(me));
        return r;
    }
}
