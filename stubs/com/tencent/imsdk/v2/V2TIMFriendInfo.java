// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): a friend and their profile.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    String userID;
    V2TIMUserFullInfo userProfile;

    public String getUserID() { return userID; }
}
