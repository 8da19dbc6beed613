/*
 * Local database row of per-user flags and counters. HeartAwardRecord_Adapter writes and reads it
 * through the getters and setters, except for autoId, which the adapter touches directly. Flags
 * become 1 or 0 in storage and counters are plain ints.
 */
package com.calnevo.screenbarrage.model;

import com.raizlabs.android.dbflow.e.c_2;

public class HeartAwardRecord extends c_2 {
    /**
     * Public and left at 0 until the adapter copies a generated key in. While it is 0 or negative,
     * the adapter's exists check answers false without querying.
     */
    public int autoId;

    /**
     * The only reference-typed column: a null value is stored as SQL NULL and read back as null.
     */
    private String userObjectId;

    private long loginTime;
    /**
     * Each flag is saved as 1 or 0, and on load only a stored 1 yields true, so a stored 2 reads
     * back false.
     */
    private boolean sign;
    private boolean publish;
    /**
     * Counters read back as 0 when their column is missing or NULL, rather than keeping their
     * previous value.
     */
    private int publishCount;
    private boolean comment;
    private int commentCount;
    private int readCount;
    private int likeCount;
    private int pkCount;
    private boolean avatarBg;
    private boolean market;

    public boolean getAvatarBg() {
        return avatarBg;
    }

    public void setAvatarBg(boolean avatarBg) {
        this.avatarBg = avatarBg;
    }

    public boolean getMarket() {
        return market;
    }

    public void setMarket(boolean market) {
        this.market = market;
    }

    public int getPkCount() {
        return pkCount;
    }

    public void setPkCount(int pkCount) {
        this.pkCount = pkCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean getComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public int getPublishCount() {
        return publishCount;
    }

    public void setPublishCount(int publishInt) {
        this.publishCount = publishInt;
    }

    public boolean getPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public boolean getSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public int getAutoId() {
        return autoId;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    public String getUserObjectId() {
        return userObjectId;
    }

    public void setUserObjectId(String userObjectId) {
        this.userObjectId = userObjectId;
    }
}
