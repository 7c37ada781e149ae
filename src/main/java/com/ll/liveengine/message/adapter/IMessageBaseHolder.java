/*
 * Creates the row view holders for a chat message list. The abstract base holder keeps the row's
 * root view, an item click listener, the layout properties and the owning list adapter, and
 * subclasses fill their views in layoutViews. The nested Factory turns a RecyclerView view type
 * into a holder class from the chat UI library. It inflates the matching layout, returns a header
 * holder for the header type, and otherwise picks a holder by message type before attaching the
 * adapter to it.
 */
package com.ll.liveengine.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.liveengine.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageAudioHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageFileHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageHeaderHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageImageHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTextHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTipsHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class IMessageBaseHolder extends RecyclerView.ViewHolder {
    protected MessageLayout.OnItemClickListener onItemClickListener;
    protected View rootView;

    public MessageLayoutUI.Properties properties = MessageLayoutUI.Properties.getInstance();
    public IMessageListAdapter mAdapter;


    public IMessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    /**
     * The adapter must be an IMessageListAdapter, or the cast throws ClassCastException.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = (IMessageListAdapter) adapter;
    }
    public void setOnItemClickListener(MessageLayout.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Subclasses fill their views from the message here; position is the row's adapter index.
     */
    public abstract void layoutViews(MessageInfo msg, final int position);


    public static class Factory{
        /**
         * Layouts are inflated with the application context from TUIKit, not the parent's context.
         * Passing false for attachToRoot leaves adding the view to the RecyclerView.
         */
        public static RecyclerView.ViewHolder getInstance(ViewGroup parent,RecyclerView.Adapter  adapter, int viewType) {
            MessageEmptyHolder holder = null;
            LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());


            View contentView = null;
            // The header type is -99 (IMessageListAdapter.MSG_TYPE_HEADER_VIEW). It returns early,
            // so no adapter is set on the header holder.
            if (viewType == IMessageListAdapter.MSG_TYPE_HEADER_VIEW) {
                contentView = inflater.inflate(R.layout.message_adapter_content_header, parent, false);
                // The header holder is returned without an adapter attached
                return new MessageHeaderHolder(contentView);
            } else {
                // Types at or above MSG_TYPE_TIPS first get a tips holder on the empty layout. The
                // switch below replaces it only if the type also matches one of its cases, so any
                // other such type keeps the tips holder.
                if (viewType >= MessageInfo.MSG_TYPE_TIPS) {
                    View emptyView = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    holder = new MessageTipsHolder(emptyView);
                }
                contentView = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
                // Image, video and face messages share one holder class. A type below
                // MSG_TYPE_TIPS that matches no case leaves holder null, and null is what gets
                // returned.
                switch (viewType) {
                    case MessageInfo.MSG_TYPE_TEXT:
                        holder = new MessageTextHolder(contentView);
                        break;
                    case MessageInfo.MSG_TYPE_IMAGE:
                    case MessageInfo.MSG_TYPE_VIDEO:
                    case MessageInfo.MSG_TYPE_FACE:
                        holder = new MessageImageHolder(contentView);
                        break;
                    case MessageInfo.MSG_TYPE_AUDIO:
                        holder = new MessageAudioHolder(contentView);
                        break;
                        case MessageInfo.MSG_TYPE_CUSTOM:
                        holder = new MessageCustomHolder(contentView);
                        break;
                    case MessageInfo.MSG_TYPE_FILE:
                        holder = new MessageFileHolder(contentView);
                        break;
                }
            }

            // Only a created holder gets the adapter, which avoids a NullPointerException on the
            // unmatched path.
            if (holder != null) {
                holder.setAdapter(adapter);
            }
            return holder;
        }

    }
}
