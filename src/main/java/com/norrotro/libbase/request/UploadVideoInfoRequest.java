/*
 * Parameters of the video-info upload: five string fields filled through setters and turned into a
 * map by getParams, which overrides BaseRequest.
 */
package com.norrotro.libbase.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class UploadVideoInfoRequest extends BaseRequest {
    private String busiId;
    private String busiType;
    private String doctorAppVersion;
    private String doctorId;
    private String doctorPhone;

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getDoctorAppVersion() {
        return doctorAppVersion;
    }

    public void setDoctorAppVersion(String doctorAppVersion) {
        this.doctorAppVersion = doctorAppVersion;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorPhone() {
        return doctorPhone;
    }

    public void setDoctorPhone(String doctorPhone) {
        this.doctorPhone = doctorPhone;
    }

    @Override
    public Map<String, String> getParams() {
        // A new HashMap on each call, so callers may change it without touching this object. Every
        // key is put even when its field is null, so unset fields appear as null values rather
        // than being left out.
        Map<String, String> map = new HashMap<>();
        map.put("busiId", busiId);
        map.put("busiType", busiType);
        map.put("doctorAppVersion", doctorAppVersion);
        map.put("doctorId", doctorId);
        map.put("doctorPhone", doctorPhone);
        return map;
    }
}
