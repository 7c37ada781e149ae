/*
 * Holds one entry of a form: a type code, a title, an input type, and up to two entered values,
 * each with its own hint text. The constructor sets only type, title and input type, so the values
 * and hints start as null until setters fill them. Both value getters turn null into an empty
 * string, so callers can read them before anything has been entered.
 */
package com.norrotro.app.wylmyisheng.ui.patient.follow.info;

import com.norrotro.libbase.base.BaseResponse;

public class PhysicalSignsInfo extends BaseResponse {
    private int type;
    private String title;
    private String content;
    private String contentHint;
    private String content2;
    private String contentHint2;
    private int inputType;

    public PhysicalSignsInfo(int type, String title, int inputType) {
        this.type = type;
        this.title = title;
        this.inputType = inputType;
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

    public String getContentHint() {
        return contentHint;
    }

    public void setContentHint(String contentHint) {
        this.contentHint = contentHint;
    }

    /**
     * An unset value reads as an empty string, but getContentHint and getContentHint2 still return
     * null when unset.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentHint2() {
        return contentHint2;
    }

    public void setContentHint2(String contentHint2) {
        this.contentHint2 = contentHint2;
    }

    public String getContent2() {
        return content2 == null ? "" : content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }
}
