// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): an image message row (decodes the local file; a label if it can't).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageImageHolder extends MessageContentHolder {
    public MessageImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // The whole file is decoded on the UI thread; TUIKit loads pictures with Glide and marks
        // video messages with a play button.
        Bitmap b = msg.getDataPath() == null ? null : BitmapFactory.decodeFile(msg.getDataPath());
        if (b == null) {
            msgContentFrame.addView(bubble("[图片]", msg.isSelf()));
            return;
        }
        ImageView image = new ImageView(rootView.getContext());
        image.setAdjustViewBounds(true);
        image.setMaxWidth(rootView.getResources().getDisplayMetrics().widthPixels / 2);
        image.setImageBitmap(b);
        msgContentFrame.addView(image);
    }
}
