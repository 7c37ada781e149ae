package com.norrotro.app.wylmyisheng.ui.feedback.code;

/**
 * A cell of a photo grid: either a picked photo's file path or a drawable (the "add photo" cell).
 */
public class FeedbackImageInfo {
    private int resId;
    private String path;

    public FeedbackImageInfo(int resId) {
        this.resId = resId;
    }

    public FeedbackImageInfo(String path) {
        this.path = path;
    }

    public int getResId() {
        return resId;
    }

    public String getPath() {
        return path;
    }
}
