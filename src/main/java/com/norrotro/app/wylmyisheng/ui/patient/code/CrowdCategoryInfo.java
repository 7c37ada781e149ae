package com.norrotro.app.wylmyisheng.ui.patient.code;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class CrowdCategoryInfo {
    private String name;
    private String id;
    private String shortName;

    public CrowdCategoryInfo(String id, String name, String shortName) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
