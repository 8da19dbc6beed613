/*
 * Gives each persisted HWDecorate column a static descriptor object and provides a lookup from
 * column name to descriptor. Each field is built from HWDecorate.class plus its column name, and
 * getProperty hands back those same shared instances rather than new ones. PROPERTY_CONVERTER
 * exposes the same lookup through the content-provider interface, so both paths accept and reject
 * exactly the same names.
 */
package com.calnevo.screenbarrage.model;

import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.b_2;
import com.raizlabs.android.dbflow.d.a.a.c_2;
import com.raizlabs.android.dbflow.d.a.a.d_2;
import com.raizlabs.android.dbflow.d.a.a.e_2;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class HWDecorate_Table {
    /**
     * Descriptor classes differ by column type: id, the prices, decorateResourceIndex,
     * decorateType and backgroundColor share one class, uuid and the text columns use the
     * String-typed generic one, and createDate has its own.
     */
    public static final c_2 id = new c_2(HWDecorate.class, "id");
    public static final e_2<String> uuid = new e_2<>(HWDecorate.class, "uuid");
    public static final d_2 createDate = new d_2(HWDecorate.class, "createDate");
    public static final c_2 decorateResourceIndex = new c_2(HWDecorate.class, "decorateResourceIndex");
    public static final c_2 decorateType = new c_2(HWDecorate.class, "decorateType");
    public static final e_2<String> name = new e_2<>(HWDecorate.class, "name");
    public static final e_2<String> description = new e_2<>(HWDecorate.class, "description");
    public static final c_2 sellPrice = new c_2(HWDecorate.class, "sellPrice");
    public static final c_2 originalPrice = new c_2(HWDecorate.class, "originalPrice");
    public static final c_2 backgroundColor = new c_2(HWDecorate.class, "backgroundColor");
    /**
     * Delegates straight to getProperty, so an unknown name throws here as well.
     */
    public static final BaseContentProvider.a_2 PROPERTY_CONVERTER = new BaseContentProvider.a_2() {
        public b_2 fromName(String propertyName) {
            return HWDecorate_Table.getProperty(propertyName);
        }
    };

    /**
     * The name goes through a helper first, and only a result equal to a backtick-quoted column
     * name such as `sellPrice` matches. Anything else throws IllegalArgumentException, including a
     * column of another table such as `autoId`.
     */
    public static a_2 getProperty(String propertyName) {
        switch (com.raizlabs.android.dbflow.d.b_2.c(propertyName)) {
            case "`id`":
                return id;
            case "`createDate`":
                return createDate;
            case "`sellPrice`":
                return sellPrice;
            case "`backgroundColor`":
                return backgroundColor;
            case "`originalPrice`":
                return originalPrice;
            case "`uuid`":
                return uuid;
            case "`decorateResourceIndex`":
                return decorateResourceIndex;
            case "`name`":
                return name;
            case "`decorateType`":
                return decorateType;
            case "`description`":
                return description;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
