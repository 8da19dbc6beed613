// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.e;

/**
 * Stands in for DBFlow 3.0-beta's ModelAdapter under the raw name the hand-written adapters
 * (AppItemAdapter, AppDetailAdapter, BlackAppAdapter) extend, with their statement type.
 */
@SuppressWarnings("rawtypes")
public abstract class j extends j_2 {
    public abstract void bindToInsertStatement(com.raizlabs.android.dbflow.e.b.e_2 statement, i_2 model, int start);
}
