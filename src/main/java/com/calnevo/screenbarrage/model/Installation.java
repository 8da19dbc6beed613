/*
 * Extends the Bmob SDK's installation record with device details: market, OS version, version
 * code, manufacturer, model, screen width and height, and a uuid. All members are plain getters
 * and setters with no checks.
 */
package com.calnevo.screenbarrage.model;

import cn.bmob.v3.BmobInstallation;

public class Installation extends BmobInstallation {
    private String market;
    private String osVersion;
    /**
     * versionCode is kept as a String, so comparing two codes as text orders them by characters,
     * not by number, unless they are parsed first.
     */
    private String versionCode;
    private String manufacturer;
    private String model;
    /**
     * Resolution is held as primitive ints, so an unset width or height reads 0, while the unset
     * string fields read null.
     */
    private int resWidth;
    private int resHeight;
    private String uuid;

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMarket() {
        return market;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public int getResHeight() {
        return resHeight;
    }

    public int getResWidth() {
        return resWidth;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setResHeight(int resHeight) {
        this.resHeight = resHeight;
    }

    public void setResWidth(int resWidth) {
        this.resWidth = resWidth;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
