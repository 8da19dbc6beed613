/*
 * Carries one app's label, selection flag, text colour string, background colour int, decoration
 * index and type, and a count, all through plain accessors. Because it implements Serializable,
 * its non-transient fields can be written with Java serialization. The icon is left out because it
 * is transient.
 */
package com.calnevo.screenbarrage.db;

import android.graphics.drawable.Drawable;

import com.raizlabs.android.dbflow.e.c_2;

import java.io.Serializable;

/**
 * One monitored app, a row of the HWAppItem table (HWAppItem_Adapter), keyed by packageName. The
 * icon and the select-all mark are not stored.
 */
public class HWAppItem extends c_2 implements Serializable {
    /**
     * Public, with a getter and a setter, so it can be read or assigned either way.
     */
    public String packageName;
    private String label;
    private boolean selected;
    private String textColor;
    /**
     * Held as an int, while textColor is a String, so the two colours need different handling.
     */
    private int backgroudColor;
    private int decorateResourceIndex;
    private int decorateType;
    private int count;
    /**
     * transient keeps the Drawable out of Java serialization, so a deserialized copy has a null
     * icon.
     */
    private transient Drawable icon;
    private boolean checkedAll;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Named getSelected rather than isSelected, so code looking for the bean-style boolean getter
     * will not find it.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getBackgroudColor() {
        return backgroudColor;
    }

    public void setBackgroudColor(int backgroudColor) {
        this.backgroudColor = backgroudColor;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isCheckedAll() {
        return checkedAll;
    }

    public void setCheckedAll(boolean checkedAll) {
        this.checkedAll = checkedAll;
    }
}
