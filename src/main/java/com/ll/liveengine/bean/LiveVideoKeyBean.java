/*
 * Reply of the channel key request with keys, app ID, token, record flag and success flag.
 * getAgoraChannelKey reads only Result and ChannelKey.
 */
package com.ll.liveengine.bean;

/**
 * 获取声网校验密钥
 */

public class LiveVideoKeyBean {

    private String ChannelKey;//课程频道密钥
    private String RecordKey;//旁路密钥
    private String AppID;//appID
    private String AccessToken;//第三方switch near key
    /**
     * An int flag rather than a boolean; values other than 0 and 1 are stored as they are.
     */
    private int NeedRecord;//是否需要录制(0:不需要,1:需要)
    /**
     * getAgoraChannelKey copies ChannelKey into the room details only when this is true.
     */
    private boolean Result;//声网注册成功

    public String getChannelKey() {
        return ChannelKey;
    }

    public void setChannelKey(String ChannelKey) {
        this.ChannelKey = ChannelKey;
    }

    public String getRecordKey() {
        return RecordKey;
    }

    public void setRecordKey(String RecordKey) {
        this.RecordKey = RecordKey;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String AccessToken) {
        this.AccessToken = AccessToken;
    }

    public int getNeedRecord() {
        return NeedRecord;
    }

    public void setNeedRecord(int NeedRecord) {
        this.NeedRecord = NeedRecord;
    }

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }
}
