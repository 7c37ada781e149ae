/*
 * Wraps one UploadVideoInfoRequest in an event derived from BaseEvent. The constructor takes the
 * request as given and the setter can swap it later, with no null check.
 */
package com.norrotro.libbase.event;

import com.norrotro.libbase.base.BaseEvent;
import com.norrotro.libbase.request.UploadVideoInfoRequest;

/**
 * desc：上线和下线视频事件
 */
public class UploadVideoInfoEvent extends BaseEvent {

    private UploadVideoInfoRequest request;

    public UploadVideoInfoEvent(UploadVideoInfoRequest request){
        super();
        this.request = request;
    }

    public UploadVideoInfoRequest getRequest() {
        return request;
    }

    public void setRequest(UploadVideoInfoRequest request) {
        this.request = request;
    }
}
