/*
 * Bmob-stored record pairing two sides, each described by a parallel set of fields suffixed _1 and
 * _2, plus shared fields such as createUserUuid, total, pkTime and type. It only stores and
 * returns values. Nothing here derives one field from another or checks that the two sides are
 * consistent.
 */
package com.calnevo.screenbarrage.model;

import cn.bmob.v3.BmobObject;

public class PKRecord extends BmobObject {
    /**
     * Side one: every field here has a _2 twin below with the same type, so a change to one side's
     * shape has to be mirrored on the other.
     */
    private String authorId_1;
    /**
     * Both the id string and the UserBmob reference are kept, and nothing here fills one from the
     * other.
     */
    private UserBmob author_1;
    private String uuid_1;
    /**
     * Counts and times are boxed Long, so an unset value is null. Unboxing arithmetic such as
     * getCount_1() + getCount_2() throws NullPointerException if either side was never set.
     */
    private Long count_1;
    private Long createTime_1;
    private String nickName_1;
    private String avatar_1;
    private String bgUrl_1;

    private String authorId_2;
    private UserBmob author_2;
    private String uuid_2;
    private Long count_2;
    private Long createTime_2;
    private String nickName_2;
    private String avatar_2;
    private String bgUrl_2;

    private String createUserUuid;
    /**
     * Stored on its own; nothing here keeps it equal to count_1 plus count_2.
     */
    private Long total;
    private Long pkTime;
    /**
     * sortId_1 and sortId_2 are strings kept apart from each side's uuid and authorId fields.
     */
    private String sortId_1;
    private String sortId_2;

    /**
     * A free-form String; no allowed values are checked here.
     */
    private String type;

    public String getAuthorId_1() {
        return authorId_1;
    }

    public void setAuthorId_1(String authorId_1) {
        this.authorId_1 = authorId_1;
    }

    public UserBmob getAuthor_1() {
        return author_1;
    }

    public void setAuthor_1(UserBmob author_1) {
        this.author_1 = author_1;
    }

    public String getAuthorId_2() {
        return authorId_2;
    }

    public void setAuthorId_2(String authorId_2) {
        this.authorId_2 = authorId_2;
    }

    public UserBmob getAuthor_2() {
        return author_2;
    }

    public void setAuthor_2(UserBmob author_2) {
        this.author_2 = author_2;
    }

    public String getCreateUserUuid() {
        return createUserUuid;
    }

    public void setCreateUserUuid(String createUserUuid) {
        this.createUserUuid = createUserUuid;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Long getPkTime() {
        return pkTime;
    }

    public void setPkTime(Long pkTime) {
        this.pkTime = pkTime;
    }

    public String getSortId_1() {
        return sortId_1;
    }

    public void setSortId_1(String sortId_1) {
        this.sortId_1 = sortId_1;
    }

    public String getSortId_2() {
        return sortId_2;
    }

    public void setSortId_2(String sortId_2) {
        this.sortId_2 = sortId_2;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUuid_1() {
        return uuid_1;
    }

    public void setUuid_1(String uuid_1) {
        this.uuid_1 = uuid_1;
    }

    public Long getCount_1() {
        return count_1;
    }

    public void setCount_1(Long count_1) {
        this.count_1 = count_1;
    }

    public Long getCreateTime_1() {
        return createTime_1;
    }

    public void setCreateTime_1(Long createTime_1) {
        this.createTime_1 = createTime_1;
    }

    public String getNickName_1() {
        return nickName_1;
    }

    public void setNickName_1(String nickName_1) {
        this.nickName_1 = nickName_1;
    }

    public String getAvatar_1() {
        return avatar_1;
    }

    public void setAvatar_1(String avatar_1) {
        this.avatar_1 = avatar_1;
    }

    public String getBgUrl_1() {
        return bgUrl_1;
    }

    public void setBgUrl_1(String bgUrl_1) {
        this.bgUrl_1 = bgUrl_1;
    }

    public String getUuid_2() {
        return uuid_2;
    }

    public void setUuid_2(String uuid_2) {
        this.uuid_2 = uuid_2;
    }

    public Long getCount_2() {
        return count_2;
    }

    public void setCount_2(Long count_2) {
        this.count_2 = count_2;
    }

    public Long getCreateTime_2() {
        return createTime_2;
    }

    public void setCreateTime_2(Long createTime_2) {
        this.createTime_2 = createTime_2;
    }

    public String getNickName_2() {
        return nickName_2;
    }

    public void setNickName_2(String nickName_2) {
        this.nickName_2 = nickName_2;
    }

    public String getAvatar_2() {
        return avatar_2;
    }

    public void setAvatar_2(String avatar_2) {
        this.avatar_2 = avatar_2;
    }

    public String getBgUrl_2() {
        return bgUrl_2;
    }

    public void setBgUrl_2(String bgUrl_2) {
        this.bgUrl_2 = bgUrl_2;
    }
}
