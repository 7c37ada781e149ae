/*
 * Hosts the main tabbed screen. It builds the tab fragments, chooses the visible tabs and the
 * starting fragment from the stored user type and profile fields, and swaps fragments by hiding
 * and showing them when radio buttons or EventBus events select a tab. During setup it starts two
 * services, checks for an update, and logs into the IM SDK, fetching a signature from the server
 * first when no session exists. It also registers brand-specific push tokens, reports device and
 * login data, and shows server alert dialogs and notification prompts. An IM message listener
 * turns incoming messages into EventBus events and local notifications until onDestroy removes it,
 * and finish() stops both services.
 */
package com.norrotro.app.wylmyisheng.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.gyf.immersionbar.ImmersionBar;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.ll.liveengine.service.VideoLiveService;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.application.MyApplication;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.conversation.IMMessageManagerKit;
import com.norrotro.app.wylmyisheng.eventbus.CheckTUIKitLoginEvent;
import com.norrotro.app.wylmyisheng.eventbus.ReLoginAccountEvent;
import com.norrotro.app.wylmyisheng.eventbus.SelectHomeActivityFragmentEvent;
import com.norrotro.app.wylmyisheng.eventbus.SelectRecordsFragmentEvent;
import com.norrotro.app.wylmyisheng.eventbus.SwitchMechanismEvent;
import com.norrotro.app.wylmyisheng.eventbus.event.DownloadApkStatusEvent;
import com.norrotro.app.wylmyisheng.eventbus.event.ReceivedMessageEvent;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.model.BaseWapPatResult;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.request.InsertDocLoginLoggerRequest;
import com.norrotro.app.wylmyisheng.model.BannerBean;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.service.BackgroundService;
import com.norrotro.app.wylmyisheng.ui.administration.AdministrationFragment;
import com.norrotro.app.wylmyisheng.ui.consultation.ConsultationFragment;
import com.norrotro.app.wylmyisheng.ui.hms.thirdpush.BrandUtil;
import com.norrotro.app.wylmyisheng.ui.hms.thirdpush.ThirdPushTokenMgr;
import com.norrotro.app.wylmyisheng.ui.home.HomeFragent;
import com.norrotro.app.wylmyisheng.ui.home.consultation.OnVideoConsultationActivity;
import com.norrotro.app.wylmyisheng.ui.home.consultation.OnlineConsultationActivity;
import com.norrotro.app.wylmyisheng.ui.lock.LockActivity;
import com.norrotro.app.wylmyisheng.ui.messagelist.ChatMessageListActivity;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientActivity2;
import com.norrotro.app.wylmyisheng.ui.personal.PersonalFragment;
import com.norrotro.app.wylmyisheng.ui.records.RecordsFragment;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.AppUtils;
import com.norrotro.app.wylmyisheng.util.CheckActivityUtils;
import com.norrotro.app.wylmyisheng.util.GsonUtils;
import com.norrotro.app.wylmyisheng.util.MNotificationUtils;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.app.wylmyisheng.util.StatusBarUtil;
import com.norrotro.app.wylmyisheng.util.UpdateAPKUtil;
import com.norrotro.libbase.event.CloseFloatingEvent;
import com.norrotro.libbase.event.EndOfChatEvent;
import com.norrotro.libbase.event.LiveVideoEndEvent;
import com.norrotro.libbase.event.NewIMListMessageEvent;
import com.norrotro.libbase.event.NewIMMessageEvent;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页
 */
