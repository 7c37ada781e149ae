package com.norrotro.app.wylmyisheng.ui.consultation.info;

import java.io.Serializable;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class AddConsultationImageInfo implements Serializable {
    private int imageRes;
    private String imageUrl;
    private boolean addIcon;

    public AddConsultationImageInfo() {
    }

    public AddConsultationImageInfo(String imageUrl, boolean addIcon) {
        this.imageUrl = imageUrl;
        this.addIcon = addIcon;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isAddIcon() {
        return addIcon;
    }

    public void setAddIcon(boolean addIcon) {
        this.addIcon = addIcon;
    }
}
