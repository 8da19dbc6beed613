/*
 * Carries one statistic row for display: a count, a date held as a long, a duration and a label,
 * with no conversion between them.
 */
package com.calnevo.screenbarrage.model;

public class StatisticBean {
    private long count; //次数
    private long date;  //日期
    /**
     * Duration is a String, so any formatting into text happens before setDuration is called.
     */
    private String duration; //时长
    private String label; //显示label

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
