/*
 * Carries a URL string, an id and a QuickWorkStationInfo as an event derived from BaseEvent. Only
 * the URL is set by the constructor; id and info stay null until their setters are called.
 */
package com.norrotro.libbase.event;

import com.norrotro.libbase.base.BaseEvent;
import com.norrotro.libbase.info.QuickWorkStationInfo;

public class BaseEngineHelperInitEvent extends BaseEvent {

    private String urlInfo;
    private String id;
    private QuickWorkStationInfo info;

    public BaseEngineHelperInitEvent(String urlInfo) {
        this.urlInfo = urlInfo;
    }

    public String getUrlInfo() {
        return urlInfo;
    }

    public void setUrlInfo(String urlInfo) {
        this.urlInfo = urlInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public QuickWorkStationInfo getInfo() {
        return info;
    }

    public void setInfo(QuickWorkStationInfo info) {
        this.info = info;
    }
}
