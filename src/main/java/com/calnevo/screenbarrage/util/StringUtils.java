/*
 * True for null or zero length; isNullOrEmpty passes a String on to the CharSequence check.
 */
package com.calnevo.screenbarrage.util;

/**
 * Null-or-empty checks for strings.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s);
    }
}
