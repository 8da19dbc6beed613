// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.a.a;

/** Stands in for DBFlow 3.0-beta's IProperty: something a SELECT can name (a column or a method). */
public interface b_2 {
    String sql();
}
