// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.runtime.a.a;

/** Stands in for DBFlow 3.0-beta's SaveModelTransaction: saves each model. */
public class e_2<T> {
    private final c_2 info;

    public e_2(c_2 info) {
        this.info = info;
    }

    /** Runs the saves on the calling thread. */
    public void c() {
        for (com.raizlabs.android.dbflow.e.c_2 model : info.models) {
            model.save();
        }
    }
}
