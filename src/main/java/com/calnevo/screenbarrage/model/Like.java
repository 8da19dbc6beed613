/*
 * Bmob-stored record of one like. Both sides are held twice, as id strings and as UserBmob
 * references, and nothing here keeps the two forms in agreement.
 */
package com.calnevo.screenbarrage.model;

import cn.bmob.v3.BmobObject;

public class Like extends BmobObject {

    /**
     * Starts at 1 on every new object unless set otherwise.
     */
    private int instance = 1;
    //被喜欢对象的id
    private String likeObjectId;
    //被喜欢者id
    private String targetUserId;
    //被喜欢者
    private UserBmob target;
    //喜欢者
    private UserBmob whoLikeUser;
    //喜欢者Id
    private String whoLikeUserId;

    public int getInstance() {
        return instance;
    }

    public void setInstance(int instance) {
        this.instance = instance;
    }

    public String getLikeObjectId() {
        return likeObjectId;
    }

    public void setLikeObjectId(String likeObjectId) {
        this.likeObjectId = likeObjectId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    /**
     * Nothing in this class fills target from targetUserId, so either may be null while the other
     * is set.
     */
    public UserBmob getTarget() {
        return target;
    }

    public void setTarget(UserBmob target) {
        this.target = target;
    }

    public UserBmob getWhoLikeUser() {
        return whoLikeUser;
    }

    public void setWhoLikeUser(UserBmob whoLikeUser) {
        this.whoLikeUser = whoLikeUser;
    }

    public String getWhoLikeUserId() {
        return whoLikeUserId;
    }

    public void setWhoLikeUserId(String whoLikeUserId) {
        this.whoLikeUserId = whoLikeUserId;
    }
}
