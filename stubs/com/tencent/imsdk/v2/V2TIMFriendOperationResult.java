// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): the outcome of a friend operation.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    String userID;
    int resultCode;
    String resultInfo;
}
