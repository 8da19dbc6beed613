/*
 * Extends the Bmob user type with profile data: a nickname, a uuid, avatar and background image
 * strings, a gender and a follower count, each with a plain getter and setter.
 */
package com.calnevo.screenbarrage.model;

import cn.bmob.v3.BmobUser;

public class UserBmob extends BmobUser {

    /**
     * These four fields are public as well as having setters, so other code can change them
     * directly without going through the accessors.
     */
    public String nickName;
    public String uuid;
    public String headerAvatar;
    public String backgroundImage;
    private String gender;
    /**
     * Followers is an Integer, so it stays null until set, and unboxing it into an int before then
     * throws a NullPointerException.
     */
    private Integer followers;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public Integer getFollowers() {
        return followers;
    }

    public String getGender() {
        return gender;
    }

    public String getHeaderAvatar() {
        return headerAvatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setFollowers(Integer followers) {
        this.followers = followers;
    }

    public void setHeaderAvatar(String headerAvatar) {
        this.headerAvatar = headerAvatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
