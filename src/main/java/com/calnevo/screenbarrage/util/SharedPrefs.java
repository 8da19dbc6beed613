/*
 * Reads and writes single values in the app's private "screenbarrage" preferences file. Every
 * method reaches that file through HWApplication's application context, so the application
 * instance must exist before any call. Each write opens its own editor and commits just one key,
 * and each read supplies its own default for missing keys.
 */
package com.calnevo.screenbarrage.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnevo.screenbarrage.HWApplication;

/**
 * 修改SharedPrefs
 */

public class SharedPrefs {

    public static String getString2(String key) {
        // A missing key returns an empty string rather than null.
        return  HWApplication.getInstance().getApplicationContext().getSharedPreferences("screenbarrage",
                Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putInt(String key, int i) {
        SharedPreferences.Editor editor = HWApplication.getInstance().getApplicationContext().getSharedPreferences(
                "screenbarrage", Context.MODE_PRIVATE).edit();
        editor.putInt(key, i);
        // commit writes to disk synchronously on the calling thread, and its boolean result is
        // ignored here.
        editor.commit();
    }

    public static void putLong(String key, long i) {
        SharedPreferences.Editor editor = HWApplication.getInstance().getApplicationContext().getSharedPreferences(
                "screenbarrage", Context.MODE_PRIVATE).edit();
        editor.putLong(key, i);
        // Like the other writers, this opens a fresh editor, so each call persists exactly one
        // key.
        editor.commit();
    }

    public static void putString(String key, String value2) {
        SharedPreferences.Editor editor = HWApplication.getInstance().getApplicationContext().getSharedPreferences(
                "screenbarrage", Context.MODE_PRIVATE).edit();
        editor.putString(key, value2);
        editor.commit();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = HWApplication.getInstance().getApplicationContext().getSharedPreferences(
                "screenbarrage", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static int getInt2(String key) {
        // A missing key returns 0, so a stored 0 cannot be told apart from an absent key.
        return HWApplication.getInstance().getApplicationContext().getSharedPreferences("screenbarrage",
                Context.MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * The caller chooses the value returned when the key is missing.
     */
    public static boolean getBoolean2(String key, boolean defValue) {
        return HWApplication.getInstance().getApplicationContext().getSharedPreferences("screenbarrage",
                Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static boolean getBooleanOrFalse(String key) {
        // This is the same as getBoolean2 with the default fixed at false.
        return HWApplication.getInstance().getApplicationContext().getSharedPreferences("screenbarrage",
                Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
