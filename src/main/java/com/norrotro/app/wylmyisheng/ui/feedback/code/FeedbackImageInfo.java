package com.norrotro.app.wylmyisheng.ui.feedback.code;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class FeedbackImageInfo {
    private String path;
    private int resId;

    public FeedbackImageInfo(int resId) {
        this.resId = resId;
    }

    public FeedbackImageInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
