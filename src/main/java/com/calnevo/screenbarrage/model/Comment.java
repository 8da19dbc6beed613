/*
 * Holds one comment as a BmobObject: its content and commentTime, the Dynamic or PKRecord it
 * belongs to, the commenting user and an optional at-user. Each relation is kept twice, once as an
 * object reference and once as a plain id or uuid string. Each user also has nick, avatar and bg
 * strings copied alongside. Every accessor gets or sets exactly one field, so nothing here keeps
 * these copies consistent; code that sets one form must set the others itself.
 */
package com.calnevo.screenbarrage.model;

import cn.bmob.v3.BmobObject;

public class Comment extends BmobObject {


    /**
     * name and avatar are separate from commentUserNick and commentUserAvatar, and no method here
     * copies one into the other.
     */
    private String name;

    private String avatar;

    private String dynamicId;

    private String content;

    /**
     * Boxed Long, so it is null until set; unboxing an unset value into a long throws
     * NullPointerException.
     */
    private Long commentTime;

    /**
     * Setting dynamic does not change dynamicId, and setting dynamicId does not change dynamic.
     */
    private Dynamic dynamic;

    private UserBmob commentUser;
    private String commentUserId;

    /**
     * Stays null unless setAtUser is called; the atUser strings below are set independently of it.
     */
    private UserBmob atUser;

    private String pkRecordId;

    /**
     * Its accessors are getpKRecord and setpKRecord, following the field name; pkRecordId is held
     * separately.
     */
    private PKRecord pKRecord;

    /**
     * Copies of the commenter's profile values, set independently of commentUser.
     */
    private String commentUserUuid;

    private String commentUserNick ;

    private String commentUserAvatar ;

    private String commentUserBg ;
    /**
     * The at-user fields follow the same pattern and are independent of atUser.
     */
    private String atUserUuid;

    private String atUserNick ;

    private String atUserAvatar;

    private String atUserBg ;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public Dynamic getDynamic() {
        return dynamic;
    }

    public void setDynamic(Dynamic dynamic) {
        this.dynamic = dynamic;
    }

    public UserBmob getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(UserBmob commentUser) {
        this.commentUser = commentUser;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public UserBmob getAtUser() {
        return atUser;
    }

    public void setAtUser(UserBmob atUser) {
        this.atUser = atUser;
    }

    public String getPkRecordId() {
        return pkRecordId;
    }

    public void setPkRecordId(String pkRecordId) {
        this.pkRecordId = pkRecordId;
    }

    public PKRecord getpKRecord() {
        return pKRecord;
    }

    public void setpKRecord(PKRecord pKRecord) {
        this.pKRecord = pKRecord;
    }

    public String getCommentUserUuid() {
        return commentUserUuid;
    }

    public void setCommentUserUuid(String commentUserUuid) {
        this.commentUserUuid = commentUserUuid;
    }

    public String getCommentUserNick() {
        return commentUserNick;
    }

    public void setCommentUserNick(String commentUserNick) {
        this.commentUserNick = commentUserNick;
    }

    public String getCommentUserAvatar() {
        return commentUserAvatar;
    }

    public void setCommentUserAvatar(String commentUserAvatar) {
        this.commentUserAvatar = commentUserAvatar;
    }

    public String getCommentUserBg() {
        return commentUserBg;
    }

    public void setCommentUserBg(String commentUserBg) {
        this.commentUserBg = commentUserBg;
    }

    public String getAtUserUuid() {
        return atUserUuid;
    }

    public void setAtUserUuid(String atUserUuid) {
        this.atUserUuid = atUserUuid;
    }

    public String getAtUserNick() {
        return atUserNick;
    }

    public void setAtUserNick(String atUserNick) {
        this.atUserNick = atUserNick;
    }

    public String getAtUserAvatar() {
        return atUserAvatar;
    }

    public void setAtUserAvatar(String atUserAvatar) {
        this.atUserAvatar = atUserAvatar;
    }

    public String getAtUserBg() {
        return atUserBg;
    }

    public void setAtUserBg(String atUserBg) {
        this.atUserBg = atUserBg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(Long commentTime) {
        this.commentTime = commentTime;
    }
}
