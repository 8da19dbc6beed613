/*
 * Carries one log entry as a BmobObject for the Bmob cloud service. It holds user identity and
 * display fields, a type and label, a duration and a date kept as strings, three boxed counters, a
 * creation time, a package name and a number. The class adds only accessors and an empty
 * constructor.
 */
package com.calnevo.screenbarrage.db;

import cn.bmob.v3.BmobObject;

public class BmobAppLog extends BmobObject {
    private String uuid;
    private String nickName;
    private String avatar;
    private String type;
    private String label;
    private String duration;
    /**
     * count, sumCount and likeCount are boxed, so they stay null until set, and callers must check
     * them before unboxing.
     */
    private Integer count;
    private Integer sumCount;
    private Integer likeCount;
    private String date;
    /**
     * A boxed Long, unlike AppDetail's long createDate, so an unset value is null rather than 0.
     */
    private Long createDate;
    public String packageName;
    /**
     * A primitive int, so it is always present and 0 by default, unlike the boxed counters.
     */
    private int number;

    public BmobAppLog() {
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getSumCount() {
        return sumCount;
    }

    public void setSumCount(Integer sumCount) {
        this.sumCount = sumCount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
