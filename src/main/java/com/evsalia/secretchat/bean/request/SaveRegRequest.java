/*
 * Bundles the values a registration save sends: nickname, Gender, avatar Media, birth, state and
 * city. It also carries several credential fields: mobile and code, aliAccessCode, and openid,
 * unionid and access_token. It extends BaseRequest, so it also holds whatever that class declares.
 * Only gender and avatar can be read back; every other field has a setter alone.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.response.Media;

public class SaveRegRequest extends BaseRequest {
    private String nickname;
    private Gender gender;
    private Media avatar;
    /**
     * birth is a long, unlike the string birthday in ChangeProfileRequest; this class fixes no
     * unit for it, and it reads 0 when unset.
     */
    private long birth;
    private String state;
    private String city;
    private String mobile;
    private String code;
    private String aliAccessCode;
    private String openid;
    private String unionid;
    /**
     * The underscore is kept in both the field name and its setter, setAccess_token, so the two
     * names match.
     */
    private String access_token;
    /**
     * regWait is a long with no unit stated; it stays 0 unless setRegWait is called.
     */
    private long regWait;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Media getAvatar() {
        return avatar;
    }

    public void setAvatar(Media avatar) {
        this.avatar = avatar;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAliAccessCode(String aliAccessCode) {
        this.aliAccessCode = aliAccessCode;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setRegWait(long regWait) {
        this.regWait = regWait;
    }
}
