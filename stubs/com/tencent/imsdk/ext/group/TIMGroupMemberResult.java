// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): the outcome of inviting one user to a group.
package com.tencent.imsdk.ext.group;

public class TIMGroupMemberResult {
    private final String user;
    private final long result;

    public TIMGroupMemberResult(String user, long result) {
        this.user = user;
        this.result = result;
    }

    /** 1 added, 4 already a member. */
}
