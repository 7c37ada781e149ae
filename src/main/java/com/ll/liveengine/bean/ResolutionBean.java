/*
 * Pairs a resolution label with a video profile number and a flag for whether that profile is the
 * current one.
 */
package com.ll.liveengine.bean;

public class ResolutionBean {
    private String resolution;
    private int videoProfile;
    /**
     * The getter keeps the field's name, isCurrentProfile(), while the setter drops the "is" and
     * is setCurrentProfile.
     */
    private boolean isCurrentProfile;

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public int getVideoProfile() {
        return videoProfile;
    }

    public void setVideoProfile(int videoProfile) {
        this.videoProfile = videoProfile;
    }

    public boolean isCurrentProfile() {
        return isCurrentProfile;
    }

    public void setCurrentProfile(boolean currentProfile) {
        isCurrentProfile = currentProfile;
    }
}
