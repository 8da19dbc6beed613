// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.runtime.a.a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stands in for DBFlow 3.0-beta's ProcessModelInfo: the models a transaction processes. */
public class c_2 {
    final List<com.raizlabs.android.dbflow.e.c_2> models = new ArrayList<>();

    /** withModels(model) */
    public static <T extends com.raizlabs.android.dbflow.e.c_2> c_2 a(T model) {
        c_2 info = new c_2();
        info.models.add(model);
        return info;
    }

    /** withModels(collection) */
    public static c_2 a(Collection<? extends com.raizlabs.android.dbflow.e.c_2> models) {
        c_2 info = new c_2();
        info.models.addAll(models);
        return info;
    }
}
