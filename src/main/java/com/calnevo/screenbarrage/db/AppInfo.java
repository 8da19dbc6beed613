/*
 * Describes an app by its package name together with display data, flags, a category, a sort order
 * and a usage count. AppDetail holds one as its linked app, and AppDetailAdapter writes
 * packageName into app_id and reads the app back by that value.
 */
package com.calnevo.screenbarrage.db;

import android.graphics.drawable.Drawable;

import com.raizlabs.android.dbflow.e.c_2;

import java.io.Serializable;

public class AppInfo extends c_2 implements Serializable{
    /**
     * Fixed, so serialized copies stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Public and read directly by AppDetailAdapter, and it is the column that the HWAppDetail
     * foreign key references.
     */
    public String packageName;
    /**
     * Transient, so Java serialization skips it, and a deserialized AppInfo, alone or inside an
     * AppDetail, has a null icon.
     */
    private transient Drawable icon;
    private String appName;
    private boolean isSystem;
    private boolean isEnabled;
    private String category;
    private int sortOrder;
    private int usageCount;
    public int getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }



    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

}
