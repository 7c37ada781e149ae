/*
 * Adds three string fields, content, resultmsg and title, to whatever BaseResponse carries, each
 * with a plain getter and setter.
 */
package com.norrotro.app.wylmyisheng.http.model;

import com.norrotro.libbase.base.BaseResponse;
import java.io.Serializable;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class UserTypeResponse extends BaseResponse implements Serializable {
    private String content;
    /**
     * Spelled in lower case and declared in this class, so it is a field of its own, separate from
     * anything declared in BaseResponse.
     */
    private String resultmsg;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResultmsg() {
        return resultmsg;
    }

    public void setResultmsg(String resultmsg) {
        this.resultmsg = resultmsg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
