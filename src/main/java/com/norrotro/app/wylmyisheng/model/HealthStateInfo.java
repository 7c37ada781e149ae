/*
 * Describes one health state entry as a text id and title, an int viewType and a showShopping
 * flag, each kept as given through a plain accessor pair.
 */
package com.norrotro.app.wylmyisheng.model;

import java.io.Serializable;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class HealthStateInfo implements Serializable {
    private String id;
    private String title;
    /**
     * viewType and showShopping are primitives, so until set they read 0 and false rather than
     * null, and a missing value looks the same as 0 or false.
     */
    private int viewType;
    private boolean showShopping;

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

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean getShowShopping() {
        return showShopping;
    }

    public void setShowShopping(boolean showShopping) {
        this.showShopping = showShopping;
    }
}
