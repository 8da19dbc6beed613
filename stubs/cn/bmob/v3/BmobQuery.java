// Stands in for the Bmob cloud SDK's BmobQuery: the conditions, order, paging, include and
// statistics the app uses, answered from the local backend (see LocalServer).
package cn.bmob.v3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import rx.Observable;
import rx.Subscriber;

public class BmobQuery<T> {
    private final List<Object[]> wheres = new ArrayList<>();
    private final List<List<? extends BmobQuery<?>>> ands = new ArrayList<>();
    private String order;
    private String include;
    private int limit = -1;
    private int skip;
    private String[] sums;
    private final List<String> groups = new ArrayList<>();
    private Map<String, Object> having;

    private BmobQuery<T> where(String key, String op, Object value) {
        wheres.add(new Object[]{key, op, value});
        return this;
    }

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        return where(key, "=", value);
    }

    public BmobQuery<T> addWhereGreaterThan(String key, Object value) {
        return where(key, "$gt", value);
    }

    public BmobQuery<T> addWhereGreaterThanOrEqualTo(String key, Object value) {
        return where(key, "$gte", value);
    }

    public BmobQuery<T> addWhereLessThan(String key, Object value) {
        return where(key, "$lt", value);
    }

    public BmobQuery<T> addWhereLessThanOrEqualTo(String key, Object value) {
        return where(key, "$lte", value);
    }

    public BmobQuery<T> addWhereContainedIn(String key, Collection<?> values) {
        return where(key, "$in", values);
    }

    public BmobQuery<T> addWhereExists(String key) {
        return where(key, "$exists", true);
    }

    public BmobQuery<T> addWhereDoesNotExists(String key) {
        return where(key, "$exists", false);
    }

    public BmobQuery<T> and(List<BmobQuery<T>> queries) {
        ands.add(queries);
        return this;
    }

    /** Comma-separated keys, each descending when it starts with "-". */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    /** Comma-separated pointer fields answered with the whole object instead of its objectId alone. */
    public BmobQuery<T> include(String include) {
        this.include = include;
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    /** Each column c is answered as "_sumC". */
    public BmobQuery<T> sum(String[] columns) {
        sums = columns;
        return this;
    }

    /** Entries may themselves be comma-separated lists of columns. */
    public BmobQuery<T> groupby(String[] columns) {
        for (String c : columns) for (String s : c.split(",")) groups.add(s.trim());
        return this;
    }

    /** Keys are answer columns; values are a plain value or a JSONObject of $gt/$gte/$lt/$lte. */
    public BmobQuery<T> having(HashMap<String, Object> having) {
        this.having = having;
        return this;
    }

    boolean matches(JsonObject row) {
        for (Object[] w : wheres) {
            if (!test(row.get((String) w[0]), (String) w[1], w[2])) return false;
        }
        for (List<? extends BmobQuery<?>> list : ands) {
            for (BmobQuery<?> q : list) if (!q.matches(row)) return false;
        }
        return true;
    }

    private static boolean test(JsonElement e, String op, Object value) {
        boolean present = e != null && !e.isJsonNull();
        switch (op) {
            case "$exists":
                return present == (Boolean) value;
            case "$in":
                for (Object v : (Collection<?>) value) if (present && compare(e, v) == 0) return true;
                return false;
            case "=":
                return present ? compare(e, value) == 0 : value == null;
            default:
                if (!present || value == null) return false;
                int c = compare(e, value);
                return op.equals("$gt") ? c > 0 : op.equals("$gte") ? c >= 0 : op.equals("$lt") ? c < 0 : c <= 0;
        }
    }

    /** Compares a stored value with a value from the app: numbers by value, pointers by objectId, the rest as text. */
    private static int compare(JsonElement e, Object value) {
        if (value instanceof BmobObject) value = ((BmobObject) value).getObjectId();
        if (e.isJsonObject()) e = e.getAsJsonObject().get("objectId");
        if (e == null || !e.isJsonPrimitive()) return -1;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (value instanceof Number && p.isNumber()) return p.getAsBigDecimal().compareTo(new BigDecimal(value.toString()));
        if (value instanceof Boolean && p.isBoolean()) return Boolean.compare(p.getAsBoolean(), (Boolean) value);
        return p.getAsString().compareTo(String.valueOf(value));
    }

    private static int compareValues(JsonElement a, JsonElement b) {
        boolean hasA = a != null && !a.isJsonNull(), hasB = b != null && !b.isJsonNull();
        if (!hasA || !hasB) return hasA ? 1 : hasB ? -1 : 0;
        JsonPrimitive p = b.getAsJsonPrimitive();
        return compare(a, p.isNumber() ? p.getAsBigDecimal() : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString());
    }

    private void sort(List<JsonObject> rows) {
        if (order == null) return;
        final String[] keys = order.split(",");
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                for (String key : keys) {
                    key = key.trim();
                    boolean desc = key.startsWith("-");
                    if (desc) key = key.substring(1);
                    // createdAt and updatedAt order by the stored milliseconds, finer than their text
                    if (key.equals("createdAt")) key = "_ct";
                    if (key.equals("updatedAt")) key = "_ut";
                    int c = compareValues(a.get(key), b.get(key));
                    if (c != 0) return desc ? -c : c;
                }
                return 0;
            }
        });
    }

    private <R> List<R> page(List<R> rows) {
        int from = Math.min(skip, rows.size());
        int to = limit < 0 ? rows.size() : Math.min(rows.size(), from + limit);
        return new ArrayList<>(rows.subList(from, to));
    }

    private void resolve(JsonObject row, Class<?> c) {
        if (include == null) return;
        LocalServer server = Bmob.server();
        for (String name : include.split(",")) {
            Field f = LocalServer.field(c, name.trim());
            JsonElement pointer = row.get(name.trim());
            if (f == null || pointer == null || !pointer.isJsonObject() || !pointer.getAsJsonObject().has("objectId")) continue;
            JsonObject target = server.get(LocalServer.table(f.getType()), pointer.getAsJsonObject().get("objectId").getAsString());
            if (target != null) row.add(name.trim(), target);
        }
    }

    /** The class a listener was declared for, as in new FindListener<Dynamic>(){...}; null for a raw one. */
    static Class<?> typeOf(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class) return (Class<?>) arg;
            }
        }
        return null;
    }

    private List<T> find(Class<T> c) {
        List<JsonObject> rows = Bmob.server().rows(this, LocalServer.table(c));
        sort(rows);
        List<T> list = new ArrayList<>();
        for (JsonObject row : page(rows)) {
            resolve(row, c);
            list.add(Bmob.server().toObject(row, c));
        }
        return list;
    }

    public void findObjects(final FindListener<T> listener) {
        final Class<T> c = (Class<T>) typeOf(listener);
        final List<T> list = c == null ? null : find(c);
        Bmob.post(new Runnable() {
            public void run() {
                listener.done(list, list == null ? new BmobException(9015, "query class unknown") : null);
            }
        });
    }

    public Observable<List<T>> findObjectsObservable(final Class<T> c) {
        return Observable.create(new Observable.OnSubscribe<List<T>>() {
            public void call(final Subscriber<? super List<T>> subscriber) {
                final List<T> list = find(c);
                Bmob.post(new Runnable() {
                    public void run() {
                        subscriber.onNext(list);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    public void getObject(String objectId, final QueryListener<T> listener) {
        Class<?> c = typeOf(listener);
        JsonObject row = Bmob.server().get(c == null ? null : LocalServer.table(c), objectId);
        if (row != null) resolve(row, c != null ? c : Bmob.server().toObject(row, null).getClass());
        final T object = row == null ? null : (T) Bmob.server().toObject(row, c);
        Bmob.post(new Runnable() {
            public void run() {
                listener.done(object, object == null ? new BmobException(101, "object not found") : null);
            }
        });
    }

    /** Sums per group; no matching row answers (null, null). */
    public void findStatistics(Class<?> c, final QueryListener<JSONArray> listener) {
        final JSONArray answer = new JSONArray();
        try {
            Map<String, JSONObject> groupRows = new LinkedHashMap<>();
            for (JsonObject row : Bmob.server().rows(this, LocalServer.table(c))) {
                StringBuilder key = new StringBuilder();
                for (String g : groups) key.append(row.get(g)).append('\u0001');
                JSONObject out = groupRows.get(key.toString());
                if (out == null) {
                    out = new JSONObject();
                    for (String g : groups) {
                        JsonElement v = row.get(g);
                        out.put(g, v == null || v.isJsonNull() ? JSONObject.NULL : v.getAsJsonPrimitive().isNumber() ? v.getAsNumber() : v.getAsString());
                    }
                    groupRows.put(key.toString(), out);
                }
                for (String s : sums == null ? new String[0] : sums) {
                    String name = "_sum" + Character.toUpperCase(s.charAt(0)) + s.substring(1);
                    JsonElement v = row.get(s);
                    long add = v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() ? v.getAsLong() : 0;
                    out.put(name, out.optLong(name) + add);
                }
            }
            List<JsonObject> results = new ArrayList<>();
            for (JSONObject out : groupRows.values()) {
                JsonObject r = new com.google.gson.JsonParser().parse(out.toString()).getAsJsonObject();
                if (passesHaving(r)) results.add(r);
            }
            sort(results);
            for (JsonObject r : page(results)) answer.put(new JSONObject(r.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Bmob.post(new Runnable() {
            public void run() {
                listener.done(answer.length() == 0 ? null : answer, null);
            }
        });
    }

    private boolean passesHaving(JsonObject r) throws JSONException {
        if (having == null) return true;
        for (Map.Entry<String, Object> h : having.entrySet()) {
            if (h.getValue() instanceof JSONObject) {
                JSONObject ops = (JSONObject) h.getValue();
                for (Iterator<String> it = ops.keys(); it.hasNext(); ) {
                    String op = it.next();
                    if (!test(r.get(h.getKey()), op, ops.get(op))) return false;
                }
            } else if (!test(r.get(h.getKey()), "=", h.getValue())) {
                return false;
            }
        }
        return true;
    }
}
