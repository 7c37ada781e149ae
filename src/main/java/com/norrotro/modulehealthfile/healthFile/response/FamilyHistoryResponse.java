/*
 * Holds one family-history choice: a title, a relationship string and a selection marker stored as
 * an int rather than a boolean.
 */
package com.norrotro.modulehealthfile.healthFile.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class FamilyHistoryResponse extends BaseResponse {
    /**
     * The constructor and setter store whatever int they receive. No value is defined here as
     * meaning "selected".
     */
    private int isSelect;
    private String relationship;
    private String title;

    /**
     * The arguments run title, selection, relationship, which differs from the field order.
     */
    public FamilyHistoryResponse(String title, int isSelect, String relationship) {
        this.title = title;
        this.isSelect = isSelect;
        this.relationship = relationship;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
