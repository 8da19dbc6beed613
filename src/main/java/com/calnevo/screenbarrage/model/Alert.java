/*
 * Holds one alert as plain mutable data: five string fields and the sending user. Each field is
 * read and written through a getter and setter with no checks, so every field stays null until it
 * is set.
 */
package com.calnevo.screenbarrage.model;

import java.io.Serializable;

/**
 * Java serialization writes senderUser along with the strings, so an Alert can only be serialized
 * if the UserBmob it holds is serializable too.
 */
public class Alert implements Serializable{

    private String type;
    private String subType;
    private String sender;
    private String body;
    private String extra;
    private UserBmob senderUser;

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public String getSender() {
        return sender;
    }

    public String getBody() {
        return body;
    }

    public String getExtra() {
        return extra;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public UserBmob getSenderUser() {
        return senderUser;
    }

    public void setSenderUser(UserBmob senderUser) {
        this.senderUser = senderUser;
    }
}
