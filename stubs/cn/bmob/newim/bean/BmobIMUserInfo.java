// Stands in for the Bmob IM SDK's BmobIMUserInfo: a chat user (id, name, avatar), the greenDAO entity
// of the "user" table that cn.bmob.newim.db.dao.UserDao maps.
package cn.bmob.newim.bean;

import java.io.Serializable;

public class BmobIMUserInfo implements Serializable {
    private Long id;
    private String userId;
    private String name;
    private String avatar;

    public BmobIMUserInfo() {
    }

    public BmobIMUserInfo(String userId, String name, String avatar) {
        this(null, userId, name, avatar);
    }

    public BmobIMUserInfo(Long id, String userId, String name, String avatar) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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
}
