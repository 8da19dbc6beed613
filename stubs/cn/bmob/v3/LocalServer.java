// Stands in for the Bmob cloud server: one SQLite table of JSON rows in the app's own storage,
// one row per object, tagged with its table name (the class's simple name; "_User" for every
// BmobUser subclass, "_Installation" for every BmobInstallation subclass).
package cn.bmob.v3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import cn.bmob.v3.exception.BmobException;

/**
 * Keeps every object as a JSON row in a single SQLite table, keyed by objectId and tagged with its
 * table name. insert serialises the object with Gson, which leaves out null fields, and cuts
 * fields holding other BmobObjects down to objectId pointers. It then adds pending increments and
 * stamps objectId, createdAt and updatedAt text, _ct and _ut milliseconds from a strictly
 * increasing clock, and the saving class's name, which toObject uses when no class is given.
 * update lays the object's non-null fields over the stored row and adds increments to the stored
 * values. rows scans one table in insertion order, keeping what the query matches. The current
 * user is a copy of its row without the password, kept in the "bmob" preferences and refreshed
 * when that user is updated.
 */
final class LocalServer extends SQLiteOpenHelper {
    static final Gson GSON = new Gson();
    private final Context context;
    private long lastTime;

    LocalServer(Context context) {
        super(context, "bmob.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE rows (id TEXT PRIMARY KEY, tbl TEXT NOT NULL, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    static String table(Class<?> c) {
        if (BmobUser.class.isAssignableFrom(c)) return "_User";
        if (BmobInstallation.class.isAssignableFrom(c)) return "_Installation";
        return c.getSimpleName();
    }

    static Field field(Class<?> c, String name) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name) && (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) return f;
            }
        }
        return null;
    }

    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    /** The object's non-null fields; a field holding another object keeps only its objectId (a pointer). */
    JsonObject toRow(BmobObject o) {
        JsonObject row = GSON.toJsonTree(o).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(row.entrySet())) {
            Field f = field(o.getClass(), e.getKey());
            if (f != null && BmobObject.class.isAssignableFrom(f.getType()) && e.getValue().isJsonObject()) {
                JsonObject pointer = new JsonObject();
                JsonElement id = e.getValue().getAsJsonObject().get("objectId");
                if (id != null) pointer.add("objectId", id);
                row.add(e.getKey(), pointer);
            }
        }
        if (o instanceof BmobUser && ((BmobUser) o).password != null) row.addProperty("password", ((BmobUser) o).password);
        return row;
    }

    private synchronized long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    /** Increments add to the stored value (0 when there is none), whatever plain value was sent. */
    private static void increment(JsonObject row, JsonObject old, Map<String, Number> increments) {
        if (increments == null) return;
        for (Map.Entry<String, Number> e : increments.entrySet()) {
            JsonElement base = old.get(e.getKey());
            BigDecimal value = base != null && base.isJsonPrimitive() && base.getAsJsonPrimitive().isNumber() ? base.getAsBigDecimal() : BigDecimal.ZERO;
            row.addProperty(e.getKey(), value.add(new BigDecimal(e.getValue().toString())));
        }
    }

    synchronized void insert(BmobObject o) {
        JsonObject row = toRow(o);
        increment(row, new JsonObject(), o.increments);
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        long time = now();
        row.addProperty("objectId", id);
        row.addProperty("createdAt", format(time));
        row.addProperty("updatedAt", format(time));
        row.addProperty("_ct", time);
        row.addProperty("_ut", time);
        row.addProperty("_class", o.getClass().getName());
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("tbl", table(o.getClass()));
        values.put("json", row.toString());
        getWritableDatabase().insertOrThrow("rows", null, values);
        o.setObjectId(id);
        o.createdAt = o.updatedAt = format(time);
        o.increments = null;
    }

    synchronized void update(BmobObject o, String id) throws BmobException {
        String table = table(o.getClass());
        JsonObject old = get(table, id);
        if (old == null) throw new BmobException(101, "object not found for " + id);
        JsonObject row = old.deepCopy();
        JsonObject changes = toRow(o);
        changes.remove("objectId");
        changes.remove("createdAt");
        changes.remove("updatedAt");
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) row.add(e.getKey(), e.getValue());
        increment(row, old, o.increments);
        long time = now();
        row.addProperty("updatedAt", format(time));
        row.addProperty("_ut", time);
        write(id, row);
        o.updatedAt = format(time);
        o.increments = null;
        if (table.equals("_User") && id.equals(currentUserId())) setCurrentUser(row);
    }

    synchronized void write(String id, JsonObject row) {
        ContentValues values = new ContentValues();
        values.put("json", row.toString());
        getWritableDatabase().update("rows", values, "id=?", new String[]{id});
    }

    synchronized void delete(Class<?> c, String id) throws BmobException {
        if (getWritableDatabase().delete("rows", "id=? AND tbl=?", new String[]{id, table(c)}) == 0) {
            throw new BmobException(101, "object not found for " + id);
        }
    }

    /** A row by objectId; table null searches every table. */
    synchronized JsonObject get(String table, String id) {
        Cursor c = table == null
                ? getReadableDatabase().rawQuery("SELECT json FROM rows WHERE id=?", new String[]{id})
                : getReadableDatabase().rawQuery("SELECT json FROM rows WHERE id=? AND tbl=?", new String[]{id, table});
        try {
            return c.moveToFirst() ? new JsonParser().parse(c.getString(0)).getAsJsonObject() : null;
        } finally {
            c.close();
        }
    }

    /** The rows of a table that match the query's conditions, oldest first. */
    synchronized List<JsonObject> rows(BmobQuery<?> query, String table) {
        List<JsonObject> rows = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT json FROM rows WHERE tbl=? ORDER BY rowid", new String[]{table});
        try {
            while (c.moveToNext()) {
                JsonObject row = new JsonParser().parse(c.getString(0)).getAsJsonObject();
                if (query.matches(row)) rows.add(row);
            }
        } finally {
            c.close();
        }
        return rows;
    }

    /** Turns a row into an object of the class asked for, or of the class that saved it. */
    <T> T toObject(JsonObject row, Class<T> c) {
        if (c == null) {
            try {
                c = (Class<T>) Class.forName(row.get("_class").getAsString(), true, BmobObject.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return GSON.fromJson(row, c);
    }

    void setCurrentUser(JsonObject row) {
        JsonObject user = row.deepCopy();
        user.remove("password");
        context.getSharedPreferences("bmob", Context.MODE_PRIVATE).edit().putString("currentUser", user.toString()).commit();
    }

    String currentUser() {
        return context.getSharedPreferences("bmob", Context.MODE_PRIVATE).getString("currentUser", null);
    }

    private String currentUserId() {
        String user = currentUser();
        return user == null ? null : new JsonParser().parse(user).getAsJsonObject().get("objectId").getAsString();
    }
}
