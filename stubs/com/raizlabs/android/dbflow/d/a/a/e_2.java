// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.a.a;

import com.raizlabs.android.dbflow.d.a.m;

/** Stands in for DBFlow 3.0-beta's Property&lt;T&gt; (String and Boolean columns): a is equality. */
public class e_2<T> extends a_2 {
    public e_2(Class<?> table, String column) {
        super(table, column);
    }

    public m a(T value) {
        return is("=", value);
    }
}
