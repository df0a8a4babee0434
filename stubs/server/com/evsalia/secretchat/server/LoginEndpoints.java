// Server replacement: sign-in and sign-up. Accounts by phone number (SMS/voice codes generated
// per number, printed to the log, checked and expiring) and by WeChat code, random nicknames,
// registration.
package com.evsalia.secretchat.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class LoginEndpoints {
    /** How long a code stays valid. */
    static final long CODE_TTL_MS = 5 * 60_000;
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Random RANDOM = new SecureRandom();
    private static final String[] ADJECTIVES = {"快乐的", "安静的", "温柔的", "勇敢的", "爱笑的", "孤独的", "认真的"};
    private static final String[] MALE_NOUNS = {"大叔", "少年", "船长", "猎人", "骑士"};
    private static final String[] FEMALE_NOUNS = {"姑娘", "小猫", "公主", "花朵", "月亮"};
    private static final String[][] PLACES = {{"北京", "北京"}, {"上海", "上海"}, {"广东", "广州"}, {"广东", "深圳"},
            {"浙江", "杭州"}, {"四川", "成都"}, {"湖北", "武汉"}, {"江苏", "南京"}};

    /** The app id the app registers with the WeChat SDK. */
    public static String wxAppId = "wx0000000000000000";
    /** Mobile -> the code last sent to it. */
    static final Map<String, Code> CODES = new ConcurrentHashMap<>();
    /** WeChat's side: authorization code -> the WeChat user it grants (codes are used once). */
    public static final Map<String, WxUser> WX_GRANTS = new ConcurrentHashMap<>();
    /** Openid -> access token of a WeChat user who signed in but has not registered yet. */
    static final Map<String, String> WX_PENDING = new ConcurrentHashMap<>();

    static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** The WeChat user data, as the app's WxUserInfo reads it. */
    public static class WxUser {
        public String openid;
        public String unionid;
        public String access_token;
        public String nickname;
        public String headimgurl;
        public String gender;
    }

    static class CodeBody {
        String mobile;
        String code;
        String aliAccessCode;
    }

    static class WxBody {
        String code;
        String appId;
    }

    static class RegBody {
        String nickname;
        String gender;
        Map<String, Object> avatar;
        long birth;
        String state;
        String city;
        String mobile;
        String code;
        String aliAccessCode;
        String openid;
        String access_token;
        String deviceId;
    }

    private LoginEndpoints() {
    }

    /** The WeChat user a grant stands for, used once; null for a code WeChat never gave or another app's id. */
    static WxUser grant(WxBody body) {
        WxUser wx = WX_GRANTS.remove(String.valueOf(body.code));
        return wx == null || !wxAppId.equals(body.appId) ? null : wx;
    }

    static void register(AppServer s) {
        s.route("/api/user/wxConfig", c -> Map.of("appId", wxAppId));
        s.route("/api/user/loginWx", c -> {
            WxUser wx = grant(c.body(WxBody.class));
            if (wx == null) {
                throw ApiError.of("微信授权已失效，请重新登录");
            }
            UserEndpoints.User u = find(x -> wx.openid.equals(x.wxOpenid));
            if (u != null) {
                return UserEndpoints.login(s, u);
            }
            WX_PENDING.put(wx.openid, wx.access_token);
            return Map.of("userInfo", wx);
        });
        s.route("/api/user/smsCode", c -> sendCode(c.body(CodeBody.class), "sms"));
        s.route("/api/user/vmsCode", c -> sendCode(c.body(CodeBody.class), "voice"));
        s.route("/api/user/loginMobile", c -> {
            CodeBody body = c.body(CodeBody.class);
            checkCode(body.mobile, body.code, body.aliAccessCode);
            UserEndpoints.User u = find(x -> body.mobile.equals(x.mobile));
            if (u == null) {
                // not registered: the code stays valid for the registration
                return Map.of("mobile", body.mobile);
            }
            CODES.remove(body.mobile);
            return UserEndpoints.login(s, u);
        });
        s.route("/api/user/randomNickname", c -> randomProfile(c.query("gender")));
        s.route("/api/user/saveRegister", c -> {
            RegBody body = c.body(RegBody.class);
            if (body.nickname == null || body.nickname.trim().isEmpty()) {
                throw ApiError.of("请输入昵称");
            }
            if (body.openid != null) {
                if (body.access_token == null || !body.access_token.equals(WX_PENDING.get(body.openid))) {
                    throw ApiError.of("微信授权已失效，请重新登录");
                }
            } else if (body.mobile != null) {
                checkCode(body.mobile, body.code, body.aliAccessCode);
                if (find(x -> body.mobile.equals(x.mobile)) != null) {
                    throw ApiError.of("该手机号已注册");
                }
            }
            UserEndpoints.User u = UserEndpoints.create(body.nickname.trim(), body.gender == null ? "MALE" : body.gender);
            u.avatar = body.avatar == null ? null : (String) body.avatar.get("key");
            u.birthday = body.birth == 0 ? null : new SimpleDateFormat("yyyy-MM-dd").format(new Date(body.birth));
            u.state = body.state;
            u.city = body.city;
            u.mobile = body.mobile;
            u.wxOpenid = body.openid;
            u.deviceId = body.deviceId;
            if (body.mobile != null) {
                CODES.remove(body.mobile);
            }
            if (body.openid != null) {
                WX_PENDING.remove(body.openid);
            }
            AppServer.log("registered " + u.id + " " + u.nickname);
            return UserEndpoints.login(s, u);
        });
    }

    /** A random nickname of the gender, birthday (18 to 30 years ago) and place. */
    private static Map<String, Object> randomProfile(String gender) {
        String[] nouns = "FEMALE".equals(gender) ? FEMALE_NOUNS : MALE_NOUNS;
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -(18 + RANDOM.nextInt(13)));
        birth.add(Calendar.DAY_OF_YEAR, -RANDOM.nextInt(365));
        String[] place = PLACES[RANDOM.nextInt(PLACES.length)];
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("nickname", ADJECTIVES[RANDOM.nextInt(ADJECTIVES.length)] + nouns[RANDOM.nextInt(nouns.length)]);
        r.put("birth", birth.getTimeInMillis());
        r.put("state", place[0]);
        r.put("city", place[1]);
        return r;
    }

    /** A user the server starts with, with a random profile as a new account is offered. */
    static UserEndpoints.User seedUser(String gender) {
        Map<String, Object> profile = randomProfile(gender);
        UserEndpoints.User u = UserEndpoints.create((String) profile.get("nickname"), gender);
        u.birthday = new SimpleDateFormat("yyyy-MM-dd").format(new Date((Long) profile.get("birth")));
        u.state = (String) profile.get("state");
        u.city = (String) profile.get("city");
        return u;
    }

    private static Object sendCode(CodeBody body, String kind) {
        if (body.mobile == null || !MOBILE.matcher(body.mobile).matches()) {
            throw ApiError.of("手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        CODES.put(body.mobile, new Code(code, System.currentTimeMillis() + CODE_TTL_MS));
        AppServer.log(kind + " code for " + body.mobile + ": " + code);
        return null;
    }

    /** A carrier token can't be checked (no carrier gateway here); a code must match and be fresh. */
    static void checkCode(String mobile, String code, String aliAccessCode) {
        if (aliAccessCode != null) {
            throw ApiError.of("本机号码认证失败，请使用验证码登录");
        }
        Code sent = mobile == null ? null : CODES.get(mobile);
        if (sent == null) {
            throw ApiError.of("请先获取验证码");
        }
        if (System.currentTimeMillis() > sent.expires) {
            CODES.remove(mobile);
            throw ApiError.of("验证码已过期，请重新获取");
        }
        if (!sent.code.equals(code)) {
            throw ApiError.of("验证码错误");
        }
    }

    private static UserEndpoints.User find(java.util.function.Predicate<UserEndpoints.User> match) {
        return UserEndpoints.USERS.values().stream().filter(match).findFirst().orElse(null);
    }

    /** The code last sent to the number (as its log line shows), or null. */
    public static String codeFor(String mobile) {
        Code sent = CODES.get(mobile);
        return sent == null ? null : sent.code;
    }
}
