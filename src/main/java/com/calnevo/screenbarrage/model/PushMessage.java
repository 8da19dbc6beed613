/*
 * Holds one push message record as a Bmob object: string fields for body, type, subtype and extra
 * data, an int status, and both string IDs and UserBmob references for the sender and the target.
 * The class only stores and returns values and does no checking.
 */
package com.calnevo.screenbarrage.model;

import cn.bmob.v3.BmobObject;

public class PushMessage extends BmobObject {
    /**
     * Status is a primitive int, so a message whose status was never set reads as 0 rather than
     * null.
     */
    private int status;
    private String body;
    private String type;//推送消息类型
    private String sub_type;
    private String target_id;//目标ID
    private String sender_id;//发送消息的用户ID
    private String extra;//这是额外的信息
    /**
     * The sender is kept twice, as sender_id text and as this UserBmob object, and each setter
     * stores only its own field, so changing one leaves the other as it was.
     */
    private UserBmob sender;
    /**
     * The target is likewise stored apart from target_id, and setTarget changes only this field.
     */
    private UserBmob target;


    public int getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }

    public String getType() {
        return type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getExtra() {
        return extra;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public UserBmob getSender() {
        return sender;
    }

    public void setSender(UserBmob sender) {
        this.sender = sender;
    }

    public void setTarget(UserBmob target) {
        this.target = target;
    }
}
