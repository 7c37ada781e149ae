/*
 * Plain data holder for the home display: a doctor id and a list of HomeInfoItem entries. Each
 * entry carries a local resource id or an image URL, an optional icon resource, a caption, a
 * position and an activity name. The four constructors differ only in which of these they fill.
 */
package com.norrotro.libcore.info;

import java.util.List;

/**
 * 首页展示
 *
 */
public class HomeInfo {

    //医生id
    private String doctorId;

    //适配器html资源图标
    private List<HomeInfoItem> list;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public List<HomeInfoItem> getList() {
        return list;
    }

    public void setList(List<HomeInfoItem> list) {
        this.list = list;
    }

    /**
     * Any field a constructor does not set keeps its default: 0 for resId and iconResId, null for
     * imageUrl.
     */
    public static class HomeInfoItem {
        private int resId;
        private int iconResId;
        private String text;
        private String imageUrl;
        private int position;
        private String activityName;

        /**
         * Resource-based entry without an icon, so iconResId stays 0 and imageUrl stays null.
         */
        public HomeInfoItem(int resId, String text,int position,String activityName) {
            this.resId = resId;
            this.text = text;
            this.position = position;
            this.activityName = activityName;
        }

        /**
         * Resource-based entry with an icon; imageUrl stays null.
         */
        public HomeInfoItem(int resId,int iconResId, String text,int position,String activityName) {
            this.resId = resId;
            this.text = text;
            this.position = position;
            this.activityName = activityName;
            this.iconResId = iconResId;
        }

        /**
         * URL-based entry without an icon, so resId and iconResId both stay 0.
         */
        public HomeInfoItem(String imageUrl, String text,int position,String activityName) {
            this.imageUrl = imageUrl;
            this.text = text;
            this.position = position;
            this.activityName = activityName;
        }

        /**
         * URL-based entry with an icon; resId stays 0.
         */
        public HomeInfoItem(String imageUrl,int iconResId, String text,int position,String activityName) {
            this.imageUrl = imageUrl;
            this.iconResId = iconResId;
            this.text = text;
            this.position = position;
            this.activityName = activityName;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        /**
         * iconResId
         * 都是用的本地资源
         */
        public int getIconResId() {
            return iconResId;
        }

        public void setIconResId(int iconResId) {
            this.iconResId = iconResId;
        }
    }
}
