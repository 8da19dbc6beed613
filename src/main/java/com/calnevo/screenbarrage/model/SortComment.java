/*
 * A Bmob cloud record for one comment on a post. It links to the post through sortId and stores
 * the commenter's uuid, nickname and avatar alongside the comment text and the post's background
 * image. There is no logic beyond getters and setters, and persistence comes from BmobObject.
 */
package com.calnevo.screenbarrage.model;

import cn.bmob.v3.BmobObject;

public class SortComment extends BmobObject {

    /**
     * 所关联帖子id
     */
    private String sortId;
    /**
     * 评论者的Uuid
     */
    private String commentUserUuId;
    /**
     * 评论者的昵称
     */
    private String commentUserNick;
    /**
     * 评论者的头像
     */
    private String commentUserAvatar;
    /**
     * 评论内容
     */
    private String content;
    /**
     * 帖子背景图片
     */
    private String bg;

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    /**
     * The nickname and avatar are kept as plain strings in each comment record, so a comment can
     * be shown without loading the commenter separately.
     */
    public String getCommentUserNick() {
        return commentUserNick;
    }

    public void setCommentUserNick(String commentUserNick) {
        this.commentUserNick = commentUserNick;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getCommentUserUuId() {
        return commentUserUuId;
    }

    public void setCommentUserUuId(String commentUserUuId) {
        this.commentUserUuId = commentUserUuId;
    }

    public String getCommentUserAvatar() {
        return commentUserAvatar;
    }

    public void setCommentUserAvatar(String commentUserAvatar) {
        this.commentUserAvatar = commentUserAvatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
