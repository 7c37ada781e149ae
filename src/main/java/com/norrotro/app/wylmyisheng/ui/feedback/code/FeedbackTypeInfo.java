package com.norrotro.app.wylmyisheng.ui.feedback.code;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class FeedbackTypeInfo {
    private String name;
    private boolean select;

    public FeedbackTypeInfo(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
