/*
 * One cell of the image grid: either a picked image with its url, or the add tile with a drawable
 * resource, told apart by addIcon.
 */
package com.norrotro.app.wylmyisheng.ui.consultation.info;

/**
 * 申请会诊 图片格子: a picked image (url) or the trailing add tile (imageRes).
 */
public class AddConsultationImageInfo {
    private String imageUrl;
    private int imageRes;
    private boolean addIcon;

    public AddConsultationImageInfo() {
    }

    /**
     * Leaves imageRes at 0, so the add tile's icon must be supplied with setImageRes.
     */
    public AddConsultationImageInfo(String imageUrl, boolean addIcon) {
        this.imageUrl = imageUrl;
        this.addIcon = addIcon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public boolean isAddIcon() {
        return addIcon;
    }

    public void setAddIcon(boolean addIcon) {
        this.addIcon = addIcon;
    }
}
