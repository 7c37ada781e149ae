/*
 * Sets up the app's third-party SDKs, networking, routing, push and activity-page analytics.
 * onCreate registers on EventBus and initialises MMKV. When SharedPreferencesUtils reports a first
 * install, the rest of the setup waits for a UserAgreesPrivacyPolicyEvent; otherwise onCreate runs
 * initOtherSDK straight away, and the isInit flag keeps that setup to one run. The XApi error
 * handler turns network failures into toasts, and on error code 4000 it shows a login-expired
 * dialog whose button logs the user out. A static activity list is read by getTopActivity,
 * currentActivity, clearActivity and the logout path.
 */
package com.norrotro.app.wylmyisheng.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.multidex.MultiDex;

import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.NetProvider;
import cn.droidlover.xdroidmvp.net.RequestHandler;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;
import cn.valnetia.spark.cm.sdk.SparkApplicationContext;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.meituan.android.walle.WalleChannelReader;
import com.meizu.cloud.pushsdk.PushManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.smtt.sdk.QbSdk;
import com.util.AuthService;
import com.vivo.push.PushClient;
import com.vivo.push.ups.CodeResult;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;
import com.vivo.push.ups.UPSTurnCallback;
import com.vivo.push.ups.VUpsManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.JiguangUtil;
import com.norrotro.app.wylmyisheng.eventbus.SwitchMechanismEvent;
import com.norrotro.app.wylmyisheng.http.NetInterceptor;
import com.norrotro.app.wylmyisheng.ui.hms.thirdpush.BrandUtil;
import com.norrotro.app.wylmyisheng.ui.hms.thirdpush.ThirdPushTokenMgr;
import com.norrotro.app.wylmyisheng.ui.login.LoginActivity;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.base.BaseApplication;
import com.norrotro.libbase.event.UserAgreesPrivacyPolicyEvent;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.http.common.SharedPreferencesUtils;
import com.norrotro.libbase.utils.DialogUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.widget.CommonDialog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xcrash.XCrash;

