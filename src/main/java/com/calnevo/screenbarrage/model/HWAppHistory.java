/*
 * Holds a package name, the matching HWAppItem and a creation time, with plain accessors. id and
 * packageName are public fields. packageName has a setter but no getter, and id has neither.
 */
package com.calnevo.screenbarrage.model;

import com.calnevo.screenbarrage.db.HWAppItem;
import com.raizlabs.android.dbflow.e.c_2;

/** One counted notification, a row of the HWAppHistory table (HWAppHistory_Adapter). */
public class HWAppHistory extends c_2 {
    /**
     * No setter exists in this class, so only direct field access assigns it.
     */
    public int id;
    public String packageName;
    private HWAppItem appItem;
    private long createDate;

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
}
