/*
 * Keeps the room's messages in one list and tells the adapter after each change through
 * notifyDataSourceChanged, passing a type code and a number. History pages are added with code 2,
 * new messages with 3, replacements with 4 and removals with 5, and clear passes 0. Messages are
 * matched by id, and that is how batch adds skip repeats and how updates and deletes find their
 * target.
 */
package com.ll.liveengine.message.adapter;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the room's message list, oldest first, and tells the adapter after each change. The
 * adapter shows this same list object (see IMessageListAdapter.setDataSource).
 */
public class MChatProvider implements MIChatProvider {
    private final List<MessageInfo> mDataSource = new ArrayList<>();
    private IMessageListAdapter mAdapter;

    @Override
    public List<MessageInfo> getDataSource() {
        return mDataSource;
    }

    @Override
    public void setAdapter(IMessageListAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Does nothing until setAdapter has been called, so changes made before then are not reported.
     */
    private void changed(int type, int index) {
        if (mAdapter != null) mAdapter.notifyDataSourceChanged(type, index);
    }

    /**
     * Linear scan by id; a null message or null id never matches, so such a message always counts
     * as new.
     */
    private int indexOf(MessageInfo msg) {
        if (msg == null || msg.getId() == null) return -1;
        for (int i = 0; i < mDataSource.size(); i++) {
            if (msg.getId().equals(mDataSource.get(i).getId())) return i;
        }
        return -1;
    }

    /** History pages (isBack) go before what is shown; anything else goes after it. */
    @Override
    public boolean addMessageList(List<MessageInfo> dataSource, boolean isBack) {
        // Empty or null input returns true without telling the adapter.
        if (dataSource == null || dataSource.isEmpty()) return true;
        List<MessageInfo> fresh = new ArrayList<>();
        for (MessageInfo m : dataSource) {
            // Checked only against the list already held, not against the other messages in the
            // same batch.
            if (indexOf(m) < 0) fresh.add(m);
        }
        if (isBack) mDataSource.addAll(0, fresh);
        else mDataSource.addAll(fresh);
        // The number passed is the count of added messages, not an index: a batch of 5 with 2
        // already shown passes 3.
        changed(isBack ? 2 : 3, fresh.size());
        return true;
    }

    public boolean addMessageInfoList(List<MessageInfo> msgs) {
        return addMessageList(msgs, false);
    }

    public boolean addMessageInfo(MessageInfo msg) {
        if (msg == null) return false;
        // Unlike addMessageList, this adds without any id check.
        mDataSource.add(msg);
        changed(3, mDataSource.size() - 1);
        return true;
    }

    /** A resent message moves to the end instead of being shown twice. */
    public boolean resendMessageInfo(MessageInfo msg) {
        int i = indexOf(msg);
        // A message already at index 2 is removed there and re-added at the end, which reports
        // code 3 with the new last index.
        if (i >= 0) mDataSource.remove(i);
        return addMessageInfo(msg);
    }

    public boolean updateMessageInfo(MessageInfo msg) {
        int i = indexOf(msg);
        // An id not in the list returns false and reports nothing.
        if (i < 0) return false;
        mDataSource.set(i, msg);
        changed(4, i);
        return true;
    }

    @Override
    public boolean updateMessageList(List<MessageInfo> dataSource) {
        boolean any = false;
        // |= makes every message get tried; the result is true if at least one was replaced.
        for (MessageInfo m : dataSource) any |= updateMessageInfo(m);
        return any;
    }

    @Override
    public boolean deleteMessageList(List<MessageInfo> dataSource) {
        boolean any = false;
        for (MessageInfo m : dataSource) {
            int i = indexOf(m);
            if (i >= 0) {
                mDataSource.remove(i);
                // Each removal reports the index at that moment, and later messages shift down one
                // place.
                changed(5, i);
                any = true;
            }
        }
        return any;
    }

    public void clear() {
        mDataSource.clear();
        changed(0, 0);
    }
}
