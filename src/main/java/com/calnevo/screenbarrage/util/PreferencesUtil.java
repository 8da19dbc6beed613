/*
 * Static helpers that store and read values in a single private SharedPreferences file named
 * "screenbarrage", reached through the application singleton's context. Every call fetches that
 * file again, so HWApplication.getInstance() must already return a live instance before any helper
 * runs. The overloads that take a prefix build the key as prefix + "_" + key, but the Set
 * overloads join prefix and key with nothing between them, so the two kinds of key never match.
 * Most writes use commit, while the prefixed String save uses apply.
 */
package com.calnevo.screenbarrage.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnevo.screenbarrage.HWApplication;

import java.util.HashSet;
import java.util.Set;

public class PreferencesUtil {

    /**
     * Joins prefix and key: prefix "user" and key "name" give "user_name". Changing it leaves
     * values saved under the old keys unreadable.
     */
    public static final String SEPARATE = "_";

    public static void saveDataToPreferences(String key, String value) {
        SharedPreferences.Editor editor = HWApplication.getInstance().getApplicationContext()
                .getSharedPreferences("screenbarrage", Context.MODE_PRIVATE).
                edit();
        editor.putString(key, value);
        // commit writes to disk on the calling thread before it returns; the boolean it returns is
        // ignored, so a failed write goes unnoticed.
        editor.commit();
    }

    public static void saveDataToPreferences(String key, int value) {
        SharedPreferences.Editor editor =  HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE).
                edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void saveDataToPreferences(String key, long value) {
        SharedPreferences.Editor editor =  HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE).
                edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Stores under prefix + "_" + key; read it back with getStringFromPreferences(key, prefix),
     * which builds the key the same way.
     */
    public static void saveDataToPreferences(String key, String value, String prefix) {
        SharedPreferences.Editor editor =  HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE).
                edit();
        editor.putString(prefix + SEPARATE + key, value);
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // soon after in this process already sees the new value.
        editor.apply();
    }

    public static String getStringFromPreferences(String key) {
        SharedPreferences preferences = HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE);

        // Returns "" when the key is missing, so callers cannot tell a missing key from a stored
        // empty string. Reading a key that holds another type throws ClassCastException.
        return preferences.getString(key, "");
    }

    public static String getStringFromPreferences(String key, String prefix) {
        SharedPreferences preferences = HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE);

        return preferences.getString(prefix + SEPARATE + key, "");
    }

    public static int getIntFromPreferences(String key) {
        SharedPreferences preferences =  HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE);

        // A missing key reads as 0; use the overload below when 0 is a meaningful stored value.
        return preferences.getInt(key, 0);
    }

    public static int getIntFromPreferences(String key, int defaultValue) {
        SharedPreferences preferences =  HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE);

        return preferences.getInt(key, defaultValue);
    }


    public static long getLongFromPreferences(String key) {
        SharedPreferences preferences =  HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE);

        // The int literal 0 widens to a long default of 0L.
        return preferences.getLong(key, 0);
    }

    public static void saveDataToPreferences(String key, boolean value) {
        SharedPreferences.Editor editor =  HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE).
                edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void saveDataToPreferences(String key, boolean value, String prefix) {
        SharedPreferences.Editor editor =  HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE).
                edit();
        // Pairs with the prefixed boolean readers below, which build the key the same way.
        editor.putBoolean(prefix + SEPARATE + key, value);
        editor.commit();
    }

    public static boolean getBooleanFromPreferences(String key) {
        SharedPreferences preferences =  HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE);

        return preferences.getBoolean(key, false);
    }

    public static boolean getBooleanFromPreferences(String key, boolean defaultValue) {
        SharedPreferences preferences =  HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE);

        return preferences.getBoolean(key, defaultValue);
    }

    public static boolean getBooleanFromPreferences(String key, String prefix) {
        SharedPreferences preferences =  HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE);

        return preferences.getBoolean(prefix + SEPARATE + key, false);
    }

    /**
     * Returns defaultValue only when the combined key is absent; a stored false is still returned
     * as false.
     */
    public static boolean getBooleanFromPreferences(String key, String prefix, boolean defaultValue) {
        SharedPreferences preferences =  HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE);

        return preferences.getBoolean(prefix + SEPARATE + key, defaultValue);
    }

    /**
     * Does the same as removeKey: it deletes one exact key. A prefixed entry needs the full
     * combined key, e.g. "user_name".
     */
    public static void clearPreferences(String key) {
        SharedPreferences.Editor editor =  HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE).
                edit();
        editor.remove(key);
        editor.commit();
    }

    public static void clearPreferences() {
        SharedPreferences.Editor editor =  HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE).
                edit();
        // Removes every key in the file, including prefixed keys and sets, in one commit.
        editor.clear();
        editor.commit();
    }


    public static void removeKey(String key) {
        SharedPreferences.Editor editor =  HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE).
                edit();
        editor.remove(key);
        editor.commit();
    }

    public static void saveDataToPreferences(String prefix, String key ,  Set<String> value){
        SharedPreferences.Editor editor =
                HWApplication.getInstance().getApplicationContext().
                        getSharedPreferences("screenbarrage", Context.MODE_PRIVATE).
                        edit();
        // No separator here: prefix "a" and key "b" give "ab", not "a_b", so a set saved this way
        // cannot be read with the "_"-joined overloads.
        editor.putStringSet(prefix+key, value);
        editor.commit();
    }

    public static Set<String> getSetFromPreferences(String prefix, String key) {
        // A missing key returns a new empty HashSet on each call, never null.
        return HWApplication.getInstance().getApplicationContext().
                getSharedPreferences("screenbarrage", Context.MODE_PRIVATE).
                getStringSet(prefix + key, new HashSet<String>());
    }
}
