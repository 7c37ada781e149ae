/*
 * Shows a list of chat messages in a RecyclerView, one text row per message, labelled by sender.
 * Messages arrive from a provider through setDataSource, or are swapped one at a time by id in
 * updateMessageInfo. Both paths go through notifyDataSourceChanged, which waits 100 ms, refreshes
 * the whole list and scrolls to the last row. The RecyclerView is captured in
 * onAttachedToRecyclerView, so scrolling does nothing before the adapter is attached.
 */
package com.ll.liveengine.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.liveengine.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.norrotro.libbase.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class IMessageListAdapter extends RecyclerView.Adapter {
    private RecyclerView mRecycleView;
    private boolean mLoading = true;
    private static final String TAG = MessageListAdapter.class.getSimpleName();

    /**
     * IMessageBaseHolder.Factory compares view types against this value to build a header row.
     */
    public static final int MSG_TYPE_HEADER_VIEW = -99;

    private List<MessageInfo> mDataSource = new ArrayList<>();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
        // This resolves to the nested Factory below, not IMessageBaseHolder.Factory, so every view
        // type gets an IMessageTextHolder.
        return Factory.getInstance(parent, this, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageInfo msg = getItem(position);
        int viewType = getItemViewType(position);
        // Rows of any other message type are left unbound here.
        if (viewType == MessageInfo.MSG_TYPE_TEXT) {
            IMessageTextHolder textHolder = (IMessageTextHolder) holder;
            textHolder.layoutVariableViews(msg, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView sees zero rows.
        return mDataSource == null ? 0  : mDataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        MessageInfo info = getItem(position);
         // The view type is the message's own type, so RecyclerView pools holders separately per
         // message type.
         return info.getMsgType();
    }

    /**
     * The first message with an equal id is replaced in place, keeping the list size. Example:
     * with three messages and a match at index 1, msg takes slot 1, a refresh is queued and true
     * is returned. With no match, nothing changes and false is returned.
     */
    public boolean updateMessageInfo(MessageInfo msg) {
        for (int i = 0; i < mDataSource.size(); i++) {
            if (mDataSource.get(i).getId().equals(msg.getId())) {
                mDataSource.remove(i);
                mDataSource.add(i, msg);
                // 4: single message updated
                updateAdapter(4, i);
                return true;
            }
        }
        return false;
    }

    private void updateAdapter(int refreshType, int position) {
        notifyDataSourceChanged(refreshType, position);
    }

        /**
         * A null provider empties the current list. Otherwise the adapter adopts whatever list the
         * provider returns. Both cases queue a refresh.
         */
        public void setDataSource(MChatProvider messageList) {
                if (messageList == null){
                    mDataSource.clear();
                }else {
                    mDataSource = messageList.getDataSource();
                }
                // 0: whole data source changed
                notifyDataSourceChanged(0, getItemCount());

    }
    public MessageInfo getItem(int position) {
        return mDataSource.get(position);
    }
        @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecycleView = recyclerView;
        // Keeps up to five off-screen rows ready before they go to the recycled pool.
        mRecycleView.setItemViewCacheSize(5);
        LogUtils.i(TAG,"onAttachedToRecyclerView()");
    }


    /**
     * The type and index are only logged; every call ends in a full refresh. Each call posts its
     * own delayed task, so three quick calls give three refreshes.
     */
    public void notifyDataSourceChanged(final int type, final int index) {
        LogUtils.i(TAG, "notifyDataSourceChanged() type = " + type + " value = " + index);

        BackgroundTasks.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoading = false;
                notifyDataSetChanged();
                scrollToEnd();
            }
        }, 100);
    }

    public void scrollToEnd() {
        if (mRecycleView != null) {
            // The last row is at count minus one, e.g. position 9 for ten messages.
            mRecycleView.scrollToPosition(getItemCount() - 1);
        }
    }
    public static class IMessageTextHolder extends RecyclerView.ViewHolder {

        private TextView msgBodyText;
        private ImageView iv_icon;;

        public IMessageTextHolder(View itemView) {
            super(itemView);
            initVariableViews();
        }

        /**
         * Looks up the views in the text layout inflated by Factory. It must run before
         * layoutVariableViews, which is why the constructor calls it.
         */
        public void initVariableViews() {
            msgBodyText = itemView.findViewById(R.id.msg_body_tv);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }

        public void layoutVariableViews(MessageInfo msg, final int position) {
            msgBodyText.setVisibility(View.VISIBLE);

            // Own messages hide the icon and get one label, while others show the icon and get
            // another. The body is the message's extra object as a string, so getExtra() must not
            // return null.
            if (msg.isSelf()) {
                iv_icon.setVisibility(View.GONE);
                msgBodyText.setText("我：" +  msg.getExtra().toString());
            }else{
                msgBodyText.setText("患者：" +  msg.getExtra().toString());
                iv_icon.setVisibility(View.VISIBLE);
            }

        }
    }
    public static class Factory {
        public static RecyclerView.ViewHolder getInstance(ViewGroup parent,  RecyclerView.Adapter  adapter, int viewType ) {
            RecyclerView.ViewHolder holder = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View contentView = null;

            // The view type is ignored; every row uses the text layout.
            contentView = inflater.inflate(R.layout.item_message_adapter_content_text, parent, false);
            holder = new IMessageTextHolder(contentView);

            return holder;
        }

    }
}
