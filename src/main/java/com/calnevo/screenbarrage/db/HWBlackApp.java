/*
 * A persisted row for one package name that carries a duration, a times counter, a maxTimes limit
 * and a preTime long value. HWBlackApp_Adapter reads and writes these fields to the HWBlackApp
 * table, and HWBlackApp_Table supplies its columns for queries.
 */
package com.calnevo.screenbarrage.db;

import com.raizlabs.android.dbflow.e.c_2;

import java.io.Serializable;

public class HWBlackApp extends c_2 implements Serializable {
    /**
     * Database key: it is 0 until a save assigns a value through
     * HWBlackApp_Adapter.updateAutoIncrement, and HWBlackApp_Adapter.exists treats 0 as not
     * stored.
     */
    public int id;

    public String packageName;
    /**
     * Only new objects start at 500; a row loaded with a NULL or missing duration column gets 0
     * from HWBlackApp_Adapter.loadFromCursor, not 500.
     */
    private long duration =  500;
    private int times;
    private int maxTimes;
    private long preTime;

    public int getMaxTimes() {
        return maxTimes;
    }

    public void setMaxTimes(int maxTimes) {
        this.maxTimes = maxTimes;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public long getPreTime() {
        return preTime;
    }

    public void setPreTime(long preTime) {
        this.preTime = preTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
