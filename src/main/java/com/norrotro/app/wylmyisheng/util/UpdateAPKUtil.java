/*
 * Checks the server for a newer build, offers it in a dialog, downloads the APK with a progress
 * notification and opens the system installer. uptateAPK reads the installed version code,
 * loadUpInfo asks the server, showUpdate applies the forced-update and 7-day snooze rules, and
 * showUpdateVersionDialog wires its buttons to downloadApk and installApk. State lives in static
 * fields: the current dialog, the last download's file name, a busy flag that blocks parallel
 * downloads, and the last progress value. showCommonDialog and startUpdate offer a second dialog
 * style and a download path driven by the AllenVersionChecker library.
 */
package com.norrotro.app.wylmyisheng.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomInstallListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.orhanobut.logger.Logger;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.BaseDialog;
import com.norrotro.app.wylmyisheng.eventbus.event.DownloadApkStatusEvent;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.view.UpdatedVersionDialog;
import com.norrotro.app.wylmyisheng.widget.UpInfo;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.widget.CommonDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.REQUEST_INSTALL_PACKAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class UpdateAPKUtil {
    private static String TAG = "UpdateAPKUtilLog";
    /**
     * Set by showUpdateVersionDialog and read by startDownload, downloading, downloadSuccess and
     * downloadFailed, which all do nothing while it is null; each new dialog replaces the
     * reference.
     */
    private static UpdatedVersionDialog versionDialog;
    /**
     * Read only in installApk(Context, UpInfo): when true, the process exits 500 ms after the
     * installer is launched.
     */
    private static boolean isBack;//下载完成后是否退出
    private static String[] perms;
    /**
     * Created in uptateAPK, so installApk(Context, UpInfo) needs uptateAPK to have run first or
     * the delayed exit has no handler.
     */
    private static WeakHandler sWeakHandler;
    private static DownloadBuilder builder;
    /**
     * Compared with localCode in onNext; the update is offered only when this is strictly greater.
     */
    private static int serverCode;
    private static int localCode;
    /**
     * Every notify call reuses this id, so each progress, success or failure notice replaces the
     * previous one instead of adding another.
     */
    private static final int NOTIFICATION_ID = 22;
    private static Handler mHandler = new Handler();
    /**
     * Last percentage pushed to the notification and dialog; reset to 0 at the start of each
     * download.
     */
    private static int iProgress = 0;
    /**
     * Set per download; installApk(Context) rebuilds the path from it, so the install button works
     * only after downloadApk has run in this process.
     */
    private static String fileName;

    /**
     * Set true when a download starts and cleared in both the success and failure callbacks; while
     * true, new download requests only show a toast.
     */
    private static boolean isDownloadApk = false;//是否在下载apk

    /**
     * Entry point, and it must be called first because it fills perms, sWeakHandler and localCode
     * before the server request.
     */
    public static void uptateAPK(final Activity context) {
        perms = new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
        sWeakHandler= new WeakHandler();
        localCode = getLocalVersion(context);
        loadUpInfo(context);
    }

    private static void loadUpInfo(Activity mContext) {
        try {
            // The channel value is sent unchanged, together with the installed version code, as
            // the request parameters.
            String channelType = "2";
            Api.getRxbService().checkAppUpdate(channelType,getLocalVersion(mContext)).compose(XApi.getApiTransformer())
                    .compose(XApi.getScheduler()).subscribe(new ApiSubscriber<UpInfo>() {

                @Override
                protected void onFail(NetError error) {
                    // Failures are only logged; serverCode still holds whatever an earlier check
                    // stored, or 0.
                    Logger.i("updlog", "服务器版本:" + serverCode + "  |本地版本：" + localCode);
                }

                @Override
                public void onNext(UpInfo data) {
                    // A null response ends the check silently with no dialog.
                    if (data == null) {
                        return;
                    }
                    String resultCode = data.getResultCode();
                    if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(resultCode)) {
                        try {
                            serverCode = data.getResultValue().getVersionCode();
                            Logger.i("updlog", "服务器版本:" + serverCode + "  |本地版本：" + localCode);
                            // Example: server 105 against local 104 shows the dialog; equal or
                            // lower codes do nothing.
                            if (serverCode > localCode) {
                                //处理更新提示框
                                showUpdate(data, mContext);
                            }
                        } catch (Exception e) {
                            // A missing result value throws here and is only logged, so no dialog
                            // appears.
                            e.printStackTrace();

                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showUpdate(UpInfo data, Activity activity) {
        if (data != null && data.getResultValue() != null) {
            // The new-version flag is stored before the snooze check, so it is set even when the
            // dialog is suppressed.
            SaveUserInfoUtils.getInstance().setNewVersion(true);
            // Only the exact string "1" means forced; null or any other value is treated as
            // optional.
            boolean isFlag = "1".equals(data.getResultValue().getIsMustupdate());

            if (!isFlag) {
                long millis = System.currentTimeMillis();
                // The default of 0 means the user never snoozed, so the elapsed time is huge and
                // the dialog shows.
                long lastTime = (long) SPUtils.get(activity, "key_do_not_prompt_to_update", 0L);

                LogUtils.i(TAG, "millis = " + millis);
                LogUtils.i(TAG, "lastTime = " + lastTime);
                // The window is 7*24*60*60*1000 = 604,800,000 ms, which still fits in an int.
                // Example: a snooze 3 days ago gives 259,200,000, which is below the window, so
                // the method returns without a dialog.
                LogUtils.i(TAG, "millis - lastTime = " + (millis - lastTime) + " 7h = " + (7 * 24 * 60 * 60 * 1000));
                //距离上次弹窗的关闭时间小于7天，则不弹窗
                if ((millis - lastTime) < (7 * 24 * 60 * 60 * 1000)) return;
            }

            // Forced updates reach this line without any time check.
            showUpdateVersionDialog(data.getResultValue(), activity);
        }
    }


    /**
     * 显示弹窗
     *
     * @param resultValueBean
     * @param activity
     */
    private static void showCommonDialog(UpInfo.ResultValueBean resultValueBean, Activity activity) {
        // This variant uses CommonDialog; in forced mode it hides cancel and blocks the back key
        // and outside taps.
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setConfirmText("立即更新");
        dialog.setTitleVisibility(View.VISIBLE);//是否显示标题
        dialog.setTitle(resultValueBean.getVersionName() + "更新");
        // The server text carries literal backslash-n pairs, which are turned into real line
        // breaks here.
        dialog.setMessage(resultValueBean.getVersionContent().replace("\\n", "\n"));
        LogUtils.i(TAG, "resultValueBean.getIsMustupdate() = " + resultValueBean.getIsMustupdate());
        // When the flag is empty, none of the cancel rules below apply and the dialog keeps its
        // own defaults.
        if (StringUtils.isNoEmpty(resultValueBean.getIsMustupdate())) {
            //取消按钮展示规则 0=选填；1=必填（不展示取消按钮，不能下次提示，点击空白处，返回键，等不会弹窗消失）
            dialog.setCancelVisibility("1".equals(resultValueBean.getIsMustupdate()) ? View.GONE : View.VISIBLE);

            //是否需要强制更新 0=选填；1=必填
            dialog.setCancelable("1".equals(resultValueBean.getIsMustupdate()) ? false : true);//返回键是否能关闭
            dialog.setCanceledOnTouchOutside("1".equals(resultValueBean.getIsMustupdate()) ? false : true);//点击空白处，是否能关闭

            if (!"1".equals(resultValueBean.getIsMustupdate())) {
                //可选更新
                //标识是否自动提示版本更新
                dialog.setCheckVisibility(View.VISIBLE);

                //提示窗再次出现的间隔时间，天
                dialog.setDays(7);

                //取消监听
                dialog.setCancelOnClickListener(view -> {

                    // The snooze time is written only when the "don't remind" box is ticked;
                    // otherwise the next check prompts again.
                    if (null != dialog && dialog.isCheck()) {
                        //点击了
                        long millis = System.currentTimeMillis();
                        //记录下次热弹窗的显示时间，如果是强制更新不记录
                        SPUtils.put(activity, "key_do_not_prompt_to_update", millis);
                    }

                });

            }
        }

        //确认监听
        dialog.setConfirmOnClickListener(view -> {
            // This path also asks for the install-packages permission, unlike the other download
            // paths.
            String[] perms = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, REQUEST_INSTALL_PACKAGES};
            // If any permission is missing, a request is made and nothing else happens, so the
            // user has to tap again after granting.
            if (getPermission(activity, "需要读写权限才能下载最新版安装包", perms)) {
                // In forced mode the dialog stays open so the user can't get past it.
                if (!"1".equals(resultValueBean.getIsMustupdate())) {
                    //非强制更新
                    //关闭弹窗
                    dialog.dismiss();
                }

                downloadApk(activity,resultValueBean.getVersionUrl(), "1".equals(resultValueBean.getIsMustupdate()));
            }

        });

        dialog.show();

    }


    /**
     * 显示更新版本弹窗
     *
     * @param resultValueBean
     * @param context
     */
    private static void showUpdateVersionDialog(UpInfo.ResultValueBean resultValueBean, Activity context) {
        // A new dialog each time; the static reference points progress updates at the newest one.
        versionDialog = new UpdatedVersionDialog(context);
        versionDialog.setTitle(resultValueBean.getVersionName() + "更新");
        versionDialog.setMessage(resultValueBean.getVersionContent().replace("\\n", "\n"));
        // The back key never closes this dialog; only its buttons do.
        versionDialog.setCancelable(false);
        if (StringUtils.isNoEmpty(resultValueBean.getIsMustupdate())) {
            //取消按钮展示规则 0=选填；1=必填（不展示取消按钮，不能下次提示，点击空白处，返回键，等不会弹窗消失）
            versionDialog.setCancelVisibility("1".equals(resultValueBean.getIsMustupdate()) ? View.GONE : View.VISIBLE);

            if (!"1".equals(resultValueBean.getIsMustupdate())) {
                //可选更新
                //提示窗再次出现的间隔时间，天
                versionDialog.setDays(7);

            }
        }

        versionDialog.setOnVersionClickListener(new UpdatedVersionDialog.OnVersionClickListener() {
            @Override
            public void onCancel(View view) {
                // Stores the snooze time only when the checkbox is ticked, which showUpdate then
                // compares against the 7-day window.
                if (null != versionDialog && versionDialog.isCheck()) {
                    //点击了
                    long millis = System.currentTimeMillis();
                    //记录下次热弹窗的显示时间，如果是强制更新不记录
                    SPUtils.put(context, "key_do_not_prompt_to_update", millis);

                }
            }

            @Override
            public void onUpdate(View view) {
                String[] perms = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
                if (getPermission(context, "需要读写权限才能下载最新版安装包", perms)) {
                    if (StringUtils.isNoEmpty(resultValueBean.getVersionUrl())) {
                        // A URL starting with "http" is used as is; anything else is treated as a
                        // relative path and appended to NetConfig.getBaseUrl(), e.g. base plus
                        // "/apk/x.apk".
                        if (resultValueBean.getVersionUrl().startsWith("http") || resultValueBean.getVersionUrl().startsWith("https")) {
                            // Switches the dialog into progress mode before the download callbacks
                            // start arriving.
                            startDownload();
                            downloadApk(context,resultValueBean.getVersionUrl(), "1".equals(resultValueBean.getIsMustupdate()));
                        } else {
                            startDownload();
                            downloadApk(context,NetConfig.getBaseUrl() + resultValueBean.getVersionUrl(), "1".equals(resultValueBean.getIsMustupdate()));
                        }

                    } else {
                        // An empty URL only shows a toast and leaves the dialog as it is.
                        ToastUtils.showMessageToast(context, "下载地址出错啦");
                    }

                }
            }

            @Override
            public void onExit(View view) {
                // Exit only posts status 0; the listener of DownloadApkStatusEvent decides what
                // follows.
                EventBus.getDefault().post(new DownloadApkStatusEvent(0));
            }

            @Override
            public void onInstall(View view) {
                // Installs the file named by the static fileName from the most recent downloadApk.
                installApk(context);
            }
        });
        versionDialog.show();
    }


    /*调用系统浏览器
     * */
    public static void openBrowserUpdate(String url, Context context) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The URL is passed to whatever app handles ACTION_VIEW for it.
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    //权限适配
    private static boolean getPermission(Activity context, String tips, String... params) {
        // Returns true only when all of the listed permissions are held; otherwise it requests
        // them with request code 1 and returns false, and the grant result goes to the Activity's
        // permission callback.
        if (EasyPermissions.hasPermissions(context, params)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(context, tips, 1, params);
            return false;
        }
    }

    /**
     * Public shortcut that downloads without any dialog, always as a non-forced update.
     */
    public static void downloadApkAndPermissionApplication(Activity context, String url) {
        String[] perms = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        if (getPermission(context, "需要读写权限才能下载最新版安装包", perms)) {
            downloadApk(context,url, false);
        }
    }

    public static void downloadApk(Activity context,String url, boolean isMandatoryUpdate) {
        //不重复下载
        if (isDownloadApk) {
            ToastUtils.showMessageToast(context, "正在下载...");
            return;
        } else {
            isDownloadApk = true;
            iProgress = 0;
        }

        String channelId = "DownNotification";

        // Falls back to the plain channel id below when the helper returns null.
        channelId = MNotificationUtils.createNotificationChannel(context, channelId, "DownNotificationName", NotificationManager.IMPORTANCE_HIGH);
        //展示通知栏，进入通知栏可以查看下载进度
        NotificationCompat.Builder builder = MNotificationUtils.getApkDownloadNotification(context, channelId != null ? channelId : "DownNotification");
        // Ongoing, so the user can't swipe the notification away while the download runs.
        builder.setOngoing(true);//设为流动通知栏
        Notification notification = builder.build();
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(NOTIFICATION_ID, notification);

        // The current millisecond count plus ".apk" gives each download its own file name.
        fileName = System.currentTimeMillis() + ".apk";
        // The file is saved under the "apk" directory; the success callback rebuilds the same path
        // with getOrCreateDir("apk").
        DownloadUtils.download(url, "apk", fileName, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                LogUtils.i(TAG, "onDownloadSuccess()");
                // The busy flag is cleared first, so a new download is possible even if opening
                // the installer fails.
                isDownloadApk = false;
                //跳转安装页面
                //装载路径
                String apkFolder = DownloadUtils.getOrCreateDir("apk");
                File file = new File(apkFolder, fileName);
                // Opens the installer at once; the notification below offers the same install on
                // tap later.
                installApk(context, file.getPath());

                //再在通知栏增加安装提示
                PendingIntent pendingInstallIntent = PendingIntent.getActivity(context, 0, getInstallIntent(context, file.getPath()), 0);
                builder.setOngoing(false);//设为关闭流动通知栏
                builder.setContentTitle("下载完成");
                builder.setContentText("点击安装");
                builder.setAutoCancel(true);
                Notification notification = builder.setContentIntent(pendingInstallIntent).build();
                notificationManager.notify(NOTIFICATION_ID, notification);

                // Status codes posted by this class: 1 success, -1 failure, 0 exit.
                EventBus.getDefault().post(new DownloadApkStatusEvent(1));
            }

            @Override
            public void onDownloading(int progress) {
                LogUtils.i(TAG, "onDownloading() progress = " + progress);

                // Repeated values are skipped; e.g. 5, 5, 6 redraws twice.
                if (iProgress != progress) {
                    iProgress = progress;
                    // A maximum of 100 makes the bar show the percentage directly.
                    builder.setProgress(100, progress, false);
                    builder.setContentText("下载进度：" + progress + "%");
                    Notification notification = builder.build();
                    notificationManager.notify(NOTIFICATION_ID, notification);

                    downloading(iProgress);
                }
            }

            @Override
            public void onDownloadFailed() {
                LogUtils.i(TAG, "onDownloadFailed()");
                // Clearing the flag lets the dialog's retry button start a new download.
                isDownloadApk = false;
                builder.setOngoing(false);//设为关闭流动通知栏
                builder.setContentTitle("下载失败");
                builder.setAutoCancel(true);

                Notification notification = builder.build();
                notificationManager.notify(NOTIFICATION_ID, notification);
                EventBus.getDefault().post(new DownloadApkStatusEvent(-1));
            }
        });
    }


    //安装已下载的apk
    private static void installApk(Context context) {
        //装载路径
        String apkFolder = DownloadUtils.getOrCreateDir("apk");
        File file = new File(apkFolder, fileName);
        installApk(context, file.getPath());
    }

    /**
     * 开始下载
     */
    private static void startDownload() {
        // Does nothing when no dialog was created, e.g. after downloadApkAndPermissionApplication.
        if (null != versionDialog) {
            versionDialog.setMsg2Visibility(View.GONE);
            versionDialog.setExitVisibility(View.GONE);
            versionDialog.setConfirmVisibility(View.GONE);
            versionDialog.setInstallVisibility(View.GONE);
            versionDialog.setProgressVisibility(View.VISIBLE);
            versionDialog.setProgress(0);
        }
    }
    //下载中
    private static void downloading(int progress) {
        if (null != versionDialog) {
            // Progress goes to the dialog only while it is showing.
            if (versionDialog.isShowing()) {
                versionDialog.setProgress(progress);
            }
        }
    }

    //下载完成
    public static void downloadSuccess() {
        // Leaves only the install button visible, which leads to onInstall.
        if (null != versionDialog) {
            versionDialog.setMsg2Visibility(View.GONE);
            versionDialog.setExitVisibility(View.GONE);
            versionDialog.setConfirmVisibility(View.GONE);
            versionDialog.setInstallVisibility(View.VISIBLE);
        }
    }

    //下载失败
    public static void downloadFailed() {
        // Shows the failure text and brings back confirm (as a retry) and exit.
        if (null != versionDialog) {
            versionDialog.setMessage2("下载失败");
            versionDialog.setMsg2Visibility(View.VISIBLE);
            versionDialog.setExitVisibility(View.VISIBLE);
            versionDialog.setConfirmVisibility(View.VISIBLE);
            versionDialog.setConfirmText("重新下载");
            versionDialog.setInstallVisibility(View.GONE);
        }
    }


    /**
     * Library-driven path: the APK goes to the external storage root, named from the version name.
     */
    private static void startUpdate(UpInfo data, Context context) {
        UpInfo.ResultValueBean valueBean = data.getResultValue();
        builder = AllenVersionChecker.getInstance().downloadOnly(crateUIData(data));
        builder.setSilentDownload(false);//设置静默下载提示
        builder.setShowNotification(true);
        builder.setShowDownloadingDialog(false);//设置是否显示下载的进度弹窗
        builder.setDownloadAPKPath(Environment.getExternalStorageDirectory().getAbsolutePath());//下载路径
        builder.setApkName("/网医医生端" + valueBean.getVersionName());//设置apk名称
        builder.setCustomVersionDialogListener(createCustomDialogTwo(data));//自定义弹窗
        builder.executeMission(context);
        // The library's uri is only logged; the file is found again from the version name in
        // installApk(Context, UpInfo).
        builder.setCustomDownloadInstallListener(new CustomInstallListener() {
            @Override
            public void install(Context context, Uri uri) {
                LogUtils.i("updlog ", " " + uri);
                installApk(context, data);
            }
        });
    }



    /* 自定义通用悬浮框
     * @return
     */
    private static CustomVersionDialogListener createCustomDialogTwo(UpInfo data) {
        // The dialog is built from the bundle's title and content; outside taps close it only for
        // optional updates.
        return (context, versionBundle) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);
            TextView tvTitle = baseDialog.findViewById(R.id.tv_title);
            textView.setText(versionBundle.getContent());
            tvTitle.setText(versionBundle.getTitle());
            // 设置是否可以点击空白处取消弹窗
            if ("1".equals(data.getResultValue().getIsMustupdate())) {
                baseDialog.setCanceledOnTouchOutside(false);
            } else {
                baseDialog.setCanceledOnTouchOutside(true);
            }
            return baseDialog;
        };
    }

    private static Intent getInstallIntent(Context context, String apkPath) {
        File file = new File(apkPath);
        //安装
        Intent intent2 = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context may not be an Activity.
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//在非Activity里面打开安装界面，需要这个flag

        // From Android 7.0, file URIs can't be shared with other apps, so a FileProvider content
        // URI with a read grant is used; older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority string must match a provider declared in the app manifest.
            Uri apkUri = FileProvider.getUriForFile(context, "com.norrotro.app.wylmyisheng.fileProvider", file);//通过FileProvider 创建一个content类型的Uri（android7.0需要这样的方法跨应用访问）
            intent2.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent2.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        return intent2;
    }

    //安装
    public static void installApk(Context context, String apkPath) {
        try {
            // Launch failures are printed and swallowed; the caller gets no signal.
            context.startActivity(getInstallIntent(context, apkPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 执行升级程序
     *
     * @param data
     * @param context
     */
    private static void installApk(Context context, UpInfo data) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//在非Activity里面打开安装界面，需要这个flag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The path is rebuilt as the storage root plus the name given in startUpdate plus
            // ".apk".
            Uri apkUri = FileProvider.getUriForFile(context, "com.norrotro.app.wylmyisheng.provider", new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/网医医生端" + data.getResultValue().getVersionName() + ".apk"));//通过FileProvider 创建一个content类型的Uri（android7.0需要这样的方法跨应用访问）
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");// 执行的数据类型
        } else {
            intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/网医医生端" + data.getResultValue().getVersionName() + ".apk")), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);

        // The delayed exit uses sWeakHandler, which exists only after uptateAPK has run.
        if (isBack) {
            sWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, 500);
        }
    }


    /**
     * Returns 0 when the package lookup fails, so any server code above 0 then counts as newer.
     */
    public static int getLocalVersion(Context ctx) {
        int currentVersion = 0;
        try {
            PackageInfo packInfo = ctx.getApplicationContext().getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            // This is the integer code compared with serverCode, not the display name.
            currentVersion = packInfo.versionCode;
            LogUtils.d("updlog", "当前版本号：" + currentVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return currentVersion;
    }

    private static UIData crateUIData(UpInfo data) {
        UIData uiData = UIData.create();
        // The library dialog shows the version name followed by "升级" as its title.
        uiData.setTitle(data.getResultValue().getVersionName() + "升级");
        uiData.setDownloadUrl(data.getResultValue().getVersionUrl());
        uiData.setContent(data.getResultValue().getVersionContent().replace("\\n", "\n"));
        return uiData;
    }
}
