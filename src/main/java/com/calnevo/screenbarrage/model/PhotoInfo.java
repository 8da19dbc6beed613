package com.calnevo.screenbarrage.model;

/**
 * A picked photo, by its absolute path.
 */
public class PhotoInfo {
    private String path_absolute;

    public String getPath_absolute() {
        return path_absolute;
    }

    public void setPath_absolute(String path_absolute) {
        this.path_absolute = path_absolute;
    }
}
