/*
 * A Bmob cloud record for one stored resource. It holds the cloud file URI, the type, the creator
 * id, the file name, the pixel width and height, and any text content. Each value has a plain
 * getter and setter, and saving and querying come from the BmobObject base class.
 */
package com.calnevo.screenbarrage.model;

import cn.bmob.v3.BmobObject;

public class Resource extends BmobObject {

    /**
     * 云文件URI
     */
    private String uri;
    /**
     * 资源文件类型
     */
    private String Type;
    /**
     * 创建者id
     */
    private String CreatedBy;
    /**
     * 文件名称
     */
    private String FileName;
    /**
     * 宽度
     */
    private int Width;
    /**
     * 高度
     */
    private int Height;
    /**
     * 文本内容
     */
    private String Text;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    /**
     * Width and Height are primitive ints, so a dimension that was never set reads as 0, not null.
     * Only the String fields can be null.
     */
    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }
}
