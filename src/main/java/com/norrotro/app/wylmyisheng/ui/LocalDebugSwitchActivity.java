package com.norrotro.app.wylmyisheng.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.libbase.http.common.NetConfig;

/**
 * Local-test only: shows the platform server the app talks to and points it at another one on
 * this machine (read again by the next screens; services built at start keep the old one).
 */
public class LocalDebugSwitchActivity extends XActivity {
    private MyTitleBar myTitleBar;
    private EditText et_server;
    private TextView tv_save;

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_debug_switch;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected void setSettings() {
    }

    @Override
    protected boolean IsActivity() {
        return true;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        myTitleBar = findViewById(R.id.myTitleBar);
        et_server = findViewById(R.id.et_server);
        tv_save = findViewById(R.id.tv_save);
        myTitleBar.setMiddleText("切换调试环境");
        et_server.setText(NetConfig.getServerUrl());
        tv_save.setOnClickListener(v -> {
            String url = et_server.getText().toString().trim();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                showToast("请输入以http://开头的地址");
                return;
            }
            NetConfig.setServerRoot(url);
            showToast("已切换到" + NetConfig.getServerUrl());
            finish();
        });
    }
}
