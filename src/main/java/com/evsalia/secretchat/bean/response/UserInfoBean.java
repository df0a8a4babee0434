/*
 * Holds the user's id and token, the Role, Gender, UiVersion and VipProductVersion enums, profile
 * text, a nested WxUserInfo, and counters and chat pricing settings. Most fields are read-only.
 * Setters exist only for role, mobile, vip, coins and point, so just those five values can change
 * locally after the object is received while the rest stay as filled.
 */
package com.evsalia.secretchat.bean.response;

import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.emums.Role;
import com.evsalia.secretchat.bean.emums.UiVersion;
import com.evsalia.secretchat.bean.emums.VipProductVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * The session user, as the server returns it and as it is kept in the "USER" preference.
 */
public class UserInfoBean {
    private String id;
    private String token;
    private Role role;
    private Gender gender;
    private UiVersion ui;
    private VipProductVersion vipVersion;
    private String nickname;
    private String avatar;
    private String birthday;
    private String state;
    private String city;
    private String mobile;
    private String customPhone;
    private String wxOpenid;
    /**
     * userInfo is a nested WxUserInfo object, held apart from the flat nickname and avatar fields
     * above.
     */
    private WxUserInfo userInfo;
    /**
     * tags is declared as ArrayList rather than List, and getTags hands back this same reference,
     * so changes made through the returned list alter this object.
     */
    private ArrayList<Integer> tags;
    private List<String> photos;
    private String momentSlogan;
    private String sentence;
    private boolean vip;
    private String vipEndDate;
    private boolean showVipBuy;
    private int level;
    private int glamour;
    private int wealth;
    /**
     * coins and point have setters, so the stored balance can be changed in place; nothing in this
     * class keeps it in step with any other copy.
     */
    private int coins;
    private int point;
    /**
     * follow, fans and visit are strings rather than ints, so they hold text and need parsing
     * before any arithmetic.
     */
    private String follow;
    private String fans;
    private String visit;
    private int momentCount;
    /**
     * The three switch flags are booleans that default to false, and voicePrice and msgPrice read
     * 0 when unset.
     */
    private boolean voiceSwitch;
    private boolean videoSwitch;
    private int voicePrice;
    private boolean msgChargeSwitch;
    private int msgPrice;
    /**
     * burnDuration is an int with no unit stated in this class.
     */
    private int burnDuration;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public Role getRole() {
        return role;
    }

    /**
     * Changes the role on this object only; any stored copy of the user, such as the preference,
     * is not touched by this call.
     */
    public void setRole(Role role) {
        this.role = role;
    }

    public Gender getGender() {
        return gender;
    }

    public UiVersion getUi() {
        return ui;
    }

    public VipProductVersion getVipVersion() {
        return vipVersion;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCustomPhone() {
        return customPhone;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public WxUserInfo getUserInfo() {
        return userInfo;
    }

    public ArrayList<Integer> getTags() {
        return tags;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getMomentSlogan() {
        return momentSlogan;
    }

    public String getSentence() {
        return sentence;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getVipEndDate() {
        return vipEndDate;
    }

    public boolean isShowVipBuy() {
        return showVipBuy;
    }

    public int getLevel() {
        return level;
    }

    public int getGlamour() {
        return glamour;
    }

    public int getWealth() {
        return wealth;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getFollow() {
        return follow;
    }

    public String getFans() {
        return fans;
    }

    public String getVisit() {
        return visit;
    }

    public int getMomentCount() {
        return momentCount;
    }

    public boolean isVoiceSwitch() {
        return voiceSwitch;
    }

    public boolean isVideoSwitch() {
        return videoSwitch;
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    public boolean isMsgChargeSwitch() {
        return msgChargeSwitch;
    }

    public int getMsgPrice() {
        return msgPrice;
    }

    public int getBurnDuration() {
        return burnDuration;
    }
}
