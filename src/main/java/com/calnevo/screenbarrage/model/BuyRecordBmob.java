/*
 * Extends the Bmob SDK's BmobObject and adds eight private fields: a creation time, the
 * decoration's index and type, its name and description, an original and a sell price, and a uuid.
 * It has only setters, which store values without checks.
 */
package com.calnevo.screenbarrage.model;

import cn.bmob.v3.BmobObject;

/**
 * One decoration bought by a device with its barrage count.
 */
public class BuyRecordBmob extends BmobObject {
    /**
     * A long, so it matches the createDate kept by HWDecorate.
     */
    private long createDate;
    private int decorateIndex;
    private int decorateType;
    private String description;
    private String name;
    /**
     * Both prices are ints and no relation between originalPrice and sellPrice is enforced.
     */
    private int originalPrice;
    private int sellPrice;
    private String uuid;

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDecorateIndex(int decorateIndex) {
        this.decorateIndex = decorateIndex;
    }

    public void setDecorateType(int decorateType) {
        this.decorateType = decorateType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
