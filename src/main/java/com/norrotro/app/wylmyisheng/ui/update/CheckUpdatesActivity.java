/*
 * Shows the installed version and checks the server for a newer build, offering a download when
 * one exists. initData fills in the current version name, reads the local version code and starts
 * an automatic check. The presenter's loadUpInfo answers through getLastVersion, which compares
 * version codes. The isClick flag records whether a check came from the user's tap, so the
 * up-to-date notice appears only for manual checks. getLastVersion resets that flag after each
 * answer.
 */
package com.norrotro.app.wylmyisheng.ui.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.ui.update.presenter.CheckUpdatePresenter;
import com.norrotro.app.wylmyisheng.util.UpdateAPKUtil;
import com.norrotro.app.wylmyisheng.widget.UpInfo;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.utils.StringUtils;

/**
 * 描述:检查更新
 */
public class CheckUpdatesActivity extends XActivity<CheckUpdatePresenter> {

    private String TAG = "CheckUpdatesActivity";
    @BindView(R.id.tv_currentVersion)
    TextView tv_currentVersion;
    @BindView(R.id.tv_latestVersion)
    TextView tv_latestVersion;
    @BindView(R.id.tv_check)
    TextView tv_check;

    //对比版本
    private int localVersion;
    /**
     * Set by the tap on tv_check and cleared at the end of getLastVersion. Only a true value makes
     * the up-to-date case open a dialog.
     */
    private boolean isClick = false;

    @Override
    public CheckUpdatePresenter newP() {
        return new CheckUpdatePresenter();
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {

    }


    @Override
    public void initData(Bundle savedInstanceState) {

        tv_check.setOnClickListener(v -> {
            isClick = true;
            checkUpdate();
        });

        // If the version name cannot be read, only the stack trace is printed and the label keeps
        // its previous text.
        try {
            tv_currentVersion.setText("当前版本: v" + getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_latestVersion.setVisibility(View.GONE);
        // Must be set before checkUpdate below. The presenter sends this number to the server, and
        // getLastVersion compares the answer against it.
        localVersion = UpdateAPKUtil.getLocalVersion(context);

        checkUpdate();
    }

    private void checkUpdate() {
        // The presenter's callbacks hide this indicator again, on success and on failure.
        showLoading();
        getP().loadUpInfo(localVersion);
    }


    /*
     * 获取当前程序的版本名
     * */
    private String getVersionName() throws Exception {
        String versioncode;
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        versioncode = packageInfo.versionName;
        return versioncode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_update;
    }

    @Override
    protected String getMessage() {
        return "正在获取最新版本...";
    }

    /**
     * Called by the presenter with the server's latest version. Only a strictly greater version
     * code counts as newer: local 12 against server 13 opens the update dialog, while 12 against
     * 12 only sets the latest-version label.
     */
    public void getLastVersion(UpInfo.ResultValueBean resultValue) {
        tv_latestVersion.setVisibility(View.VISIBLE);
        if (resultValue.getVersionCode() > localVersion) {
            tv_latestVersion.setText("发现新版本：" + resultValue.getVersionName());
            String content = resultValue.getVersionContent();
            if (StringUtils.isNoEmpty(content)) {
                // Turns each literal backslash followed by n into a real line break, so the dialog
                // shows separate lines.
                content = content.replace("\\n", "\n");
            }
            checkRankWorkHint(context, "发现新版本：" + resultValue.getVersionName(), content, "取消", "更新下载", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckUpdatesActivity.this.showToast("开始下载");
                    String url = resultValue.getVersionUrl();
                    // A non-empty URL without an http prefix is treated as a path and prefixed
                    // with NetConfig.getBaseUrl(). A URL starting with http is passed unchanged.
                    UpdateAPKUtil.downloadApkAndPermissionApplication(context, StringUtils.isNoEmpty(url) && !url.startsWith("http") ? NetConfig.getBaseUrl() + url : url);
                }
            });
        } else {
            tv_latestVersion.setText("已经是最新版本");
            if (isClick) {
                // Only a user-started check shows this centered notice; the automatic check on
                // open just updates the label.
                checkRankWorkHint(context, "提示", "您使用的版本已经是最新版本...", "", "知道了", Gravity.CENTER, null, null);
            }
        }
        isClick = false;
    }

    /**
     * 提示框
     */
    public void checkRankWorkHint(Context context, String title, String content, String cancelTxt, String yesTxt, View.OnClickListener leftListener, View.OnClickListener RightListener) {
        DialogUtils.showMessageDialog(context, title, content, cancelTxt, yesTxt, leftListener, RightListener);
    }

    /**
     * Same as the overload above, but also passes a gravity value on to the dialog.
     */
    public void checkRankWorkHint(Context context, String title, String content, String cancelTxt, String yesTxt, int gravity, View.OnClickListener leftListener, View.OnClickListener RightListener) {
        DialogUtils.showMessageDialog(context, title, content, cancelTxt, yesTxt, gravity, leftListener, RightListener);
    }
}
