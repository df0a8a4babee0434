/*
 * Read-only full profile: identity, avatar and photos, Gender, birthday and place strings, integer
 * tags, and level with glamour and wealth. It also holds an OnlineState, a follow flag, a voice
 * price, and lists of gifts and moments. Lists, strings and enums read null when unset, the ints
 * read 0 and the flag reads false.
 */
package com.evsalia.secretchat.bean.response;

import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.emums.OnlineState;

import java.util.List;

public class UserDetailResponse {
    private String id;
    private String nickname;
    private String avatar;
    private List<String> photos;
    private Gender gender;
    private String birthday;
    private String state;
    private String city;
    /**
     * tags is a List<Integer>, the same type that ChangeProfileRequest sends, while UserInfoBean
     * declares its tags as ArrayList<Integer>.
     */
    private List<Integer> tags;
    private int level;
    private int glamour;
    private int wealth;
    private OnlineState onlineState;
    private boolean follow;
    private int voicePrice;
    /**
     * gifts and moments reuse GiftRecvEntity and MomentUserFilterResponse as their row types.
     */
    private List<GiftRecvEntity> gifts;
    private List<MomentUserFilterResponse> moments;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public Gender getGender() {
        return gender;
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

    public List<Integer> getTags() {
        return tags;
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

    public OnlineState getOnlineState() {
        return onlineState;
    }

    public boolean isFollow() {
        return follow;
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    public List<GiftRecvEntity> getGifts() {
        return gifts;
    }

    public List<MomentUserFilterResponse> getMoments() {
        return moments;
    }
}
