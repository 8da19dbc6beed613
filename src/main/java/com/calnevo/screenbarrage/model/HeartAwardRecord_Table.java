/*
 * Holds one static column descriptor per HeartAwardRecord column and resolves column names to
 * them. The descriptors carry the same names as the adapter's SQL.
 * HeartAwardRecord_Adapter.getProperty forwards to the lookup here, and so does PROPERTY_CONVERTER
 * on the content-provider side. Every name-based access therefore meets the same shared instances
 * and the same rejection of unknown names.
 */
package com.calnevo.screenbarrage.model;

import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.b_2;
import com.raizlabs.android.dbflow.d.a.a.c_2;
import com.raizlabs.android.dbflow.d.a.a.d_2;
import com.raizlabs.android.dbflow.d.a.a.e_2;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class HeartAwardRecord_Table {
    /**
     * getPrimaryConditionClause in the adapter builds its autoId match from this descriptor.
     */
    public static final c_2 autoId = new c_2(
            HeartAwardRecord.class, "autoId");
    public static final e_2<String> userObjectId = new e_2<>(
            HeartAwardRecord.class, "userObjectId");
    public static final d_2 loginTime = new d_2(
            HeartAwardRecord.class, "loginTime");
    /**
     * Boolean columns use the generic descriptor typed with Boolean, although storage holds them
     * as 1 or 0 integers. The counters use the same class as autoId.
     */
    public static final e_2<Boolean> sign = new e_2<>(
            HeartAwardRecord.class, "sign");
    public static final e_2<Boolean> publish = new e_2<>(
            HeartAwardRecord.class, "publish");
    public static final c_2 publishCount = new c_2(
            HeartAwardRecord.class, "publishCount");
    public static final e_2<Boolean> comment = new e_2<>(
            HeartAwardRecord.class, "comment");
    public static final c_2 commentCount = new c_2(
            HeartAwardRecord.class, "commentCount");
    public static final c_2 readCount = new c_2(
            HeartAwardRecord.class, "readCount");
    public static final c_2 likeCount = new c_2(
            HeartAwardRecord.class, "likeCount");
    public static final c_2 pkCount = new c_2(
            HeartAwardRecord.class, "pkCount");
    public static final e_2<Boolean> avatarBg = new e_2<>(
            HeartAwardRecord.class, "avatarBg");
    public static final e_2<Boolean> market = new e_2<>(
            HeartAwardRecord.class, "market");

    /**
     * Wraps getProperty for the content-provider interface without any extra mapping.
     */
    public static final BaseContentProvider.a_2 PROPERTY_CONVERTER = new BaseContentProvider.a_2() {
        public b_2 fromName(String propertyName) {
            return HeartAwardRecord_Table.getProperty(propertyName);
        }
    };

    /**
     * Only a helper result equal to a backtick-quoted column name such as `pkCount` matches.
     * Everything else reaches the default, including other tables' columns such as `uuid`.
     */
    public static a_2 getProperty(String propertyName) {
        switch (com.raizlabs.android.dbflow.d.b_2.c(propertyName)) {
            case "`autoId`": {
                return autoId;
            }
            case "`userObjectId`": {
                return userObjectId;
            }
            case "`loginTime`": {
                return loginTime;
            }
            case "`sign`": {
                return sign;
            }
            case "`publish`": {
                return publish;
            }
            case "`publishCount`": {
                return publishCount;
            }
            case "`comment`": {
                return comment;
            }
            case "`commentCount`": {
                return commentCount;
            }
            case "`readCount`": {
                return readCount;
            }
            case "`likeCount`": {
                return likeCount;
            }
            case "`pkCount`": {
                return pkCount;
            }
            case "`avatarBg`": {
                return avatarBg;
            }
            case "`market`": {
                return market;
            }
            // Thrown instead of returning null, so callers never receive a missing descriptor.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
