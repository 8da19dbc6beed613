// Stands in for the Bmob IM SDK's logger: the three levels the IM classes call, to logcat.
package cn.bmob.newim.util;

import android.util.Log;

public class IMLogger {
    private static final String TAG = "BmobIM";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void b(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void c(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
