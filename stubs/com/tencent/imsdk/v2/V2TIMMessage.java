// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): a message (text, custom or image).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    String msgID;
    String sender;
    String nickName;
    String nameCard;
    String userID;
    String groupID;
    long timestamp;
    long seq;
    int elemType;
    int status = V2TIM_MSG_STATUS_SENDING;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;

    public String getMsgID() { return msgID; }
    public String getSender() { return sender; }
    public String getNickName() { return nickName; }
    public String getNameCard() { return nameCard; }

    /** The other user of a one-to-one message, seen from the login user; null in a group. */
    public String getUserID() {
        if (groupID != null) return null;
        String login = V2TIMManager.getInstance().getLoginUser();
        // The peer is worked out from whoever is logged in at the time of the call, so after
        // logout a message one sent reports its own sender; the real SDK's value does not depend
        // on the current login.
        return sender != null && sender.equals(login) ? userID : sender;
    }

    public String getGroupID() { return groupID; }

    /** Seconds since the epoch. */
    public long getTimestamp() { return timestamp; }
    public boolean isSelf() { return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser()); }
    public int getStatus() { return status; }
    public int getElemType() { return elemType; }
    public V2TIMTextElem getTextElem() { return textElem; }
    public V2TIMCustomElem getCustomElem() { return customElem; }
    public V2TIMImageElem getImageElem() { return imageElem; }

    @Override
    public String toString() { return "V2TIMMessage{" + msgID + ", from " + sender + ", to " + (groupID != null ? "group " + groupID : userID) + "}"; }
}
