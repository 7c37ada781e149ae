/*
 * Hosts four tabbed fragments in one content frame and switches between them from a radio group.
 * initData creates all four fragments, drops any tab fragments restored with the activity, adds
 * only the message fragment and records it in mFragment, and only then registers the group
 * listener. Each later check change goes through onCheckedChanged to one select method, which
 * calls switchFragment to hide the current fragment and then add or show the chosen one, so a
 * fragment is added once and kept alive while hidden. Title-bar click handlers and a toggled
 * drop-down popup that dims the window while open are also defined here.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.patient.fragment.MyPatientFragment;
import com.norrotro.app.wylmyisheng.ui.patient.fragment.MyPatientMessageFragment;
import com.norrotro.app.wylmyisheng.ui.patient.fragment.MyPatientRecordsAccessFragment;
import com.norrotro.app.wylmyisheng.ui.patient.fragment.MyPatientTaskFragment;
import com.norrotro.libbase.utils.LogUtils;

public class MyPatientActivity2 extends XActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.v_view)
    View      v_view;
    @BindView(R.id.content)
    FrameLayout  content;
    @BindView(R.id.rbMessage)
    RadioButton  rbMessage;
    @BindView(R.id.rbMyPatient)
    RadioButton  rbMyPatient;
    @BindView(R.id.rbTask)
    RadioButton  rbTask;
    @BindView(R.id.rbRecordsAccess)
    RadioButton  rbRecordsAccess;
    @BindView(R.id.radioGroup)
    RadioGroup   radioGroup;

    /**
     * The fragment now visible in the content frame. switchFragment compares against it and hides
     * it, so it must be non-null before the first switch; initData sets it to messageFragment.
     */
    private XFragment                      mFragment;
    private PopupWindow                    popupWindow;
    private MyPatientMessageFragment       messageFragment;
    private MyPatientFragment              patientFragment;
    private MyPatientTaskFragment          taskFragment;
    private MyPatientRecordsAccessFragment recordsAccessFragment;

    /**
     * Log tag passed to LogUtils in onCheckedChanged.
     */
    private String TAG = "MyPatientActivity2Log";

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patient2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        myTitleBar.getIv_right_icon().setImageResource(R.mipmap.white_search);
        // setCompoundDrawables draws the drawable with the bounds it already has, so bounds are
        // set first to a 64 by 64 box at the origin; without them the icon would have an empty
        // size.
        Drawable drawable=getResources().getDrawable(R.mipmap.u54);
        drawable.setBounds(0,0,64,64);
        myTitleBar.getTv_right().setCompoundDrawables(drawable,null,null,null);

        //初始化隐藏标题栏
        myTitleBar.setVisibility(View.GONE);

        //初始化fragment
        messageFragment = new MyPatientMessageFragment();
        // Fresh instances are created on every initData call, including after a restore, which is
        // why restored copies are removed below.
        patientFragment = new MyPatientFragment();
        taskFragment = new MyPatientTaskFragment();
        recordsAccessFragment = new MyPatientRecordsAccessFragment();

        // Tab fragments restored with the activity are dropped, since new instances are added below.
        if (savedInstanceState != null) {
            for (Object restored : getSupportFragmentManager().getFragments()) {
                if (restored instanceof XFragment) {
                    // Each removal is its own committed transaction. They are queued in order
                    // ahead of the add committed below, so the old copies leave the container
                    // before the new message fragment goes in.
                    getSupportFragmentManager().beginTransaction().remove((XFragment) restored).commit();
                }
            }
        }

        // Only the message tab is added up front; the other three are added lazily the first time
        // switchFragment is asked for them.
        getSupportFragmentManager().beginTransaction().add(R.id.content,messageFragment).commit();
        mFragment = messageFragment ;
        // These checks run before the listener is set on the next line, so they do not call
        // onCheckedChanged or switchFragment.
        rbMessage.setChecked(true);
        rbMyPatient.setChecked(false);
        rbTask.setChecked(false);
        rbRecordsAccess.setChecked(false);
        radioGroup.setOnCheckedChangeListener(this);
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
    protected void setSettings() {
    }
    /**
     * The right text click does nothing; the right icon click opens SearchPatientActivity.
     */
    private void initListener() {
        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        myTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, SearchPatientActivity.class));
            }
        });
    }

    //radioButton 选择监听
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        LogUtils.i(TAG,"checkedId");
        // Maps the newly checked button id to its tab; any other id falls through and leaves the
        // visible fragment as it is.
        switch (checkedId) {
            case R.id.rbMessage:
                selectMessage();
                break;
            case R.id.rbMyPatient:
                selectMyPatient();
                break;
            case R.id.rbTask:
                selectTask();
                break;
            case R.id.rbRecordsAccess:
                selectRecordsAccess();
                break;
            default:
                break;
        }
    }

    //消息
    private void selectMessage() {
        // When reached from onCheckedChanged, this button is already checked and the others
        // unchecked, so these setChecked calls change no state and do not fire the group listener
        // again.
        rbMessage.setChecked(true);
        rbMyPatient.setChecked(false);
        rbTask.setChecked(false);
        rbRecordsAccess.setChecked(false);
        // Passes the first-created fragment; switchFragment returns at once if it is already the
        // visible one.
        switchFragment(messageFragment);
    }

    //我的患者
    private void selectMyPatient() {
        rbMessage.setChecked(false);
        rbMyPatient.setChecked(true);
        rbTask.setChecked(false);
        rbRecordsAccess.setChecked(false);
        // The first selection adds patientFragment to the container; later selections only show it
        // again.
        switchFragment(patientFragment);
    }

    //任务
    private void selectTask() {
        rbMessage.setChecked(false);
        rbMyPatient.setChecked(false);
        rbTask.setChecked(true);
        rbRecordsAccess.setChecked(false);
        // Hides whichever tab was visible and adds or re-shows the task fragment.
        switchFragment(taskFragment);

    }

    //随访记录
    private void selectRecordsAccess() {
        rbMessage.setChecked(false);
        rbMyPatient.setChecked(false);
        rbTask.setChecked(false);
        rbRecordsAccess.setChecked(true);
        // Same pattern for the fourth tab: the buttons are set, then its fragment is switched in.
        switchFragment(recordsAccessFragment);
    }

    //切换fragment
    private void switchFragment(XFragment fragment) {
        if (mFragment != fragment) {
            if (!fragment.isAdded()) {

                getSupportFragmentManager().beginTransaction().hide(mFragment).add(R.id.content, fragment).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().hide(mFragment).show(fragment).commitAllowingStateLoss();
            }
            // Updated only when a switch actually happened, so the next call hides the right
            // fragment.
            mFragment = fragment;
        }
    }


    /**
     * 创建 PopupWindow
     * @param context
     */
    @SuppressWarnings("deprecation")
    private void showPopWindow(Context context) {
        if (popupWindow == null) {
            //加载popupWindow的布局文件
            View contentView = LayoutInflater.from(context).inflate(R.layout.item_access_records_popup_win, null, false);
            //查找布局中控件，并进行设置
            contentView.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing also triggers the dismiss listener below, which restores window
                    // brightness.
                    popupWindow.dismiss();
                }
            });
            contentView.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            contentView.findViewById(R.id.tv_voice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            contentView.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            //创建popupWindow并设置大小
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
            //设置点击弹窗外侧关闭弹窗
            popupWindow.setOutsideTouchable(true);
            //设置点击外部取消
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置焦点
            popupWindow.setFocusable(true);
            //添加弹窗消失侦听器
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // Every way the popup closes (an option, outside touch, back, or the toggle)
                // passes through here, so the dim from lightoff is always undone.
                @Override
                public void onDismiss() {
                    //窗口消失时，变亮
                    lighton();
                }
            });
        }

        // A second call while the popup is open closes it instead of showing it twice.
        if (popupWindow.isShowing()) {
            //如果弹窗正在显示，那么就让它消失
            popupWindow.dismiss();
        } else {
            //设置窗口显示时，绳管变暗
            lightoff();
            //显示PopupWindow
            popupWindow.showAsDropDown(v_view);
        }

    }

    //设置窗口显示时，绳管变暗
    private void lightoff() {
        // Lowers the whole window's alpha from 1.0 to 0.5; the changed attributes must be written
        // back with setAttributes to take effect.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
    }

    //窗口消失时，变亮
    private void lighton() {
        // Restores full window alpha of 1.0 after the popup closes.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        getWindow().setAttributes(layoutParams);
    }
}
