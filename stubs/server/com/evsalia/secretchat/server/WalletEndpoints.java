// Server replacement: wallet — coin packs and VIP plans, orders (unpaid until a test marks one paid),
// balances, coin/point/recharge records, points and levels, withdraw ways and withdraw requests.
package com.evsalia.secretchat.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class WalletEndpoints {
    /** Coins per yuan when withdrawing. */
    static final int COINS_PER_YUAN = 10;
    /** Points at which point levels 1, 2, 3... begin. */
    private static final int[] POINT_LEVELS = {0, 100, 500, 2000, 10000};
    private static final Map<String, Product> PRODUCTS = new LinkedHashMap<>();
    public static final List<Order> ORDERS = new CopyOnWriteArrayList<>();
    private static final Map<String, Wallet> WALLETS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ORDER = new AtomicLong(1);

    static {
        product("c60", "60金币", "6", 60, 0, false, false);
        product("c300", "300金币", "30", 300, 0, true, false);
        product("c980", "980金币", "98", 980, 0, false, false);
        product("v1m", "1个月", "30", 0, 30, false, false);
        product("v3m", "3个月", "68", 0, 90, true, false);
        product("v12m", "12个月", "198", 0, 365, false, true);
        // the hidden test-pay entry of the VIP screen (pid "100" and "000"): orders like any other
        product("100", "测试商品", "1", 0, 1, false, false);
        product("000", "5钻石", "0.1", 5, 0, false, false);
    }

    /** A coin pack or VIP plan; price in yuan. */
    static final class Product {
        String id, title, price;
        int coins, vipDays;
        boolean hot, telephoneFee;
    }

    /** An order: created unpaid; only markPaid (a test's own call) pays it. */
    public static final class Order {
        public String id, uid, pid, way, targetTel, createTime;
        public boolean paid;
    }

    /** One user's records and bound withdraw way. */
    static final class Wallet {
        final List<Map<String, Object>> coinRecords = new CopyOnWriteArrayList<>();
        final List<Map<String, Object>> pointRecords = new CopyOnWriteArrayList<>();
        final List<Map<String, Object>> recharges = new CopyOnWriteArrayList<>();
        final List<Map<String, Object>> withdraws = new CopyOnWriteArrayList<>();
        String way, account, smsMobile, smsCode;
        int recharged;
        long withdrawn;
    }

    /** The fields of every wallet request body. */
    static final class Req {
        String pid, targetTel, type, state, mobile, code, name, account, bank, withdrawWay;
        int page = 1, size = 10;
        long amount;
    }

    private WalletEndpoints() {
    }

    private static void product(String id, String title, String price, int coins, int vipDays, boolean hot, boolean telFee) {
        Product p = new Product();
        p.id = id;
        p.title = title;
        p.price = price;
        p.coins = coins;
        p.vipDays = vipDays;
        p.hot = hot;
        p.telephoneFee = telFee;
        PRODUCTS.put(id, p);
    }

    static Wallet wallet(String uid) {
        return WALLETS.computeIfAbsent(uid, k -> new Wallet());
    }

    /** The user's latest order, or null. */
    public static Order lastOrder(String uid) {
        Order last = null;
        for (Order o : ORDERS) {
            if (o.uid.equals(uid)) {
                last = o;
            }
        }
        return last;
    }

    /** The SMS code last sent to the user for binding a withdraw way (the log shows it too), or null. */
    public static String smsCode(String uid) {
        return wallet(uid).smsCode;
    }

    /** Marks an order paid (the payment channel's notice): grants its coins or VIP, once. */
    public static synchronized void markPaid(Order o) {
        if (o.paid) {
            return;
        }
        o.paid = true;
        Product p = PRODUCTS.get(o.pid);
        UserEndpoints.User u = UserEndpoints.user(o.uid);
        Wallet w = wallet(o.uid);
        u.coins += p.coins;
        if (p.vipDays > 0) {
            u.vip = true;
        }
        int yuan = (int) Double.parseDouble(p.price);
        u.point += yuan;
        w.recharged += p.coins;
        w.recharges.add(0, record(p.title, p.coins));
        if (p.coins > 0) {
            w.coinRecords.add(0, typed(record("充值" + p.title, p.coins), "INCOME"));
        }
        w.pointRecords.add(0, record("充值" + p.title, yuan));
        AppServer.log("order " + o.id + " paid: " + p.title + " for " + o.uid);
    }

    static Map<String, Object> record(String desc, long amount) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("desc", desc);
        r.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        r.put("amount", amount);
        return r;
    }

    static Map<String, Object> typed(Map<String, Object> r, String type) {
        r.put("type", type);
        return r;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Req r) {
        return AppServer.page(all, r.page, r.size);
    }

    private static Map<String, Object> item(Product p, String nameKey) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put(nameKey, p.title);
        m.put("price", p.price);
        m.put("hot", p.hot);
        m.put("select", p.hot);
        m.put("telephoneFee", p.telephoneFee);
        m.put("showAliPay", true);
        m.put("showWX", true);
        m.put("desc", p.coins > 0 ? p.coins + "金币" : p.vipDays + "天会员");
        if (p.vipDays > 0) {
            double price = Double.parseDouble(p.price);
            m.put("preMonth", String.format("%.1f元/月", price * 30 / p.vipDays));
            m.put("preDay", String.format("%.1f元/天", price / p.vipDays));
        }
        return m;
    }

    private static List<Map<String, Object>> items(boolean coins, String nameKey) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product p : PRODUCTS.values()) {
            if (!p.id.matches("\\d+") && (p.coins > 0) == coins) {
                list.add(item(p, nameKey));
            }
        }
        return list;
    }

    private static List<Map<String, Object>> privileges() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] t : new String[][]{{"无限畅聊", "不限次数发送消息"}, {"尊贵标识", "昵称旁显示会员标识"}, {"评论动态", "可以评论所有动态"}}) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", t[0]);
            m.put("desc", t[1]);
            list.add(m);
        }
        return list;
    }

    private static Order order(Call c, String way) {
        Req r = c.body(Req.class);
        UserEndpoints.user(c.uid());
        if (r.pid == null || !PRODUCTS.containsKey(r.pid)) {
            throw ApiError.of("商品不存在");
        }
        if (r.targetTel != null && !PRODUCTS.get(r.pid).telephoneFee) {
            throw ApiError.of("该套餐不送话费");
        }
        Order o = new Order();
        o.id = "O" + NEXT_ORDER.getAndIncrement();
        o.uid = c.uid();
        o.pid = r.pid;
        o.way = way;
        o.targetTel = r.targetTel;
        o.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        ORDERS.add(o);
        AppServer.log("order " + o.id + " created (unpaid): " + r.pid + " by " + o.uid + " via " + way);
        return o;
    }

    static void register(AppServer s) {
        s.route("/api/wallet/coins", c -> {
            UserEndpoints.user(c.uid());
            return Map.of("list", items(true, "title"), "tip", "充值金币可用于<b>送礼物</b>和<b>聊天</b>");
        });
        s.route("/api/wallet/vipPurchase", c -> {
            UserEndpoints.user(c.uid());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("vipItems", items(false, "name"));
            // the users whose paid plan sent phone fee, number masked
            List<Map<String, Object>> telFeeUsers = new ArrayList<>();
            for (Order o : ORDERS) {
                if (o.paid && o.targetTel != null) {
                    telFeeUsers.add(Map.of("nickname", UserEndpoints.user(o.uid).nickname,
                            "tel", o.targetTel.replaceAll("(\\d{3})\\d{4}", "$1****"), "title", PRODUCTS.get(o.pid).title));
                }
            }
            m.put("telFeeUsers", telFeeUsers);
            m.put("vipPrivileges", privileges());
            return m;
        });
        s.route("/api/wallet/vips", c -> {
            UserEndpoints.user(c.uid());
            return Map.of("list", items(false, "name"), "vipPrivileges", privileges());
        });
        // payDetail carries only the order number, title and price, with no app id or signature.
        // An order string that the Alipay app SDK accepts is signed by the merchant's server, so
        // this string cannot complete an actual Alipay payment.
        s.route("/api/pay/alipay", c -> {
            Order o = order(c, "ALIPAY");
            Product p = PRODUCTS.get(o.pid);
            return Map.of("alipayType", "ALIPAY_APP",
                    "payDetail", "out_trade_no=" + o.id + "&subject=" + p.title + "&total_amount=" + p.price);
        });
        s.route("/api/pay/wxpay", c -> {
            Order o = order(c, "WEIXIN");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("appid", "wx_secretchat");
            info.put("partnerid", "1000000001");
            info.put("prepayid", o.id);
            info.put("package", "Sign=WXPay");
            info.put("noncestr", o.id);
            info.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is always empty, and appid and partnerid are fixed values. WeChat Pay
            // requires an app pay request to carry a signature computed over these fields, so the
            // WeChat client cannot complete an actual payment with this info.
            info.put("sign", "");
            return Map.of("alipayType", "WX_APP", "info", AppServer.GSON.toJson(info), "needPlugin", false);
        });
        s.route("/api/wallet/coinRecords", c -> {
            Req r = c.body(Req.class);
            Wallet w = wallet(UserEndpoints.user(c.uid()).id);
            List<Map<String, Object>> mine = new ArrayList<>();
            long count = 0;
            for (Map<String, Object> rec : w.coinRecords) {
                if (rec.get("type").equals(r.type)) {
                    mine.add(rec);
                    count += ((Number) rec.get("amount")).longValue();
                }
            }
            return Map.of("count", count, "list", page(mine, r));
        });
        s.route("/api/wallet/pointRecords", c -> {
            UserEndpoints.User u = UserEndpoints.user(c.uid());
            return Map.of("count", u.point, "list", page(wallet(u.id).pointRecords, c.body(Req.class)));
        });
        s.route("/api/wallet/rechargeRecords", c -> {
            Wallet w = wallet(UserEndpoints.user(c.uid()).id);
            return Map.of("tRecharge", w.recharged, "list", page(w.recharges, c.body(Req.class)));
        });
        s.route("/api/wallet/points", c -> {
            UserEndpoints.User u = UserEndpoints.user(c.uid());
            int lv = 0;
            while (lv < POINT_LEVELS.length && u.point >= POINT_LEVELS[lv]) {
                lv++;
            }
            int lower = 0;
            for (UserEndpoints.User other : UserEndpoints.USERS.values()) {
                lower += other.point < u.point ? 1 : 0;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("points", u.point);
            m.put("beat", UserEndpoints.USERS.size() > 1 ? lower * 100 / (UserEndpoints.USERS.size() - 1) : 100);
            m.put("nowLv", "LV" + lv);
            m.put("nextLv", lv < POINT_LEVELS.length ? "LV" + (lv + 1) : "LV" + lv);
            m.put("levelUpProgress", lv < POINT_LEVELS.length
                    ? (u.point - POINT_LEVELS[lv - 1]) * 100.0 / (POINT_LEVELS[lv] - POINT_LEVELS[lv - 1]) : 100);
            m.put("desc", "充值1元得1积分，积分越高等级越高，提现返还比例越高");
            List<Map<String, Object>> levels = new ArrayList<>();
            for (int i = 0; i < POINT_LEVELS.length; i++) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("level", i + 1);
                row.put("pointRange", POINT_LEVELS[i] + (i + 1 < POINT_LEVELS.length ? "-" + (POINT_LEVELS[i + 1] - 1) : "+"));
                row.put("returnRate", (i + 1) + "%");
                levels.add(row);
            }
            m.put("list", levels);
            return m;
        });
        s.route("/api/wallet/smsCode", c -> {
            Req r = c.body(Req.class);
            if (r.mobile == null || !r.mobile.matches("1[3-9]\\d{9}")) {
                throw ApiError.of("手机号码不正确");
            }
            Wallet w = wallet(UserEndpoints.user(c.uid()).id);
            w.smsMobile = r.mobile;
            w.smsCode = String.valueOf(100000 + new java.util.Random().nextInt(900000));
            AppServer.log("sms code for " + r.mobile + ": " + w.smsCode);
            return null;
        });
        s.route("/api/wallet/bindWithdraw", c -> {
            Req r = c.body(Req.class);
            Wallet w = wallet(UserEndpoints.user(c.uid()).id);
            if (w.smsCode == null || !w.smsCode.equals(r.code) || !r.mobile.equals(w.smsMobile)) {
                throw ApiError.of("验证码错误");
            }
            w.way = r.withdrawWay;
            w.account = "BANK".equals(r.withdrawWay) ? r.bank + " " + r.account : r.account;
            w.smsCode = null;
            return null;
        });
        s.route("/api/wallet/withdrawInfo", c -> {
            UserEndpoints.User u = UserEndpoints.user(c.uid());
            Wallet w = wallet(u.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coins", u.coins);
            m.put("amount", u.coins / COINS_PER_YUAN);
            m.put("withdrawWay", w.way);
            m.put("account", w.account);
            m.put("desc", COINS_PER_YUAN + "金币=1元");
            return m;
        });
        s.route("/api/wallet/withdraw", c -> {
            Req r = c.body(Req.class);
            UserEndpoints.User u = UserEndpoints.user(c.uid());
            Wallet w = wallet(u.id);
            synchronized (WalletEndpoints.class) {
                if (w.way == null) {
                    throw ApiError.of("请先绑定提现账户");
                }
                if (r.amount <= 0) {
                    throw ApiError.of("请输入提现金额");
                }
                if (r.amount * COINS_PER_YUAN > u.coins) {
                    throw ApiError.of("余额不足");
                }
                u.coins -= r.amount * COINS_PER_YUAN;
                w.withdrawn += r.amount;
                Map<String, Object> rec = record(("BANK".equals(w.way) ? "银行卡" : "支付宝") + "提现", r.amount);
                rec.put("state", "IN_PROCESS");
                w.withdraws.add(0, rec);
                w.coinRecords.add(0, typed(record("提现" + r.amount + "元", r.amount * COINS_PER_YUAN), "EXPEND"));
            }
            return null;
        });
        s.route("/api/wallet/withdrawRecords", c -> {
            Req r = c.body(Req.class);
            Wallet w = wallet(UserEndpoints.user(c.uid()).id);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> rec : w.withdraws) {
                if (r.state == null || "ALL".equals(r.state) || rec.get("state").equals(r.state)) {
                    mine.add(rec);
                }
            }
            return Map.of("total", w.withdrawn, "list", page(mine, r));
        });
    }
}