public class MyApplication extends BaseApplication {
    private String TAG = "MyApplicationLog";
    /**
     * Assigned in onCreate and returned by getInstance; it is null before then.
     */
    public static MyApplication instance;
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * initTUIKIT picks one of these three app ids from NetConfig: SDKAPPID when isIMRelease is
     * true, H_SDKAPPID when isHuaWeiYun is true, and Y_SDKAPPID otherwise.
     */
    public static final int SDKAPPID = 1400372093;
    public static final int Y_SDKAPPID = 1400400658;
    public static final int H_SDKAPPID = 1400516574;
    /**
     * Set at the start of initOtherSDK, so the onCreate path and the privacy event together run
     * the SDK setup at most once. onTerminate also reads it, to destroy ARouter only if init ran.
     */
    private boolean isInit = false;
    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs each time a layout without its own header asks for the default one, and
                // sets that layout's primary and accent colours.
                layout.setPrimaryColorsId(com.norrotro.app.wylmyisheng.R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registration happens before any setup so that onEvent can receive the privacy event.
        // onTerminate undoes it.
        EventBus.getDefault().register(this);
        //mmkv初始化
        MMKV.initialize(this);
        // On a first install only a log line is written, and SDK setup is left to onEvent.
        if (SharedPreferencesUtils.getFirstInstall(MyApplication.this)){
            /**
             *判断是否是第一次安装
             *1以前没有安装
             *2在欢迎页面后直接退出再次进入应用，
             */
            LogUtils.i(TAG,"FirstInstall");

        }else {
            initOtherSDK();
        }

    }
    private void initOtherSDK() {
        // Later calls return at once. For example, when the privacy event arrives after onCreate
        // has already run the setup, nothing is set up a second time.
        if (isInit) return;
        isInit = true;
        // MMKV 和 Bugly 提前初始化
        thirdServerInit();
        //极光推送
        JPushInterface.init(this);
        // Tags JPush with the distribution channel that Walle reads from the installed APK.
        JPushInterface.setChannel(this, WalleChannelReader.getChannel(this));
        //鹭羽
        SparkApplicationContext.init(this);
        // The static context is assigned only here. getContext, the toast in handleError and
        // loginOut therefore all rely on initOtherSDK having run first.
        context = this;
        QbSdk.setDownloadWithoutWifi(true); //非wifi条件下允许下载X5内核
        // X5 setup reports back asynchronously through these callbacks. The callbacks only log, so
        // nothing else waits on the outcome.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                LogUtils.i("print", "onCoreInitFinished:");
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                LogUtils.i("print", "加载内核是否成功:" + isX5Core);
            }
        });
        //中电华大  初始化一次即可
        AuthService.getInstance(this).auth2("YOUR_AUTH_APP_ID", "YOUR_AUTH_APP_SECRET");
        //网络请求
        XApiRegisterProvider();
        //生命周期监听
        registerActivityCallbacks();
        // TUIKit and vendor push are set up only in the main process. Other processes of the app
        // get the remaining SDKs but not these two.
        if (SessionWrapper.isMainProcess(getApplicationContext())) {
            //存在腾讯云内容
            initTUIKIT();

            registerPush();
        }
        //初始化路由跳转
        initARouter();
    }
    private void initARouter() {
        // ARouter reads its debug and log switches at init, so they are turned on before
        // ARouter.init below.
        if (LogUtils.isDebug) {
            //打开调试项
            ARouter.openDebug();
            ARouter.openLog();//在线调试时使用
        }
        // Routes are found by scanning dex files, which this host lacks: the route groups are
        // registered by hand, before init looks up its services.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("app", new ARouter$$Group$$app());
        } catch (ReflectiveOperationException e) {
            // A failure here is only printed, and init still runs without those route groups.
            e.printStackTrace();
        }
        ARouter.init(this);
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //解决64k 问题 开启多dex模式
        MultiDex.install(this);
        // attachBaseContext runs before onCreate, so crash capture also covers failures that
        // happen during onCreate.
        XCrash.init(this);
    }
    /**
     * Delivered on the main thread. Repeated events only reach initOtherSDK's isInit guard and
     * return.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAgreesPrivacyPolicyEvent event) {
        LogUtils.i(TAG,"UserAgreesPrivacyPolicyEvent");
        initOtherSDK();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        EventBus.getDefault().unregister(this);
        // ARouter is only set up once the privacy policy has been accepted.
        if (isInit) {
            ARouter.getInstance().destroy();
        }
    }

    /**
     * Registers the global XApi network settings: a single NetInterceptor, null for the cookie jar
     * and the request handler, logging on, and connect and read timeouts of 15000 ms (15 s).
     */
    private void XApiRegisterProvider() {
        XApi.registerProvider(new NetProvider() {
            @Override
            public Interceptor[] configInterceptors() {
                return new Interceptor[]{
                        new NetInterceptor()
                };

            }

            @Override
            public void configHttps(OkHttpClient.Builder builder) {
            }

            @Override
            public CookieJar configCookie() {
                return null;
            }

            @Override
            public boolean configLogEnable() {
                return true;
            }

            @Override
            public RequestHandler configHandler() {
                return null;
            }

            @Override
            public long configConnectTimeoutMills() {
                return 15000;
            }

            @Override
            public long configReadTimeoutMills() {
                return 15000;
            }

            @Override
            public boolean handleError(NetError error) {
                // This default text is used for any error type not listed in the switch. A
                // BusinessError shows the server's own message instead.
                String msg = "其他异常";
                switch (error.getType()) {
                    case NetError.ParseError:
                        msg = "数据解析异常";
                        break;
                    case NetError.BusinessError:
                        msg = error.getMessage();
                        break;
                    case NetError.NoConnectError:
                        msg = "网络无连接";
                        break;
                    case NetError.OtherError:
                        msg = "网络连接失败,请稍后重试";
                        break;
                }
                LogUtils.i(TAG,"NetError = "+error.getErrorCode()+" message = "+ error.getMessage());
                // Error code "4000" also opens the login-expired dialog. The emptiness check runs
                // before equals, so equals is never called on an empty code. The toast below is
                // shown in every case, including 4000.
                if (StringUtils.isNoEmpty(error.getErrorCode()) && error.getErrorCode()
                        .equals("4000")) {
                    showLoginInvalid();
                }
                ToastUtil.showShort(MyApplication.context, msg);
                return false;
            }

            @Override
            public boolean dispatchProgressEnable() {
                return false;
            }
        });
    }

    /**
     * Keeps the last login-expired dialog, so that further 4000 errors arriving while it is still
     * showing do not open a second dialog.
     */
    private CommonDialog commonDialog;

    private void showLoginInvalid() {
        // With no tracked activity there is nothing to host the dialog, so the error is only
        // logged.
        if (getTopActivity() != null) {
            if (commonDialog != null && commonDialog.isShowing()) {
                LogUtils.i(TAG,"commonDialog != null && commonDialog.isShowing()");
            }else {
                LogUtils.i(TAG,"commonDialog.Showing()");
                commonDialog = DialogUtils.showMessageDialog(getTopActivity(), "提示",
                        "您的登录信息已失效，请重新登录", null,
                        "去登录", Gravity.CENTER, false, null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //这里归结一下登出
                                loginOut();
                            }
                        });
            }
        }else {
            LogUtils.i(TAG,"getTopActivity() == null");

        }
    }

    /**
     * Logs out of the IM session, then clears preferences and MMKV, and finishes and forgets every
     * tracked activity. It then posts SwitchMechanismEvent, clears the saved user data and opens
     * LoginActivity.
     */
    private void loginOut() {
        //这里归结一下登出
        MTuiUtils.logoutTui();
        //清空配置文件
        SPUtils.clear(context);
        //退出用户信息
        MMKVUtil.clearAllValue();
        if (lists != null) {
            for (Activity activity : lists) {
                activity.finish();
            }
            // The list is cleared after finishing, so getTopActivity no longer returns one of the
            // finished activities.
            lists.clear();
        }
        EventBus.getDefault().post(new SwitchMechanismEvent());
        SaveUserInfoUtils.getInstance().clearAllData();
        Intent intent = new Intent(context, LoginActivity.class);
        // An Activity cannot be started from an Application context without
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Each started activity's start time, so a stop is timed from that activity's own start.
     */
    private final Map<Activity, Long> startTimes = new HashMap<>();

    private void registerActivityCallbacks() {
        //生命周期监听
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Recorded first, so onActivityStopped can work out how long this instance was
                // started.
                startTimes.put(activity, System.currentTimeMillis());
                //统计
                LogUtils.i("currentActivity:  ",activity.toString());
                // Here the activity's manifest label is looked up only for logging. The same
                // lookup in onActivityStopped supplies the label sent with the browse event.
                PackageManager packageManager = activity.getPackageManager();
                if (packageManager!=null){
                    try {
                        ActivityInfo activityInfo = null;
                        activityInfo = packageManager.getActivityInfo(activity.getComponentName(), 0);
                        if (activityInfo!=null){
                            String  otheractivityTitle =activityInfo.loadLabel(packageManager).toString();
                            LogUtils.i("activityTitle ",otheractivityTitle);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // JAnalytics page start and end are keyed by the canonical class name, whereas the
                // browse event on stop uses the label.
                JAnalyticsInterface.onPageStart(getApplicationContext(), activity.getClass().getCanonicalName());
            }
            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                JAnalyticsInterface.onPageEnd(getApplicationContext(), activity.getClass().getCanonicalName());
                long endTime = System.currentTimeMillis();
                // remove both reads the start time and drops the entry, so the map only holds
                // activities that are currently started.
                Long started = startTimes.remove(activity);

                PackageManager packageManager = activity.getPackageManager();
                if (packageManager!=null){
                    try {
                        ActivityInfo activityInfo = null;
                        activityInfo = packageManager.getActivityInfo(activity.getComponentName(), 0);
                        if (activityInfo!=null){
                            String  pageId =activityInfo.loadLabel(packageManager).toString();
                            LogUtils.i("activityTitle ",pageId);
                            // The duration is in whole seconds using integer division: a start at
                            // 10000 ms and a stop at 12500 ms gives 2500 / 1000 = 2. The label is
                            // passed as both of the first two string arguments.
                            JiguangUtil.getInstance().browseEvent(getApplicationContext(),pageId,pageId,"",(endTime-started)/1000);
                        //浏览
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void initTUIKIT() {
        // 配置 TUIKit 的相关参数
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        // 初始化 TUIKit
        LogUtils.i(TAG,"isDebug() = "+NetConfig.isDebug());

        // The release-IM flag is checked first. If isIMRelease and isHuaWeiYun are both true,
        // SDKAPPID wins.
        if (NetConfig.isIMRelease()) {
            TUIKit.init(this, SDKAPPID, configs);
            LogUtils.i(TAG,"SDKAPPID = "+SDKAPPID);

        } else if (NetConfig.isHuaWeiYun()){
            TUIKit.init(this, H_SDKAPPID, configs);
            LogUtils.i(TAG,"H_SDKAPPID = "+H_SDKAPPID);
        } else {
            TUIKit.init(this, Y_SDKAPPID, configs);
            LogUtils.i(TAG,"Y_SDKAPPID = "+Y_SDKAPPID);
        }
    }

    /**
     * Picks at most one vendor push service, based on the device brand. Brands other than the
     * three checked here register nothing.
     */
    private void registerPush() {
        if (BrandUtil.isBrandXiaoMi()) {
            //如果是红米手机使用红米推送
            MiPushClient.registerPush(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        } else if (BrandUtil.isBrandMeizu()) {
            //如果是魅族手机使用魅族推送
            PushManager.register(this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        } else if (BrandUtil.isBrandVivo()) {
            //如果是vivo手机使用vivo推送
            PushClient.getInstance(getApplicationContext()).initialize();
            // Turning push on and registering for a token are issued one after the other. Each
            // reports through its own callback, and the code treats return code 0 as success.
            VUpsManager.getInstance().turnOnPush(this, new UPSTurnCallback() {
                @Override
                public void onResult(CodeResult codeResult) {
                    if (codeResult.getReturnCode() == 0) {
                        LogUtils.i(TAG,"vivoPush--初始化成功");
                    } else {
                        LogUtils.i(TAG,"vivoPush-- 初始化失败");
                    }
                }
            });
            VUpsManager.getInstance().registerToken(this, "YOUR_VIVO_APP_ID", "YOUR_VIVO_APP_KEY", "YOUR_VIVO_APP_SECRET", new UPSRegisterCallback() {
                @Override
                public void onResult(TokenResult tokenResult) {
                    if (tokenResult.getReturnCode() == 0) {
                        LogUtils.i(TAG,"vivoPush 注册成功 regID = "+tokenResult.getToken());
                        // The token is stored in ThirdPushTokenMgr first, and then
                        // setPushTokenToTIM forwards the stored token to the IM SDK.
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(tokenResult.getToken());
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        LogUtils.i(TAG,"vivoPush  注册失败");
                    }
                }
            });
        }
    }
    private void thirdServerInit() {
        MMKV.initialize(this);
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash reports upload only from the process whose name equals the package name. If the
        // process name cannot be read (null), that process uploads as well.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * Null until initOtherSDK runs.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * Appends to the end of the list. getTopActivity treats the last entry as the top activity.
     */
    public static void addActivity(Activity activity) {
        lists.add(activity);
    }

    /**
     * Removing an activity that is not in the list does nothing. Only the first matching entry is
     * removed.
     */
    public static void removeActivity(Activity activity) {
        if (lists.contains(activity))
            lists.remove(activity);
    }

    /**
     * Returns null when the list is empty, so callers such as showLoginInvalid must check for
     * null.
     */
    public static Activity getTopActivity() {
        if (ListUtils.isNoEmpty(lists)) {
            return lists.get(lists.size() - 1);
        }
        return null;
    }
    /**
     * Compares exact classes only, so an instance of a subclass of cls does not count as a match.
     */
    public static boolean currentActivity(Class<?> cls) {
        if (ListUtils.isNoEmpty(lists)) {
            for (Activity activity :
                    lists) {
                if (activity.getClass().equals(cls))
                    return true;
            }
        }
        return false;
    }

    /**
     * Finishes every tracked activity and then kills the current process, so this call does not
     * return to its caller.
     */
    public static void clearActivity() {
        if (lists != null) {
            for (Activity activity : lists) {
                activity.finish();
            }
            lists.clear();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 根据Pid得到进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // In /proc/<pid>/cmdline the process name is the first NUL-terminated entry. trim
            // strips every character up to U+0020, so it removes the trailing NUL padding that
            // readLine leaves in.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // An empty file gives null here. A read failure also ends up returning null, through
            // the catch below.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

}
