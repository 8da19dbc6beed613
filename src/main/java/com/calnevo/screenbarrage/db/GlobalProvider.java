/*
 * Keeps string key/value pairs in the SharedPreferences file global.sp and exposes them through
 * this ContentProvider. The static getString and putString go through the ContentResolver to query
 * and insert on CONTENT_URI. The provider turns a projection into one row of stored values, and
 * ContentValues into preference edits. With no projection or values, the key and value come from
 * the URI's key and value query parameters. onCreate has to run first, because every read and
 * write uses the preferences field it sets.
 */
package com.calnevo.screenbarrage.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Iterator;

/**
 * Exposes a shared preferences file as key/value pairs through a content provider.
 */
public class GlobalProvider extends ContentProvider {
    private final String spName = "global.sp";
    private SharedPreferences preferences;
    public static final Uri AUTHORITY_URI = Uri.parse("content://com.calnevo.screenbarrage");
    public static final Uri CONTENT_URI;

    public GlobalProvider() {
    }

    static {
        // The same Uri as AUTHORITY_URI. The provider reads only query parameters from a Uri and
        // never its path.
        CONTENT_URI = AUTHORITY_URI;
    }

    @Override
    public boolean onCreate() {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = this.getContext().getSharedPreferences("global.sp", 0);
        return true;
    }

    /**
     * The keys are passed as the projection, which query reads as the list of keys to fetch.
     */
    public static Cursor queryValues(Context context, String... keys) {
        return context.getContentResolver().query(CONTENT_URI, keys, null, null, null);
    }

    public static Uri insertValues(Context context, ContentValues values) {
        return context.getContentResolver().insert(CONTENT_URI, values);
    }

    /**
     * Returns null, not defValue, if the resolver yields no cursor. Otherwise only column 0 of the
     * first row is read. With nothing stored, query returns a row holding null,
     * TextUtils.isEmpty(null) is true, and defValue comes back.
     */
    public static String getString(Context context, String key, String defValue) {
        Cursor cursor = queryValues(context, new String[]{key});
        if(cursor == null) {
            return null;
        } else {
            String value;
            if(cursor.moveToNext()) {
                value = cursor.getString(0);
                if(!TextUtils.isEmpty(value)) {
                    defValue = value;
                }
            }

            cursor.close();
            return defValue;
        }
    }

    /**
     * A null value is put as null, which putValues turns into a remove, so putString(context, key,
     * null) deletes the key. insert here always returns null.
     */
    public static Uri putString(Context context, String key, String value) {
        ContentValues values = new ContentValues(1);
        values.put(key, value);
        return insertValues(context, values);
    }

    /**
     * A null or empty value gives a cursor with its single column but no row.
     */
    protected Cursor buildCursor(String key, String value) {
        String[] columns = new String[]{key};
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        if(!TextUtils.isEmpty(value)) {
            Object[] row = new Object[]{value};
            cursor.addRow(row);
        }

        return cursor;
    }

    /**
     * Always exactly one row, so keys with nothing stored show up as null entries in it.
     */
    protected Cursor buildCursor(String[] keys, String[] values) {
        MatrixCursor cursor = new MatrixCursor(keys, 1);
        cursor.addRow(values);
        return cursor;
    }

    // Stores every non-empty key; a null value removes the key.
    protected void putValues(ContentValues values) {
        Iterator iterator = values.keySet().iterator();
        SharedPreferences.Editor editor = this.preferences.edit();

        while(true) {
            String key;
            String value;
            do {
                if(!iterator.hasNext()) {
                    // One commit covers every key and is written synchronously before insert or
                    // update returns.
                    editor.commit();
                    return;
                }

                key = (String)iterator.next();
                // getAsString turns other types into text, so an Integer 5 is stored as "5".
                value = values.getAsString(key);
            } while(TextUtils.isEmpty(key));

            if(value != null) {
                editor.putString(key, value);
            } else {
                editor.remove(key);
            }
        }
    }

    protected void removeValue(String key) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    protected String getValue(String key, String defValue) {
        return this.preferences.getString(key, defValue);
    }

    protected void setValue(String key, String value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if(value != null) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }

        editor.commit();
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return "";
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // selection, selectionArgs and sortOrder are ignored. For projection {"a","b"} with only
        // "a" stored as "x", the cursor has one row ["x", null].
        int count = projection == null?0:projection.length;
        String key;
        String value;
        if(count > 0) {
            String[] values = new String[count];

            for(int i = 0; i < count; ++i) {
                key = projection[i];
                String stored = this.getValue(key, (String)null);
                values[i] = stored;
            }

            return this.buildCursor(projection, values);
        } else {
            // With no projection, the key parameter picks one value, and an empty key gives a
            // zero-row cursor.
            key = uri.getQueryParameter("key");
            if(!TextUtils.isEmpty(key)) {
                value = this.getValue(key, (String)null);
            } else {
                value = null;
            }

            return this.buildCursor(key, value);
        }
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // selection is taken as the key itself, not as a SQL clause, with the key parameter as
        // fallback. 1 is returned for any non-empty key, whether or not that key was stored.
        if(selection == null) {
            selection = uri.getQueryParameter("key");
        }

        if(!TextUtils.isEmpty(selection)) {
            this.removeValue(selection);
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        String value;
        if(values != null && values.size() > 0) {
            this.putValues(values);
        } else {
            String key = uri.getQueryParameter("key");
            // A missing value parameter is null, and setValue then removes the key instead of
            // storing it.
            value = uri.getQueryParameter("value");
            if(!TextUtils.isEmpty(key)) {
                this.setValue(key, value);
            }
        }

        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        if(values != null && values.size() > 0) {
            this.putValues(values);
            // Counts every entry passed, including any with an empty key that putValues skips.
            return values.size();
        } else {
            String key = uri.getQueryParameter("key");
            String value = uri.getQueryParameter("value");
            if(!TextUtils.isEmpty(key)) {
                this.setValue(key, value);
                return 1;
            } else {
                return 0;
            }
        }
    }
}
