/*
 * Holds one HWAppDetail row in memory: an id, a package name, a linked AppInfo, a creation time
 * and a count. AppDetailAdapter moves these fields between this object and the table, and stores
 * the link as the AppInfo's package name.
 */
package com.calnevo.screenbarrage.db;

import com.raizlabs.android.dbflow.e.c_2;

import java.io.Serializable;

public class AppDetail extends c_2 implements Serializable {
    /**
     * Stays 0 until the adapter writes back a generated key, and existsInDb treats 0 or less as
     * not stored.
     */
    public int id;
    public String packageName;
    private AppInfo app;
    private long createDate;
    private int count;

    public String getPackageName() {
        return packageName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setApp(AppInfo app) {
        this.app = app;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public AppInfo getApp() {
        return app;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getCount() {
        return count;
    }
}
