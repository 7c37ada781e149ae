/*
 * Holds the recordings of one video session in two levels: roomInfo wraps a list of VideoInfoBean
 * items, and each item is a name and a URL. Nothing in these classes fills roomInfo or its list,
 * so a caller must check both for null before iterating.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * The recordings of a video follow-up.
 */
public class VideoRecordUrlResponse extends BaseResponse {

    private RoomInfoBean roomInfo;

    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    /**
     * The room's recorded videos.
     */
    public static class RoomInfoBean extends BaseResponse {

        private List<VideoInfoBean> videoInfo;

        public List<VideoInfoBean> getVideoInfo() {
            return videoInfo;
        }

        /**
         * One recorded video.
         */
        public static class VideoInfoBean extends BaseResponse {

            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
