/*
 * Holds a user's level, nickname and an extra string beside the public userUuId, all as plain
 * Strings. None of the accessors check their input.
 */
package com.calnevo.screenbarrage.db;

import com.raizlabs.android.dbflow.e.c_2;

/** A cached VIP user, a row of the HWVipUser table (HWVipUser_Adapter), keyed by userUuId. */
public class HWVipUser extends c_2 {
    /**
     * Has a getter but no setter, so it can only be assigned through the field itself.
     */
    public String userUuId;
    private String level;
    private String nickName;
    private String extra;

    public String getUserUuId() {
        return userUuId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
