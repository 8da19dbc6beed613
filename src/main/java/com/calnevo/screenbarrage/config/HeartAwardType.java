/*
 * Integer constants in three groups: BASE_ amounts from 1 to 100, COUNT_ values of 5 or 10, and
 * TYPE_ codes.
 */
package com.calnevo.screenbarrage.config;

public class HeartAwardType {
    public static final int BASE_PUBLISH_AWARD = 10;
    public static final int BASE_SET_AVATAR_AWARD = 100;
    public static final int BASE_LOGIN_AWARD = 10;
    public static final int BASE_PK_AWARD = 10;
    public static final int BASE_LIKE_AWARD = 1;
    public static final int BASE_COMMENT_AWARD = 5;
    public static final int BASE_READ_AWARD = 1;
    /**
     * The COUNT_ values are separate figures from the BASE_ amounts. For example, the LIKE entries
     * are BASE 1 and COUNT 10.
     */
    public static final int COUNT_PUBLISH_AWARD = 5;
    public static final int COUNT_LIKE_AWARD = 10;
    public static final int COUNT_PK_AWARD = 5;
    public static final int COUNT_COMMENT_AWARD = 10;
    public static final int COUNT_READ_AWARD = 10;
    public static final int BASE_SET_MARKET = 100;

    /**
     * The TYPE_ codes run from 10001 to 10008 and are all distinct, so a new code needs an unused
     * value such as 10009 to avoid clashing.
     */
    public static final int TYPE_LIKE = 10001;
    public static final int TYPE_READ = 10002;
    public static final int TYPE_COMMENT = 10003;
    public static final int TYPE_PUBLISH = 10004;
    public static final int TYPE_PK = 10005;
    public static final int TYPE_LOGIN = 10006;
    public static final int TYPE_SET_AVATAR = 10007;
    public static final int TYPE_SET_MARKET = 10008;
}
