// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.a;

import com.raizlabs.android.dbflow.d.a.a.b_2;

/** Stands in for DBFlow 3.0-beta's Method under the second name the generated adapters use; see j. */
public class j_2 extends j {
    j_2(String name, b_2... properties) {
        super(name, properties);
    }
}
