/*
 * Holds the database name and schema version as constants.
 */
package com.calnevo.screenbarrage.db;

public class DBUtils {

    public static final int DATABASE_VERSION = 12;//当更改Database Schema时将版本号增大

    public static final String DATABASE_NAME = "WYP_SCRENN_BARRAGE";//数据库名字

}
