// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d;

/** Stands in for DBFlow 3.0-beta's SQLiteType: the column types the migrations add. */
public enum c_2 {
    INTEGER, TEXT, BLOB
}
