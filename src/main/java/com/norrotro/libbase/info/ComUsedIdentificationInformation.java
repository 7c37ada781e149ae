/*
 * Process-wide singleton holding the current chat group id, room id, video type and patient info;
 * screens write through the setters and read through getInstance().
 */
package com.norrotro.libbase.info;

import java.io.Serializable;

/**
 * The consultation in progress, shared across screens: chat group, room id, video type and patient.
 */
public class ComUsedIdentificationInformation implements Serializable {
    private String groupId;
    private String id;
    private QuickWorkStationInfo info;
    private int videoType;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    private static ComUsedIdentificationInformation instance;

    /**
     * Created lazily under the class lock, so concurrent first calls get the same object. Its
     * fields start as null and 0 until a screen sets them, and the instance is never replaced once
     * made.
     */
    public static synchronized ComUsedIdentificationInformation getInstance() {
        if (instance == null) instance = new ComUsedIdentificationInformation();
        return instance;
    }
}
