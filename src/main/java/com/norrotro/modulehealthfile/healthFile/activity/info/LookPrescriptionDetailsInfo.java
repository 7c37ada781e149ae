/*
 * Holds one detail row as three strings, title, number and content, each with a getter and a
 * setter. Because it is Serializable, it can be passed as a Serializable extra.
 */
package com.norrotro.modulehealthfile.healthFile.activity.info;

import java.io.Serializable;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class LookPrescriptionDetailsInfo implements Serializable {
    private String content;
    private String number;
    private String title;

    /**
     * Leaves content null; the three-argument constructor below sets all three.
     */
    public LookPrescriptionDetailsInfo(String title, String number) {
        this.title = title;
        this.number = number;
    }

    public LookPrescriptionDetailsInfo(String title, String number, String content) {
        this.title = title;
        this.number = number;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
