/*
 * Shows each ChatRecord as one line of text in a ListBaseAdapter list. Only text messages get
 * content, prefixed as a question or an answer according to the sender type.
 */
package com.norrotro.app.wylmyisheng.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.model.ChatRecord;
import com.norrotro.libbase.utils.StringUtils;

public class RecordAdapter extends ListBaseAdapter<ChatRecord> {

    public RecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_record;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Rows map one-to-one to getDataList() entries by position.
        ChatRecord data = getDataList().get(position);
        TextView textUser = holder.getView(R.id.text);
        // An empty or non-text msgtype leaves the TextView blank.
        textUser.setText("");
        if(StringUtils.isNoEmpty(data.getMsgtype())){
            if("text".equals(data.getMsgtype())){
                // usertype "P" marks a question, any other value an answer
                if(StringUtils.isNoEmpty(data.getUsertype())){
                    if("P".equals(data.getUsertype())){
                        textUser.setText("问："+data.getMsg());
                    }else {
                        textUser.setText("答："+data.getMsg());
                    }
                }else {
                    // Without a usertype the message still shows, after a space-padded colon
                    // instead of either prefix.
                    textUser.setText("  ："+data.getMsg());
                }

            }
        }



    }
}
