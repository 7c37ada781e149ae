/*
 * Confirms a login for a scanned code. It takes the code key from the launching intent, reads the
 * stored session id, and, when the login button is clicked, sends both to the scavengingLogin
 * service call. If no session is stored, it forwards to LoginActivity with the same key and
 * closes. Cancel, or the title's left image, returns to ScanActivity. The session id and code key
 * read in initData are the state that onClick later puts into params, so initData must run before
 * any login click.
 */
package com.norrotro.app.wylmyisheng.ui.personal.scan;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.allen.library.SuperTextView;
import com.ruffian.library.widget.RTextView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.http.model.ScanModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.login.LoginActivity;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.StatusBarUtil;
import com.norrotro.app.wylmyisheng.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class PCLoginActivity extends XActivity {
    @BindView(R.id.tv_title)
    SuperTextView tvTitle;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_login)
    RTextView tvLogin;


    private String sessionId;
    private String codeCachKey;
    /**
     * This map is reused across clicks; each login click overwrites both keys, so stale entries do
     * not build up.
     */
    private Map<String,String>params=new HashMap<>();
    @Override
    protected boolean IsActivity() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pc_login;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        codeCachKey=getIntent().getStringExtra("codeCachKey");
        sessionId = (String) SPUtils.get(context, "SESSIONID","sessionId");
        // The default value means no session is stored, so the user has to log in first
        if("sessionId".equals(sessionId)){
            // Forwards the same codeCachKey under the same extra name, and finish removes this
            // screen from the back stack.
            Router.newIntent(context).to(LoginActivity.class).putString("codeCachKey",codeCachKey).launch();
            finish();
        }else {
            // The back listener is only installed when a session exists; in the other branch the
            // activity is already finishing.
            tvTitle.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
                @Override
                public void onClickListener(ImageView leftIV) {
                    Router.newIntent(context).to(ScanActivity.class).launch();
                    finish();
                }
            });
        }
    }

    @Override
    protected void setSettings() {
        // Status bar color and light mode are only set on API 23 and above; older devices keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, com.norrotro.app.wylmyisheng.R.color.colorFFF);
            boolean Isboo = StatusBarUtil.StatusBarLightMode(this);
            StatusBarUtil.StatusBarLightMode(this, Isboo);
        }
    }

    @OnClick({R.id.tv_cancle, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                Router.newIntent(context).to(ScanActivity.class).launch();
                finish();
                break;
            case R.id.tv_login:
                // The loading indicator is hidden in both onFail and onNext, so it is cleared
                // however the request ends.
                showLoading();
                params.put("codeId", codeCachKey);
                params.put("sessionId", sessionId);
                // The chain applies XApi's response transformer and scheduler, then binds to the
                // activity lifecycle so the subscription ends with the screen.
                Api.getRxbService().scavengingLogin(params)
                        .compose(XApi.<ScanModel>getApiTransformer())
                        .compose(XApi.<ScanModel>getScheduler())
                        .compose(this.<ScanModel>bindToLifecycle())
                        .subscribe(new ApiSubscriber<ScanModel>() {
                            @Override
                            protected void onFail(NetError error) {
                                hideLoading();
                            }

                            @Override
                            public void onNext(ScanModel scanModel) {
                                // Shows the message returned in scanModel and closes the screen;
                                // the result itself is not inspected here.
                                ToastUtil.showShort(context,scanModel.getResultMsg());
                                hideLoading();
                                finish();
                            }
                        });
        }
    }
}
