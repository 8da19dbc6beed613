/*
 * Assigns the fixed integer ids 0 and 1 to the names _all and data.
 */
package com.calnevo.screenbarrage;

public class BR {
    public static final int _all = 0;

    public static final int data = 1;
}
