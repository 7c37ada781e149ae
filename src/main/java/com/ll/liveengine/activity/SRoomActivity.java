package com.ll.liveengine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ll.liveengine.R;
import com.ll.liveengine.adapter.ChatListAdapter;
import com.ll.liveengine.base.BaseActivity;
import com.ll.liveengine.base.BaseEngineHelper;
import com.ll.liveengine.bean.ChatMsgBean;
import com.ll.liveengine.dialog.EmojiDialog;
import com.ll.liveengine.dialog.ToolsDialog;
import com.ll.liveengine.interfaces.Calling;
import com.ll.liveengine.interfaces.Chat;
import com.ll.liveengine.interfaces.Permission;
import com.ll.liveengine.interfaces.Room;
import com.ll.liveengine.model.IMHelper;
import com.ll.liveengine.presenter.CallingPresenter;
import com.ll.liveengine.presenter.ChatPresenter;
import com.ll.liveengine.presenter.PermissionPresenter;
import com.ll.liveengine.presenter.SRoomPresenter;
import com.ll.liveengine.utils.DensityUtil;
import com.ll.liveengine.utils.LogUtil;
import com.ll.liveengine.view.MsgDialog;
import com.norrotro.libbase.event.UpdateVideoCallStatusEvent;
import com.norrotro.libbase.event.UploadVideoInfoEvent;
import com.norrotro.libbase.utils.SaveDataInfoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SRoomActivity extends BaseActivity implements Room.ISRoomView, Calling.ICallingView,
        Permission.IPermissionView, Chat.IChatView {

    private String TAG = "SRoomActivity";
    private String mCallType;
    RelativeLayout mRlCalling;
    RelativeLayout mRlSRoom;
    FrameLayout mFlVideoLarge;
    FrameLayout mFlVideoSmall;
    private CallingPresenter mCallingPresenter;
    LinearLayout mLlTools;
    LinearLayout mLlSwitchCamera;
    LinearLayout mLlHangup;
    LinearLayout mLlAnswer;
    private ImageView ivAnswer;
    private ImageView ivHangUp;
    private LinearLayout llEnterChatArea;
    private LinearLayout llHangup;
    private TextView tvMsgSend;
    private ImageView ivEmoji;
    TextView mTvUserName;
    TextView mTvUserStatus;
    TextView mTvHangup;
    private ToolsDialog mToolsDialog;
    private SRoomPresenter mSRoomPresenter;
    private boolean isJoinLiveRoom;
    TextView mTvMsgIndicator;
    LinearLayout mLlChat;
    View mViewCharArea;
    SwipeRefreshLayout mSwipeLoadChat;
    RecyclerView mRvChat;
    EditText mEdtChatMsg;
    private ChatPresenter mChatPresenter;
    private int mUnReadChatNum;
    private int mScreenH;
    private List<ChatMsgBean> mChatMsgLists;
    private ChatListAdapter mChatListAdapter;
    LinearLayout mLlFunction;
    private boolean isChatAreaShow;
    private int mVisibleAreaHeight;
    private int mFunctionHeight;
    private boolean isChatHistoryRequested;


    /**
     * callType is read back as "active" or "passive". "passive" shows the answer button. Only
     * "active" starts an outgoing call once permission is granted. Any other value does neither.
     */
    public static void jumpInto(Context context, String callType) {
        Intent intent = new Intent(context, SRoomActivity.class);
        intent.putExtra("call_type", callType);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutResID() {
        return R.layout.activity_s_room;
    }

    @Override
    protected void initView() {
        /**
         * 显示悬浮窗
         */
        findViewById(R.id.iv_showFloating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSRoomPresenter != null) {
                    mSRoomPresenter.showFloatingWidow();
                }
            }
        });

        mRlCalling = findViewById(R.id.rl_calling);

        mRlSRoom = findViewById(R.id.rl_s_room);

        mFlVideoLarge = findViewById(R.id.fl_video_large);

        mFlVideoSmall = findViewById(R.id.fl_video_small);

        mTvMsgIndicator = findViewById(R.id.tv_msg_indicator);

        mLlChat = findViewById(R.id.ll_chat);

        mViewCharArea = findViewById(R.id.view_chat_area);

        mLlFunction = findViewById(R.id.ll_function);

        mLlTools = findViewById(R.id.ll_tools);

        mLlSwitchCamera = findViewById(R.id.ll_switch_camera);

        mLlHangup = findViewById(R.id.ll_hang_up);

        mLlAnswer = findViewById(R.id.ll_answer);

        mTvHangup = findViewById(R.id.tv_hang_up);

        mTvUserName = findViewById(R.id.tv_user_name);

        mTvUserStatus = findViewById(R.id.tv_user_status);

        mSwipeLoadChat = findViewById(R.id.swipe_load_chat);

        mRvChat = findViewById(R.id.rv_chat);

        mEdtChatMsg = findViewById(R.id.edt_chat_msg);
        ivAnswer = findViewById(R.id.iv_answer);
        ivHangUp = findViewById(R.id.iv_hang_up);
        llEnterChatArea = findViewById(R.id.ll_enter_chat_area);
        llHangup = findViewById(R.id.ll_hangup);
        tvMsgSend = findViewById(R.id.tv_msg_send);
        ivEmoji = findViewById(R.id.iv_emoji);

        ivAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Answer();
            }
        });

        ivHangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangUp();
            }
        });

        // 点击进入聊天区域
        llEnterChatArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChatArea();
            }
        });

        mLlTools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolsSetting();
            }
        });

        mLlSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });

        // 直接点击挂断
        llHangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangupLive();
            }
        });
        mFlVideoSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeVideoWindow();
            }
        });
        tvMsgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendChatMsg();
            }
        });
        ivEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmoji();
            }
        });

        /**
         * 获取呼叫类型
         */
        mCallType = getIntent().getStringExtra("call_type");
        // For an incoming call the answer button appears, so the hang-up button is moved to the
        // left edge to make room for it.
        if (mCallType != null && mCallType.equals("passive")) {
            //被动呼叫
            mLlAnswer.setVisibility(View.VISIBLE);
            mTvHangup.setText(getString(R.string.hang_up));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            mLlHangup.setLayoutParams(layoutParams);
            mTvUserStatus.setText(getString(R.string.invite_user));
        }
    }

    @Override
    protected void initData() {
        BaseEngineHelper.getInstance().registerWifiReceiver();
        //处理视频呼叫业务逻辑
        mCallingPresenter = new CallingPresenter(this);
        mCallingPresenter.setOnCallingListener();
        //更新呼叫对象头像、昵称
        mCallingPresenter.updateUserInfo(mCallType);
        //主动呼叫请先获取权限
        PermissionPresenter permissionPresenter = new PermissionPresenter(this);
        permissionPresenter.getPermission();
        // An incoming call shows the camera preview and starts the timer right away. An outgoing
        // call waits for onPermissionAgree before dialling.
        if (mCallType.equals("passive")) {
            //如果是被动呼叫
            //1、开启摄像头预览
            mCallingPresenter.startPreview();
            //2、开启呼叫计时
            mCallingPresenter.startCountTime();
        }
    }

    @Override
    protected void initListener() {
        // Captured once. It is used both as the keyboard-detection baseline and for the tools
        // dialog's vertical offset.
        mScreenH = getResources().getDisplayMetrics().heightPixels;
        getWindow().getDecorView().getViewTreeObserver().
                addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    public void Answer() {
        //接听
        mCallingPresenter.answerCall();
    }

    public void hangUp() {
        LogUtil.i(TAG, "hangUp() " + mCallType);
        // The same button refuses an incoming call or cancels an outgoing one, depending on the
        // call type.
        if (mCallType.equals("passive")) {
            //拒绝视频呼叫
            mCallingPresenter.refuseCall();
        } else {
            //挂断视频呼叫
            mCallingPresenter.cancelCall();
        }
        finish();
    }

    @Override
    public void onPermissionAgree() {
        LogUtil.i(TAG, "onPermissionAgree()");
        // The outgoing call is started only after permissions are granted, not from initData.
        if (mCallType.equals("active")) {
            //主动呼叫
            //开始呼叫
            mCallingPresenter.startCall();
        }
    }

    @Override
    public void finish() {
        LogUtil.i(TAG, "super.finish()");
        super.finish();
    }

    @Override
    public void onPermissionNext() {
        //申请权限不通过
        Toast.makeText(this, getString(R.string.grant_use_permissions),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionRefuse() {
        String msg = getString(R.string.grant_use_permissions);
        final MsgDialog messageDialog = new MsgDialog(this);
        messageDialog.setTransParentOutside(false);
        messageDialog.setMessage(msg, 1);
        messageDialog.setSureListener(getString(R.string.setting), new MsgDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);
                messageDialog.dismiss();
            }
        });
    }

    @Override
    public TextView getUserInfoView() {
        return mTvUserName;
    }

    @Override
    public FrameLayout getRenderView() {
        return mFlVideoLarge;
    }

    @Override
    public void onCallCancel() {
        //对方取消了呼叫
        LogUtil.i(TAG, "onCallCancel()");
        delayFinish(1000, getString(R.string.call_cancel));

    }

    @Override
    public void noUserOnline() {
        //放弃呼叫
        LogUtil.i(TAG, "noUserOnline()");
        delayFinish(2000, getString(R.string.user_not_online));
    }

    @Override
    public void onCallRefused() {
        //对方拒绝呼叫
        LogUtil.i(TAG, "onCallRefused()");
        delayFinish(1000, getString(R.string.call_refuse));
    }

    @Override
    public void onCallTimeout() {
        //设备呼叫超时未响应
        LogUtil.i(TAG, "onCallTimeout()");
        // Only the message differs: the caller sees a timeout, while the callee is told the call
        // was cancelled.
        if (mCallType.equals("active")) {
            //主动呼叫
            delayFinish(1000, getString(R.string.call_timeout));
        } else {
            //被动呼叫
            delayFinish(1000, getString(R.string.call_cancel));
        }
    }

    private void UploadVideoInfoEvent() {
        EventBus.getDefault().post(new UploadVideoInfoEvent(SaveDataInfoUtils.getInstance().getUploadVideoInfoRequest()));
    }

    @Override
    public void onJoinCallChannel() {
        // The callback touches views, so the work runs on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UploadVideoInfoEvent();
                // From here on, back and hang-up end the live session instead of refusing or
                // cancelling the call.
                isJoinLiveRoom = true;
                mRlCalling.setVisibility(View.GONE);
                mRlSRoom.setVisibility(View.VISIBLE);
                // The large container may still hold the preview rendered through getRenderView,
                // which returns this same view. It is cleared before the live video attaches its
                // own view.
                if (mFlVideoLarge.getChildCount() >= 1) {
                    mFlVideoLarge.removeAllViews();
                }
                mSRoomPresenter = new SRoomPresenter(SRoomActivity.this);
                //开启视频直播
                mSRoomPresenter.startVideoLive();
                mChatPresenter = new ChatPresenter(SRoomActivity.this);
                //初始化聊天监听
                mChatPresenter.setOnChatListener();
                // On logout the live video is stopped before the delayed finish, so the session
                // does not keep running while the screen closes.
                IMHelper.getInstance().setOnNotificationListener(new IMHelper.OnNotificationListener() {
                    @Override
                    public void onLoginOut() {
                        if (mSRoomPresenter != null) {
                            mSRoomPresenter.stopVideoLive();
                        }
                        LogUtil.i(TAG, "onLoginOut()");
                        delayFinish(1000, getString(R.string.login_out));
                    }
                });
            }
        });
    }

    public void showChatArea() {
        // XOR with true flips the flag, so each click alternates between showing and hiding.
        isChatAreaShow ^= true;
        mLlChat.setVisibility(isChatAreaShow ? View.VISIBLE : View.GONE);
        if (isChatAreaShow) {
            mUnReadChatNum = 0;
            mTvMsgIndicator.setVisibility(View.GONE);
        }
        // Caches the function bar's natural height on the first toggle, before it is forced to 50
        // dp, so that closing the chat can restore it. If the bar has not been measured yet this
        // stays 0 and is retried on the next toggle.
        if (mFunctionHeight == 0) {
            mFunctionHeight = mLlFunction.getMeasuredHeight();
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlFunction.getLayoutParams();
        if (isChatAreaShow) {
            layoutParams.height = DensityUtil.dip2px(this, 50);
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.height = mFunctionHeight;
            layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(this, 10));
        }
        mLlFunction.setLayoutParams(layoutParams);
        // A flag marks that history was already requested, so the first fetch happens
        // only once. onUpdateChat also creates this list when a message arrives first.
        if (!isChatHistoryRequested) {
            isChatHistoryRequested = true;
            if ((mChatMsgLists == null)) {
                mChatMsgLists = new ArrayList<>();
            }
            mChatPresenter.getChatHistory();
        }
        //设置刷新时动画的颜色，可以设置4个
        mSwipeLoadChat.setColorSchemeResources(android.R.color.holo_orange_light);
        // Each pull-down fetches another page of history. dismissProgress stops the spinner when
        // the presenter is done.
        if (!mSwipeLoadChat.isRefreshing()) {
            //实现下拉刷新
            mSwipeLoadChat.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                //刷新时回调方法
                @Override
                public void onRefresh() {
                    mChatPresenter.getChatHistory();
                }
            });
        }
    }

    public void toolsSetting() {
        int[] outLocation = new int[2];
        mLlTools.getLocationOnScreen(outLocation);
        int toolsX = outLocation[0];
        int toolsY = outLocation[1];

        int[] outLocation2 = new int[2];
        mLlSwitchCamera.getLocationOnScreen(outLocation2);
        int SwitchCameraX = outLocation2[0];
        // Centres a 180 dp span over the distance between the left edges of the tools and
        // switch-camera buttons. For example, at density 2.0, 180 dp is 360 px; with tools at
        // x=100 and switch at x=300 the gap is 200, so diffX = (360-200)/2 = 80 and the dialog x
        // is 20.
        int diffX = (DensityUtil.dip2px(this, 180) - (SwitchCameraX - toolsX)) / 2;

        LogUtil.e("showToolsDialog", "mScreenH:" + mScreenH + "y:" + toolsY);
        // Distance from the screen bottom up to the top of the tools button, plus 10 px. For
        // example, mScreenH 1920 and toolsY 1700 give 230.
        int yLocation = mScreenH - toolsY + 10;

        mToolsDialog = new ToolsDialog(this, toolsX - diffX, yLocation);
        mToolsDialog.setOnCompleteListener(new ToolsDialog.OnCompleteListener() {
            @Override
            public void onComplete() {
                mSRoomPresenter.updateVideoView();
            }
        });
    }

    public void switchCamera() {
        mSRoomPresenter.switchCamera();
    }

    @Override
    public void onBackPressed() {
        // Both branches already call finish(). super.onBackPressed() then runs the default back
        // handling.
        if (isJoinLiveRoom) {
            hangupLive();
        } else {
            hangUp();
        }
        super.onBackPressed();
    }

    public void hangupLive() {
        if (mSRoomPresenter != null) {
            mSRoomPresenter.stopVideoLive();
        }
        LogUtil.i(TAG, "hangupLive()");
        // The accept flag is cleared before posting, so a repeated hang-up does not post the
        // status event a second time.
        if (mCallingPresenter.isAccept()) {
            mCallingPresenter.setAccept(false);
            EventBus.getDefault().post(new UpdateVideoCallStatusEvent(0, System.currentTimeMillis()));
        }
        finish();
    }

    public void changeVideoWindow() {
        mSRoomPresenter.changeVideoWindow();
    }


    @Override
    public FrameLayout getSVContainer() {
        return mFlVideoSmall;
    }

    @Override
    public FrameLayout getLVContainer() {
        return mFlVideoLarge;
    }

    @Override
    public void onStopVideoLive() {
        EventBus.getDefault().post(new UpdateVideoCallStatusEvent(0, System.currentTimeMillis()));
        LogUtil.i(TAG, "onStopVideoLive()");
        delayFinish(1000, getString(R.string.live_hangup));

    }

    @Override
    public void onUserOffline() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SRoomActivity.this, getString(R.string.live_onffline), Toast.LENGTH_SHORT).show();
                if (mSRoomPresenter != null) {
                    mSRoomPresenter.stopVideoLive();
                }
                onStopVideoLive();
            }
        });

    }

    @Override
    public void onUpdateChat(final ChatMsgBean chatMsgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unread messages are counted only while the chat area is hidden. showChatArea
                // resets the count to 0 when the area opens.
                if (!isChatAreaShow) {
                    // 交互区域是关闭的；添加气泡，新消息+1
                    mTvMsgIndicator.setVisibility(View.VISIBLE);
                    mUnReadChatNum++;
                    mTvMsgIndicator.setText(String.valueOf(mUnReadChatNum));
                }
                if ((mChatMsgLists == null)) {
                    mChatMsgLists = new ArrayList<>();
                }
                mChatMsgLists.add(chatMsgBean);
                if (mChatListAdapter == null) {
                    mChatListAdapter = new ChatListAdapter(mChatMsgLists);
                    LinearLayoutManager manager = new LinearLayoutManager(SRoomActivity.this);
                    // 垂直方向
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    mRvChat.setLayoutManager(manager);
                    mRvChat.setAdapter(mChatListAdapter);
                } else {
                    mChatListAdapter.notifyDataSetChanged();
                }
                // 滑动到当前消息显示的位置
                mRvChat.scrollToPosition(mChatMsgLists.size() - 1);
            }
        });

    }

    @Override
    public void loadChatHistory(final List<ChatMsgBean> chatMsgLists) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty batch means there is nothing older, so the list is left
                // unchanged and a toast is shown.
                if (chatMsgLists != null && chatMsgLists.size() != 0) {
                    for (ChatMsgBean chatMsgBean : chatMsgLists) {
                        // Each item is inserted at index 0, so the batch ends up reversed and
                        // ahead of the existing messages. For example, [a, b, c] loaded onto [x]
                        // gives [c, b, a, x].
                        mChatMsgLists.add(0, chatMsgBean);
                    }
                    if (mChatListAdapter == null) {
                        mChatListAdapter = new ChatListAdapter(mChatMsgLists);
                        LinearLayoutManager manager = new LinearLayoutManager(SRoomActivity.this);
                        // 垂直方向
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        mRvChat.setLayoutManager(manager);
                        mRvChat.setAdapter(mChatListAdapter);
                    } else {
                        mChatListAdapter.notifyDataSetChanged();
                    }
                    // Scrolls to the last prepended item, which sits just above the messages that
                    // were already shown.
                    mRvChat.scrollToPosition(chatMsgLists.size() - 1);
                } else {
                    Toast.makeText(SRoomActivity.this, getString(R.string.no_more_chat_history), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSwipeLoadChat.setRefreshing(false);
            }
        });

    }

    public void sendChatMsg() {
        // Input is trimmed, so a whitespace-only message counts as empty and is rejected.
        String msg = mEdtChatMsg.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(this, getString(R.string.chat_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        mChatPresenter.sendChatMsg(msg);
        mEdtChatMsg.setText("");
    }

    public void showEmoji() {
        final List<Map<String, Object>> emojiList = mChatPresenter.getEmojiData(30);
        EmojiDialog emojiDialog = new EmojiDialog(this, emojiList);
        emojiDialog.setOnEmojiSelectedListener(new EmojiDialog.OnEmojiSelectedListener() {
            @Override
            public void onEmojiSelected(SpannableString ss) {
                mEdtChatMsg.append(ss);
                // The cursor is placed at the end of the text, after the appended emoji.
                mEdtChatMsg.setSelection(mEdtChatMsg.getText().length());
            }
        });
    }

    /**
     * Keyboard detection compares the visible window height with the screen height captured in
     * initListener. Work happens only when the height changes, so repeated layout passes do
     * nothing. For example, with a 1920 px screen and the keyboard up leaving 1100 px visible, the
     * gap is 820 > 20, so the room gets a 20 px bottom padding.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            // 获取当前窗口的可见区域
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int visibleAreaHeight = rect.bottom - rect.top;
            if (mVisibleAreaHeight != visibleAreaHeight) {
                mVisibleAreaHeight = visibleAreaHeight;
                LogUtil.e(TAG, "visibleAreaHeight:" + visibleAreaHeight);
                if ((mScreenH - visibleAreaHeight) > 20) {// 表示软件盘弹起来了(这里做了容错，20像素)
                    mRlSRoom.setPadding(0, 0, 0, 20);

                } else {
                    mRlSRoom.setPadding(0, 0, 0, 0);
                }
            }

        }
    };

    @Override
    protected void onDestroy() {
        // removeOnGlobalLayoutListener exists from API 16. Older versions only have the
        // removeGlobalOnLayoutListener name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {// 16
            getWindow().getDecorView().getViewTreeObserver().
                    removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        } else {
            getWindow().getDecorView().getViewTreeObserver().
                    removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
        }
        if (mToolsDialog != null) {
            mToolsDialog.destroy();
        }
        IMHelper.getInstance().setOnNotificationListener(null);
        //退出直播间
        BaseEngineHelper.getInstance().destroy();
        //取消广播
        BaseEngineHelper.getInstance().unRegisterWifiReceiver();
        super.onDestroy();
    }
}
