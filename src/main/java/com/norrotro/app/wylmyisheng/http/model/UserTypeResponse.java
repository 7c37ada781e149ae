package com.norrotro.app.wylmyisheng.http.model;

import com.norrotro.libbase.base.BaseResponse;

/**
 * A user type the platform offers: its label (title), its code (content) and a note.
 */
public class UserTypeResponse extends BaseResponse {
    private String title;
    private String content;
    private String resultmsg;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getResultmsg() {
        return resultmsg;
    }
}
