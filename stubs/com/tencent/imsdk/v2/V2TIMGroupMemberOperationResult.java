// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): the outcome of inviting one user to a group.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberOperationResult {
    public static final int OPERATION_RESULT_SUCC = 1;
    public static final int OPERATION_RESULT_EXISTED = 4;

    String memberID;
    int result;

    public String getMemberID() { return memberID; }
    public int getResult() { return result; }
}
