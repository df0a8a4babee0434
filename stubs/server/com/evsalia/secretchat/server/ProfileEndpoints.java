// Server replacement: profiles (change, sentence, album), another user's page, follows, blocks,
// reports and call ratings.
package com.evsalia.secretchat.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProfileEndpoints {
    /** uid -> the uids that user follows. */
    public static final Map<String, Set<String>> FOLLOWS = new ConcurrentHashMap<>();
    /** uid -> the uids that user blocked. */
    public static final Map<String, Set<String>> BLOCKS = new ConcurrentHashMap<>();
    public static final List<Report> REPORTS = new CopyOnWriteArrayList<>();
    public static final List<Rating> RATINGS = new CopyOnWriteArrayList<>();

    static class Change {
        String avatar, nickname, birthday, state, city, slogan;
        List<Integer> tags;
    }

    static class Key {
        String key, uid, sentence;
    }

    public static class Report {
        public String from, uid, momentId, desc;
        public List<String> reasons;
        public List<Map<String, Object>> medias;
    }

    public static class Rating {
        public String from, anchorId, content;
        public int starLevel;
    }

    private ProfileEndpoints() {
    }

    public static Set<String> of(Map<String, Set<String>> map, String uid) {
        return map.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
    }

    /** The session user with its token, as UserInfoBean reads it. */
    private static UserEndpoints.User me(Call c) {
        UserEndpoints.User u = UserEndpoints.user(c.uid());
        u.token = c.token();
        return u;
    }

    static void register(AppServer s) {
        s.route("/api/user/changeProfile", c -> {
            UserEndpoints.User u = me(c);
            Change req = c.body(Change.class);
            if (req.nickname == null || req.nickname.trim().isEmpty()) {
                throw ApiError.of("请输入昵称");
            }
            if (req.tags != null && req.tags.size() > 4) {
                throw ApiError.of("最多选择4个标签");
            }
            u.nickname = req.nickname.trim();
            u.avatar = req.avatar;
            u.birthday = req.birthday;
            u.state = req.state;
            u.city = req.city;
            u.momentSlogan = req.slogan;
            u.tags = req.tags == null ? new ArrayList<>() : req.tags;
            return u;
        });
        s.route("/api/user/sentence", c -> {
            UserEndpoints.User u = me(c);
            String sentence = c.body(Key.class).sentence;
            if (sentence == null || sentence.trim().isEmpty()) {
                throw ApiError.of("请输入内容");
            }
            u.sentence = sentence;
            return u;
        });
        s.route("/api/user/photos/add", c -> {
            UserEndpoints.User u = me(c);
            if (u.photos.size() >= 6) {
                throw ApiError.of("最多上传6张照片");
            }
            u.photos.add(c.body(Key.class).key);
            return u;
        });
        s.route("/api/user/photos/delete", c -> {
            UserEndpoints.User u = me(c);
            if (!u.photos.remove(c.body(Key.class).key)) {
                throw ApiError.of("照片不存在");
            }
            return u;
        });
        s.route("/api/user/detail", c -> {
            String me = c.uid();
            UserEndpoints.User u = UserEndpoints.user(String.valueOf(c.body(Key.class).uid));
            if (!u.id.equals(me)) {
                MineEndpoints.visit(me, u.id);
            }
            Map<String, Object> d = UserEndpoints.row(u);
            d.put("gender", u.gender);
            d.put("birthday", u.birthday);
            d.put("state", u.state);
            d.put("city", u.city);
            d.put("tags", u.tags);
            d.put("photos", u.photos);
            d.put("sentence", u.sentence);
            d.put("level", UserEndpoints.levelOf(Math.max(u.glamour, u.wealth)));
            d.put("glamour", u.glamour);
            d.put("wealth", u.wealth);
            d.put("onlineState", u.token != null ? "ONLINE" : "OFF_LINE");
            d.put("follow", of(FOLLOWS, me).contains(u.id));
            List<Map<String, Object>> gifts = new ArrayList<>();
            synchronized (u.gifts) {
                u.gifts.forEach((title, cnt) -> gifts.add(Map.of("title", title, "icon", String.valueOf(u.giftIcons.get(title)), "cnt", cnt)));
            }
            d.put("gifts", gifts);
            d.put("voicePrice", u.voicePrice);
            d.put("moments", MomentEndpoints.byAuthor(u.id, UserEndpoints.user(me)));
            return d;
        });
        s.route("/api/user/block", c -> {
            String me = c.uid();
            String target = UserEndpoints.user(String.valueOf(c.body(Key.class).uid)).id;
            of(BLOCKS, me).add(target);
            of(FOLLOWS, me).remove(target);
            return null;
        });
        s.route("/api/user/report", c -> {
            Report r = c.body(Report.class);
            r.from = c.uid();
            if (r.reasons == null || r.reasons.isEmpty()) {
                throw ApiError.of("请选择举报原因");
            }
            if (r.medias == null || r.medias.isEmpty()) {
                throw ApiError.of("请至少选择一张图片");
            }
            REPORTS.add(r);
            AppServer.log("report from " + r.from + " on " + r.uid + "/" + r.momentId + ": " + r.reasons);
            return null;
        });
        s.route("/api/call/record", c -> {
            String uid = c.uid();
            ChatEndpoints.CallRecord call = ChatEndpoints.CALLS.get(String.valueOf(c.query("callId")));
            if (call == null) {
                throw ApiError.of("通话记录不存在");
            }
            // The rated party is the other one of the call
            UserEndpoints.User anchor = UserEndpoints.user(uid.equals(call.caller) ? call.callee : call.caller);
            long seconds = call.seconds();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("user", Map.of("id", anchor.id, "nickname", String.valueOf(anchor.nickname), "avatar", String.valueOf(anchor.avatar)));
            r.put("chatTime", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            r.put("count", call.coins);
            return r;
        });
        s.route("/api/call/comment", c -> {
            Rating r = c.body(Rating.class);
            r.from = c.uid();
            UserEndpoints.user(String.valueOf(r.anchorId));
            if (r.starLevel < 1 || r.starLevel > 5) {
                throw ApiError.of("请选择评分");
            }
            RATINGS.add(r);
            return null;
        });
    }
}
