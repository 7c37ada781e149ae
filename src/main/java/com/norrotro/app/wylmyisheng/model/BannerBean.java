package com.norrotro.app.wylmyisheng.model;

import java.io.Serializable;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class BannerBean implements Serializable {
    private String content;
    private int mseeageType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMseeageType() {
        return mseeageType;
    }

    public void setMseeageType(int mseeageType) {
        this.mseeageType = mseeageType;
    }
}
