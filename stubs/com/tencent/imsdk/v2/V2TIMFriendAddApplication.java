// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): a request to add a friend.
package com.tencent.imsdk.v2;

public class V2TIMFriendAddApplication {
    final String userID;
    int addType;

    public V2TIMFriendAddApplication(String userID) { this.userID = userID; }
    public void setAddType(int addType) { this.addType = addType; }
}
