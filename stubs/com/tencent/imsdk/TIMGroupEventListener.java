// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): listener for group tips events.
package com.tencent.imsdk;

public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
