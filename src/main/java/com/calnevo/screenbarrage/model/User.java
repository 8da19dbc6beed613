/*
 * A locally stored user profile made of four String fields: uuid, background image, avatar and
 * nickname. User_Adapter maps it to the `User` table, where uuid is the primary key.
 */
package com.calnevo.screenbarrage.model;

import com.raizlabs.android.dbflow.e.c_2;

/**
 * The fields are public because User_Adapter reads and assigns them directly, for example
 * model.uuid, rather than going through the getters.
 */
public class User extends c_2 {

    /**
     * 用户的uuid
     */
    public String uuid;

    /**
     * 用户的头像背景
     */
    public String backgroundImage;
    /**
     * 用户头像
     */
    public String headerAvatar;
    /**
     * 用户的昵称
     */
    public String nickName;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getHeaderAvatar() {
        return headerAvatar;
    }

    public void setHeaderAvatar(String headerAvatar) {
        this.headerAvatar = headerAvatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
