/*
 * Stores a follower count and gender for one user as a BmobObject. It links the user both by
 * userObjectId and by a UserBmob reference, and the two are set separately.
 */
package com.calnevo.screenbarrage.model;

import cn.bmob.v3.BmobObject;

public class FollowerUser extends BmobObject {

    private String userObjectId;

    private UserBmob user;

    /**
     * Starts at 0, so a fresh object reports 0 rather than null; setFollowers(null) can still make
     * it null.
     */
    private Integer followers=0;

    private String gender;

    public String getUserObjectId() {
        return userObjectId;
    }

    public void setUserObjectId(String userObjectId) {
        this.userObjectId = userObjectId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public UserBmob getUser() {
        return user;
    }

    public void setUser(UserBmob user) {
        this.user = user;
    }

    public Integer getFollowers() {
        return followers;
    }

    public void setFollowers(Integer followers) {
        this.followers = followers;
    }
}
