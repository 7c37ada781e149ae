/*
 * Fills a grid or list with emoji images, one per map in the given list, reusing row views through
 * a tagged ViewHolder. Each map must hold an Integer drawable id under "image".
 */
package com.ll.liveengine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ll.liveengine.R;

import java.util.List;
import java.util.Map;

public class EmojiAdapter extends BaseAdapter {

    private List<Map<String,Object>> mEmojiLists;
    private Context mContext;

    public EmojiAdapter(Context context,List<Map<String,Object>> emojiLists) {
        mContext = context;
        mEmojiLists = emojiLists;
    }
    @Override
    public int getCount() {
        return mEmojiLists != null ? mEmojiLists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; only getView reads the list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_emoji, null);
            viewHolder = new ViewHolder();
            viewHolder.ivItemEmoji = convertView.findViewById(R.id.iv_item_emoji);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The cast unboxes the stored Integer; a map without an "image" entry throws a
        // NullPointerException here.
        viewHolder.ivItemEmoji.setImageResource((int)mEmojiLists.get(position).get("image"));
        return convertView;
    }

    class ViewHolder {
        ImageView ivItemEmoji;
    }
}
