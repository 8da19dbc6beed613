// Stands in for the logger the app calls as com.c.a.b_2: writes to android.util.Log.
package com.c.a;

import android.util.Log;

public class b_2 {
    public static void b(String message) {
        Log.d("Logger", String.valueOf(message));
    }
}
