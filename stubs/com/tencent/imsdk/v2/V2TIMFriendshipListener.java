// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): friendship event listener.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMFriendshipListener {
    public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) { }
    public void onFriendApplicationListDeleted(List<String> userIDList) { }
    public void onFriendApplicationListRead() { }
    public void onFriendListAdded(List<V2TIMFriendInfo> users) { }
    public void onFriendListDeleted(List<String> userIDList) { }
    public void onBlackListAdd(List<V2TIMFriendInfo> infoList) { }
    public void onBlackListDeleted(List<String> userIDList) { }
    public void onFriendInfoChanged(List<V2TIMFriendInfo> infoList) { }
}
