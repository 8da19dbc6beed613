// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.a;

/** Stands in for DBFlow 3.0-beta's NameAlias: a column name. */
public class k {
    private final String name;

    public k(String name) {
        this.name = name;
    }

    /** A name built from a column name (the callers pass no further parts). */
    public static k a(String name, String... more) {
        return new k(name);
    }

    /** The plain column name. */
    public String f() {
        return name;
    }

    public String sql() {
        return com.raizlabs.android.dbflow.d.b_2.c(name);
    }
}
