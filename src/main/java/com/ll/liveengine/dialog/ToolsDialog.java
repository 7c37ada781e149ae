/*
 * Shows a small tool menu near a given point and implements Setting.ILiveSettingView, offering
 * device-test and resolution dialogs plus the views a presenter draws into. Tapping a menu entry
 * closes the menu, creates a fresh SettingPresenter and passes it "camera", "mic" or "resolution".
 * The test dialog's start, stop and close buttons and the resolution confirm button all call
 * mSettingPresenter, so they depend on it having been created by such a tap. upMicTestUI swaps the
 * mic level image, and onRenderView hands out the camera preview container. Confirming a
 * resolution writes it to Constants.CURRENT_VIDEO_PROFILE.
 */
package com.ll.liveengine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.liveengine.R;
import com.ll.liveengine.adapter.ResolutionAdapter;
import com.ll.liveengine.bean.ResolutionBean;
import com.ll.liveengine.conf.Constants;
import com.ll.liveengine.interfaces.Setting;
import com.ll.liveengine.presenter.SettingPresenter;
import com.ll.liveengine.utils.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ToolsDialog implements Setting.ILiveSettingView {
    private final Context mContext;
    private SettingPresenter mSettingPresenter;
    private Dialog mToolsDialog;
    private Dialog mTestDialog;
    private Dialog mResolutionDialog;
    private ImageView mIvMicVoice;
    private FrameLayout mFlCameraTest;
    /**
     * Pending resolution pick. It starts at the current profile and reaches Constants only when
     * the resolution dialog is confirmed.
     */
    private int mVideoProfile = Constants.CURRENT_VIDEO_PROFILE;

    public ToolsDialog(Context context, int x, int y) {
        this.mContext = context;
        init(x, y);
    }

    private void init(int x, int y) {
        showToolsDialog(x,y);
    }

    private void showToolsDialog(int x, int y) {
        View toolsView = View.inflate(mContext, R.layout.dialog_tools, null);
        View cameraTest = toolsView.findViewById(R.id.ll_camera_test);
        toolsViewClick(cameraTest, "camera");

        View micTest = toolsView.findViewById(R.id.ll_mic_test);
        toolsViewClick(micTest, "mic");

        View resolution = toolsView.findViewById(R.id.ll_resolution_set);
        toolsViewClick(resolution, "resolution");

        mToolsDialog = new Dialog(mContext, R.style.MessageDialogStyle);
        mToolsDialog.setContentView(toolsView);
        mToolsDialog.show();
        Window window = mToolsDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM | Gravity.LEFT;
        LogUtil.e("showToolsDialog", "x:"+x+",y:"+y);
        attributes.x = x;
        // With bottom gravity, y counts up from the bottom edge, and twice the status bar height
        // is added: y 100 with a 48-pixel bar gives 196.
        attributes.y = y+getStatusBarHeight(mContext)*2;
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setDimAmount(0.0f);
        // Unlike the test and resolution dialogs, the menu can be closed with back or an outside
        // touch.
        mToolsDialog.setCancelable(true);
        mToolsDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 获取状态栏的高度
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The platform dimension is looked up by name. If it is absent, the id is 0 and the height
        // stays 0, so no offset is added.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        LogUtil.e("showToolsDialog", "getStatusBarHeight:"+result);
        return result;
    }

    /**
     * toolType goes to the presenter unchanged; showToolsDialog passes "camera", "mic" or
     * "resolution".
     */
    private void toolsViewClick(View view, final String toolType) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes first, and each tap replaces any earlier presenter with a new
                // one. Later dialog buttons therefore talk to the presenter made by the latest
                // tap.
                mToolsDialog.dismiss();
                mSettingPresenter = new SettingPresenter(ToolsDialog.this);
                mSettingPresenter.setting(toolType);
            }
        });
    }

    @Override
    public void showTestDialog(final String type) {
        View toolsView = View.inflate(mContext, R.layout.dialog_device_test, null);
        ImageView ivClose = toolsView.findViewById(R.id.iv_test_close);
        mIvMicVoice = toolsView.findViewById(R.id.iv_mic_voice);
        mFlCameraTest = toolsView.findViewById(R.id.fl_camera_test);
        TextView tvDeviceTitle = toolsView.findViewById(R.id.tv_device_title);
        TextView tvStartTest = toolsView.findViewById(R.id.tv_start_test);
        TextView tvStopTest = toolsView.findViewById(R.id.tv_stop_test);
        // Only "camera" changes the layout: it shows the preview frame, hides the mic image and
        // sets the title. Any other type keeps the layout as inflated.
        if (type.equals("camera")) {
            mFlCameraTest.setVisibility(View.VISIBLE);
            mIvMicVoice.setVisibility(View.GONE);
            tvDeviceTitle.setText(mContext.getString(R.string.test_camera));
        }

        mTestDialog = new Dialog(mContext, R.style.MessageDialogStyle);
        mTestDialog.setContentView(toolsView);
        mTestDialog.show();
        Window window = mTestDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setDimAmount(0.0f);
        // Back and outside touches are ignored, so the user leaves only through the close button,
        // which stops the named test first.
        mTestDialog.setCancelable(false);
        mTestDialog.setCanceledOnTouchOutside(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a type other than mic or camera, close just dismisses.
                if (type.equals("mic")) {
                    mSettingPresenter.stopMicTest();
                } else if (type.equals("camera")) {
                    mSettingPresenter.stopCameraTest();
                    // For camera, both close and stop report completion to the listener; for mic,
                    // neither does.
                    if (mOnCompleteListener != null) {
                        mOnCompleteListener.onComplete();
                    }
                }
                mTestDialog.dismiss();
            }
        });
        tvStartTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("mic")) {
                    mSettingPresenter.startMicTest();
                } else if (type.equals("camera")){
                    mSettingPresenter.startCameraTest();

                }
            }
        });
        tvStopTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("mic")) {
                    mSettingPresenter.stopMicTest();
                } else if (type.equals("camera")){
                    mSettingPresenter.stopCameraTest();
                    if (mOnCompleteListener != null) {
                        mOnCompleteListener.onComplete();
                    }
                }
            }
        });
    }

    @Override
    public void upMicTestUI(int volume) {
        try {
            // Null until a test dialog has been shown; in that case the update is skipped.
            if (mIvMicVoice != null) {
                // The drawable is found by name at run time, so volume 3 resolves
                // R.drawable.mic_voice_3. A volume with no matching drawable throws, the exception
                // is caught and printed, and the current image stays.
                Field field = R.drawable.class.getDeclaredField("mic_voice_" + volume);
                int resId = Integer.parseInt(field.get(null).toString());
                Drawable drawable = mContext.getResources().getDrawable(resId);
                mIvMicVoice.setImageDrawable(drawable);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public FrameLayout onRenderView() {
        // Null until showTestDialog runs. For a mic test the frame exists but stays as the layout
        // left it.
        return mFlCameraTest;
    }

    @Override
    public void showResolutionDialog() {
        View resolutionView = View.inflate(mContext, R.layout.dialog_resolution, null);
        ImageView ivClose = resolutionView.findViewById(R.id.iv_resolution_close);
        RecyclerView rvResolution = resolutionView.findViewById(R.id.rv_resolution);
        TextView tvResolutionSure = resolutionView.findViewById(R.id.tv_resolution_sure);

        mResolutionDialog = new Dialog(mContext, R.style.MessageDialogStyle);
        mResolutionDialog.setContentView(resolutionView);
        mResolutionDialog.show();
        Window window = mResolutionDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setDimAmount(0.0f);
        mResolutionDialog.setCancelable(false);
        mResolutionDialog.setCanceledOnTouchOutside(false);
        // The list is rebuilt from resources each time the dialog opens, so an earlier unconfirmed
        // pick is not shown as marked.
        final List<ResolutionBean> resolutionLists = new ArrayList<>();
        String[] resolutionName = mContext.getResources().getStringArray(R.array.resolution);
        int[] videoProfile = mContext.getResources().getIntArray(R.array.videoProfile);
        // Names and profiles are paired by index, so the resolution array needs at least as many
        // entries as videoProfile. An entry is marked current when it equals the confirmed
        // profile.
        for (int i = 0; i < videoProfile.length; i++) {
            int profile = videoProfile[i];
            ResolutionBean resolutionBean = new ResolutionBean();
            resolutionBean.setResolution(resolutionName[i]);
            resolutionBean.setVideoProfile(profile);
            resolutionBean.setCurrentProfile(profile == Constants.CURRENT_VIDEO_PROFILE);
            resolutionLists.add(resolutionBean);
        }
        final ResolutionAdapter resolutionAdapter = new ResolutionAdapter(resolutionLists);
        rvResolution.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvResolution.setAdapter(resolutionAdapter);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing leaves Constants unchanged, but mVideoProfile keeps the last pick.
                mResolutionDialog.dismiss();
            }
        });
        resolutionAdapter.setOnItemClickListener(new ResolutionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ResolutionBean resolutionBean = resolutionLists.get(position);
                mVideoProfile = resolutionBean.getVideoProfile();
                LogUtil.e("resolutionBean", "mVideoProfile:"+mVideoProfile);
                // Exactly one entry is marked after a tap, and the whole list is redrawn.
                for (int i = 0; i < resolutionLists.size(); i++){
                    resolutionLists.get(i).setCurrentProfile(i == position);
                }
                resolutionAdapter.notifyDataSetChanged();
            }
        });
        tvResolutionSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constants is updated before setResolution is called, so anything reading
                // CURRENT_VIDEO_PROFILE during that call gets the new choice.
                Constants.CURRENT_VIDEO_PROFILE = mVideoProfile;
                mSettingPresenter.setResolution();
                mResolutionDialog.dismiss();
            }
        });
    }

    private OnCompleteListener mOnCompleteListener;

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        mOnCompleteListener = onCompleteListener;
    }

    /**
     * Dismisses the test and resolution dialogs if they were created. The tool menu is not
     * dismissed here, and no running test is stopped.
     */
    public void destroy() {
        if (mTestDialog != null) {
            mTestDialog.dismiss();
        }
        if (mResolutionDialog != null) {
            mResolutionDialog.dismiss();
        }
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
