/*
 * Runs the settings screen of the "mine" section. initData fills the cache-size text, the stored
 * user id and the new-version marker, then initListener gives each row its click handler. Most
 * rows open another screen; the password row first fetches the user's phone and type. Logout asks
 * for confirmation, then starts the log upload and the logout request. It then clears the IM
 * session, preferences, the MMKV store and the saved user info before opening login and finishing.
 * The userId field is read once in initData and sent with the log upload.
 */
package com.norrotro.app.wylmyisheng.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.eventbus.SwitchMechanismEvent;
import com.norrotro.app.wylmyisheng.eventbus.UploadLocalLogEvent;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.request.UploadLogsRequest;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.DocInfoTip;
import com.norrotro.app.wylmyisheng.ui.login.LoginActivity;
import com.norrotro.app.wylmyisheng.ui.mine.activity.request.LoginOutRequest;
import com.norrotro.app.wylmyisheng.ui.setting.resetPwd.UpdatePasswordActivity;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.ui.update.CheckUpdatesActivity;
import com.norrotro.app.wylmyisheng.ui.web.H5Activity;
import com.norrotro.app.wylmyisheng.util.ClearDataUtils;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.Objects;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings screen for logout, the two legal pages, password change, update check and cache
 * clearing. newP() returns null, so there is no presenter: the network calls are made here and
 * tied to the activity with bindToLifecycle(), except the logout and the log upload, which must
 * outlive the screen that logout closes.
 */
