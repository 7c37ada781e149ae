/*
 * Base chat screen that inflates fragment_my_chat and looks up its chat layout so subclasses can
 * configure it.
 */
package com.norrotro.app.wylmyisheng.ui.patient.fragment;

import android.os.Bundle;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;

/**
 * 聊天页面基类
 */
public class TUIBaseMyChatFragment extends XFragment {

    protected ChatLayout chatLayout;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Subclasses must call super.initData first, because chatLayout stays null until this
        // lookup runs.
        chatLayout = rootView.findViewById(R.id.chat_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_chat;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }
}
