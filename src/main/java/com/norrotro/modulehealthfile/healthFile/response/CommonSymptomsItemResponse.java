/*
 * Holds one symptom choice: a code, the title shown for it and whether it is selected. All three
 * are set together by the constructor and can be changed later through setters.
 */
package com.norrotro.modulehealthfile.healthFile.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class CommonSymptomsItemResponse extends BaseResponse {
    private String code;
    private String title;
    private boolean select;

    /**
     * The title comes first, then the code, which is not the order the fields are declared in.
     * Both are Strings, so swapping them still compiles.
     */
    public CommonSymptomsItemResponse(String title, String code, boolean select) {
        this.title = title;
        this.code = code;
        this.select = select;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
}
