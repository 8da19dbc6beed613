/*
 * Pairs a package name with a user uuid and a duration, kept as a Bmob object.
 */
package com.calnevo.screenbarrage.db;

import cn.bmob.v3.BmobObject;

public class BmobBlackApp extends BmobObject {
    public String packageName;
    /**
     * Starts at 500 for every new object, and as a primitive it can never be null.
     */
    private long duration = 500L;
    private String uuid;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public BmobBlackApp() {
    }
}
