/*
 * Declares what a message source must offer: update, add, or delete message lists, expose the
 * current list, and link an IMessageListAdapter.
 */
package com.ll.liveengine.message.adapter;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public  interface  MIChatProvider {
    boolean updateMessageList(List<MessageInfo> dataSource);

    boolean addMessageList(List<MessageInfo> dataSource, boolean isBack);

    boolean deleteMessageList(List<MessageInfo> dataSource);

    public List<MessageInfo> getDataSource();

    void setAdapter(IMessageListAdapter adapter);

}
