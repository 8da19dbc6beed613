/*
 * Model for one `HWBlackApp` row, read and written by BlackAppAdapter. The adapter reads id and
 * packageName directly as public fields and reaches duration, times, maxTimes and preTime through
 * accessors.
 */
package com.calnevo.screenbarrage.db;

import java.io.Serializable;

public class BlackApp extends com.raizlabs.android.dbflow.e.c_2 implements Serializable {
    public int id;
    /**
     * The 500 holds only for objects created with new. A row read through BlackAppAdapter whose
     * duration is missing or null gets 0 instead.
     */
    private long duration = 500L;
    public String packageName;
    private int times;
    private int maxTimes;
    private long preTime;

    public int getMaxTimes() {
        return maxTimes;
    }

    public void setMaxTimes(int maxTimes) {
        this.maxTimes = maxTimes;
    }

    public void setPreTime(long preTime) {
        this.preTime = preTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getPreTime() {
        return preTime;

    }

    public long getDuration() {
        return duration;
    }
}
