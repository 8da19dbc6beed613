// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteProgram;

import com.calnevo.screenbarrage.db.AppDetailAdapter;
import com.calnevo.screenbarrage.db.AppItemAdapter;
import com.calnevo.screenbarrage.db.BlackAppAdapter;
import com.calnevo.screenbarrage.db.DBUtils;
import com.calnevo.screenbarrage.db.HWAppDetail_Adapter;
import com.calnevo.screenbarrage.db.HWAppItem_12;
import com.calnevo.screenbarrage.db.HWAppItem_Adapter;
import com.calnevo.screenbarrage.db.HWBlackApp_Adapter;
import com.calnevo.screenbarrage.db.HWVipUser_Adapter;
import com.calnevo.screenbarrage.db.HeartAwardRecordMigration_10;
import com.calnevo.screenbarrage.db.HeartAwardRecordMigration_11;
import com.calnevo.screenbarrage.db.UserMigration_8;
import com.calnevo.screenbarrage.model.HWAppHistory_Adapter;
import com.calnevo.screenbarrage.model.HWDecorate_Adapter;
import com.calnevo.screenbarrage.model.HeartAwardRecord_Adapter;
import com.calnevo.screenbarrage.model.User_Adapter;
import com.raizlabs.android.dbflow.d.b.a_2;
import com.raizlabs.android.dbflow.e.c_2;
import com.raizlabs.android.dbflow.e.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for DBFlow 3.0-beta's FlowManager. The app has no generated database holder, so this
 * replacement registers the app's adapters and migrations itself and opens DBUtils' database on
 * android.database.sqlite. A fresh database gets the adapters' creation queries; an older one gets
 * them too (IF NOT EXISTS), then the migrations above its version, each adding only missing columns.
 */
public class FlowManager {
    /**
     * Filled by a(context) from adapters(), and adapter() throws for any class not in it, so every
     * lookup needs that call first.
     */
    private static final Map<Class<?>, j_2<?>> ADAPTERS = new HashMap<>();
    private static SQLiteOpenHelper helper;

    /** The adapters, in creation order: each generated one before the hand-written one on its table. */
    @SuppressWarnings("rawtypes")
    private static List<j_2> adapters() {
        return Arrays.<j_2>asList(new HWAppItem_Adapter(null), new AppItemAdapter(null), new HWAppDetail_Adapter(null),
                new AppDetailAdapter(null), new HWBlackApp_Adapter(null), new BlackAppAdapter(null),
                new HWVipUser_Adapter(null), new HWAppHistory_Adapter(null), new HWDecorate_Adapter(null),
                new HeartAwardRecord_Adapter(null), new User_Adapter(null));
    }

    /** The migrations of a version. */
    private static List<a_2<?>> migrations(int version) {
        // Only versions 8, 10, 11 and 12 have migrations here: an upgrade from 9 to 12 runs those
        // of 10, 11 and 12 in that order.
        switch (version) {
            case 8: return Arrays.<a_2<?>>asList(new UserMigration_8());
            case 10: return Arrays.<a_2<?>>asList(new HeartAwardRecordMigration_10());
            case 11: return Arrays.<a_2<?>>asList(new HeartAwardRecordMigration_11());
            case 12: return Arrays.<a_2<?>>asList(new HWAppItem_12());
            default: return Arrays.asList();
        }
    }

    /** init(context) */
    public static synchronized void a(Context context) {
        for (j_2<?> adapter : adapters()) {
            ADAPTERS.put(adapter.getModelClass(), adapter);
        }
        if (helper != null) {
            helper.close();
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DBUtils.DATABASE_NAME + ".db", null,
                DBUtils.DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (j_2<?> adapter : adapters()) {
                    db.execSQL(adapter.getCreationQuery());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onCreate(db);
                for (int version = oldVersion + 1; version <= newVersion; version++) {
                    for (a_2<?> migration : migrations(version)) {
                        migration.migrate(db);
                    }
                }
            }
        };
    }

    /** getTableName(table): the quoted name. */
    public static String a(Class<?> table) {
        return adapter(table).getTableName();
    }

    public static String getTableName(Class<?> table) {
        return a(table);
    }

    public static j_2<?> adapter(Class<?> table) {
        j_2<?> adapter = ADAPTERS.get(table);
        if (adapter == null) {
            throw new IllegalStateException("No adapter for " + table + "; call FlowManager.a(context) first");
        }
        return adapter;
    }

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            throw new IllegalStateException("The database is not open; call FlowManager.a(context) first");
        }
        return helper.getWritableDatabase();
    }

    /** Runs a query with its values bound by type. */
    public static Cursor query(String sql, final List<Object> args) {
        d_2.log(sql);
        // The cursor factory binds each value by its type before the query runs, since the plain
        // rawQuery binds its arguments only as strings.
        return db().rawQueryWithFactory((db, driver, table, query) -> {
            for (int i = 0; i < args.size(); i++) {
                bind(query, i + 1, args.get(i));
            }
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }

    public static void exec(String sql, List<Object> args) {
        d_2.log(sql);
        db().execSQL(sql, args.toArray());
    }

    /**
     * Any Number is bound as a long and anything else as text, so callers turn Booleans into 1 or
     * 0 first, as update and Condition do.
     */
    private static void bind(SQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof Number) {
            program.bindLong(index, ((Number) value).longValue());
        } else {
            program.bindString(index, value.toString());
        }
    }

    /** Inserts a model; an auto-increment key of 0 or less is left to SQLite and read back. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void insert(c_2 model) {
        j_2 adapter = adapter(model.getClass());
        ContentValues values = new ContentValues();
        adapter.bindToContentValues(values, model);
        String key = adapter.getAutoIncrementingColumnName();
        Number id = key == null ? null : adapter.getAutoIncrementingId(model);
        if (key != null && (id == null || id.longValue() <= 0)) {
            values.remove(com.raizlabs.android.dbflow.d.b_2.c(key));
        }
        d_2.log("INSERT INTO " + adapter.getTableName() + " " + values);
        long rowId = db().insertOrThrow(adapter.getTableName(), null, values);
        if (key != null) {
            adapter.updateAutoIncrement(model, rowId);
        }
    }

    /** Updates the model's row, found by its primary-key clause. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void update(c_2 model) {
        j_2 adapter = adapter(model.getClass());
        ContentValues values = new ContentValues();
        adapter.bindToContentValues(values, model);
        StringBuilder sql = new StringBuilder("UPDATE ").append(adapter.getTableName()).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (Map.Entry<String, Object> value : values.valueSet()) {
            sql.append(args.isEmpty() ? "" : ",").append(value.getKey()).append("=?");
            args.add(value.getValue() instanceof Boolean ? ((Boolean) value.getValue() ? 1L : 0L) : value.getValue());
        }
        // The key clause appends its own values to args after the SET values, which keeps them in
        // the order of the ? marks.
        sql.append(" WHERE ").append(adapter.getPrimaryConditionClause(model).sql(args));
        exec(sql.toString(), args);
    }
}
