package com.norrotro.app.wylmyisheng.ui.patient.code;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class ClassificationInfo {
    private String id;
    private String title;
    private boolean select;
    private boolean visible;

    public ClassificationInfo(String title, boolean select, boolean visible) {
        this.title = title;
        this.select = select;
        this.visible = visible;
    }

    public ClassificationInfo(String title, boolean select, boolean visible, String id) {
        this.title = title;
        this.select = select;
        this.visible = visible;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
