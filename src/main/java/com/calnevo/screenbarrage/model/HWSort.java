/*
 * Stores one entry as a Bmob object with avatar, bgUrl, nickname, type, uuid, a count, an int
 * number, a like count, a creation time, and the author with its id. The accessors do no checks.
 * Only getCreateTime alters a value on the way out, turning an unset time into 0 so callers never
 * unbox a null.
 */
package com.calnevo.screenbarrage.model;

import cn.bmob.v3.BmobObject;

public class HWSort extends BmobObject {
    private String avatar;
    private String type;
    private String uuid;
    private String bgUrl;
    /**
     * count and likeCount are boxed and can be null, while number is a primitive int that reads 0
     * until set.
     */
    private Long count;
    private int number;
    private String nickName;
    private Integer likeCount;
    private Long createTime;
    /**
     * author and authorId are set separately, and nothing here keeps them in agreement.
     */
    private UserBmob author;
    private String authorId;

    public String getAvatar() {
        return avatar;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public Long getCount() {
        return count;
    }

    /**
     * Unboxes the Long field. It returns 0 until setCreateTime has been called.
     * The setter takes a primitive, so after that it is never null.
     */
    public long getCreateTime() {
        return createTime == null ? 0L : createTime;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public UserBmob getAuthor() {
        return author;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthor(UserBmob author) {
        this.author = author;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }
}
