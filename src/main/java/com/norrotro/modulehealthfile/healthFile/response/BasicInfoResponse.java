/*
 * Holds one display row, made of a title, an info text and a flag for showing an image, on top of
 * what BaseResponse carries.
 */
package com.norrotro.modulehealthfile.healthFile.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class BasicInfoResponse extends BaseResponse {
    private String info;
    private String title;
    private boolean showImage;

    /**
     * The only constructor, so every instance gets all three values at creation; setters can
     * change them later.
     */
    public BasicInfoResponse(String title, String info, boolean showImage) {
        this.title = title;
        this.info = info;
        this.showImage = showImage;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }
}
