// Server replacement: chat prices and rules, gifts (list and sending), voice-call match and pricing, call records.
package com.evsalia.secretchat.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ChatEndpoints {
    /** The gifts on offer: id -> {id, name, icon, coins}. */
    static final Map<String, Map<String, Object>> GIFTS = new LinkedHashMap<>();
    /** The contents a paid message costs its sender. */
    private static final List<String> PAID = List.of("RC:TxtMsg", "RC:VcMsg", "RC:ImgMsg");
    /** Calls by call id, as the relay's call signals report them; the rating screen reads them. */
    public static final Map<String, CallRecord> CALLS = new ConcurrentHashMap<>();

    static {
        gift("1", "玫瑰", 10);
        gift("2", "巧克力", 50);
        gift("3", "钻戒", 200);
        gift("4", "跑车", 1000);
    }

    public static class CallRecord {
        public String callId, caller, callee;
        public long started, connected, ended;
        /** Coins the call cost its payer. */
        public int coins;

        /** Seconds talked, 0 when never answered. */
        public long seconds() {
            return connected == 0 ? 0 : ((ended == 0 ? System.currentTimeMillis() : ended) - connected) / 1000;
        }
    }

    static class SendGift {
        String receiverId;
        String giftId;
    }

    private ChatEndpoints() {
    }

    private static void gift(String id, String name, int coins) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("name", name);
        g.put("icon", null);
        g.put("coins", coins);
        GIFTS.put(id, g);
    }

    /** What the caller pays the target: per message when the target charges for messages, per minute of call. */
    static int msgPrice(UserEndpoints.User target) {
        return target.msgChargeSwitch ? target.msgPrice : 0;
    }

    static int voicePrice(UserEndpoints.User target) {
        return target.voicePrice;
    }

    static void register(AppServer s) {
        s.route("/api/chat/before", c -> {
            UserEndpoints.User me = UserEndpoints.user(c.uid());
            if (me.id.equals(c.query("targetId"))) {
                throw new ApiError(3, "不能和自己聊天");
            }
            UserEndpoints.User target = UserEndpoints.user(c.query("targetId"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("targetUid", target.id);
            r.put("nickname", target.nickname);
            r.put("avatar", target.avatar == null ? "" : target.avatar);
            r.put("photos", target.photos);
            r.put("coins", me.coins);
            r.put("points", me.point);
            r.put("msgPrice", msgPrice(target));
            r.put("voicePrice", voicePrice(target));
            return r;
        });
        s.route("/api/chat/user", c -> {
            c.uid();
            UserEndpoints.User u = UserEndpoints.user(c.query("uid"));
            Map<String, Object> r = UserEndpoints.row(u);
            r.put("avatar", u.avatar == null ? "" : u.avatar);
            r.put("photos", u.photos);
            return r;
        });
        s.route("/api/chat/gifts", c -> {
            c.uid();
            return new ArrayList<>(GIFTS.values());
        });
        s.route("/api/chat/sendGift", c -> {
            UserEndpoints.User me = UserEndpoints.user(c.uid());
            SendGift b = c.body(SendGift.class);
            UserEndpoints.User to = UserEndpoints.user(b.receiverId);
            Map<String, Object> g = GIFTS.get(b.giftId);
            if (g == null) {
                throw ApiError.of("礼物不存在");
            }
            int price = (int) g.get("coins");
            String title = (String) g.get("name");
            pay(me, to, price, "礼物" + title);
            synchronized (to.gifts) {
                to.gifts.merge(title, 1, Integer::sum);
            }
            if (g.get("icon") != null) {
                to.giftIcons.put(title, (String) g.get("icon"));
            }
            // The gift bubble in the receiver's conversation, from the sender
            JsonObject user = new JsonObject();
            user.addProperty("id", me.id);
            user.addProperty("name", me.nickname);
            user.addProperty("portrait", me.avatar);
            JsonObject msg = new JsonObject();
            msg.addProperty("title", title);
            msg.addProperty("icon", (String) g.get("icon"));
            msg.add("user", user);
            RelayEndpoints.deliver(me.id, to.id, "app:GiftMsg",
                    Base64.getEncoder().encodeToString(msg.toString().getBytes(StandardCharsets.UTF_8)), "private");
            return null;
        });
        // A random voice match among the users of the other role who take calls
        s.route("/api/chat/match", c -> {
            UserEndpoints.User me = UserEndpoints.user(c.uid());
            List<Map<String, Object>> users = new ArrayList<>();
            for (UserEndpoints.User u : UserEndpoints.USERS.values()) {
                if (!u.id.equals(me.id) && !u.role.equals(me.role) && u.voiceSwitch) {
                    users.add(UserEndpoints.row(u));
                }
            }
            Collections.shuffle(users);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("number", users.size());
            r.put("users", users.subList(0, Math.min(3, users.size())));
            r.put("target", users.isEmpty() ? null : users.get(0));
            return r;
        });
        s.route("/api/chat/callEnd", c -> {
            c.uid();
            JsonObject b = c.body(JsonObject.class);
            CallRecord r = CALLS.get(b.get("cid").getAsString());
            if (r != null) {
                end(r);
            }
            return null;
        });
        s.route("/api/chat/lockscreen", c -> {
            AppServer.log("lockscreen " + c.uid() + " " + c.body(JsonObject.class).get("action"));
            return null;
        });
    }

    /** Moves price coins from me to the receiver (wealth and glamour with them) and records it; refused when short. */
    static void pay(UserEndpoints.User me, UserEndpoints.User to, int price, String what) {
        synchronized (UserEndpoints.class) {
            if (me.coins < price) {
                throw ApiError.of("钻石不足，请先充值");
            }
            me.coins -= price;
            me.wealth += price;
            to.coins += price;
            to.glamour += price;
        }
        MineEndpoints.recordCoins(me.id, to.id, price, what);
    }

    /**
     * A text, voice or picture passing the relay to a peer who charges for messages: a sender who is
     * no anchor pays the peer's price, in coins, else in points when the coins fall short.
     */
    static void onMessage(String from, String to, String objectName) {
        UserEndpoints.User sender = UserEndpoints.user(from);
        UserEndpoints.User target = UserEndpoints.USERS.get(to);
        if (!PAID.contains(objectName) || target == null || "ANCHOR".equals(sender.role) || msgPrice(target) <= 0) {
            return;
        }
        int price = msgPrice(target);
        synchronized (UserEndpoints.class) {
            if (sender.coins < price && sender.point >= price) {
                sender.point -= price;
                target.point += price;
                WalletEndpoints.wallet(from).pointRecords.add(0, WalletEndpoints.record("消息", -price));
                WalletEndpoints.wallet(to).pointRecords.add(0, WalletEndpoints.record("消息", price));
                return;
            }
        }
        pay(sender, target, price, "消息");
    }

    /** A call signal passing the relay (content base64 JSON with callId): keeps the call's record. */
    static void onSignal(String from, String to, String objectName, String content) {
        if (objectName == null || !objectName.startsWith("RC:VC")) {
            return;
        }
        String callId = AppServer.GSON.fromJson(new String(Base64.getDecoder().decode(content), StandardCharsets.UTF_8),
                JsonObject.class).get("callId").getAsString();
        CallRecord r = CALLS.get(callId);
        if (objectName.equals("RC:VCInvite") && r == null) {
            r = new CallRecord();
            r.callId = callId;
            r.caller = from;
            r.callee = to;
            r.started = System.currentTimeMillis();
            CALLS.put(callId, r);
        } else if (r != null && objectName.equals("RC:VCAccept") && r.connected == 0) {
            r.connected = System.currentTimeMillis();
        } else if (r != null && objectName.equals("RC:VCHangup")) {
            end(r);
        }
    }

    /** Ends the call once; a NORMAL party pays the other's voice price per started minute. */
    private static synchronized void end(CallRecord r) {
        if (r.ended != 0) {
            return;
        }
        r.ended = System.currentTimeMillis();
        UserEndpoints.User caller = UserEndpoints.USERS.get(r.caller);
        UserEndpoints.User callee = UserEndpoints.USERS.get(r.callee);
        if (r.connected == 0 || caller == null || callee == null) {
            return;
        }
        UserEndpoints.User payer = "NORMAL".equals(caller.role) ? caller : "NORMAL".equals(callee.role) ? callee : null;
        if (payer == null || payer.role.equals(payer == caller ? callee.role : caller.role)) {
            return;
        }
        UserEndpoints.User payee = payer == caller ? callee : caller;
        int cost = (int) Math.min(payer.coins, (r.seconds() + 59) / 60 * voicePrice(payee));
        payer.coins -= cost;
        payer.wealth += cost;
        payee.coins += cost;
        payee.glamour += cost;
        r.coins = cost;
        MineEndpoints.recordCoins(payer.id, payee.id, cost, "语音通话");
    }
}
