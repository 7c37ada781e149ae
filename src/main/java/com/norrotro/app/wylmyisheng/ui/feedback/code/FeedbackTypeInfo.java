package com.norrotro.app.wylmyisheng.ui.feedback.code;

/**
 * A feedback tag and whether the user has ticked it.
 */
public class FeedbackTypeInfo {
    private final String name;
    private boolean select;

    public FeedbackTypeInfo(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
