/*
 * Shows a bottom-left emoji picker as soon as the object is constructed. The grid is filled from
 * the supplied list of maps, whose "image" entry holds a drawable resource id. Tapping a cell
 * builds a tag text for that emoji, with the picture spanning the whole tag. It then hands the
 * text to the registered listener, if there is one, and dismisses the dialog.
 */
package com.ll.liveengine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ll.liveengine.R;
import com.ll.liveengine.adapter.EmojiAdapter;
import com.ll.liveengine.utils.DensityUtil;

import java.util.List;
import java.util.Map;

public class EmojiDialog {
    private final Context mContext;
    private final List<Map<String, Object>> mEmojiData;

    public EmojiDialog(Context context, List<Map<String, Object>> emojiData) {
        this.mContext = context;
        this.mEmojiData = emojiData;
        // The dialog is built and shown inside the constructor. The listener is read only when a
        // cell is tapped, so setting it right after construction still works.
        showEmoji();
    }

    private OnEmojiSelectedListener mOnEmojiSelectedListener;

    public void showEmoji() {
        WindowManager windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        final Dialog emojiDialog = new Dialog(mContext, R.style.MessageDialogStyle);
        View emojiView = LayoutInflater.from(mContext).inflate(R.layout.dialog_emoji, null);
        emojiDialog.setContentView(emojiView);
        Window window = emojiDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Height is one third of the screen height in pixels, so 1080 gives 360. Width is a fixed
        // 1280 pixels whatever the screen size.
        attributes.height = (int) (screenHeight * 0.3333333333333333);
        attributes.width = 1280;
        attributes.gravity = Gravity.BOTTOM | Gravity.LEFT;
        window.setAttributes(attributes);
        window.setDimAmount(0.0f);
        GridView gvEmoji = emojiView.findViewById(R.id.gv_emoji);
        gvEmoji.setAdapter(new EmojiAdapter(mContext, mEmojiData));
        gvEmoji.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tags use one-based numbers padded with zeros: position 0 gives "</001/>" and
                // position 11 gives "</012/>".
                int imageIndex = position + 1;
                Drawable d = mContext.getResources().getDrawable((Integer) mEmojiData.get(position).get("image"));
                // The image is drawn 20 dp square, whatever its own size.
                d.setBounds(0, 0, DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 20));
                ImageSpan span = new ImageSpan(d);
                String index = imageIndex < 10 ? "</00"+imageIndex : "</0"+imageIndex;
                SpannableString ss = new SpannableString(index+"/>");
                // The span covers every character of the tag, so the text shows the picture while
                // its underlying characters remain the tag.
                ss.setSpan(span, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (mOnEmojiSelectedListener != null) {
                    mOnEmojiSelectedListener.onEmojiSelected(ss);
                }
                emojiDialog.dismiss();
            }
        });
        emojiDialog.show();
    }

    public void setOnEmojiSelectedListener(OnEmojiSelectedListener onEmojiSelectedListener) {
        mOnEmojiSelectedListener = onEmojiSelectedListener;
    }

    public interface OnEmojiSelectedListener {
        void onEmojiSelected(SpannableString ss);
    }
}
