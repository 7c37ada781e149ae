// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): a sender row (avatar, name, bubble, send status), own messages on the right.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class MessageContentHolder extends MessageEmptyHolder {
    protected final LinearLayout row;
    protected final FrameLayout msgContentFrame;
    protected final TextView usernameText;
    protected final TextView statusText;
    private final View leftAvatar;
    private final View rightAvatar;
    private final LinearLayout column;

    public MessageContentHolder(View itemView) {
        super(itemView);
        android.content.Context c = itemView.getContext();
        int pad = (int) (8 * c.getResources().getDisplayMetrics().density);
        row = new LinearLayout(c);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        // These avatars are plain coloured ovals with no click handler, so
        // OnItemClickListener.onUserIconClick is never called; TUIKit loads the sender's picture
        // and calls it when an avatar is tapped.
        leftAvatar = avatar(c, pad * 5);
        rightAvatar = avatar(c, pad * 5);
        column = new LinearLayout(c);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, 0, pad, 0);
        usernameText = new TextView(c);
        usernameText.setTextSize(12);
        usernameText.setTextColor(Color.GRAY);
        msgContentFrame = new FrameLayout(c);
        statusText = new TextView(c);
        statusText.setTextSize(11);
        statusText.setTextColor(Color.GRAY);
        column.addView(usernameText);
        column.addView(msgContentFrame);
        column.addView(statusText);
        row.addView(leftAvatar, new LinearLayout.LayoutParams(pad * 5, pad * 5));
        row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(rightAvatar, new LinearLayout.LayoutParams(pad * 5, pad * 5));
        ((ViewGroup) itemView).addView(row);
    }

    private static View avatar(android.content.Context c, int size) {
        View v = new View(c);
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(0xFF8FB3D9);
        v.setBackground(d);
        return v;
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        boolean self = msg.isSelf();
        leftAvatar.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
        rightAvatar.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
        column.setGravity(self ? Gravity.END : Gravity.START);
        // As TUIKit: the sender's group name card, else the nickname, else the user id.
        V2TIMMessage tim = msg.getTimMessage();
        String name = tim == null ? msg.getFromUser() : tim.getNameCard() != null && !tim.getNameCard().isEmpty()
                ? tim.getNameCard() : tim.getNickName() != null && !tim.getNickName().isEmpty() ? tim.getNickName() : msg.getFromUser();
        usernameText.setText(name);
        usernameText.setVisibility(self || name == null ? View.GONE : View.VISIBLE);
        // Send status is shown as a text label here; TUIKit shows a progress spinner while sending
        // and a failure icon instead.
        statusText.setText(msg.getStatus() == MessageInfo.MSG_STATUS_SENDING ? "发送中"
                : msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? "发送失败" : "");
        statusText.setVisibility(statusText.getText().length() == 0 ? View.GONE : View.VISIBLE);
        msgContentFrame.removeAllViews();
        View.OnLongClickListener longClick = v -> {
            if (onItemClickListener != null) onItemClickListener.onMessageLongClick(v, position, msg);
            return onItemClickListener != null;
        };
        msgContentFrame.setOnLongClickListener(longClick);
        layoutVariableViews(msg, position);
    }

    /** A text bubble, green for own messages. */
    protected TextView bubble(CharSequence text, boolean self) {
        TextView t = new TextView(rootView.getContext());
        t.setText(text);
        t.setTextColor(Color.BLACK);
        t.setTextSize(15);
        int p = (int) (8 * rootView.getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, p);
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(p);
        d.setColor(self ? 0xFFA5E87A : Color.WHITE);
        d.setStroke(1, 0xFFDDDDDD);
        t.setBackground(d);
        return t;
    }

    public abstract void layoutVariableViews(MessageInfo msg, int position);
}