public class HomeActivity extends XActivity implements RadioGroup.OnCheckedChangeListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rbRecords)
    RadioButton rbRecords;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.rbSignature)
    RadioButton rbSignature;

    @BindView(R.id.rbAdministration)
    RadioButton rbAdministration;

    @BindView(R.id.rbPersonal)
    RadioButton rbPersonal;

    @BindView(R.id.content)
    FrameLayout content;

    /**
     * Fragment currently visible in the content container. checkUserType sets it before the
     * checked-change listener is attached, and switchFragment hides it, so it must be non-null
     * before any tab switch happens.
     */
    private XFragment mFragment;

    /**
     * Tab fragments are created once in initData and reused by switchFragment rather than
     * recreated per switch.
     */
    private HomeFragent signatureFragment;//签约
    private RecordsFragment recordsFragment;//档案
    private AdministrationFragment administrationFragment;//行政
    private PersonalFragment personalFragment;//我的
    private ConsultationFragment consultationFragment;//会诊
    private String TAG = "HomeActivityLog";
    /**
     * Kept in a field so onDestroy can unregister the same instance that addMessageListener gave
     * to the IM SDK.
     */
    private TIMMessageListener mMessageListener;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Replaces the support library's saved fragment state with null, so a recreated activity
        // does not restore old fragment instances beside the fresh ones that initData adds to the
        // same container.
        outState.putParcelable("android:support:fragments", null);
    }

    /**
     * Same style that selectSignature and selectPersonal apply: the main color with light status
     * bar icons.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.colorMain).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initImmersionBar();
        // Both services are started here and stopped again in the overridden finish(); a started
        // service keeps running until it is stopped.
        startService(new Intent(context, VideoLiveService.class));
        startService(new Intent(context, BackgroundService.class));
        UpdateAPKUtil.uptateAPK(this);
        // Returns before the IM login finishes; fetching the signature, logging in and setting up
        // push continue in callbacks.
        loginTui();


        // The fragments must exist before checkUserType, which adds one of them and stores it in
        // mFragment. The listener is attached only afterwards, so the setChecked calls inside
        // checkUserType do not trigger switchFragment.
        signatureFragment = new HomeFragent();
        recordsFragment = new RecordsFragment();
        administrationFragment = new AdministrationFragment();
        consultationFragment = new ConsultationFragment();
        personalFragment = new PersonalFragment();
        checkUserType();
        radioGroup.setOnCheckedChangeListener(this);

        putPhoneData();
        getActiveData();
        addMessageListener();
        insertDocLoginLogger();

        // checkNotification returns false after it prompts to enable notifications, so the banner
        // prompt is considered only when notifications are already on; at most one of the two
        // dialogs appears here.
        if (checkNotification()) {
            checkBannerNotification();
        }
        // If key_set_home_type is 1 and the stored user's status is "4", the patient list opens on
        // top of this screen. A missing key reads as 0 and skips this step.
        int type = (int) SPUtils.get(context, "key_set_home_type", 0);
        if (type == 1) {
            UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            if (userInfo != null) {
                String status = userInfo.getStatus();
                if (StringUtils.isNoEmpty(status) && "4".equals(status)) {
                    //跳转到患者列表
                    startActivity(new Intent(context, MyPatientActivity2.class));
                }
            }
        }
        // The PowerManager check needs API 23, hence the version guard; the result is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtils.i(TAG, "isIgnoringBatteryOptimizations() = " + isIgnoringBatteryOptimizations());
        }
    }

    /**
     * Chooses the starting fragment and visible tabs in priority order. key_userType "11" shows
     * only the personal tab and starts there. "9" starts on signature with records and
     * administration hidden. Otherwise a numeric ispharmacist from 7 to 14 gives that same layout,
     * and any other case starts on signature with all tabs visible. Every branch adds exactly one
     * fragment and sets mFragment. For example, userType "" with ispharmacist "10" takes the third
     * branch, while ispharmacist "abc" fails isInteger and falls through to the default.
     */
    private void checkUserType() {
        String userType = (String) SPUtils.get(HomeActivity.this, "key_userType", "");
        if (StringUtils.isNoEmpty(userType)) {
            if (userType.equals("11")) {
                getSupportFragmentManager().beginTransaction().add(R.id.content, personalFragment).commit();
                mFragment = personalFragment;
                rbSignature.setVisibility(View.GONE);
                rbRecords.setVisibility(View.GONE);
                rbAdministration.setVisibility(View.GONE);

                // The check states are set directly; the group listener is not attached yet, so
                // these calls do not switch fragments.
                rbSignature.setChecked(false);
                rbAdministration.setChecked(false);
                rbRecords.setChecked(false);
                rbPersonal.setChecked(true);
                return;
            } else if (userType.equals("9")) {
                getSupportFragmentManager().beginTransaction().add(R.id.content, signatureFragment).commit();
                mFragment = signatureFragment;
                rbSignature.setVisibility(View.VISIBLE);
                rbRecords.setVisibility(View.GONE);
                rbAdministration.setVisibility(View.GONE);

                return;
            }
        }


        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            if (StringUtils.isNoEmpty(userInfo.getIspharmacist())) {
                // isInteger guards strToInt, so a non-numeric value falls through to the default
                // layout instead of being parsed.
                if (StringUtils.isInteger(userInfo.getIspharmacist())) {
                    int ispharmacist = StringUtils.strToInt(userInfo.getIspharmacist());
                    if (ispharmacist >= 7 && ispharmacist <= 14) {
                        getSupportFragmentManager().beginTransaction().add(R.id.content, signatureFragment).commit();
                        mFragment = signatureFragment;
                        rbSignature.setVisibility(View.VISIBLE);
                        rbRecords.setVisibility(View.GONE);
                        rbAdministration.setVisibility(View.GONE);
                        return;
                    }
                }
            }
        }
        getSupportFragmentManager().beginTransaction().add(R.id.content, signatureFragment).commit();
        mFragment = signatureFragment;
        rbSignature.setVisibility(View.VISIBLE);
        rbRecords.setVisibility(View.VISIBLE);
        rbAdministration.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches alert messages and shows one dialog per matching entry, in list order. Type 1 shows
     * its content as text, type 2 shows its content as an image, and null entries or other types
     * are skipped. A null or empty result shows nothing, and failures are ignored.
     */
    private void getActiveData() {
        Api.getRxbService().findDocMessageAlert()
                .compose(XApi.<BaseResult<List<BannerBean>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<BannerBean>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseResult<List<BannerBean>>>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(BaseResult<List<BannerBean>> result) {
                        if (result == null || result.getResultValue() == null || result.getResultValue().size() < 1) {
                            return;
                        }
                        List<BannerBean> buttons = result.getResultValue();
                        for (int i = 0; i < buttons.size(); i++) {
                            if (buttons.get(i) != null) {
                                if (buttons.get(i).getMseeageType() == 1) {
                                    DialogUtils.showMsgDialog(context, buttons.get(i).getContent());
                                }
                            }
                            if (buttons.get(i) != null) {
                                if (buttons.get(i).getMseeageType() == 2) {
                                    DialogUtils.showImgDialog(context, buttons.get(i).getContent());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Reports device and app details for the stored user. The device id falls back to the literal
     * "deviceId2" both when getDeviceId2 throws and when it returns empty, so onlyId is never
     * empty. A missing key_userId is sent as an empty string. The reply and any failure are
     * ignored, and bindToLifecycle ties the request to this activity.
     */
    private void putPhoneData() {
        String onlyId = "deviceId2";
        Map<String, String> params = new HashMap<>();
        try {
            onlyId = AppUtils.getDeviceId2(context);
        } catch (Exception e) {

        }

        if (TextUtils.isEmpty(onlyId)) {
            onlyId = "deviceId2";
        }
        params.put("onlyId", onlyId);
        params.put("phoneModel", Build.BRAND + " " + Build.MODEL);
        params.put("phoneType", "Android");
        params.put("phoneSystem", Build.VERSION.RELEASE);
        params.put("appCode", AppUtils.getAppVersionName());
        params.put("appType", "doc");
        params.put("userId", "" + SPUtils.get(context, "key_userId", ""));
        LogUtils.i(TAG, "addPatPhoneVersion = " + params);

        Api.getRxbService().addPatPhoneVersion(params)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(BaseModel baseResult) {
                    }
                });
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {
        // On API 23 and above, sets the status bar color and light mode through StatusBarUtil; on
        // older versions nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, R.color.colorFFF);
            StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LogUtils.i(TAG, "checkedId");
        switch (checkedId) {
            case R.id.rbSignature:
                selectSignature();
                break;
            case R.id.rbRecords:
                UserInfo info = SaveUserInfoUtils.getInstance().getUserInfo();
                if (info != null) {
                    if ("1".equals(info.getIspharmacist())) {
                        showToast("药师暂时无法使用门诊业务");
                        return;
                    }
                }
                selectRecords();
                break;
            case R.id.rbAdministration:
                selectAdministration();
                break;

            case R.id.rbPersonal:
                selectPersonal();
                break;


            default:
                break;
        }
    }

    /**
     * Each select method sets all four check states explicitly, restyles the status bar for its
     * tab, then switches. Checking a button can re-enter onCheckedChanged and run the same select
     * method again; after the inner call switches, switchFragment's identity check makes the outer
     * switch a no-op.
     */
    private void selectSignature() {
        rbSignature.setChecked(true);
        rbAdministration.setChecked(false);
        rbRecords.setChecked(false);
        rbPersonal.setChecked(false);
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.colorMain).init();
        switchFragment(signatureFragment);
    }

    /**
     * Records uses a white status bar with dark icons and turns off ImmersionBar's keyboard
     * handling.
     */
    private void selectRecords() {
        LogUtils.i(TAG, "selectRecords()");
        rbSignature.setChecked(false);
        rbAdministration.setChecked(false);
        rbRecords.setChecked(true);
        rbPersonal.setChecked(false);
        ImmersionBar.with(this).keyboardEnable(false).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        switchFragment(recordsFragment);
    }

    /**
     * Unlike records, no status bar color is set here; the code only asks for dark icons.
     */
    private void selectAdministration() {
        rbSignature.setChecked(false);
        rbAdministration.setChecked(true);
        rbRecords.setChecked(false);
        rbPersonal.setChecked(false);

        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).init();
        switchFragment(administrationFragment);
    }

    private void selectPersonal() {
        rbSignature.setChecked(false);
        rbAdministration.setChecked(false);
        rbRecords.setChecked(false);
        rbPersonal.setChecked(true);

        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.colorMain).init();
        switchFragment(personalFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the position extra from the current intent on each resume. "mineFragment" checks
        // the personal tab and "HomeFragment" checks the administration tab; any other value does
        // nothing. Only check states are set here, and the fragment switch follows through
        // onCheckedChanged when the checked button changes.
        String position = getIntent().getStringExtra("position");
        if (StringUtils.isNoEmpty(position)) {
            if ("mineFragment".equals(position)) {
                rbSignature.setChecked(false);
                rbAdministration.setChecked(false);
                rbRecords.setChecked(false);
                rbPersonal.setChecked(true);
            } else if ("HomeFragment".equals(position)) {
                rbSignature.setChecked(false);
                rbRecords.setChecked(false);
                rbPersonal.setChecked(false);
                rbAdministration.setChecked(true);
            }
        }
    }

    /**
     * Hides the current fragment and then either adds the target on its first visit or shows it if
     * it was already added. As a result each fragment is added once and keeps its state while
     * hidden. Asking for the fragment already shown does nothing. commitAllowingStateLoss lets the
     * switch run even after state has been saved; the cost is that the transaction is lost if the
     * activity is recreated.
     */
    private void switchFragment(XFragment fragment) {
        if (mFragment != fragment) {
            if (!fragment.isAdded()) { // 先判断是否被add过
                getSupportFragmentManager().beginTransaction()
                        .hide(mFragment)
                        .add(R.id.content, fragment)
                        .commitAllowingStateLoss(); // 隐藏当前fragment，add下一个到Activity中
            } else {
                getSupportFragmentManager().beginTransaction()
                        .hide(mFragment)
                        .show(fragment)
                        .commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
            mFragment = fragment;
        }
    }

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows the toast, because the current time is far past 2000 ms.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        // Exiting needs two presses within 2000 ms. Example: a press at 50000 ms shows the toast
        // and stores 50000. A press at 51500 ms gives a gap of 1500, which is not over 2000, so
        // the app posts LiveVideoEndEvent, clears activities and ends the process. A press at
        // 52500 ms instead gives 2500 and shows the toast again.
        if (System.currentTimeMillis() - firstTime > 2000) {
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = System.currentTimeMillis();
        } else {
            EventBus.getDefault().post(new LiveVideoEndEvent());
            MyApplication.clearActivity();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which reports back through onPermissionsGranted
        // and onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        XLog.e("onPermissionsGranted", "onPermissionsGranted", new Object[0]);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        XLog.e("onPermissionsDenied", "onPermissionsDenied", new Object[0]);
        // The app settings dialog is offered only when a denied permission is marked permanently
        // denied; an ordinary denial is only logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("获取手机状态权限")
                    .setRationale("需要获取手机状态权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("去设置")
                    .setNegativeButton("关闭")
                    .build()
                    .show();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadApkStatusEvent event) {
        // Status 0 clears activities, finishes (which also stops both services) and ends the
        // process. Status 1 and -1 forward success or failure to UpdateAPKUtil, and any other
        // status is ignored.
        if (event.getStatus() == 0) {
            MyApplication.clearActivity();
            finish();
            System.exit(0);
        } else if (event.getStatus() == 1) {
            UpdateAPKUtil.downloadSuccess();
        } else if (event.getStatus() == -1) {
            UpdateAPKUtil.downloadFailed();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchMechanismEvent event) {
        // The overridden finish() also stops both services.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectHomeActivityFragmentEvent event) {
        // selectFragment values 1 to 4 pick signature, records, administration or personal; other
        // values do nothing. With tab 1, selectFeatures 2 or 3 also opens the online or the video
        // consultation screen. Tab 2 switches first and then posts SelectRecordsFragmentEvent(0).
        // These paths call the select methods directly, so the ispharmacist check in
        // onCheckedChanged does not stop the records switch.
        if (event.getSelectFragment() == 1) {
            selectSignature();
            if (event.getSelectFeatures() == 2) {
                startActivity(new Intent(context, OnlineConsultationActivity.class));
            } else if (event.getSelectFeatures() == 3) {
                startActivity(new Intent(context, OnVideoConsultationActivity.class));
            }

        } else if (event.getSelectFragment() == 2) {
            selectRecords();
            EventBus.getDefault().post(new SelectRecordsFragmentEvent(0));
        } else if (event.getSelectFragment() == 3) {
            selectAdministration();
        } else if (event.getSelectFragment() == 4) {
            selectPersonal();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReLoginAccountEvent event) {
        LogUtils.i(TAG, "ReLoginAccountEvent()");
        // Re-runs the full IM login path, including push token setup.
        loginTui();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseFloatingEvent event) {
        LogUtils.i(TAG, "CloseFloatingEvent()");
    }

    private void loginTui() {
        // Without an IM session, fetches a signature for the userId stored in MMKV and logs in
        // from the callback. With a session, it re-sends the push token and runs checkChat at
        // once. prepareThirdPushToken runs on both paths immediately, before any asynchronous
        // login completes, and successful login sends the token again.
        if (!MTuiUtils.isLogin()) {
            getUserSig(MMKVUtil.getString(DocInfoConst.userId));
        } else {
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
            checkChat();
        }
        prepareThirdPushToken();
    }

    private void prepareThirdPushToken() {
        //如果app切换了账号，可能需要再一次调用 setTokenToTIM
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();

        //start huawei push
        if (BrandUtil.isBrandHuawei()) {
            getHmsToken();
        }
        if (BrandUtil.isBrandVivo()) {
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // State 0 is the success case; only then is the registration id read and
                    // passed on.
                    if (state == 0) {
                        String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                        LogUtils.i(TAG, "vivopush open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        LogUtils.i(TAG, "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        }
        if (BrandUtil.isBrandOppo()) {
            LogUtils.i(TAG, "InitOPPO");
            // The second argument turns on the SDK's logging. register reports to mPushCallback, a
            // field initializer that is already set when this method runs.
            HeytapPushManager.init(context, true);
            // 注册 OPPO 推送
            HeytapPushManager.register(context,
                    "YOUR_OPPO_APP_KEY",
                    "YOUR_OPPO_APP_SECRET",
                    mPushCallback);
            //申请通知权限
            HeytapPushManager.requestNotificationPermission();
        }
    }

    private void getHmsToken() {
        LogUtils.i(TAG, "get token start.");
        // 创建一个新线程
        new Thread() {
            @Override
            public void run() {
                try {
                    // 从agconnect-services.json文件中读取appId
                    String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                    // 输入token标识"HCM"
                    String tokenScope = "HCM";
                    String token = HmsInstanceId.getInstance(context).getToken(appId, tokenScope);
                    LogUtils.i(TAG, "getToken:" + token);
                    if (StringUtils.isNoEmpty(token)) {
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                        //如果app切换了账号，可能需要再一次调用 setTokenToTIM
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    }
                } catch (ApiException e) {
                    LogUtils.e(TAG, "getToken failed." + e);
                }
            }
        }.start();
    }

    private void getUserSig(String userId) {
        // Requests the IM signature for userId. Success logs in with the returned data, and a
        // network failure posts CheckTUIKitLoginEvent through loginTuiFailed. The login call reads
        // userId from MMKV again rather than using the parameter.
        Api.getWapPatService().getUserSig(userId)
                .compose(XApi.<BaseWapPatResult<String>>getApiTransformer())
                .compose(XApi.<BaseWapPatResult<String>>getScheduler())
                .compose(this.<BaseWapPatResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseWapPatResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        //登录腾讯im失败
                        loginTuiFailed();
                    }

                    @Override
                    public void onNext(BaseWapPatResult<String> result) {
                        loginTui(MMKVUtil.getString(DocInfoConst.userId), result.getData());
                    }
                });
    }

    /**
     * 登录im失败
     */
    private void loginTuiFailed() {
        EventBus.getDefault().post(new CheckTUIKitLoginEvent());
    }

    private void loginTui(final String userId, String userSig) {
        // After a successful login the order is: re-send the push token for the new identity, fill
        // in a missing profile, enable offline push, then load conversations through checkChat.
        // Any login error ends in loginTuiFailed, and the error code and message are not used.
        MTuiUtils.loginTui(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                //若用户身份发生变更，需重新给IM后台设置token
                ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                //查询用户信息
                getUsersProfile(userId);
                //离线推送通知开启
                MTuiUtils.setOfflinePushSetting();
                checkChat();
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                loginTuiFailed();
            }
        });
    }

    private void getUsersProfile(final String userId) {
        List<String> ids = new ArrayList<>();
        ids.add(userId);
        // Only the first returned profile is examined. If its nickname or face URL is empty, both
        // are overwritten with the stored doctor name and the image base URL joined with
        // key_photoUrl; a missing key_photoUrl leaves just the base URL. Lookup errors and empty
        // lists change nothing.
        MTuiUtils.getUsersProfile(ids, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                //如果用户信息为空则设置用户信息(姓名/头像)
                if (ListUtils.isNoEmpty(timUserProfiles)) {
                    if (StringUtils.isEmpty(timUserProfiles.get(0).getNickName())
                            || StringUtils.isEmpty(timUserProfiles.get(0).getFaceUrl())) {
                        String doctorName = MMKVUtil.getString(DocInfoConst.doctorName);
                        String photoUrl = NetConfig.getImageBaseUrl() + SPUtils.get(context, "key_photoUrl", "");
                        MTuiUtils.setSelfInfo(doctorName, photoUrl);
                    }
                }
            }
        });
    }

    /**
     * 检查该会话是否发送通知
     */
    private void checkIsSendNotify(String senderName, String groupId, String txt, final TIMConversationType type) {
        // Callers pass the conversation's group name as senderName and its peer id as groupId. The
        // exact text "@~聊天结束" also posts EndOfChatEvent for that peer. The local notification
        // depends on CheckActivityUtils, but NewIMMessageEvent is posted on every call.
        LogUtils.i(TAG, "groupName = " + senderName + " groupId = " + groupId + " message = " + txt);
        if (StringUtils.isNoEmpty(txt) && "@~聊天结束".equals(txt)) {
            EventBus.getDefault().post(new EndOfChatEvent(groupId, true));
        }

        LogUtils.i(TAG, "CheckActivityUtils.isSendNotification(groupId) = " + CheckActivityUtils.isSendNotification(groupId));
        if (CheckActivityUtils.isSendNotification(groupId)) {
            MNotificationUtils.sendNotification(context, ChatMessageListActivity.class, senderName, groupId, txt,
                    type.value());
        }
        EventBus.getDefault().post(new NewIMMessageEvent(senderName, groupId, txt, type.value()));
    }

    /**
     * 开启锁屏
     */
    private void startLockActivity() {
        Intent intent = new Intent(this, LockActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        // Returns false when the power service is unavailable. The PowerManager method needs API
        // 23, so callers must guard the version, as initData does.
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    /**
     * 请求将应用加入电池优化白名单
     */
    private void requestIgnoringBatteryOptimizations() {
        // startActivity throws when no activity handles this settings action; the catch prints the
        // stack trace instead of letting it propagate.
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives Heytap push SDK results, where response code 0 counts as success. A successful
     * registration stores the registration id and re-sends the token; the other callbacks only log
     * their codes.
     */
    private ICallBackResultService mPushCallback = new ICallBackResultService() {
        @Override
        public void onRegister(int responseCode, String registerID) {
            if (responseCode == 0) {
                LogUtils.i(TAG, "注册成功" + "registerId:" + registerID);
                ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID);
                //如果app切换了账号，可能需要再一次调用 setTokenToTIM
                ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
            } else {
                LogUtils.i(TAG, "注册失败" + "code=" + responseCode + ",msg=" + registerID);
            }
        }

        @Override
        public void onUnRegister(int responseCode) {
            if (responseCode == 0) {
                LogUtils.i(TAG, "注销成功" + "code=" + responseCode);
            } else {
                LogUtils.i(TAG, "注销失败" + "code=" + responseCode);
            }
        }

        @Override
        public void onGetPushStatus(int code, int status) {
            if (code == 0 && status == 0) {
                LogUtils.i(TAG, "Push状态正常" + "code=" + code + ",status=" + status);
            } else {
                LogUtils.i(TAG, "Push状态错误" + "code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onGetNotificationStatus(int code, int status) {
            if (code == 0 && status == 0) {
                LogUtils.i(TAG, "通知状态正常" + "code=" + code + ",status=" + status);
            } else {
                LogUtils.i(TAG, "通知状态错误" + "code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onSetPushTime(int code, String result) {
            LogUtils.i(TAG, "SetPushTime" + "code=" + code + ",result:" + result);
        }
    };

    /**
     * 腾讯im最近联系人
     */
    private void addMessageListener() {
        // The group event listener is set on an SDK singleton and is not removed in onDestroy;
        // the message listener is removed there.
        TIMManager.getInstance().getUserConfig().setGroupEventListener(new TIMGroupEventListener() {
            /**
             * 系统推送回调接口
             */
            @Override
            public void onGroupTipsEvent(TIMGroupTipsElem elem) {
            }
        });
        //设置消息监听器，收到新消息时，通过此监听器回调
        mMessageListener = new TIMMessageListener() {
            /**
             * 新消息回调通知
             * @param list 新消息列表，TIMMessage type
             * @return
             */
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                // Collects each message's conversation peer into senderList, including duplicates,
                // and inspects only each message's first element. Text and image elements go to
                // checkIsSendNotify, with images sent as the placeholder "[图片]". A custom element
                // whose data is "group_create" posts ReceivedMessageEvent with true and returns at
                // once. A group system element posts with false and returns. Both skip later
                // messages and the final post. Example: [text from A, group_create from B]
                // notifies for A, then posts [A, B] with true.
                LogUtils.i(TAG, "onNewMessages() list " + list);
                if (ListUtils.isNoEmpty(list)) {
                    //用于保存发送消息人
                    List<String> senderList = new ArrayList<>();

                    for (TIMMessage message : list) {
                        if (message.getConversation() != null) {
                            senderList.add(message.getConversation().getPeer());
                        } else {
                            LogUtils.e(TAG, "Conversation is null.");
                        }

                        // A message with no elements still adds its peer to senderList but
                        // triggers nothing else.
                        if (message.getElementCount() > 0) {
                            //TIMElem：Element是消息对象中的元素，一个消息中可以包含多个元素，
                            //每个元素代表一种消息内容，element是所有消息基类。
                            TIMElem element = message.getElement(0);
                            LogUtils.i(TAG, "element.getType() = " + element.getType());
                            if (element.getType() == TIMElemType.Custom) {//建群推送
                                TIMCustomElem timCustomElem = (TIMCustomElem) element;
                                // The custom payload bytes are decoded with the platform default
                                // charset before the exact string comparison.
                                String data = new String(timCustomElem.getData());
                                if (data.equals("group_create")) {
                                    EventBus.getDefault().post(new ReceivedMessageEvent(senderList, true));
                                    return true;
                                }
                            } else if (element.getType().value() == TIMElemType.GroupSystem.value()) {//系统推送
                                LogUtils.i(TAG, "GroupSystem");
                                if (ListUtils.isNoEmpty(senderList)) {
                                    EventBus.getDefault().post(new ReceivedMessageEvent(senderList, false));
                                }
                                return true;
                            } else if (element.getType() == TIMElemType.Text) {//文本消息
                                if (message.getConversation() != null) {
                                    TIMTextElem txtEle = (TIMTextElem) element;
                                    LogUtils.i(TAG, "txtEle.getText() = " + txtEle.getText());
                                    TIMConversationType type = message.getConversation().getType();
                                    if (type != null) {
                                        checkIsSendNotify(message.getConversation().getGroupName(), message.getConversation().getPeer(), txtEle.getText(), type);
                                    }
                                }
                            } else if (element.getType() == TIMElemType.Image) {//图片消息
                                if (message.getConversation() != null) {
                                    TIMImageElem imgEle = (TIMImageElem) element;
                                    LogUtils.i(TAG, "imgEle.getPath() = " + imgEle.getPath());
                                    LogUtils.i(TAG, "imgEle.getImageList() = " + GsonUtils.toJson(imgEle.getImageList()));
                                    TIMConversationType type = message.getConversation().getType();
                                    if (type != null) {
                                        checkIsSendNotify(message.getConversation().getGroupName(), message.getConversation().getPeer(), "[图片]", type);
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when no group_create or group system message returned early; a
                    // single event carries all collected peers.
                    if (ListUtils.isNoEmpty(senderList)) {
                        EventBus.getDefault().post(new ReceivedMessageEvent(senderList, false));
                    }

                } else {
                    LogUtils.e(TAG, "list is null.");
                }
                /* 返回true说明您已经处理完消息 */
                /* 返回false说明您希望SDK同时通知其他消息监听器 */
                return false;
            }
        };
        TIMManager.getInstance().addMessageListener(mMessageListener);

        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {
            /**
             * 群解散。
             *
             * @param groupID 群ID
             * @param opUser 操作人
             */
            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            }

        });

    }

    private void checkChat() {
        // The isNews flag is cleared before the chat list opens, so the list opens once for each
        // time the flag is set. Conversations are then reloaded and NewIMListMessageEvent is
        // posted on every call.
        if (SaveUserInfoUtils.getInstance().isNews()) {
            SaveUserInfoUtils.getInstance().setNews(false);
            StartActivityUtils.startChatMessageListActivity(context);
        }

        IMMessageManagerKit.getInstance().loadConversation();
        EventBus.getDefault().post(new NewIMListMessageEvent());

    }

    /**
     * 检测通知是否打开
     */
    private boolean checkNotification() {
        // When notifications are off, shows a dialog whose confirm button opens this app's
        // settings page and returns false; the cancel button does nothing. Returns true when
        // notifications are on.
        if (!MNotificationUtils.isNotificationEnable(context)) {
            LogUtils.i(TAG, "打开通知权限");
            DialogUtils.showMessageDialog(context, "提示", "检测到您没有打开通知权限，建议您同时开启横幅通知，是否去打开?", "取消", "确定", Gravity.CENTER,
                    null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //设置
                            startNotificationSettings();
                        }

                    });
            return false;
        }
        return true;
    }

    /**
     * 检测横幅通知
     */
    private void checkBannerNotification() {
        // Shows its prompt only while the stored flag is not 1, and the flag is saved as 1 before
        // the dialog appears. Example: the first call reads the default 0, stores 1 and shows the
        // prompt; later calls read 1 and do nothing.
        int isNotification = MMKVUtil.getValueSystem("BannerNotification", 0);
        if (isNotification != 1) {
            MMKVUtil.saveValueSystem("BannerNotification", 1);
            LogUtils.i(TAG, "打开通知权限 " + SPUtils.get(context, "BannerNotification", 0));
            DialogUtils.showMessageDialog(context, "提示", "建议您开启横幅通知，避免错过重要消息，是否去打开?", "取消", "确定", Gravity.CENTER,
                    null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //设置
                            startNotificationSettings();
                        }

                    });
        }
    }

    private void startNotificationSettings() {
        // Opens the application details settings page for this package; NEW_TASK lets it start in
        // its own task.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        startActivity(intent);
    }

    @Override
    public void finish() {
        LogUtils.i(TAG, "finish()");
        // Stops the two services started in initData before the normal finish.
        stopService(new Intent(context, BackgroundService.class));
        stopService(new Intent(context, VideoLiveService.class));
        super.finish();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void onDestroy() {
        LogUtils.i(TAG, "onDestroy()");
        // Unregisters the listener added in addMessageListener; the null check covers a destroy
        // that happens before the listener was created.
        if (mMessageListener != null) {
            TIMManager.getInstance().removeMessageListener(mMessageListener);
        }
        super.onDestroy();
    }

    private void insertDocLoginLogger() {
        // Sends a login record only when both the stored user and the stored doctor organization
        // exist; otherwise nothing is sent. The doctor id comes from the user info, and the
        // department and org ids come from the organization entry.
        InsertDocLoginLoggerRequest request = new InsertDocLoginLoggerRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        MulitOrgIdModel.DoctorOrgListBean docInfo = SaveUserInfoUtils.getInstance().getDoctorOrg();
        if (userInfo != null && docInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
            request.setDeptId(docInfo.getDeptId());
            request.setOrgId(docInfo.getOrgId());
            insertDocLoginLogger(request);
        }
    }

    private void insertDocLoginLogger(InsertDocLoginLoggerRequest request) {
        // Posts the request's parameter map. The response and any failure are ignored, and the
        // call is tied to this activity's lifecycle.
        Api.getRxbService().insertDocLoginLogger(request.getParams())
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(this.<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                    }
                });
    }
}
