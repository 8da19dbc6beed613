/*
 * Shared constants: three integer codes for top-right, top-center and top-left barrage decoration,
 * a package name string, and three string keys.
 */
package com.calnevo.screenbarrage.config;

public class HWConfig {
    public static final int BARRAGE_DECORATE_TYPE_TOP_RIGHT = 0;
    public static final int BARRAGE_DECORATE_TYPE_TOP_CENTER = 1;
    public static final int BARRAGE_DECORATE_TYPE_TOP_LEFT = 2;

    public static final String TASK_PACKAGE = "com.calnevo.screenbarrage.task";
    /**
     * Each key's value is its own name, so the spelling must match exactly wherever it is written
     * and read.
     */
    public static final String KEY_APP_PACK = "KEY_APP_PACK";
    public static final String KEY_APP = "KEY_APP";
    public static final String KEY_INDEXE = "KEY_INDEXE";
}
