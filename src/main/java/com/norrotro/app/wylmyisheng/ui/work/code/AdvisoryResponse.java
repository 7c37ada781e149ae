/*
 * Holds the three lists of DocShopCalendarResponse entries (online, video and phone consultations)
 * that the calendar request returns in one response.
 */
package com.norrotro.app.wylmyisheng.ui.work.code;

import java.util.List;

/**
 * 描述:图文问询/视频的响应实体
 *
 */
public class AdvisoryResponse {
    //图文问询的集合
    private List<DocShopCalendarResponse> onlineConsultList;
    //视频问询的集合
    private List<DocShopCalendarResponse> videoConsultList;
    //电话问询的集合
    private List<DocShopCalendarResponse> phoneConsultList;

    /**
     * Each getter returns its field unchanged, so a list the response did not fill comes back as
     * null, not as an empty list.
     */
    public List<DocShopCalendarResponse> getOnlineConsultList() {
        return onlineConsultList;
    }

    public void setOnlineConsultList(List<DocShopCalendarResponse> onlineConsultList) {
        this.onlineConsultList = onlineConsultList;
    }

    public List<DocShopCalendarResponse> getVideoConsultList() {
        return videoConsultList;
    }

    public void setVideoConsultList(List<DocShopCalendarResponse> videoConsultList) {
        this.videoConsultList = videoConsultList;
    }

    public List<DocShopCalendarResponse> getPhoneConsultList() {
        return phoneConsultList;
    }

    public void setPhoneConsultList(List<DocShopCalendarResponse> phoneConsultList) {
        this.phoneConsultList = phoneConsultList;
    }
}
