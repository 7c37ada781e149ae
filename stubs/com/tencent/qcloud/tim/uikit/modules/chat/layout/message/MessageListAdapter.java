// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the chat list's adapter (one holder per message type).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageAudioHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageFileHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageImageHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTextHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTipsHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageEmptyHolder> {
    private final List<MessageInfo> data = new ArrayList<>();
    private IOnCustomMessageDrawListener customDraw;
    private MessageLayout.OnItemClickListener itemClick;
    private RecyclerView recyclerView;

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customDraw = listener;
        notifyDataSetChanged();
    }

    public IOnCustomMessageDrawListener getOnCustomMessageDrawListener() {
        return customDraw;
    }

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        itemClick = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        recyclerView = rv;
    }

    /**
     * Each row here is one message at the same index; TUIKit's adapter puts a header row at
     * position 0 and offsets message positions by one.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getMsgType();
    }

    @NonNull
    @Override
    public MessageEmptyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MessageEmptyHolder h;
        if (viewType >= MessageInfo.MSG_TYPE_TIPS) h = new MessageTipsHolder(root);
        else if (viewType == MessageInfo.MSG_TYPE_IMAGE || viewType == MessageInfo.MSG_TYPE_VIDEO || viewType == MessageInfo.MSG_TYPE_FACE) h = new MessageImageHolder(root);
        else if (viewType == MessageInfo.MSG_TYPE_AUDIO) h = new MessageAudioHolder(root);
        else if (viewType == MessageInfo.MSG_TYPE_FILE) h = new MessageFileHolder(root);
        else if (viewType == MessageInfo.MSG_TYPE_CUSTOM) h = new MessageCustomHolder(root);
        else h = new MessageTextHolder(root);
        h.setAdapter(this);
        return h;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageEmptyHolder holder, int position) {
        holder.setOnItemClickListener(itemClick);
        holder.layoutViews(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public MessageInfo getItem(int position) {
        return data.get(position);
    }

    public void setDataSource(List<MessageInfo> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
        scrollToEnd();
    }

    public void addMessageInfos(List<MessageInfo> list) {
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
        scrollToEnd();
    }

    /** Redraws the row holding msg (matched by object or id). */
    public void updateMessageInfo(MessageInfo msg) {
        for (int i = 0; i < data.size(); i++) {
            MessageInfo m = data.get(i);
            if (m == msg || (m.getId() != null && m.getId().equals(msg.getId()))) {
                data.set(i, msg);
                notifyItemChanged(i);
                return;
            }
        }
    }

    public void scrollToEnd() {
        if (recyclerView != null && !data.isEmpty()) recyclerView.scrollToPosition(data.size() - 1);
    }
}
