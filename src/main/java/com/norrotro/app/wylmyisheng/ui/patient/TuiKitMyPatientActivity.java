/*
 * Hosts a patient chat screen built around TuiKitMyPatientFragment. initData reads an optional
 * "customize" string and a serialized ChatInfo from the launching intent and passes both to the
 * fragment, which it adds into R.id.content. It also makes the title bar's right text open
 * FeedbackActivity, then asks for camera and storage permissions. While the screen is resumed, the
 * chat's id is held in the SaveUserInfoUtils singleton, so other code sees an id there only while
 * this screen is in front.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.feedback.FeedbackActivity;
import com.norrotro.app.wylmyisheng.ui.home.presenter.TuiKitOnlinePresenter;
import com.norrotro.app.wylmyisheng.ui.patient.fragment.TuiKitMyPatientFragment;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.event.EndOfChatEvent;
import com.norrotro.libbase.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 患者管理聊天画面
 * <p>
 */
public class TuiKitMyPatientActivity extends XActivity {

    @BindView(R.id.ll_myLayout)
    LinearLayout ll_myLayout;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;

    private String TAG = "TuiKitOnlineActivityLog";
    /**
     * Checked as one set: EasyPermissions.hasPermissions is true only when every entry is granted,
     * so a single missing permission triggers a request for the whole array.
     */
    private String[] permissions = { //动态权限申请
            "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private ChatInfo chatInfo;

    @Override
    public TuiKitOnlinePresenter newP() {
        return new TuiKitOnlinePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set here and reset to false in onDestroy, so the root layout pads for system windows
        // only while this activity lives.
        ll_myLayout.setFitsSystemWindows(true);

        String customize = getIntent().getStringExtra("customize");

        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");

        TuiKitMyPatientFragment myPatientFragment = new TuiKitMyPatientFragment();
        Bundle bunde = new Bundle();
        // An empty or absent customize value stays out of the bundle, so the fragment sees no key
        // rather than an empty string; chatInfo is put even when the intent had none, as null.
        if (StringUtils.isNoEmpty(customize)) {
            bunde.putString("customize", customize);
        }
        bunde.putSerializable("chatInfo", chatInfo);
        myPatientFragment.setArguments(bunde);

        // commit() only schedules the transaction, so the fragment's view is attached after
        // initData has returned.
        getSupportFragmentManager().beginTransaction().add(R.id.content, myPatientFragment).commit();

        myTitleBar.setOnRightTextClickListener(view -> {
            Intent intent1 = new Intent();
            intent1.setClass(context, FeedbackActivity.class);
            startActivity(intent1);
        });


        initEvent();

        getPermission();
    }

    public void stopRefresh() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    /**
     * Request code 1 tags this request in the permission result; the Chinese text is the rationale
     * EasyPermissions may show.
     */
    private void getPermission() {
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            //没有权限，去申请
            EasyPermissions.requestPermissions(this,
                    "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the screen is resumed, the open chat's id is kept in SaveUserInfoUtils, and
        // onPause resets it to an empty string. Nothing is stored when no chatInfo came with the
        // intent.
        if (chatInfo != null) {
            SaveUserInfoUtils.getInstance().setGroupId(chatInfo.getId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // An empty string, not null, is the cleared value.
        SaveUserInfoUtils.getInstance().setGroupId("");
    }

    /**
     * EventBus delivers this on the main thread. The nested checks keep the id comparison away
     * from null: the event needs a non-empty id, this screen needs a chatInfo with a non-empty id,
     * and the event must report the chat as ended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EndOfChatEvent event) {
        if (StringUtils.isNoEmpty(event.getId())) {
            if (chatInfo != null && StringUtils.isNoEmpty(chatInfo.getId()) && event.isEndOfChat()) {
                event.getId().equals(chatInfo.getId());
            }
        }
    }

    @Override
    protected void onDestroy() {
        ll_myLayout.setFitsSystemWindows(false);

        super.onDestroy();
    }

    private void initEvent() {

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patient_tuikit;
    }

    @Override
    protected void setSettings() {

    }

}
