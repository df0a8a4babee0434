// Server replacement: moments (text, media keys, place), the feed as MomentRequest filters it, my moments,
// delete own, like once, comments (VIP only), blocking an author, and place search over a few places.
package com.evsalia.secretchat.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public final class MomentEndpoints {
    static final List<Moment> MOMENTS = new CopyOnWriteArrayList<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /** The places the place search answers from: title, address, lat, lng. */
    private static final Object[][] PLACES = {
            {"天安门广场", "北京市东城区东长安街", 39.903740, 116.397827},
            {"北京西站", "北京市丰台区莲花池东路118号", 39.894806, 116.321592},
            {"外滩", "上海市黄浦区中山东一路", 31.240018, 121.490317},
            {"上海虹桥站", "上海市闵行区申贵路1500号", 31.194234, 121.320176},
            {"广州塔", "广州市海珠区阅江西路222号", 23.106414, 113.324553},
            {"深圳湾公园", "深圳市南山区滨海大道", 22.516660, 113.946180},
            {"西湖", "杭州市西湖区龙井路1号", 30.242865, 120.148681},
            {"春熙路", "成都市锦江区春熙路", 30.657420, 104.080990}};

    /** Moment as stored; the answer is built per viewer (see bean()). */
    static class Moment {
        String id;
        String uid;
        String content;
        String type;
        List<Map<String, Object>> medias;
        double lat;
        double lng;
        String location;
        long time = System.currentTimeMillis();
        final Set<String> praised = ConcurrentHashMap.newKeySet();
        final List<Map<String, String>> comments = new CopyOnWriteArrayList<>();
    }

    /** The app's PublishMomentRequest, MomentRequest and CommentMomentRequest (Gson field names). */
    static class Publish {
        String content;
        String type;
        List<Map<String, Object>> medias;
        double lat;
        double lng;
        String location;
    }

    static class Query {
        int page = 1;
        int size = 20;
        String cate = "HOT";
        String browsingCate = "ALL";
        String interestedIn = "All";
        int minDistance;
        int maxDistance = 100;
    }

    static class Comment {
        String momentId;
        String content;
    }

    private MomentEndpoints() {
    }

    static void register(AppServer s) {
        s.route("/api/moment/publish", c -> {
            UserEndpoints.User me = UserEndpoints.user(c.uid());
            Publish p = c.body(Publish.class);
            if (p == null || p.content == null || p.content.trim().isEmpty()) {
                throw ApiError.of("请输入动态内容");
            }
            Moment m = new Moment();
            m.id = String.valueOf(NEXT_ID.getAndIncrement());
            m.uid = me.id;
            m.content = p.content.trim();
            m.medias = p.medias == null ? new ArrayList<>() : p.medias;
            m.type = p.type != null ? p.type : "PIC";
            m.lat = p.lat;
            m.lng = p.lng;
            m.location = p.location;
            if (p.location != null) {
                me.lat = p.lat;
                me.lng = p.lng;
            }
            MOMENTS.add(0, m);
            return null;
        });
        s.route("/api/moment/list", c -> {
            UserEndpoints.User me = UserEndpoints.user(c.uid());
            Query q = c.body(Query.class);
            String gender = "BABY".equals(q.browsingCate) ? "FEMALE" : "DADDY".equals(q.browsingCate) ? "MALE" : null;
            List<Moment> list = MOMENTS.stream()
                    .filter(m -> !ProfileEndpoints.of(ProfileEndpoints.BLOCKS, me.id).contains(m.uid))
                    .filter(m -> gender == null || gender.equals(UserEndpoints.user(m.uid).gender))
                    .filter(m -> "All".equals(q.interestedIn)
                            || UserEndpoints.user(m.uid).gender.equals("Men".equals(q.interestedIn) ? "MALE" : "FEMALE"))
                    .filter(m -> !"VERIFIED".equals(q.cate) || "ANCHOR".equals(UserEndpoints.user(m.uid).role))
                    .filter(m -> {
                        double d = distance(me, m);
                        // unknown positions pass; 100 is the bar's "100km+", no upper bound
                        return d < 0 || d >= q.minDistance && (q.maxDistance >= 100 || d <= q.maxDistance);
                    })
                    .sorted("HOT".equals(q.cate) ? Comparator.comparingInt((Moment m) -> -m.praised.size())
                            : "NEWEST".equals(q.cate) ? Comparator.comparingLong((Moment m) -> -m.time) : (a, b) -> 0)
                    .collect(Collectors.toList());
            return page(list, q.page, q.size, me);
        });
        s.route("/api/moment/mine", c -> {
            UserEndpoints.User me = UserEndpoints.user(c.uid());
            Query q = c.body(Query.class);
            return page(MOMENTS.stream().filter(m -> m.uid.equals(me.id)).collect(Collectors.toList()), q.page, q.size, me);
        });
        s.route("/api/moment/detail", c -> bean(moment(c.query("id")), UserEndpoints.user(c.uid())));
        s.route("/api/moment/delete", c -> {
            Moment m = moment(c.query("id"));
            if (!m.uid.equals(c.uid())) {
                throw ApiError.of("只能删除自己的动态");
            }
            MOMENTS.remove(m);
            return null;
        });
        s.route("/api/moment/praise", c -> {
            Moment m = moment(c.query("id"));
            if (!m.praised.add(c.uid())) {
                throw ApiError.of("已经赞过了");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("praiseCnt", m.praised.size());
            r.put("hasPraise", true);
            return r;
        });
        s.route("/api/moment/comment", c -> {
            UserEndpoints.User me = UserEndpoints.user(c.uid());
            Comment cm = c.body(Comment.class);
            if (!me.vip) {
                throw ApiError.of("开通VIP才能评论");
            }
            Moment m = moment(cm.momentId);
            Map<String, String> row = new LinkedHashMap<>();
            row.put("uid", me.id);
            row.put("content", cm.content);
            row.put("time", String.valueOf(System.currentTimeMillis()));
            m.comments.add(row);
            return bean(m, me);
        });
        s.route("/api/moment/block", c -> {
            ProfileEndpoints.of(ProfileEndpoints.BLOCKS, c.uid()).add(UserEndpoints.user(c.query("uid")).id);
            return null;
        });
        s.route("/api/place/search", c -> {
            String kw = c.query("keyword") == null ? "" : c.query("keyword");
            List<Map<String, Object>> data = new ArrayList<>();
            for (Object[] p : PLACES) {
                if (((String) p[0]).contains(kw) || ((String) p[1]).contains(kw)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("title", p[0]);
                    row.put("address", p[1]);
                    row.put("location", Map.of("lat", p[2], "lng", p[3]));
                    data.add(row);
                }
            }
            return Map.of("data", data);
        });
    }

    private static Moment moment(String id) {
        return MOMENTS.stream().filter(m -> m.id.equals(id)).findFirst().orElseThrow(() -> ApiError.of("动态不存在"));
    }

    /** The author's moments, newest first, as the author's page lists them. */
    static List<Map<String, Object>> byAuthor(String uid, UserEndpoints.User viewer) {
        return MOMENTS.stream().filter(m -> m.uid.equals(uid)).map(m -> {
            Map<String, Object> b = bean(m, viewer);
            b.put("time", ago(m.time));
            return b;
        }).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> page(List<Moment> list, int page, int size, UserEndpoints.User me) {
        return AppServer.page(list, page, size).stream().map(m -> bean(m, me)).collect(Collectors.toList());
    }

    /** Kilometres between the viewer's last place and the moment's place; -1 when either is unknown. */
    private static double distance(UserEndpoints.User me, Moment m) {
        if (m.location == null || me.lat == null || me.lng == null) {
            return -1;
        }
        return HomeEndpoints.km(me.lat, me.lng, m.lat, m.lng);
    }

    private static String ago(long time) {
        long min = (System.currentTimeMillis() - time) / 60000;
        return min < 1 ? "刚刚" : min < 60 ? min + "分钟前" : min < 1440 ? min / 60 + "小时前" : min / 1440 + "天前";
    }

    /** The app's MomentBean as the viewer sees it. */
    private static Map<String, Object> bean(Moment m, UserEndpoints.User me) {
        UserEndpoints.User author = UserEndpoints.user(m.uid);
        double d = distance(me, m);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", m.id);
        b.put("uid", m.uid);
        b.put("avatar", author.avatar);
        b.put("name", author.nickname);
        b.put("vip", author.vip);
        b.put("baseInfo", ("FEMALE".equals(author.gender) ? "女" : "男") + (m.location != null ? " · " + m.location : ""));
        b.put("content", m.content);
        b.put("type", m.type);
        b.put("medias", m.medias);
        b.put("distanceAndTime", (d >= 0 ? String.format("%.1fkm · ", d) : "") + ago(m.time));
        b.put("praiseCnt", m.praised.size());
        b.put("hasPraise", m.praised.contains(me.id));
        b.put("cmtCnt", m.comments.size());
        List<Map<String, String>> users = new ArrayList<>();
        for (Map<String, String> row : m.comments) {
            UserEndpoints.User from = UserEndpoints.user(row.get("uid"));
            Map<String, String> u = new LinkedHashMap<>();
            u.put("avatar", from.avatar);
            u.put("fromName", from.nickname);
            u.put("content", row.get("content"));
            u.put("time", ago(Long.parseLong(row.get("time"))));
            users.add(u);
        }
        b.put("cmtUsers", users);
        return b;
    }
}
