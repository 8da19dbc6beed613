/*
 * Describes an app release stored through Bmob: a description, the package name, the app file as a
 * BmobFile, and two integer version thresholds, one for a suggested update and one for a required
 * one.
 */
package com.calnevo.screenbarrage.model;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class VersionUpdate extends BmobObject {

    private String description;
    /**
     * The app is held as a BmobFile reference, not as raw bytes.
     */
    private BmobFile appFile;
    /**
     * Both thresholds are plain ints that default to 0, and nothing here keeps one below the
     * other.
     */
    private int suggestUpdateVersion;//建议更新的版本
    private int mustUpdateVersion;//必须更新的版本
    private String packageName;


    public String getDescription() {
        return description;
    }

    public BmobFile getAppFile() {
        return appFile;
    }

    public int getSuggestUpdateVersion() {
        return suggestUpdateVersion;
    }
    public int getMustUpdateVersion() {
        return mustUpdateVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAppFile(BmobFile appFile) {
        this.appFile = appFile;
    }

    public void setSuggestUpdateVersion(int suggestUpdateVersion) {
        this.suggestUpdateVersion = suggestUpdateVersion;
    }

    public void setMustUpdateVersion(int mustUpdateVersion) {
        this.mustUpdateVersion = mustUpdateVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
