// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): a message (a view of its v2 message) with one element.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.LocalServer;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class TIMMessage {
    private final V2TIMMessage message;

    TIMMessage(V2TIMMessage message) {
        this.message = message;
    }

    /** The login user's conversation this message is in, or null if it is gone. */
    public TIMConversation getConversation() {
        boolean group = message.getGroupID() != null;
        String peer = group ? message.getGroupID() : message.getUserID();
        for (V2TIMConversation c : LocalServer.get().conversationsOf(V2TIMManager.getInstance().getLoginUser())) {
            if (peer != null && peer.equals(group ? c.getGroupID() : c.getUserID())) return new TIMConversation(c);
        }
        return null;
    }

    public int getElementCount() {
        return message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_NONE ? 0 : 1;
    }

    /**
     * Counts at most one element and gives null for any index but 0, while messages of the SDK's
     * v1 API can carry several elements.
     */
    public TIMElem getElement(int i) {
        if (i != 0 || getElementCount() == 0) return null;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                TIMTextElem text = new TIMTextElem();
                text.setText(message.getTextElem().getText());
                return text;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                TIMCustomElem custom = new TIMCustomElem();
                custom.setData(message.getCustomElem().getData());
                return custom;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                TIMImageElem image = new TIMImageElem();
                image.setPath(message.getImageElem().getPath());
                return image;
            default:
                return new TIMElem();
        }
    }
}
