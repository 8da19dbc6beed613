// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.e.b;

/**
 * Stands in for DBFlow 3.0-beta's DatabaseStatement under the name the hand-written adapters use.
 * The replacement writes rows through ContentValues, so nothing hands the adapters a statement.
 */
public interface e_2 {
    void a(int index, String value);

    void a(int index);

    void a(int index, long value);
}
