// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): builds MessageInfos for sending and from received V2TIMMessages.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.content.ContentResolver;
import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String message) {
        return outgoing(V2TIMManager.getMessageManager().createTextMessage(message), MessageInfo.MSG_TYPE_TEXT, message);
    }

    /** An image message of a picked file (a file Uri gives its path); the stand-in sends the file as it is. */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        String path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        MessageInfo info = outgoing(V2TIMManager.getMessageManager().createImageMessage(path), MessageInfo.MSG_TYPE_IMAGE, "[图片]");
        info.setDataPath(path);
        return info;
    }

    /** A custom message whose payload is data (UTF-8). */
    public static MessageInfo buildCustomMessage(String data) {
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        return outgoing(V2TIMManager.getMessageManager().createCustomMessage(bytes), MessageInfo.MSG_TYPE_CUSTOM, data);
    }

    private static MessageInfo outgoing(V2TIMMessage msg, int type, Object extra) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setMsgType(type);
        info.setExtra(extra);
        info.setSelf(true);
        info.setRead(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    /** The rows one V2TIMMessage shows as (one; none for a null or empty message). */
    public static List<MessageInfo> TIMMessage2MessageInfo(V2TIMMessage msg) {
        List<MessageInfo> list = new ArrayList<>();
        if (msg == null || msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) return list;
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setId(msg.getMsgID());
        info.setFromUser(msg.getSender());
        info.setSelf(msg.isSelf());
        info.setGroup(msg.getGroupID() != null);
        info.setMsgTime(msg.getTimestamp());
        info.setRead(msg.isSelf());
        // Only failed and sending map across; every other status, a locally revoked one included,
        // shows as sent, where TUIKit gives revoked messages a revoke status.
        info.setStatus(msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL ? MessageInfo.MSG_STATUS_SEND_FAIL
                : msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SENDING ? MessageInfo.MSG_STATUS_SENDING : MessageInfo.MSG_STATUS_SEND_SUCCESS);
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(msg.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setDataPath(msg.getImageElem().getPath());
                info.setExtra("[图片]");
                break;
            // Sound, video, file, face, group-tip and other elements give no row here, while
            // TUIKit converts them.
            default:
                return list;
        }
        list.add(info);
        return list;
    }

    public static List<MessageInfo> TIMMessages2MessageInfos(List<V2TIMMessage> msgs, boolean isGroup) {
        List<MessageInfo> list = new ArrayList<>();
        if (msgs == null) return list;
        for (V2TIMMessage m : msgs) list.addAll(TIMMessage2MessageInfo(m));
        return list;
    }
}
