// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): group event listener.
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {
    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) { }
}
