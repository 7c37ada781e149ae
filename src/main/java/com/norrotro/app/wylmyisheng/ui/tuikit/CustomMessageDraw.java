/*
 * Renders custom chat messages into a single card layout. onDraw inflates the card, asks
 * CustomMessageData.from to parse the message's JSON, and fills the title and body according to
 * the message type. It then adds the card to the row's view group. from prefers a String extra on
 * the MessageInfo and otherwise reads the IM message's custom element bytes as UTF-8. An empty or
 * malformed payload yields null and a placeholder title. CustomMessageData is plain Gson data
 * whose toString gives the JSON that from reads back.
 */
package com.norrotro.app.wylmyisheng.ui.tuikit;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.nio.charset.StandardCharsets;

/**
 * Draws the app's custom chat messages (prescription cards, consultation-to-outpatient requests)
 * from their JSON payload.
 */
public class CustomMessageDraw implements IOnCustomMessageDrawListener {

    private static final String TAG = "CustomMessageDraw";

    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
        // No parent is passed, so the card joins the row only through addMessageContentView below.
        View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.item_custom_message_card, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_card_title);
        TextView tvMessage = view.findViewById(R.id.tv_card_message);
        CustomMessageData data = CustomMessageData.from(info);
        if (data == null) {
            // The body is left empty here, and the visibility check below hides it.
            tvTitle.setText("[自定义消息]");
        } else if (data.getMessageType() == CustomMessageData.CONSULTATION_TRANSFERRED_TO_OUTPATIENT_SERVICE) {
            // The doctor sees the doctor-side text of his own request, the patient the user-side text.
            tvTitle.setText(info.isSelf() ? data.docTitle : data.userTitle);
            tvMessage.setText(info.isSelf() ? data.docMessage : data.userMessage);
        } else {
            // Every other type, including 0 and any unknown value, is drawn as a prescription
            // card. An empty title falls back to the default prescription title.
            tvTitle.setText(StringUtils.isNoEmpty(data.title) ? data.title : "处方");
            tvMessage.setText(data.message);
        }
        // An empty body is hidden so that the card shows only its title. For example, a transfer
        // card with no userMessage seen by the patient shows the title alone.
        tvMessage.setVisibility(tvMessage.getText().length() == 0 ? View.GONE : View.VISIBLE);
        parent.addMessageContentView(view);
    }

    /**
     * The payload of a custom message, sent as its JSON (toString).
     */
    public static class CustomMessageData {
        /** A prescription card (messageType 0) unless set to this. */
        public static final int CONSULTATION_TRANSFERRED_TO_OUTPATIENT_SERVICE = 1;

        /**
         * Gson leaves this at 0 when the JSON has no messageType, so such payloads are drawn as
         * prescription cards.
         */
        private int messageType;
        /**
         * These fields are written by senders and carried in the JSON. onDraw reads only the type,
         * title, message and the doc or user variants.
         */
        private String rid;
        private String id;
        private String presId;
        private String title;
        private String message;
        private String docTitle;
        private String docMessage;
        private String userTitle;
        private String userMessage;
        private String businessid;
        private String businessType;
        private String time;
        private String fee;
        private String isPay;

        /** The data of a custom message row: its payload text, else its custom element; null if not ours. */
        static CustomMessageData from(MessageInfo info) {
            // The extra is used only when it is a String. Otherwise the payload is taken from the
            // message's custom element, if that element and its data exist.
            String json = info.getExtra() instanceof String ? (String) info.getExtra() : null;
            V2TIMMessage msg = info.getTimMessage();
            if (json == null && msg != null && msg.getCustomElem() != null && msg.getCustomElem().getData() != null) {
                json = new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8);
            }
            // A missing or empty payload is treated as not being a card, before any parsing is
            // tried.
            if (StringUtils.isEmpty(json)) {
                return null;
            }
            try {
                // Only JsonSyntaxException is caught and logged, returning null. Unknown JSON keys
                // are ignored, and missing ones keep their defaults.
                return new Gson().fromJson(json, CustomMessageData.class);
            } catch (JsonSyntaxException e) {
                LogUtils.e(TAG, "not a card: " + json);
                return null;
            }
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPresId(String presId) {
            this.presId = presId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setDocTitle(String docTitle) {
            this.docTitle = docTitle;
        }

        public void setDocMessage(String docMessage) {
            this.docMessage = docMessage;
        }

        public void setUserTitle(String userTitle) {
            this.userTitle = userTitle;
        }

        public void setUserMessage(String userMessage) {
            this.userMessage = userMessage;
        }

        public void setBusinessid(String businessid) {
            this.businessid = businessid;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setIsPay(String isPay) {
            this.isPay = isPay;
        }

        @Override
        public String toString() {
            // By default Gson leaves null fields out, so unset fields do not appear in the JSON.
            return new Gson().toJson(this);
        }
    }
}
