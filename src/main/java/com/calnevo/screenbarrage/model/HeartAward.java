/*
 * Plain public-field holder for type, title, desc and count, with no behavior of its own.
 */
package com.calnevo.screenbarrage.model;

public class HeartAward {
    public int type;
    public String title;
    public String desc;
    public int count;
}
