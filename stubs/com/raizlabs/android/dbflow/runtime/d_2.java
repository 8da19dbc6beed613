// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.runtime.a.a.e_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stands in for DBFlow 3.0-beta's TransactionManager: runs queued transactions one by one on a background thread. */
public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final ExecutorService queue = Executors.newSingleThreadExecutor();

    /** getInstance() */
    public static d_2 c() {
        return INSTANCE;
    }

    /** addTransaction() */
    public void a(final e_2 transaction) {
        queue.execute(transaction::c);
    }
}
