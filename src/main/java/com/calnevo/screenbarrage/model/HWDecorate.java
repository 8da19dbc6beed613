/*
 * Holds one decoration's uuid, creation time, resource index and type, name, description, two
 * prices and a background colour, with plain accessors that do no checking. decorateResourceIndex,
 * decorateType and an int background colour also appear on HWAppItem, and the name, description,
 * prices, uuid and createDate on BuyRecordBmob. Values can therefore be copied field by field
 * between these types.
 */
package com.calnevo.screenbarrage.model;

import com.raizlabs.android.dbflow.e.c_2;

/** A bought decoration, a row of the HWDecorate table (HWDecorate_Adapter). */
public class HWDecorate extends c_2 {
    /**
     * Public and without accessors, so only direct field access reads or sets it.
     */
    public int id;
    private String uuid;
    private long createDate;
    private int decorateResourceIndex;
    private int decorateType;
    private String name;
    private String description;
    /**
     * No check ties sellPrice to originalPrice; either can be set to any int, negatives included.
     */
    private int sellPrice;
    private int originalPrice;
    /**
     * Spelled backgroundColor here, while HWAppItem spells its colour field backgroudColor.
     * Copying code must use both names as they are.
     */
    private int backgroundColor;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getDecorateResourceIndex() {
        return decorateResourceIndex;
    }

    public void setDecorateResourceIndex(int decorateResourceIndex) {
        this.decorateResourceIndex = decorateResourceIndex;
    }

    public int getDecorateType() {
        return decorateType;
    }

    public void setDecorateType(int decorateType) {
        this.decorateType = decorateType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
