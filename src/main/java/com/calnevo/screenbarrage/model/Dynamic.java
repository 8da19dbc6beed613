/*
 * Describes one posted item as a Bmob object. It holds the author and author id, text, a geo point
 * and an address, attached resources and images, like, comment and read counters, string states
 * for delete, recommend and top with dates for the last two, a topic name and a PKRecord. Every
 * member is a plain getter or setter with no validation. Values therefore arrive exactly as set by
 * callers or by the Bmob SDK when it fills the object.
 */
package com.calnevo.screenbarrage.model;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobGeoPoint;

public class Dynamic extends BmobObject {

    private UserBmob author;
    private String content;
    private BmobGeoPoint location;
    private String address;
    private String authorId;
    /**
     * Both arrays are stored and returned by reference, so a caller that edits an array it got
     * from a getter also changes this object.
     */
    private Resource[] resources;
    private BmobFile[] images;
    /**
     * The counters are boxed Integer, so an unset count reads as null rather than 0, and callers
     * must check before unboxing or doing arithmetic.
     */
    private Integer likeCount;
    private Integer commentCount;
    private Integer readCount;
    /**
     * The delete, recommend and top states are held as strings rather than booleans. recommendDate
     * and topDate are separate fields that nothing here keeps in step with them.
     */
    private String delete;
    private String recommend;
    private String top;
    private BmobDate recommendDate;
    private BmobDate topDate;
    private String topicName;

    private PKRecord pKRecord;

    public String getAddress() {
        return address;
    }

    public UserBmob getAuthor() {
        return author;
    }

    public String getAuthorId() {
        return authorId;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public BmobFile[] getImages() {
        return images;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public BmobGeoPoint getLocation() {
        return location;
    }

    public Integer getReadCount() {
        return readCount;
    }

    public BmobDate getRecommendDate() {
        return recommendDate;
    }

    public Resource[] getResources() {
        return resources;
    }

    public BmobDate getTopDate() {
        return topDate;
    }

    /**
     * Despite the is prefix, this returns the raw string stored by setDelete, which is null until
     * set.
     */
    public String isDelete() {

        return delete;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getTop() {
        return top;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthor(UserBmob author) {
        this.author = author;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(BmobFile[] images) {
        this.images = images;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocation(BmobGeoPoint location) {
        this.location = location;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public void setResources(Resource[] resources) {
        this.resources = resources;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public void setRecommendDate(BmobDate recommendDate) {
        this.recommendDate = recommendDate;
    }

    public void setTopDate(BmobDate topDate) {
        this.topDate = topDate;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    /**
     * The lower-case p after get follows the field name pKRecord as it stands.
     */
    public PKRecord getpKRecord() {
        return pKRecord;
    }

    public void setpKRecord(PKRecord pKRecord) {
        this.pKRecord = pKRecord;
    }
}
