package com.norrotro.app.wylmyisheng.ui.patient.code;

import com.norrotro.libbase.base.BaseResponse;

/**
 * A filter tag in a grid of choices (crowd category or period); id is sent with the query, empty for "all".
 */
public class ClassificationInfo extends BaseResponse {

    private String title;
    private boolean select;
    private boolean visible;
    private String id;

    public String getTitle() {
        return title;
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

    public String getId() {
        return id;
    }

    public ClassificationInfo(String title, boolean select, boolean visible) {
        this(title, select, visible, "");
    }

    public ClassificationInfo(String title, boolean select, boolean visible, String id) {
        this.title = title;
        this.select = select;
        this.visible = visible;
        this.id = id;
    }
}
