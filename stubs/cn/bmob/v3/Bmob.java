// Stands in for the Bmob cloud SDK's entry point. There is no server: every table is kept in the
// app's own SQLite file "bmob.db" on this device (see LocalServer), and no key of any service is used.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class Bmob {
    private static Context context;
    private static LocalServer server;
    private static Handler main;

    /** Opens the local backend and makes sure this device has its installation row. */
    public static synchronized void initialize(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        server = new LocalServer(context);
        main = new Handler(Looper.getMainLooper());
        String id = context.getSharedPreferences("bmob", Context.MODE_PRIVATE).getString("installationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            context.getSharedPreferences("bmob", Context.MODE_PRIVATE).edit().putString("installationId", id).commit();
        }
        BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();
        query.addWhereEqualTo("installationId", id);
        if (server.rows(query, "_Installation").isEmpty()) {
            BmobInstallation installation = new BmobInstallation();
            installation.setInstallationId(id);
            try {
                server.insert(installation);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("Bmob.initialize was not called");
        return context;
    }

    static LocalServer server() {
        getContext();
        return server;
    }

    /** Callbacks run on the main thread, after the call that asked for them has returned. */
    public static void post(Runnable r) {
        getContext();
        main.post(r);
    }
}
