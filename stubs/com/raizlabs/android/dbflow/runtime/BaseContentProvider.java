// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.d.a.a.b_2;

/** Stands in for DBFlow 3.0-beta's BaseContentProvider, only as the outer class of PropertyConverter. */
public abstract class BaseContentProvider {
    /** PropertyConverter: the tables' converters from a column name to its property. */
    public static abstract class a_2 {
        public b_2 fromName(String name) {
            return null;
        }
    }
}
