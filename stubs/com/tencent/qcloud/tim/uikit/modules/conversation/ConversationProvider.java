// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the rows of a conversation list; changes redraw the attached adapter.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider implements IConversationProvider {
    private final List<ConversationInfo> data = new ArrayList<>();
    private ConversationListAdapter adapter;

    @Override
    public List<ConversationInfo> getDataSource() {
        return data;
    }

    public void setDataSource(List<ConversationInfo> list) {
        data.clear();
        if (list != null) data.addAll(list);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void deleteConversation(int index) {
        if (index < 0 || index >= data.size()) return;
        data.remove(index);
        if (adapter != null) adapter.notifyItemRemoved(index);
    }

    void attachAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }
}
