/*
 * Runs a single video-call screen for outgoing ("active") and incoming ("passive") calls. It reads
 * the call type, an optional IM group id and patient info from the launching Intent. Buttons are
 * wired to LRoomPresenter, which answers, refuses or cancels, hangs up, switches camera, swaps
 * video windows and shows the floating window, while VideoCallImpl reports call progress back
 * through the views registered in setCalling. A Tencent IM group chat is hosted when a group id
 * arrives or a connected type-7 call is restored. A second chat driven by ChatPresenter exists
 * only after onJoinCallChannel has run. EventBus events start video init, place the call when init
 * finishes and close the page once the floating window is up.
 */
package com.ll.liveengine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ll.liveengine.R;
import com.ll.liveengine.adapter.ChatListAdapter;
import com.ll.liveengine.base.BaseActivity;
import com.ll.liveengine.bean.ChatMsgBean;
import com.ll.liveengine.dialog.EmojiDialog;
import com.ll.liveengine.dialog.ToolsDialog;
import com.ll.liveengine.impl.VideoCallImpl;
import com.ll.liveengine.interfaces.Calling;
import com.ll.liveengine.interfaces.Chat;
import com.ll.liveengine.interfaces.Permission;
import com.ll.liveengine.interfaces.Room;
import com.ll.liveengine.message.adapter.IMessageListAdapter;
import com.ll.liveengine.message.adapter.MChatProvider;
import com.ll.liveengine.presenter.CallingPresenter;
import com.ll.liveengine.presenter.ChatPresenter;
import com.ll.liveengine.presenter.LRoomPresenter;
import com.ll.liveengine.utils.DensityUtil;
import com.ll.liveengine.utils.LogUtil;
import com.ll.liveengine.view.MsgDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.norrotro.libbase.event.CloseFloatingEvent;
import com.norrotro.libbase.event.LiveVideoInitResultEvent;
import com.norrotro.libbase.event.LiveVideoStartInitEvent;
import com.norrotro.libbase.event.ShowFloatingResultEvent;
import com.norrotro.libbase.event.UpdateVideoCallStatusEvent;
import com.norrotro.libbase.event.UploadVideoInfoEvent;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.info.ComUsedIdentificationInformation;
import com.norrotro.libbase.info.QuickWorkStationInfo;
import com.norrotro.libbase.utils.DialogUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.PermissionUtils;
import com.norrotro.libbase.utils.SaveDataInfoUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LRoomActivity extends BaseActivity implements Room.ISRoomView, Chat.IChatView {

    /**
     * Log tag, also passed as the module name to IUIKitCallBack.onError on the IM loading and
     * sending paths.
     */
    private static String TAG = "LRoomActivityLog";
    View mViewCharArea;
    LinearLayout mLlChat;
    LinearLayout mLlFunction;
    LinearLayout mLlTools;
    LinearLayout mLlSwitchCamera;
    LinearLayout mLlHangup;

    LinearLayout mLlAnswer;

    TextView mTvHangup;
    RecyclerView mRvChat;
    TextView mTvMsgIndicator;

    //视频区
    FrameLayout mFlVideoLarge;
    FrameLayout mFlVideoSmall;

    //接听区
    RelativeLayout mRlCalling;
    TextView mTvUserName;
    TextView mTvUserStatus;

    //空闲区
    RelativeLayout mRlSRoom;
    SwipeRefreshLayout mSwipeLoadChat;
    EditText mEdtChatMsg;

    private ImageView ivAnswer;
    private ImageView ivHangUp;
    private LinearLayout llEnterChatArea;
    private LinearLayout llHangup;
    private TextView tvMsgSend;
    private ImageView ivEmoji;

    private ChatListAdapter mChatListAdapter;
    private String mCallType;
    private LRoomPresenter mSRoomPresenter;
    private CallingPresenter mCallingPresenter;

    /**
     * Toggled by showChatArea; while false, onUpdateChat counts incoming messages on the unread
     * badge.
     */
    private boolean isChatAreaShow;
    /**
     * Messages of the ChatPresenter chat, oldest at index 0; created on first use either by
     * showChatArea, which also fetches history, or by onUpdateChat.
     */
    private List<ChatMsgBean> mChatMsgLists;
    /**
     * Screen height in pixels captured in initListener; used as the reference for keyboard
     * detection and for placing the tools dialog.
     */
    private int mScreenH;
    /**
     * Last visible window height seen by the global layout listener; a change in it is what
     * triggers a relayout of mRlSRoom.
     */
    private int mVisibleAreaHeight;
    /**
     * Natural measured height of the function bar, cached the first time showChatArea runs so it
     * can be restored when the chat area closes.
     */
    private int mFunctionHeight;
    private int mUnReadChatNum;
    ImageView iv_showFloating;
    private ToolsDialog mToolsDialog;
    private ChatPresenter mChatPresenter;
    /**
     * Becomes true once the call channel is joined or a connected call is restored; back and the
     * cancel icon then end the live call instead of refusing or cancelling the ring.
     */
    private boolean isJoinLiveRoom;
    /**
     * Comes from the "isNew" extra and defaults to true; when false and no call is running,
     * initData closes the page instead of starting a new call.
     */
    private boolean isNew = true; //是否新建activity

    ImageView iv_user_img;
    private ImageView iv_user_room_img;
    private TextView tv_user_room_name;
    private TextView tv_user_room_age;
    private TextView tv_user_room_sex;

    /**
     * Patient details for the IM chat header, from the Intent or from
     * ComUsedIdentificationInformation; also forwarded by ARouter when the floating window opens.
     */
    private QuickWorkStationInfo info;
    /**
     * Resolved absolute photo URL used by the preview clicks; it is assigned only on the getChat
     * path.
     */
    private String patientPhoto;
    private Context context;

    /**
     * Starts the page with only call_type, so getChat finds no group id and skips IM, and isNew
     * falls back to true.
     */
    public static void jumpInto(Context context,String type){
        LogUtils.i(TAG, "jumpInto()");
        Intent intent = new Intent(context, LRoomActivity.class);
        intent.putExtra("call_type",type);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutResID() {
        return R.layout.activity_quick_consultation_video;
    }

    @Override
    protected void initView() {
        // Posts a CloseFloatingEvent before any view is set up; how the false flag is handled is
        // up to the event's subscribers.
        EventBus.getDefault().post(new CloseFloatingEvent(false));
        context = this;
        iv_showFloating = findViewById(R.id.iv_showFloating);
        iv_showFloating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFloatingWidow();
            }
        });
        iv_user_img = findViewById(R.id.iv_user_img);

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
        ll_tools_view = findViewById(R.id.ll_tools_view);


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



        // call_type is compared against "passive" and "active"; hangUp, onCallTimeout and
        // onPermissionAgree call equals on it without a null check, so those paths need the extra
        // to be present.
        mCallType = getIntent().getStringExtra("call_type");
        isNew = getIntent().getBooleanExtra("isNew",true);

        // For an incoming call the answer block is shown, the hang-up label is set, and the
        // hang-up block gets fresh layout params anchored to the parent's left edge, replacing
        // whatever rules it had from the XML.
        if (mCallType != null && mCallType.equals("passive")) {
            mLlAnswer.setVisibility(View.VISIBLE);

            mTvHangup.setText(getString(R.string.hang_up));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            mLlHangup.setLayoutParams(layoutParams);

            //接听区
            mTvUserStatus.setText(getString(R.string.invite_user));
        }

        // Runs last because it uses iv_showFloating and context, both assigned above.
        getChat();
    }


    /**
     * Without overlay permission, a two-button dialog appears: one listener shows a toast and
     * still asks the presenter to show the floating window, the other opens the app's system
     * settings. With permission the presenter is called directly. The outcome comes back later as
     * a ShowFloatingResultEvent.
     */
    private void showFloatingWidow() {
        if(!PermissionUtils.checkFloatPermission(context)){
            //申请权限
            DialogUtils.showMessageDialog(context, "提示", "未开启悬浮窗权限，可前往“设置”开启。", "下次再说", "去设置", Gravity.CENTER,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtil.toastShortMessage("可点击通知栏再次返回视频通话页");
                            if(mSRoomPresenter != null){
                                mSRoomPresenter.showFloatingWidow();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startNotificationSettings();
                        }
                    });
        }else{
            //显示悬浮窗
            if(mSRoomPresenter != null) {
                mSRoomPresenter.showFloatingWidow();
            }
        }
    }
    /**
     * Opens the system app-details page for this package; the NEW_TASK flag starts it in its own
     * task.
     */
    private void startNotificationSettings() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(localIntent);
    }

    /**
     * Views of the IM chat bar. They are looked up only by initChat, so they stay null when no IM
     * chat is set up; the visibility helpers guard on isIMChat for that reason.
     */
    private RecyclerView rv_messageList;
    private View ll_send_view; //底部view
    private View ll_tools_view; //底部view
    private TextView mchat_message_input;
    private Button send_btn; //发送
    private TextView btn_send_1;
    private ImageView iv_switch_camera;
    private ImageView iv_cancel;
    private ImageView iv_tools;
    private EditText chat_message_input;
    private View ll_chat_send;
    private View ll_chat_tool;
    private View v_line;


    /**
     * Binds the IM chat views. mchat_message_input is only a tap target, while chat_message_input
     * (mchat_message_input1) is the editor whose text is sent. It also reveals the patient header
     * block ll_image.
     */
    private void initChat() {
        rv_messageList = findViewById(R.id.rv_messageList);
        mchat_message_input = findViewById(R.id.mchat_message_input);
        send_btn = findViewById(R.id.btn_send_);
        btn_send_1 = findViewById(R.id.btn_send_1);
        iv_switch_camera = findViewById(R.id.iv_switch_camera);
        iv_cancel = findViewById(R.id.iv_cancel);
        iv_tools = findViewById(R.id.iv_tools);
        ll_send_view = findViewById(R.id.ll_send_view);
        chat_message_input = findViewById(R.id.mchat_message_input1);
        ll_chat_send = findViewById(R.id.ll_chat_send);
        ll_chat_tool = findViewById(R.id.ll_chat_tool);
        v_line = findViewById(R.id.v_line);

        iv_user_room_img = findViewById(R.id.iv_user_room_img);
        tv_user_room_name = findViewById(R.id.tv_user_room_name);
        tv_user_room_age = findViewById(R.id.tv_user_room_age);
        tv_user_room_sex = findViewById(R.id.tv_user_room_sex);
        findViewById(R.id.ll_image).setVisibility(View.VISIBLE);
    }

    /*保存从快速通道过来的
     groupId：唯一标示,用于IM交流
     info：特殊的处理
     */
    private void getChat() {
        String groupId = getIntent().getStringExtra("groupId");
        // Reset first; only initDefault sets it back to true, and it does so only when a non-empty
        // group id is present.
        isIMChat = false;
        if(StringUtils.isNoEmpty(groupId)){
            // info is read before initDefault, but the IM chat is set up even when info is null;
            // in that case the patient header is simply left unfilled.
            info = (QuickWorkStationInfo) getIntent().getSerializableExtra("IntentSerializableType");
            initDefault(groupId);
            if(info != null){
                LogUtils.i(TAG, "QuickWorkStationInfo = " + info.toString());
                // With patient info present, the floating-window button is hidden.
                iv_showFloating.setVisibility(View.GONE);
                if(StringUtils.isNoEmpty(info.getPatientPhoto())){
                    if(info.getPatientPhoto().startsWith("http://") || info.getPatientPhoto().startsWith("https://")){
                        Glide.with(context).load(info.getPatientPhoto()).placeholder(R.drawable.user).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_user_img);
                        Glide.with(context).load(info.getPatientPhoto()).placeholder(R.drawable.user).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_user_room_img);
                        patientPhoto = info.getPatientPhoto();
                    }else{
                        LogUtils.i(TAG, "patientPhoto = " + NetConfig.getImageBaseUrl()+info.getPatientPhoto());
                        Glide.with(context).load(NetConfig.getImageBaseUrl()+info.getPatientPhoto()).placeholder(R.drawable.user).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_user_img);
                        Glide.with(context).load(NetConfig.getImageBaseUrl()+info.getPatientPhoto()).placeholder(R.drawable.user).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_user_room_img);
                        patientPhoto = NetConfig.getImageBaseUrl()+info.getPatientPhoto();
                    }
                    iv_user_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ImagePreview.getInstance().setContext(context).setImage(patientPhoto).setEnableDragClose(true).start();
                        }
                    });
                    iv_user_room_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ImagePreview.getInstance().setContext(context).setImage(patientPhoto).setEnableDragClose(true).start();
                        }
                    });
                }

                if(StringUtils.isNoEmpty(info.getPatientName())){
                    tv_user_room_name.setText(info.getPatientName());
                }
                if(StringUtils.isNoEmpty(info.getPatientAge())){
                    // The age text gets a unit character appended; when the age is empty the view
                    // keeps its layout text.
                    tv_user_room_age.setText(info.getPatientAge()+"岁");
                }
                // Always set, even when the sex value is empty; StringUtils.getGender turns the
                // stored value into display text.
                tv_user_room_sex.setText(StringUtils.getGender(info.getPatientSex()));
            }
        }
    }

    private boolean isIMChat = false;
    /**
     * Builds a group-type ChatInfo for groupId and publishes the id through
     * ComUsedIdentificationInformation. initChat must run before the RecyclerView setup because it
     * binds rv_messageList. The provider is attached to the adapter before the listener is added
     * and history is loaded, and setDataProvider links it into the adapter last. A repeat call
     * replaces the adapter and provider, and it swaps in a new message listener.
     */
    public void initDefault(String groupId) {
        isIMChat = true;
        //预置数据初始化
        chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.Group.value());
        chatInfo.setId(groupId);
        ComUsedIdentificationInformation.getInstance().setGroupId(groupId);
        chatInfo.setChatName("聊天");

        initChat();

        rv_messageList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new IMessageListAdapter();

        mCurrentProvider = new MChatProvider();
        mCurrentProvider.setAdapter(mAdapter);
        rv_messageList.setAdapter(mAdapter);
        addAdvancedMsgListener();
        initChatListener();
        loadMessages();
        setDataProvider(mCurrentProvider);
    }

    /**
     * Replaces the tool row with the IM input row, but only when an IM chat is active.
     */
    private void setChatViewVisible() {
        if(isIMChat){
            ll_send_view.setVisibility(View.VISIBLE);
            ll_tools_view.setVisibility(View.GONE);
        }
    }

    /**
     * Called with true when the placeholder input is tapped and with false when the layout
     * listener sees the keyboard close. It switches between the tool row and the send row plus its
     * divider.
     */
    private void setChatSendVisibly(boolean isChatSend) {
        if(isIMChat){
            if(isChatSend){
                ll_chat_tool.setVisibility(View.GONE);
                ll_chat_send.setVisibility(View.VISIBLE);
                v_line.setVisibility(View.VISIBLE);
            }else{
                ll_chat_tool.setVisibility(View.VISIBLE);
                ll_chat_send.setVisibility(View.GONE);
                v_line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the keyboard using the decor view's window token; if the decor view does not exist
     * yet, it does nothing.
     */
    public void closeInputMethod() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void getFocus(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }

    /**
     * Focuses v and forces the keyboard open. It also sets the window's soft-input mode to always
     * visible, and that setting stays on the window after this call.
     */
    public void showInputMethod(View v) {
        getFocus(v);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager inputManger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManger.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }


    /**
     * Three send paths share the same logic: the IME send action, send_btn and btn_send_1.
     * Non-empty text is built into a text MessageInfo and sent as a non-retry. Success scrolls the
     * list to the end and an error shows a long toast. The editor is cleared right after
     * sendMessage returns, before the SDK reports a result.
     */
    private void initChatListener() {
        chat_message_input.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String msg = chat_message_input.getText().toString();
                    LogUtils.i(TAG, "chat_message_input = " + msg);
                    if (StringUtils.isNoEmpty(msg)) {
                        MessageInfo messageInfo = MessageInfoUtil.buildTextMessage(msg);
                        sendMessage(messageInfo, false, new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                mAdapter.scrollToEnd();
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                ToastUtil.toastLongMessage(errMsg);
                            }
                        });

                        chat_message_input.setText("");
                    }
                    // The send action is consumed even when the text is empty, so the keyboard
                    // does not run its default action.
                    return true;
                }
                return false;
            }
        });

        // Tapping the placeholder shows the real send row, then focuses chat_message_input and
        // opens the keyboard on it.
        mchat_message_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChatSendVisibly(true);
                showInputMethod(chat_message_input);
            }
        });

        chat_message_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg = chat_message_input.getText().toString();
                LogUtils.i(TAG, "chat_message_input = " + msg);
            }
        });

        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = chat_message_input.getText().toString();
                LogUtils.i(TAG, "chat_message_input = " + msg);
                if (StringUtils.isNoEmpty(msg)) {
                    MessageInfo messageInfo = MessageInfoUtil.buildTextMessage(msg);
                    sendMessage(messageInfo, false, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            mAdapter.scrollToEnd();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            ToastUtil.toastLongMessage(errMsg);
                        }
                    });

                    chat_message_input.setText("");
                }
            }
        });

        btn_send_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = chat_message_input.getText().toString();
                LogUtils.i(TAG, "chat_message_input = " + msg);
                if (StringUtils.isNoEmpty(msg)) {
                    MessageInfo messageInfo = MessageInfoUtil.buildTextMessage(msg);
                    sendMessage(messageInfo, false, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            mAdapter.scrollToEnd();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            ToastUtil.toastLongMessage(errMsg);
                        }
                    });

                    chat_message_input.setText("");
                }
            }
        });

        iv_switch_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });

        // Once the call channel is joined this ends the live call; before that it refuses or
        // cancels the ring through hangUp.
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isJoinLiveRoom){
                    hangupLive();
                }else{
                    hangUp();
                }
            }
        });

        // The tools icon in the IM bar starts the floating-window flow, not the tools dialog.
        iv_tools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFloatingWidow();
            }
        });
    }

    private V2TIMAdvancedMsgListener mAdvancedMsgListener;

    /**
     * Any earlier listener is removed before a new one is registered, so repeated initDefault
     * calls leave only one listener with the SDK.
     */
    private void addAdvancedMsgListener() {
        if (mAdvancedMsgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(mAdvancedMsgListener);
        }
        mAdvancedMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                LogUtils.i(TAG, "V2TIMMessage:"+msg.getGroupID());
                // A message is added only when all four checks pass: there is a current chat, its
                // id is non-empty, the message has a group ID, and the two ids are equal. Messages
                // without a group ID, such as one-to-one messages, are dropped.
                if(getCurrentChatInfo() != null && StringUtils.isNoEmpty(getCurrentChatInfo().getId()) && StringUtils.isNoEmpty(msg.getGroupID()) && getCurrentChatInfo().getId().equals(msg.getGroupID())){
                    addMessage(msg);
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mAdvancedMsgListener);
    }

    /**
     * One SDK message can convert into several MessageInfo entries; a null or empty conversion
     * result adds nothing.
     */
    protected void addMessage(V2TIMMessage v2TIMMessage) {
        List<MessageInfo> msgInfoList = MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessage);
        if (ListUtils.isNoEmpty(msgInfoList)) {
            mCurrentProvider.addMessageInfoList(msgInfoList);
        }
    }
    private ChatInfo chatInfo;

    private ChatInfo getCurrentChatInfo() {
        return chatInfo;
    }

    //加载消息
    public void loadMessages() {
        // With items present, the adapter item at index 1 becomes the anchor for fetching the page
        // before it. With an empty adapter the anchor is null, which clears the provider and loads
        // the newest page.
        MessageInfo msg = null;
        if(mAdapter.getItemCount() > 0){
            msg = mAdapter.getItem(1);
        }
        loadChatMessages(msg);
    }

    //加载消息
    public void loadChatMessages(final MessageInfo msg) {
        // Default callback: success needs no action because the provider already holds the page,
        // and an error is shown as a long toast.
        loadChatMessages(msg, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }
            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }
    /**
     * Number of messages requested per history page.
     */
    protected static final int MSG_PAGE_COUNT = 20;
    /**
     * Set for the whole time a history request is in flight and cleared in both SDK callbacks; it
     * keeps a second call from starting an overlapping request.
     */
    boolean mIsLoading = false;
    protected MChatProvider mCurrentProvider;
    private IMessageListAdapter mAdapter;

    public void setDataProvider(MChatProvider provider) {
        if (mAdapter != null) {
            mAdapter.setDataSource(provider);
        }
    }

    //加载消息
    public void loadChatMessages(final MessageInfo msg, final IUIKitCallBack callBack) {
        // A call made while loading returns without invoking callBack at all.
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;
        V2TIMMessage lastMsg = null;
        // A null anchor means a fresh load: the provider is emptied and the SDK starts from the
        // newest message. Otherwise the anchor's SDK message marks where the older page begins.
        if (msg == null) {
            mCurrentProvider.clear();
        } else {
            lastMsg = msg.getTimMessage();
        }
        final ChatInfo chatInfo = getCurrentChatInfo();
        // The ChatInfo type picks the one-to-one or the group history API; both paths end in
        // processHistoryMsgs on success.
        if (chatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, lastMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                    mIsLoading = false;
                    callBack.onError(TAG, code, desc);
                    TUIKitLog.e(TAG, "loadChatMessages getC2CHistoryMessageList failed, code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                    processHistoryMsgs(v2TIMMessages, chatInfo, callBack);
                }
            });
        } else {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, lastMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                    mIsLoading = false;
                    callBack.onError(TAG, code, desc);
                    TUIKitLog.e(TAG, "loadChatMessages getGroupHistoryMessageList failed, code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                    processHistoryMsgs(v2TIMMessages, chatInfo, callBack);
                }
            });
        }
    }
    /**
     * 处理拉取的历史消息列表
     *
     * @param v2TIMMessages 拉取的历史消息
     * @param chatInfo      当前聊天会话
     * @param callBack      回调
     */
    private void processHistoryMsgs(List<V2TIMMessage> v2TIMMessages, ChatInfo chatInfo, final IUIKitCallBack callBack) {
        // The loading flag is cleared before anything else. The conversation is then marked read
        // through the group API using chatInfo's id. The SDK page is copied so that reversing it
        // leaves the SDK's own list untouched, and the reverse turns the newest-first page into
        // oldest-first order before conversion and insertion into the provider.
        mIsLoading = false;
        //设置该会话已读
        V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "processHistoryMsgs markC2CMessageAsRead failed, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                TUIKitLog.d(TAG, "processHistoryMsgs markC2CMessageAsRead success");
            }
        });
        List<V2TIMMessage> msgListTmp = new ArrayList<>(v2TIMMessages);
        Collections.reverse(msgListTmp);
        List<MessageInfo> msgInfos = MessageInfoUtil.TIMMessages2MessageInfos(msgListTmp, false);
        mCurrentProvider.addMessageList(msgInfos, true);
        callBack.onSuccess(mCurrentProvider);
    }
    //组装群消息
    private void assembleGroupMessage(MessageInfo message){
        // Only messages already flagged as group messages get the logged-in user as sender; other
        // messages are left unchanged.
        if (message.isGroup()){
            message.setGroup(true);
            message.setFromUser(V2TIMManager.getInstance().getLoginUser());
        }
    }
    /**
     * Null messages and messages already in SENDING status are ignored, which stops double sends.
     * The receiver comes from the current ChatInfo: exactly one of the user id and the group id
     * passed to the SDK is non-null. The SDK's message id is stored on the MessageInfo, and the
     * send callbacks later move the status to success or failure and refresh that entry.
     */
    private void sendMessage(final MessageInfo message, boolean retry, final IUIKitCallBack callBack) {
        if (message == null){
            return;
        }
        if (message.getStatus() == MessageInfo.MSG_STATUS_SENDING){
            return;
        }

        message.setSelf(true);
        message.setRead(true);
        assembleGroupMessage(message);
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = null;
        // Offline-push info is attached only in the test environment. Its ext bytes are "test"
        // plus a value drawn from a Random seeded with 100, and it carries an OPPO channel id.
        if (TUIKit.getConfigs().getGeneralConfig().isTestEnv()){
            v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
            String androidValue = "test" + new Random(100).nextInt();
            v2TIMOfflinePushInfo.setExt(androidValue.getBytes());
            v2TIMOfflinePushInfo.setAndroidOPPOChannelID("tuikit");
        }


        boolean isGroup = getCurrentChatInfo().getType() == V2TIMConversation.V2TIM_GROUP;
        String groupId = "";
        String userId = "";

        if (isGroup){
            groupId = getCurrentChatInfo().getId();
        } else {
            userId = getCurrentChatInfo().getId();
        }

        V2TIMMessage v2TIMMessage = message.getTimMessage();
        JSONObject mGroupJson = new JSONObject();
        try {
            mGroupJson.put("groupID", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mGroupJson.toString();

        String msgID = V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, isGroup ? null : userId, isGroup ? groupId : null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
                false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.v(TAG,"sendMessage fail:" + code + "="  + desc);
                        if (callBack != null){
                            callBack.onError(TAG,code, desc);
                        }
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        mCurrentProvider.updateMessageInfo(message);
                    }
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        LogUtils.v(TAG,"sendMessage onSuccess:" + v2TIMMessage.getMsgID());
                        if (callBack != null){
                            callBack.onSuccess(mCurrentProvider);
                        }
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        mCurrentProvider.updateMessageInfo(message);
                    }
                });
        LogUtils.i(TAG, "sendMessage msgID:" + msgID);
        message.setId(msgID);
        // 提示类消息之外的消息走到这里
        if (message.getMsgType() < MessageInfo.MSG_TYPE_TIPS){
            message.setStatus(MessageInfo.MSG_STATUS_SENDING);
            if (retry){
                mCurrentProvider.resendMessageInfo(message);
            } else {
                mCurrentProvider.addMessageInfo(message);
            }
        }
    }
    /**
     * Registers this screen's permission and call-state views on the VideoCallImpl singleton,
     * which calls back into them as the call progresses.
     */
    private void setCalling(){
        VideoCallImpl.getInstance().setPermissionView(new Permission.IPermissionView() {
            @Override
            public void onPermissionNext() {
                Toast.makeText(context,getString(R.string.grant_use_permissions),Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onPermissionAgree() {
                LogUtil.i(TAG, "onPermissionAgree()");
                mCallType.equals("active");
            }
            @Override
            public void onPermissionRefuse() {
                // On refusal, a MsgDialog is built whose settings button opens this app's system
                // details page and then dismisses the dialog.
                String message = getString(R.string.grant_use_permissions);
                final MsgDialog messageDialog = new MsgDialog(context);
                messageDialog.setTransParentOutside(false);
                messageDialog.setMessage(message, Gravity.CENTER_HORIZONTAL);
                messageDialog.setSureListener(getString(R.string.setting), new MsgDialog.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
                        startActivity(intent);
                        messageDialog.dismiss();
                    }
                });
            }
        });

        VideoCallImpl.getInstance().setCallingView(new Calling.ICallingView() {
            @Override
            public void noUserOnline() {
                LogUtil.i(TAG, "noUserOnline()");
                // Nobody answered because the user is offline; the page shows the message and
                // finishes after 2000 ms.
                delayFinish(2000,getString(R.string.user_not_online));
            }
            @Override
            public void onJoinCallChannel() {
                // Runs on the UI thread because it changes views. It reports the call to the
                // upload flow, marks the room as joined, hides the calling panel, shows the room
                // panel and the floating button, and empties the large video container. It then
                // creates the ChatPresenter; this is the only place mChatPresenter is assigned.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UploadVideoInfoEvent();
                        isJoinLiveRoom = true;
                        //去掉呼叫中，显示视频通话中
                        mRlCalling.setVisibility(View.GONE);
                        //显示视频通话中空闲区
                        mRlSRoom.setVisibility(View.VISIBLE);
                        iv_showFloating.setVisibility(View.VISIBLE);
                        if (mFlVideoLarge.getChildCount() >= 1) {
                            mFlVideoLarge.removeAllViews();
                        }
                        //初始化IM和监听
                        mChatPresenter = new ChatPresenter(LRoomActivity.this);
                        mChatPresenter.setOnChatListener();
                        setChatViewVisible();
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
            public void onCallTimeout() {
                LogUtil.i(TAG, "onCallTimeout()");
                // The closing message depends on the role: the caller sees a timeout, the callee
                // sees a cancel.
                if (mCallType.equals("active")) {
                    delayFinish(1000,getString(R.string.call_timeout));
                } else {
                    delayFinish(1000,getString(R.string.call_cancel));
                }
            }

            @Override
            public void onCallCancel() {
                LogUtil.i(TAG, "onCallCancel()");
                delayFinish(1000,getString(R.string.call_cancel));
            }

            @Override
            public void onCallRefused() {
                LogUtil.i(TAG, "onCallRefused()");
                delayFinish(1000,getString(R.string.call_refuse));
            }

        });
    }

    /**
     * Posts the stored upload-video request from SaveDataInfoUtils on EventBus; it is called once
     * the call channel is joined.
     */
    private void UploadVideoInfoEvent() {
        EventBus.getDefault().post(new UploadVideoInfoEvent(SaveDataInfoUtils.getInstance().getUploadVideoInfoRequest()));
    }

    @Override
    protected void initData() {
        LogUtils.i(TAG, "initData() " + VideoCallImpl.getInstance().getType_video_status());
        //实例化presenter
        mSRoomPresenter = new LRoomPresenter(this);
        setCalling();

        if(VideoCallImpl.getInstance().getType_video_status() != VideoCallImpl.TYPE_VIDEO_STATUS_STOP){
            //视频通话中
            if(VideoCallImpl.getInstance().getType_video_status() == VideoCallImpl.TYPE_VIDEO_STATUS_CONNECTED) {
                mSRoomPresenter.showVideoWidow();
                isJoinLiveRoom = true;
                //隐藏呼叫中，显示通话中
                mRlCalling.setVisibility(View.GONE);
                mRlSRoom.setVisibility(View.VISIBLE);
                iv_showFloating.setVisibility(View.VISIBLE);
                LogUtils.i(TAG, "getVideoType() " + ComUsedIdentificationInformation.getInstance().getVideoType());
                //显示聊天
                if(ComUsedIdentificationInformation.getInstance().getVideoType() == 7){
                    String groupId = ComUsedIdentificationInformation.getInstance().getId();
                    info = ComUsedIdentificationInformation.getInstance().getInfo();
                    LogUtils.i(TAG, "groupId " + groupId);
                    if(StringUtils.isNoEmpty(groupId) && info != null){
                        initDefault(groupId);
                        setChatViewVisible();

                        LogUtils.i(TAG, "QuickWorkStationInfo = " + info.toString());
                        initDefault(groupId);
                        // With patient info present, the floating button is hidden again after the
                        // connected branch showed it.
                        iv_showFloating.setVisibility(View.GONE);
                        if(StringUtils.isNoEmpty(info.getPatientPhoto())){
                            // Here relative photo paths are prefixed with
                            // NetConfig.getWapPatUrl(), not with the image base URL used in
                            // getChat. This path neither assigns patientPhoto nor adds preview
                            // click listeners.
                            if(info.getPatientPhoto().startsWith("http://") || info.getPatientPhoto().startsWith("https://")){
                                Glide.with(context).load(info.getPatientPhoto()).placeholder(R.drawable.user).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_user_img);
                                Glide.with(context).load(info.getPatientPhoto()).placeholder(R.drawable.user).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_user_room_img);
                            }else{
                                Glide.with(context).load(NetConfig.getWapPatUrl()+info.getPatientPhoto()).placeholder(R.drawable.user).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_user_img);
                                Glide.with(context).load(NetConfig.getWapPatUrl()+info.getPatientPhoto()).placeholder(R.drawable.user).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_user_room_img);
                            }
                        }

                        if(StringUtils.isNoEmpty(info.getPatientName())){
                            tv_user_room_name.setText(info.getPatientName());
                        }
                        if(StringUtils.isNoEmpty(info.getPatientAge())){
                            tv_user_room_age.setText(info.getPatientAge()+"岁");
                        }
                        tv_user_room_sex.setText(StringUtils.getGender(info.getPatientSex()));
                    }
                }
            }
        }else{
            //已经关闭视频通话
            if(!isNew){
                //退出当前activity
                finish();
                return;
            }

            //初始化视频通话页面，初始化成功后在呼叫
            EventBus.getDefault().post(new LiveVideoStartInitEvent());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveVideoInitResultEvent event) {
        LogUtils.i(TAG, "LiveVideoInitResultEvent()");
        mSRoomPresenter.callUser();
    }


    @Override
    protected void initListener() {
        // Screen height is read once here; the decor-view listener then compares the visible frame
        // with it on every layout pass.
        mScreenH = getResources().getDisplayMetrics().heightPixels;
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    //软键盘关闭监听
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            LogUtil.e(TAG,"softInputMode:"+getWindow().getAttributes().softInputMode);
            //检测rootview当前显示高度
            Rect r = new Rect();
            // The visible display frame leaves out the area covered by the soft keyboard, so its
            // height shrinks while the keyboard is open.
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // Nothing happens unless the visible height has changed since the last pass, so
            // repeated layouts at the same height cost only the measurement.
            if (mVisibleAreaHeight != (r.bottom - r.top)) {
                mVisibleAreaHeight = r.bottom - r.top;
                LogUtil.e(TAG,"visibleAreaHeight:"+ mVisibleAreaHeight);
                //高度有变化，说明键盘弹出来了
                if (mScreenH - mVisibleAreaHeight > 20){
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mVisibleAreaHeight);
                    mRlSRoom.setLayoutParams(layoutParams);
                }else { //高度没变，说明键盘收起了
                    setChatSendVisibly(false);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    mRlSRoom.setLayoutParams(layoutParams);
                }
            }
        }
    };

    /**
     * 接听
     */
    public void Answer() {
        mSRoomPresenter.answerCall();
    }

    /**
     * 挂断
     */
    public void hangUp() {
        LogUtil.i(TAG, "hangUp() " + mCallType);
        if (mCallType.equals("passive")) {
            mSRoomPresenter.refuseCall(); //拒绝通话
        } else {
            mSRoomPresenter.cancelCall();
        }
        finish();
    }

    @Override
    public void finish() {
        LogUtil.i(TAG, "super.finish()");
        super.finish();
    }

    //聊天区
    public void showChatArea() {
        isChatAreaShow = !isChatAreaShow;
        mLlChat.setVisibility(isChatAreaShow ? View.VISIBLE : View.GONE);
        mViewCharArea.setVisibility(isChatAreaShow ? View.VISIBLE : View.GONE);

        if (isChatAreaShow){
            mUnReadChatNum = 0;
            mTvMsgIndicator.setVisibility(View.GONE);
        }

        if (mFunctionHeight == 0){
            mFunctionHeight = mLlFunction.getMeasuredHeight();
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlFunction.getLayoutParams();
        if (isChatAreaShow){
            layoutParams.height = DensityUtil.dip2px(this, 50);
            layoutParams.setMargins(0,0,0,0);
        } else {
            layoutParams.height = mFunctionHeight;
            layoutParams.setMargins(0,0,0, DensityUtil.dip2px(this, 10));
        }

        mLlFunction.setLayoutParams(layoutParams);
        if (mChatMsgLists == null){
            mChatMsgLists = new ArrayList<>();
            mChatPresenter.getChatHistory();
        }
        //初始化swipeLayout
        mSwipeLoadChat.setColorSchemeResources(android.R.color.holo_orange_light);
        if (!mSwipeLoadChat.isRefreshing()){
            mSwipeLoadChat.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mChatPresenter.getChatHistory();
                }
            });
        }
    }


    //工具设置
    public void toolsSetting() {
        // 获取工具按钮在屏幕上的位置
        int[] location = new int[2];
        mLlTools.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        // 计算Dialog在水平方向上的偏移量
        int[] location1 = new int[2];
        mLlSwitchCamera.getLocationOnScreen(location1);
        int x1 = location1[0];
        int offsetX = DensityUtil.dip2px(this, 180) - (x1 - x);
        offsetX = offsetX / 2;
        LogUtil.e("showToolsDialog","mScreenH:"+mScreenH+"y:"+y);
        mToolsDialog = new ToolsDialog(this, x - offsetX, mScreenH - y + 10);
        mToolsDialog.setOnCompleteListener(new ToolsDialog.OnCompleteListener() {
            @Override
            public void onComplete() {
                // When the dialog reports completion, the presenter refreshes the video views.
                mSRoomPresenter.updateVideoView();
            }
        });
    }
    //调整摄像头
    public void switchCamera() {
        mSRoomPresenter.switchCamera();
    }

    @Override
    public void onBackPressed() {
        // Both branches already call finish; super.onBackPressed runs after them.
        if(isJoinLiveRoom){
            hangupLive();
        }else{
            hangUp();
        }
        super.onBackPressed();
    }

    //挂断当前接诊
    public void hangupLive() {
        // Stops the live video through the presenter when one exists, then finishes at once; the
        // presenter's stop may also lead to onStopVideoLive's delayed finish.
        if(mSRoomPresenter != null){
            mSRoomPresenter.stopVideoLive();
        }
        LogUtil.i(TAG, "hangupLive()");
        finish();
    }

    //切换视频窗口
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
        EventBus.getDefault().post(new UpdateVideoCallStatusEvent(0L,System.currentTimeMillis()));
        LogUtil.i(TAG, "onStopVideoLive()");
        delayFinish(1000,getString(R.string.live_hangup));
    }

    @Override
    public void onUserOffline() {
        // When the remote user goes offline, the UI thread shows a toast, stops video if a
        // presenter exists, then runs the normal stop path.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, getString(R.string.live_onffline), Toast.LENGTH_SHORT).show();
                if (mSRoomPresenter != null) {
                    mSRoomPresenter.stopVideoLive();
                }
                onStopVideoLive();
            }

        });

    }

    @Override
    public void onUpdateChat(ChatMsgBean chatMsgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //若聊天区未显示，则显示消息指示条，增加未读消息数量
                if (!isChatAreaShow){
                    mTvMsgIndicator.setVisibility(View.VISIBLE);
                    mUnReadChatNum++;
                    mTvMsgIndicator.setText(String.valueOf(mUnReadChatNum));
                }

                if (mChatMsgLists == null){
                    mChatMsgLists = new ArrayList<>();
                }
                mChatMsgLists.add(chatMsgBean);

                if (mChatListAdapter == null){
                    mChatListAdapter = new ChatListAdapter(mChatMsgLists);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(LRoomActivity.this, LinearLayoutManager.VERTICAL, false);
                    mRvChat.setLayoutManager(layoutManager);
                    mRvChat.setAdapter(mChatListAdapter);
                } else {
                    mChatListAdapter.notifyDataSetChanged();
                }
                mRvChat.scrollToPosition(mChatMsgLists.size() - 1 );
            }
        });
    }

    @Override
    public void loadChatHistory(List<ChatMsgBean> chatMsgLists) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty or null page means there is no more history: a toast is shown and the
                // list is left as it is.
                if (chatMsgLists == null || chatMsgLists.size() == 0){
                    Toast.makeText(context, getString(R.string.no_more_chat_history), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Each entry is inserted at index 0, which reverses the page. For example, an
                // existing list [x] with page [a,b,c] becomes [c,b,a,x]. This needs mChatMsgLists
                // to exist already, which showChatArea ensures before it requests history.
                for(ChatMsgBean chatMsgBean : chatMsgLists){
                    mChatMsgLists.add(0,chatMsgBean);
                }

                if (mChatListAdapter == null){
                    mChatListAdapter = new ChatListAdapter(mChatMsgLists);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    mRvChat.setLayoutManager(layoutManager);
                    mRvChat.setAdapter(mChatListAdapter);
                } else {
                    mChatListAdapter.notifyDataSetChanged();
                }

                // Scrolls to index pageSize - 1, the last entry of the block just added; in the
                // example that is index 2 (a), directly above the earlier first message.
                mRvChat.scrollToPosition(chatMsgLists.size() - 1 );
            }
        });
    }

    @Override
    public void dismissProgress() {
        // Stops the pull-to-refresh spinner on the UI thread, since the presenter may call it from
        // another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSwipeLoadChat.setRefreshing(false);
            }
        });
    }


    //发送聊天信息
    public void sendChatMsg() {
        // Uses the presenter chat's editor, not the IM one. Whitespace-only input is trimmed to
        // empty and rejected with a toast; otherwise the text is handed to ChatPresenter and the
        // editor is cleared.
        String chatMsg = mEdtChatMsg.getText().toString().trim();
        if(TextUtils.isEmpty(chatMsg)){
            Toast.makeText(this,getString(R.string.chat_not_null),Toast.LENGTH_SHORT).show();
        } else {
            mChatPresenter.sendChatMsg(chatMsg);
            mEdtChatMsg.setText("");
        }
    }

    public void showEmoji() {
        // Asks the presenter for 30 emoji entries. A chosen emoji span is appended to the chat
        // editor and the cursor moves to the end of the text.
        List<Map<String, Object>> emojiData = mChatPresenter.getEmojiData(30);
        EmojiDialog mEmojiDialog = new EmojiDialog(this, emojiData);
        mEmojiDialog.setOnEmojiSelectedListener(new EmojiDialog.OnEmojiSelectedListener() {
            @Override
            public void onEmojiSelected(SpannableString emoji) {
                mEdtChatMsg.append(emoji);
                mEdtChatMsg.setSelection(mEdtChatMsg.getText().length());
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Hides the keyboard and removes the global layout listener, using the method name
        // available on each API level. It then destroys the tools dialog and unregisters the IM
        // message listener so the SDK no longer holds a reference back into this activity.
        closeInputMethod();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        } else {
            getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
        }

        if (mToolsDialog != null) {
            mToolsDialog.destroy();
        }
        if (mAdvancedMsgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(mAdvancedMsgListener);
            mAdvancedMsgListener = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowFloatingResultEvent event) {
        LogUtils.i(TAG, "ShowFloatingEvent() ");
        // On success, the patient info (when present) is routed to the quick workstation page, and
        // this page finishes in either case. On failure, only a toast is shown.
        if(event.isShowSuccess()){
            // 路由跳转到快速接诊页
            if(info != null){
                ARouter.getInstance().build("/app/QuickWorkStationActivity").withSerializable("IntentSerializableType", info).navigation();
            }
            finish();
        }else{
            LogUtils.i(TAG, "没有开通悬浮窗权限 ");
            Toast.makeText(this,"没有开通悬浮窗权限",Toast.LENGTH_SHORT).show();
        }

    }

}
