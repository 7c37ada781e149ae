/*
 * Holds a category's id, name and short name with no setters, so the values are fixed at
 * construction; AddPatRequest serializes a list of these with Gson.
 */
package com.norrotro.app.wylmyisheng.ui.patient.code;

import com.norrotro.libbase.base.BaseResponse;

/**
 * A crowd category chosen for a patient.
 */
public class CrowdCategoryInfo extends BaseResponse {

    private String id;
    private String name;
    private String shortName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public CrowdCategoryInfo(String id, String name, String shortName) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
    }
}
