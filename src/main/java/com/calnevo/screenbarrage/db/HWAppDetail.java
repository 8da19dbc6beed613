/*
 * Holds a package name, the matching HWAppItem, a creation time and a count, with plain accessors
 * that do no checking. id and packageName are public fields. packageName has a setter but no
 * getter, and id has neither.
 */
package com.calnevo.screenbarrage.db;

import com.raizlabs.android.dbflow.e.c_2;

/** One app's count over one day, a row of the HWAppDetail table (HWAppDetail_Adapter). */
public class HWAppDetail extends c_2 {
    public int id;
    public String packageName;
    private HWAppItem appItem;
    private long createDate;
    /**
     * Stays 0 until setCount is called. Nothing here adds to it, so counting happens outside this
     * class.
     */
    private int count;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public HWAppItem getAppItem() {
        return appItem;
    }

    public void setAppItem(HWAppItem appItem) {
        this.appItem = appItem;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
