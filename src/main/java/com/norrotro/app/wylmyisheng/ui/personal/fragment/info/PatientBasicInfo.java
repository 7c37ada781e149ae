/*
 * Immutable pair of title and message, fixed at construction; neither value is checked for null.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.info;

/**
 * 患者病史条目：标题与内容
 */
public class PatientBasicInfo {
    private final String title;
    private final String message;

    public PatientBasicInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
