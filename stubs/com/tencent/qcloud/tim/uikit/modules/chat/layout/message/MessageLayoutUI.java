// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the chat list's view and its shared look (tips style).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessageLayoutUI extends RecyclerView {
    protected Properties properties = Properties.getInstance();

    public MessageLayoutUI(Context context) {
        this(context, null);
    }

    public MessageLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setTipsMessageBubble(Drawable bubble) {
        properties.tipsMessageBubble = bubble;
    }

    public void setTipsMessageFontSize(int size) {
        properties.tipsMessageFontSize = size;
    }

    public void setTipsMessageFontColor(int color) {
        properties.tipsMessageFontColor = color;
    }

    /** One look shared by every chat list, as in TUIKit. */
    public static final class Properties {
        private static final Properties INSTANCE = new Properties();
        Drawable tipsMessageBubble;
        int tipsMessageFontSize;
        int tipsMessageFontColor;

        public static Properties getInstance() {
            return INSTANCE;
        }

        public Drawable getTipsMessageBubble() {
            return tipsMessageBubble;
        }

        public int getTipsMessageFontSize() {
            return tipsMessageFontSize;
        }

        public int getTipsMessageFontColor() {
            return tipsMessageFontColor;
        }
    }
}
