package com.norrotro.app.wylmyisheng.model;

import java.io.Serializable;

/**
 * ImageModel.
 */
public class ImageModel implements Serializable {
    private String imgpath;

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }
}
