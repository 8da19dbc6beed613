/*
 * A pie chart entry that can also carry a package name, kept in its own field next to the value,
 * label, icon and data handled by the PieEntry superclass. Each constructor forwards its arguments
 * unchanged to the matching PieEntry constructor, and the package name starts as null until
 * setPackageName is called.
 */
package com.calnevo.screenbarrage.db;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.PieEntry;

public class HWPieEntry extends PieEntry {
    private String packageName;

    public HWPieEntry(float v) {
        super(v);
    }

    public HWPieEntry(float v, Object data) {
        super(v, data);
    }

    public HWPieEntry(float v, Drawable icon) {
        super(v, icon);
    }

    public HWPieEntry(float v, Drawable icon, Object data) {
        super(v, icon, data);
    }

    public HWPieEntry(float v, String label) {
        super(v, label);
    }

    public HWPieEntry(float v, String label, Object data) {
        super(v, label, data);
    }

    public HWPieEntry(float v, String label, Drawable icon) {
        super(v, label, icon);
    }

    public HWPieEntry(float v, String label, Drawable icon, Object data) {
        super(v, label, icon, data);
    }

    @Override
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }
}
