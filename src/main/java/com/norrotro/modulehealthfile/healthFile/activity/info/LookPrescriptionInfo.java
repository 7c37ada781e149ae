/*
 * Holds one list row: a title, an optional id and an int type. LookPrescriptionListAdapter draws
 * the row as a bold header when type is 1 and as an openable row otherwise.
 */
package com.norrotro.modulehealthfile.healthFile.activity.info;

import java.io.Serializable;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class LookPrescriptionInfo implements Serializable {
    private String id;
    private int type;
    private String title;

    /**
     * Leaves id null; type alone decides how the adapter draws the row.
     */
    public LookPrescriptionInfo(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public LookPrescriptionInfo(String title, String id, int type) {
        this.title = title;
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
