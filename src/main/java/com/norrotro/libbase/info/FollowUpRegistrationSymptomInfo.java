/*
 * Mutable entry for one follow-up symptom option: a display title, a type string and a selected
 * flag that a list can toggle through setSelect.
 */
package com.norrotro.libbase.info;

import java.io.Serializable;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class FollowUpRegistrationSymptomInfo implements Serializable {
    private String title;
    private String type;
    private boolean select;

    /**
     * The only constructor, so every entry is created with its title, type and selected state
     * given.
     */
    public FollowUpRegistrationSymptomInfo(String title, String type, boolean select) {
        this.title = title;
        this.type = type;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
