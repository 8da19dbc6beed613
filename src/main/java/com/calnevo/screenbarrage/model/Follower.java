/*
 * Records that one user follows another as a BmobObject, holding each side both as a uuid string
 * and as a UserBmob reference.
 */
package com.calnevo.screenbarrage.model;

import cn.bmob.v3.BmobObject;

public class Follower extends BmobObject {

    /**
     * Each uuid is stored apart from its UserBmob; setting targetUser leaves targetUuid unchanged,
     * and the follower pair works the same way.
     */
    private String targetUuid;

    private String followerUuid;

    private UserBmob targetUser;

    private UserBmob followerUser;

    public String getTargetUuid() {
        return targetUuid;
    }

    public void setTargetUuid(String targetUuid) {
        this.targetUuid = targetUuid;
    }

    public String getFollowerUuid() {
        return followerUuid;
    }

    public void setFollowerUuid(String followerUuid) {
        this.followerUuid = followerUuid;
    }

    public UserBmob getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(UserBmob targetUser) {
        this.targetUser = targetUser;
    }

    public UserBmob getFollowerUser() {
        return followerUser;
    }

    public void setFollowerUser(UserBmob followerUser) {
        this.followerUser = followerUser;
    }
}