public class SettingActivity extends XActivity {
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.noticeAlert)
    TextView noticeAlert;
    @BindView(R.id.tv_changePassword)
    TextView tv_changePassword;
    @BindView(R.id.tv_checkUpdates)
    TextView tv_checkUpdates;
    @BindView(R.id.tv_cacheSize)
    TextView tv_cacheSize;
    @BindView(R.id.tv_messagePushSettings)
    TextView tv_messagePushSettings;
    @BindView(R.id.tv_securityCenter)
    TextView tv_securityCenter;
    @BindView(R.id.ll_checkUpdates)
    View ll_checkUpdates;
    @BindView(R.id.ll_clearCache)
    View ll_clearCache;
    @BindView(R.id.v_newsVersion)
    View v_newsVersion;
    /**
     * Created in initData before initListener attaches the logout handler, which shows its
     * confirmation through this dialog.
     */
    private PromptDialog promptDialog;
    private String TAG = "SettingActivityLog";
    /**
     * Read from SPUtils in initData, falling back to the string "userId" when the key is absent;
     * because it is held in a field, the SPUtils.clear during logout does not change the id that
     * UploadLogs sends.
     */
    private String userId;

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        promptDialog = new PromptDialog(context);
        initListener();
        // requireNonNull throws NullPointerException if context is null; the same computation is
        // repeated after clearing so the row shows the new total.
        tv_cacheSize.setText(ClearDataUtils.getTotalCacheSize(Objects.requireNonNull(context)));
        userId = (String) SPUtils.get(context, "key_userId", "userId");

        // GONE rather than INVISIBLE, so the marker takes no layout space when there is no new
        // version.
        if (SaveUserInfoUtils.getInstance().isNewVersion()) {
            v_newsVersion.setVisibility(View.VISIBLE);
        } else {
            v_newsVersion.setVisibility(View.GONE);
        }

    }

    private void initListener() {
        tvLogout.setOnClickListener(v -> logout());
        tvPrivacy.setOnClickListener(v -> {
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra(IntentString.TITLE, getString(R.string.privacy_policy));
            // The web page is chosen by appending a path to the NetConfig.getH5Agree() base; the
            // service-agreement row below does the same with "/noticeAlert".
            intent.putExtra("url", NetConfig.getH5Agree() + "/privacy");
            startActivity(intent);
        });
        noticeAlert.setOnClickListener(v -> {
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra(IntentString.TITLE, "服务协议");
            intent.putExtra("url", NetConfig.getH5Agree() + "/noticeAlert");
            startActivity(intent);
        });
        tv_changePassword.setOnClickListener(v -> changePassword());
        ll_checkUpdates.setOnClickListener(v -> startActivity(new Intent(context, CheckUpdatesActivity.class)));
        ll_clearCache.setOnClickListener(v -> clearCacheDialog());
        // This row only shows a toast and opens nothing.
        tv_messagePushSettings.setOnClickListener(v -> showToast("功能即将上线，请暂时登录网页版查看..."));
        tv_securityCenter.setOnClickListener(v -> {
        });

    }

    private void clearCacheDialog() {
        // Only the confirming button gets a listener, passed after the null; clearing and the size
        // refresh happen only there.
        DialogUtils.showCommonDialog(context, "提示", "是否清除缓存数据？", "取消", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClearDataUtils.clearAllCache(context);
                // Recomputed after clearAllCache so the displayed size reflects what remains.
                tv_cacheSize.setText(ClearDataUtils.getTotalCacheSize(Objects.requireNonNull(context)));
            }
        });
    }

    private void changePassword() {
        // Sends the MMKV user id and type plus "1"; bindToLifecycle drops the result if the
        // activity ends first, so UpdatePasswordActivity is not launched from a dead screen.
        Api.getRxbService()
                .getDoctorInfoPhone(MMKVUtil.getString(DocInfoConst.userId)
                        , MMKVUtil.getString(DocInfoConst.type), "1")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DocInfoTip>>() {
                    @Override
                    public void onNext(BaseResult<DocInfoTip> results) {
                        // userId is reread from MMKV, while phone and type come from the
                        // response's result value.
                        Router.newIntent(context)
                                .to(UpdatePasswordActivity.class)
                                .putString("title", "修改密码")
                                .putString("userId", MMKVUtil.getString(DocInfoConst.userId))
                                .putString("phone", results.getResultValue().getUserPhone())
                                .putString("type", results.getResultValue().getUserType())
                                .launch();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // An empty error message falls back to a generic network-error toast.
                        if (StringUtils.isEmpty(error.getMessage())) {
                            showToast("网络异常...");
                        } else {
                            showToast(error.getMessage());
                        }
                    }
                });
    }

    private void logout() {
        // The button held in cancel is the confirming one; its handler runs the whole logout
        // sequence.
        PromptButton cancel = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                // Both network calls start before any store is cleared; loginOut reads the saved
                // user info synchronously, so its request still carries the id and session that
                // clearAllData at the end removes.
                getLocalLog();

                loginOut();

                //腾讯IM用户登出
                MTuiUtils.logoutTui();
                SPUtils.clear(context);
                MMKVUtil.clearAllValue();
                // Subscribers get this event after the preference and MMKV stores are cleared but
                // before the saved user info is.
                EventBus.getDefault().post(new SwitchMechanismEvent());
                SaveUserInfoUtils.getInstance().clearAllData();
                // The login screen is launched before finish() so this activity is removed from
                // the back stack behind it.
                Router.newIntent(context).to(LoginActivity.class).launch();
                finish();
            }
        });
        cancel.setTextColor(Color.parseColor("#3389fc"));
        cancel.setFocusBacColor(Color.parseColor("#FAFAD2"));
        // The cancel button's listener does nothing beyond what the dialog itself does on a press.
        promptDialog.showWarnAlert("你确定要退出登录？", new PromptButton("取消", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {

            }
        }), cancel);
    }

    //上传本地日志
    private void getLocalLog() {
        // The callback receives the whole local log as one string; empty or missing content is not
        // uploaded.
        FileSaveUserInfo.getLocalLog(context, new FileSaveUserInfo.onGetLocalLogListener() {
            @Override
            public void onLocalLog(String logData) {
                LogUtils.i(TAG, "onLocalLog = " + logData);
                if (StringUtils.isNoEmpty(logData)) {
                    // Uses the userId captured in initData, not a fresh read, since logout clears
                    // SPUtils right after this call.
                    UploadLogs(userId, logData);
                }
            }
        });
    }


    /**
     * 上传本地日志
     */
    private void UploadLogs(String userId, String logData) {
        UploadLogsRequest request = new UploadLogsRequest();
        request.setUserId(userId);
        request.setData(logData);

        // Deliberately not bound to the lifecycle, so the upload continues after finish(); a
        // failure is silently ignored.
        Api.getRxbService().UploadLogs(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {

                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        // Subscribers are told only about a successful upload.
                        EventBus.getDefault().post(new UploadLocalLogEvent());
                    }
                });
    }


    /**
     * 退出登录
     */
    private void loginOut() {
        LoginOutRequest request = new LoginOutRequest();
        // If no user info is saved, the request is sent without user id or session id.
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setUserId(userInfo.getUserId());
            request.setSessionId(userInfo.getSessionId());
        }

        // Not tied to the lifecycle, and both result and failure are ignored, so the local logout
        // goes ahead whatever the server answers.
        Api.getRxbService().loginOut(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {

                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                    }
                });
    }



}
