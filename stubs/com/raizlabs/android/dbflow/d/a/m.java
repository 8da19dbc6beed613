// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.a;

import java.util.List;

/** Stands in for DBFlow 3.0-beta's SQLCondition: a WHERE term that writes its SQL and adds its values to args. */
public interface m {
    String sql(List<Object> args);
}
