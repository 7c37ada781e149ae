// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): a group tips element.
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {
    public TIMGroupTipsElem() {
        type = TIMElemType.GroupTips;
    }
}
