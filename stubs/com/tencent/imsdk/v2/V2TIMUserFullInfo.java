// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): a user's profile.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String userID;
    String nickName;
    String faceUrl;
    int allowType;

    public String getUserID() { return userID; }
    public String getNickName() { return nickName; }
    public void setNickname(String nickName) { this.nickName = nickName; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
    public void setAllowType(int allowType) { this.allowType = allowType; }
}
