/*
 * Handles intents opened from push notifications by logging every extra they carry and the
 * serialized chatInfo. On start, while isCreate is false, it finishes itself and opens
 * HomeActivity unless HomeActivity is already the current screen. It also holds a login chain for
 * the IM SDK. loginTui either fetches a signature for the stored user id and logs in with it, or,
 * when already logged in, goes straight to getting a push token on a background thread and handing
 * it to ThirdPushTokenMgr.
 */
package com.norrotro.app.wylmyisheng.ui.hms;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.application.MyApplication;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.http.model.BaseWapPatResult;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.hms.thirdpush.ThirdPushTokenMgr;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.GsonUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.Set;

public class DeeplinkActivity extends XActivity {

    private String TAG = "DeeplinkActivityLog";
    @BindView(R.id.btn_getToken)
    Button btn_getToken;
    private String pushToken;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deeplink;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }

    /**
     * When true, the next onStart only clears the flag and keeps the activity open. When false,
     * onStart routes to HomeActivity and finishes.
     */
    boolean isCreate = false;

    /**
     * A reused instance receives new push data here and not through initData, so both entry points
     * go through chat.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
        chat(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //解析推送携带的chatInfo
        chat(getIntent());
    }

    //解析推送携带的chatInfo
    private void chat(Intent intent) {
        // An intent without extras ends here after a log line.
        Bundle bundle = intent.getExtras();
        LogUtils.i(TAG, "bundle: " + bundle + " intent: " + intent);
        if (null == bundle) {
            LogUtils.i(TAG, "bundle is null.");
            return;
        }
        //获取bundle的所有key
        Set<String> set = bundle.keySet();
        if (null != set) {
            for (String key : set) {
                Object value = bundle.get(key);
                LogUtils.i(TAG, "push custom data key: " + key + " value: " + value);
            }
        }
        // The chatInfo is only logged as JSON, and a missing entry returns early with a log line.
        ChatInfo chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (chatInfo == null) {
            LogUtils.i(TAG, "mChatInfo is null.");
            return;
        } else {
            LogUtils.i(TAG, "mChatInfo = " + GsonUtils.toJson(chatInfo));
        }
    }

    /**
     * Logs the chat info along with the messageType, groupId and groupName strings from the
     * bundle. Absent keys are logged as null.
     */
    private void getBu(Bundle bundle) {
        LogUtils.i(TAG, "getBu()");
        ChatInfo mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (mChatInfo != null) {
            LogUtils.i(TAG, "hatInfo = " + GsonUtils.toJson(mChatInfo));
        } else {
            LogUtils.i(TAG, "hatInfo is null. ");
        }
        String messageType = bundle.getString("messageType");
        String groupId = bundle.getString("groupId");
        String groupName = bundle.getString("groupName");

        LogUtils.i(TAG, "messageType = " + messageType + " groupId = " + groupId + " groupName = " + groupName);
    }

    //腾讯IM未登录时先登录,已登录则直接获取推送token
    private void loginTui() {
        // The user id comes from MMKV storage. The push token is fetched only once a login has
        // succeeded, either here or in the success callback of getUserSig.
        if (!MTuiUtils.isLogin()) {
            String id = MMKVUtil.getString(DocInfoConst.userId);
            getUserSig(id);
        } else {
            getHmsToken();
        }
    }

    private void getHmsToken() {
        LogUtils.i(TAG, "get token start.");
        // The token call blocks, so it runs on a new thread, and pushToken is written from that
        // thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                    pushToken = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                    LogUtils.i(TAG, "getToken:" + pushToken);
                    // An empty token is neither stored nor forwarded. A failed call is logged and
                    // leaves pushToken as it was.
                    if (StringUtils.isNoEmpty(pushToken)) {
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(pushToken);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    }
                } catch (ApiException e) {
                    LogUtils.e(TAG, "getToken failed." + e);
                }
            }
        }.start();
    }

    /**
     * 根据userId获取腾讯IM签名
     *
     * @param userId
     */
    private void getUserSig(String userId) {
        Api.getWapPatService().getUserSig(userId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseWapPatResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed signature request shows a toast and stops the chain, so no
                        // token is fetched.
                        ToastUtil.showShort(DeeplinkActivity.this.context, "登录失败,请重新登录");

                    }

                    @Override
                    public void onNext(BaseWapPatResult<String> data) {
                        // The signature from data.getData() is paired with the stored user id. On
                        // success the offline push settings are applied before the token fetch
                        // starts.
                        MTuiUtils.loginTui(MMKVUtil.getString(DocInfoConst.userId), data.getData(), new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                MTuiUtils.setOfflinePushSetting();
                                getHmsToken();
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                showToast("登录失败,请重新登录");
                            }
                        });
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        //判断是否是首次创建
        if (isCreate) {
            isCreate = false;
        } else {
            // Finishes at once when HomeActivity is already current. Otherwise it starts
            // HomeActivity first so the user lands on the home screen.
            if (MyApplication.currentActivity(HomeActivity.class)) {
                finish();
            } else {
                startActivity(new Intent(context, HomeActivity.class));
                finish();
            }
        }
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }
}
