// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): rows of the conversation list (title, unread count, last message).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;

import java.util.Collections;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> {
    private IConversationProvider provider;
    private ConversationListLayout.OnItemClickListener itemClick;
    private ConversationListLayout.OnItemLongClickListener itemLongClick;

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView last;

        Holder(LinearLayout row, TextView title, TextView last) {
            super(row);
            this.title = title;
            this.last = last;
        }
    }

    public void setDataProvider(IConversationProvider provider) {
        this.provider = provider;
        if (provider instanceof ConversationProvider) ((ConversationProvider) provider).attachAdapter(this);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ConversationListLayout.OnItemClickListener listener) {
        itemClick = listener;
    }

    public void setOnItemLongClickListener(ConversationListLayout.OnItemLongClickListener listener) {
        itemLongClick = listener;
    }

    private List<ConversationInfo> data() {
        return provider == null || provider.getDataSource() == null ? Collections.emptyList() : provider.getDataSource();
    }

    public ConversationInfo getItem(int position) {
        return data().get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int p = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(p, p, p, p);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        TextView last = new TextView(parent.getContext());
        last.setTextColor(Color.GRAY);
        last.setSingleLine(true);
        row.addView(title);
        row.addView(last);
        return new Holder(row, title, last);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ConversationInfo info = getItem(position);
        // The unread count is appended to the title in brackets; TUIKit shows it as a separate
        // badge beside the avatar.
        holder.title.setText(info.getUnRead() > 0 ? info.getTitle() + " (" + info.getUnRead() + ")" : info.getTitle());
        holder.last.setText(info.getLastMessage() == null ? "" : String.valueOf(info.getLastMessage().getExtra()));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (itemClick != null && pos != RecyclerView.NO_POSITION) itemClick.onItemClick(v, pos, getItem(pos));
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (itemLongClick == null || pos == RecyclerView.NO_POSITION) return false;
            itemLongClick.OnItemLongClick(v, pos, getItem(pos));
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return data().size();
    }
}
