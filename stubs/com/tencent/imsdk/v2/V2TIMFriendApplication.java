// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): a pending friend application.
package com.tencent.imsdk.v2;

public class V2TIMFriendApplication {
    String userID;
}
