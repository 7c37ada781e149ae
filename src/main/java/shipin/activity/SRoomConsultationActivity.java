/*
 * Runs a multi-party video consultation room. The intent's protocol string is decoded into room
 * details. Those details are used to register with the IM server. Once the IM group is joined, the
 * Agora engine is created and joins the channel with a key fetched over HTTP. Each participant's
 * video goes into a frame chosen by user type, and up to three expert frames are tracked by the
 * hasZJ flags and userIdZj ids. Chat, roster changes and host moderation (mute, shield, restore)
 * all arrive through one IM listener, which updates mState and the per-user state lists.
 */
package shipin.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Base64;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.XApi;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.ll.liveengine.adapter.ChatListAdapter;
import com.ll.liveengine.bean.ChatMsgBean;
import com.ll.liveengine.bean.EnterRoomProtocolInfo;
import com.ll.liveengine.bean.IMChatMsgBean;
import com.ll.liveengine.bean.IMHistoryInfoBean;
import com.ll.liveengine.bean.LiveVideoKeyBean;
import com.ll.liveengine.bean.MemberInfo;
import com.ll.liveengine.conf.Constants;
import com.ll.liveengine.model.im.ConstantDefination;
import com.ll.liveengine.model.im.IMListener;
import com.ll.liveengine.model.im.LiveIM;
import com.ll.liveengine.utils.LogRecordUtil;
import com.ll.liveengine.utils.LogUtil;
import com.ll.liveengine.utils.net.HttpUtil;
import com.ll.liveengine.utils.net.NetCallBack;
import com.ll.liveengine.utils.net.RequestBody;
import com.ll.liveengine.utils.security.SecurityUtil;
import com.ruffian.library.widget.RTextView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.MyBaseRecyclerAdapter;
import com.norrotro.app.wylmyisheng.http.model.ConsultationNoticeModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.net.MyService;
import com.norrotro.app.wylmyisheng.util.Md5Util;
import com.norrotro.app.wylmyisheng.util.MyLinearLayoutManager;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.event.UploadVideoInfoEvent;
import com.norrotro.libbase.utils.SaveDataInfoUtils;
import com.norrotro.libbase.utils.StringUtils;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shipin.utils.ThreadUtils;
import shipin.utils.VerificationKeyUtils;

/**
 * Extends the engine-event base activity, whose callbacks (join success, warnings, errors, token
 * expiry) are overridden below. Implementing CancelAdapt tells the AndroidAutoSize library not to
 * rescale this screen's layout.
 */
public class SRoomConsultationActivity extends BaseEngineEventHandlerActivity implements CancelAdapt {

    /**
     * Debounce window in milliseconds used by verifyClickTime. A second tap on the camera switch
     * within 1500 ms of the last accepted tap is ignored.
     */
    public static final int CLICK_TIME = 1500;
    /**
     * Backs the host's member-management dialog with rows from dialogLists. Each row shows the
     * user's name and a label for the moderation state: 0 shows nothing, 1 shows the muted label
     * and 2 shows the shielded label.
     */
    private MyBaseRecyclerAdapter<UserStateBean> adapter;
    @BindView(R.id.iv1)
    RelativeLayout iv1;
    @BindView(R.id.iv2)
    RelativeLayout iv2;
    @BindView(R.id.iv3)
    RelativeLayout iv3;
    @BindView(R.id.iv4)
    RelativeLayout iv4;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.edt_chat_msg)
    EditText edtChatMsg;
    @BindView(R.id.tv_msg_send)
    TextView tvMsgSend;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_msg_indicator)
    TextView mTvMsgIndicator;

    /**
     * Room details decoded from the protocol extra. When the decoded command is "Run", this is
     * replaced by the details decoded from the fetched enter-room command before initIM reads it.
     */
    private CourseRoomDetailInfoNew mRoomDetailInfo;
    /**
     * The single IM client. registerIM creates it lazily under a lock on this activity. Every
     * leave path sets it to null, and a pending registration retry compares against it and gives
     * up when it has changed.
     */
    private LiveIM mImInstance;
    private IMListener mIMListener;
    private Gson mGson;
    private String mUserName;
    private int mUserID;
    private int mUserType;
    private int mRoomID;
    private String mIMToken;
    /**
     * Seconds that registerIM sleeps before RegisterForce. It is reset to 0 after a successful
     * register and doubles after each failure (0, 2, 4, 8 and so on), so repeated failures back
     * off with no upper limit.
     */
    private int mRegisterInterval;
    private List<CourseRoomDetailInfoNew.UserInfoBean> userInfoList;
    /**
     * Members currently in the IM group. It starts as the list from OnJoinGroup, grows in
     * OnUserJoinGroup and shrinks in OnUserLeaveGroup. Its size decides whether recording is
     * started and, in onDestroy, whether it is stopped.
     */
    private List<MemberInfo.ListBean> mMemberInfoList;
    /**
     * Group code received in OnJoinGroup. Every outgoing chat, control and log message is
     * addressed to it, so it stays null until the group has been joined.
     */
    private String mGroupID;
    @BindView(R.id.fl_video_zcr)
    FrameLayout flVideoZcr;
    @BindView(R.id.fl_video_hz)
    FrameLayout flVideoHz;
    @BindView(R.id.fl_video_zj1)
    FrameLayout flVideoZj1;
    @BindView(R.id.fl_video_zl)
    FrameLayout flVideoZl;
    /**
     * Created in initializeAgoraEngine after the IM group join. It stays null before that or if
     * creation throws, which is why the rendering helpers check it first.
     */
    private RtcEngine rtcEngine;
    /**
     * Request parameters for the consultation notice call in getconsData. The map is rebuilt on
     * each call.
     */
    private Map<String, String> parmas;
    @BindView(R.id.tv_zcr)
    RTextView tvZcr;
    @BindView(R.id.tv_hz)
    RTextView tvHz;
    @BindView(R.id.tv_zj1)
    RTextView tvZj1;
    @BindView(R.id.tv_zl)
    RTextView tvZl;
    @BindView(R.id.tv_zcr_illustrate)
    TextView tvZcrIllustrate;
    @BindView(R.id.tv_hz_illustrate)
    TextView tvHzIllustrate;
    @BindView(R.id.tv_zj1_illustrate)
    TextView tvZj1Illustrate;
    @BindView(R.id.tv_zl_illustrate)
    TextView tvZlIllustrate;

    /**
     * Set when the roster contains an interpreter (type 4). The interpreter then holds the first
     * expert frame, so experts start filling slots from the second frame.
     */
    private boolean hasInterpreter = false;
    private boolean hasAssistant = false;
    /**
     * Counts interpreters plus experts of types 21 to 23 from the roster. initIM uses it to show 0
     * to 3 expert frames; a count above 3 matches no case and leaves the layout's default
     * visibility.
     */
    private int expertsNum = 0;//专家数量
    /**
     * Page number for the next history request. It starts at 1 and advances only after the server
     * returns a non-empty page.
     */
    private int mChatPage = 1;//聊天记录页码
    private ChatListAdapter mChatListAdapter;
    /**
     * Whether the chat panel is open. While it is closed, incoming messages raise the unread badge
     * in onUpdateChat.
     */
    private boolean isChatAreaShow = false;
    private boolean isConsShow = true;
    /**
     * Ensures the first opening of the chat panel fetches one page of history. Later pages load
     * only through pull-to-refresh.
     */
    private boolean isgetChatHistory = false;
    private List<ChatMsgBean> mChatMsgLists = new ArrayList<>();
    /**
     * Occupancy flags for the three expert frames, paired with userIdZj1..3, which hold the id in
     * each slot. Join handlers fill the first free slot. Leave handlers clear a slot so a later
     * expert can take it.
     */
    private boolean hasZJ1 = false;
    private boolean hasZJ2 = false;
    private boolean hasZJ3 = false;
    /**
     * Number of chat messages received while the panel was closed. It is shown on mTvMsgIndicator
     * and reset when the panel opens.
     */
    private int mUnReadChatNum;
    /**
     * Set before the first recording request made from OnUserJoinGroup, so later joins do not
     * request recording again. A successful start response also sets it.
     */
    private boolean startLiveRecordStates = false;
    private boolean isToolsShow = false;
    /**
     * Id of the member picked in the management dialog. The dialog's item callback reads it when
     * applying mute, shield or restore.
     */
    private Integer userIdNow;
    private List<String> users = new ArrayList<>();
    /**
     * Kept index-aligned with dialogLists because initIM appends to both in the same branch. A row
     * position in the dialog therefore maps directly to a user id.
     */
    private List<Integer> userIds = new ArrayList<>();
    private List<String> functions = new ArrayList<>();
    /**
     * Temporary result of the membership check in the dialog click handler. It is reset to false
     * right after use so the next click starts clean.
     */
    private boolean isHasJoin = false;
    /**
     * dialogLists holds every roster user except hosts (type 1), for moderation. consLists below
     * holds everyone, for the participant list.
     */
    private List<UserStateBean> dialogLists = new ArrayList<>();
    private MyBaseRecyclerAdapter<UserStateBean> adapterCons;
    private List<UserStateBean> consLists = new ArrayList<>();
    /**
     * One entry per roster user, starting at state -1. The host's own mute, shield and restore
     * actions update it here. sendForbiddenWordsMsg reads it to tell whether a user was shielded
     * before being muted.
     */
    private List<UserStateBean> mUserStateList = new ArrayList<>();
    /**
     * Moderation state of other users as announced in received control messages. recoveryOthers
     * reads it to redraw each frame after this user's own shield is lifted.
     */
    private List<UserStateBean> otherUserStateList = new ArrayList<>();
    /**
     * This user's own moderation state: 0 normal, 1 muted, 2 shielded. forbiddenWords and
     * shieldWords set it. It blocks sending chat when non-zero and drops incoming chat when 2.
     */
    private int mState = 0;
    private Context context;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_edt)
    LinearLayout llEdt;
    @BindView(R.id.ll_camera_test)
    LinearLayout llCameraTest;
    @BindView(R.id.ll_mic_test)
    LinearLayout llMicTest;
    @BindView(R.id.ll_resolution_set)
    LinearLayout llResolutionSet;

    private String TAG = "SRoomConsultationActivity::";
    /**
     * IM address, port and API base. decryptionProtocol replaces the defaults with values from the
     * protocol. BaseUrl prefixes every HTTP endpoint here except the token renewal in
     * getChannelKey.
     */
    private String ImIp = "";
    private int ImPort = 5080;
    private String BaseUrl = "";
    @BindView(R.id.rcv_cons)
    RecyclerView rcvCons;
    /**
     * Encoded room protocol and the consultation id, both read from intent extras in initView.
     * Either may be null; initData checks each before using it.
     */
    private String protocol;
    private String mainid;
    /**
     * Ids of the users now in expert frames 1 to 3, compared against roster and message ids to
     * find which frame to update. Each is 0 until a slot is filled.
     */
    private int userIdZj1;
    private int userIdZj2;
    private int userIdZj3;
    @BindView(R.id.tv_zj2)
    RTextView tvZj2;
    @BindView(R.id.fl_video_zj2)
    FrameLayout flVideoZj2;
    @BindView(R.id.tv_zj3)
    RTextView tvZj3;
    @BindView(R.id.fl_video_zj3)
    FrameLayout flVideoZj3;
    @BindView(R.id.tv_zcr_shield)
    TextView tvZcrShield;
    @BindView(R.id.tv_hz_shield)
    TextView tvHzShield;
    @BindView(R.id.tv_zj1_shield)
    TextView tvZj1Shield;
    @BindView(R.id.tv_zj2_shield)
    TextView tvZj2Shield;
    @BindView(R.id.tv_zj3_shield)
    TextView tvZj3Shield;
    @BindView(R.id.tv_zl_shield)
    TextView tvZlShield;
    @BindView(R.id.tv_zj2_illustrate)
    TextView tvZj2Illustrate;
    @BindView(R.id.tv_zj3_illustrate)
    TextView tvZj3Illustrate;
    @BindView(R.id.swipe_load_chat)
    SwipeRefreshLayout swipeLoadChat;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Set once the protocol path reaches initIM. finish uploads the engine log only when it is
     * true.
     */
    private boolean isVoucherJump = false;
    private String mCallType;
    /**
     * Directory of the engine log, set in initializeAgoraEngine. uploadAgoraLog returns early
     * while it is still null.
     */
    private String mAgoraLogPath;

    /**
     * 上次点击屏幕的时间
     */
    private long lastClickTime;

    @Override
    protected int attachLayoutResID() {
        return R.layout.activity_con_room;
    }

    @Override
    protected void initView() {
        // Extras are read here. initData decides whether to decode the protocol and whether to
        // request patient details based on them.
        protocol = getIntent().getStringExtra("protocol");
        mainid = getIntent().getStringExtra("mainid");
        // Binds every @BindView field and @OnClick handler. Any view access must come after this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        // Kept as a Context for the network callbacks, toasts and SPUtils lookups below.
        context = this;
        // Dialog adapter for host moderation. It is bound to dialogLists, which initIM fills later
        // and refreshes with notifyDataSetChanged.
        adapter = new MyBaseRecyclerAdapter<UserStateBean>(R.layout.item_video_dialog, dialogLists) {
            @Override
            protected void convert(BaseViewHolder helper, UserStateBean item) {
                helper.setText(R.id.tv_name, item.getUserName());
                if (item.getState() == 0) {
                    helper.setText(R.id.tv_state, "");
                } else if (item.getState() == 1) {
                    helper.setText(R.id.tv_state, "禁言中");
                } else if (item.getState() == 2) {
                    helper.setText(R.id.tv_state, "屏蔽中");
                }
                // Registers the row container as a child click target, so a tap on it reaches the
                // OnItemChildClickListener below.
                helper.addOnClickListener(R.id.constraintLayout);
            }
        };
        // Handles taps in the member-management dialog. A tap opens a second dialog with mute,
        // shield and restore, but only for users currently in the IM group.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.constraintLayout:
                        // Works because userIds and dialogLists share indexes. Example: the second
                        // non-host in the roster is at position 1 in both lists.
                        userIdNow = userIds.get(position);
                        // Looks the picked user up among the current IM members by parsing each
                        // member's string id. A user in the roster who has not joined or has left
                        // is not found.
                        for (int i = 0; i < mMemberInfoList.size(); i++) {
                            if (userIdNow == Integer.parseInt(mMemberInfoList.get(i).getUserid())) {
                                isHasJoin = true;
                                break;
                            }
                        }
                        // Moderation is offered only to present members. Otherwise the else branch
                        // shows a toast naming the user as not yet joined.
                        if (isHasJoin) {
                            functions.clear();
                            functions.add("禁言");
                            functions.add("屏蔽");
                            functions.add("恢复");
                            isHasJoin = false;
                            new MaterialDialog.Builder(com.ll.liveengine.base.BaseActivity.getActivity())
                                    .title("成员" + dialogLists.get(position).getUserName() + "管理")
                                    .items(functions)
                                    .itemsCallback(new MaterialDialog.ListCallback() {
                                        @Override
                                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                            // Each option first updates the matching dialog row so
                                            // its label changes at once, then sends the control
                                            // message. Item positions 0, 1 and 2 map to mute,
                                            // shield and restore.
                                            switch (position) {
                                                case 0:
                                                    for (int j = 0; j < dialogLists.size(); j++) {
                                                        if (dialogLists.get(j).getUserId() == userIdNow) {
                                                            dialogLists.get(j).setState(1);
                                                        }
                                                    }
                                                    adapter.notifyDataSetChanged();
                                                    sendForbiddenWordsMsg(userIdNow);
                                                    break;
                                                case 1:
                                                    for (int j = 0; j < dialogLists.size(); j++) {
                                                        if (dialogLists.get(j).getUserId() == userIdNow) {
                                                            dialogLists.get(j).setState(2);
                                                        }
                                                    }
                                                    adapter.notifyDataSetChanged();
                                                    sendShieldMsg(userIdNow);
                                                    break;
                                                // Restore sends only a shield-off command. The
                                                // target still leaves a mute in that case, because a
                                                // shield-off aimed at a muted user (mState 1) runs
                                                // forbiddenWords(0, false) in OnReceiveGroupMessage.
                                                case 2:
                                                    for (int j = 0; j < dialogLists.size(); j++) {
                                                        if (dialogLists.get(j).getUserId() == userIdNow) {
                                                            dialogLists.get(j).setState(0);
                                                        }
                                                    }
                                                    adapter.notifyDataSetChanged();
                                                    sendRecoveryMsg(userIdNow);
                                                    break;
                                            }
                                        }
                                    })
                                    .show();
                        } else {
                            // Reached when the picked user is not in mMemberInfoList, for example
                            // after an OnUserLeaveGroup removed them.
                            ToastUtil.showShort(SRoomConsultationActivity.this, dialogLists.get(position).getUserName() + "暂未加入会诊，不能进行此操作");
                        }
                        break;
                }
            }
        });
        // Participant list shown beside the video. Each row is labelled by user type: 1 host,
        // ASSISTANT assistant, 4 interpreter, PATIENT patient, 9 other, and 21 to 23 expert.
        adapterCons = new MyBaseRecyclerAdapter<UserStateBean>(R.layout.item_cons_peo, consLists) {
            @Override
            protected void convert(BaseViewHolder helper, UserStateBean item) {
                switch (item.getUserType()) {
                    case 1:
                        helper.setText(R.id.tv_job, "主持人:");
                        break;
                    case Constants.ASSISTANT:
                        helper.setText(R.id.tv_job, "助理:");
                        break;
                    case 4:
                        helper.setText(R.id.tv_job, "翻译:");
                        break;
                    case Constants.PATIENT:
                        helper.setText(R.id.tv_job, "患者:");
                        break;
                    case 9:
                        helper.setText(R.id.tv_job, "其他:");
                        break;
                    case 21:
                    case 22:
                    case 23:
                        helper.setText(R.id.tv_job, "专家:");
                        break;


                }
                helper.setText(R.id.tv_name, item.getUserName());
            }
        };
        // The participant list uses the project's own linear layout manager and is filled from
        // consLists as initIM populates it.
        rcvCons.setLayoutManager(new MyLinearLayoutManager(context));
        rcvCons.setAdapter(adapterCons);
        // Without a protocol extra no IM registration, channel join or video happens. Only the
        // patient details request below may still run.
        if (protocol != null) {
            decryptionProtocol();
        }
        // The patient details request needs mainid. An empty or null value leaves the header blank
        // and shows a long toast.
        if (!TextUtils.isEmpty(mainid)) {
            getconsData();
        } else {
            ToastUtil.showLong(this, "就诊信息获取失败，请退出然后重新进入视频");
        }
    }

    //获取会诊数据
    private void getconsData() {
        // Posts the consultation id, the stored session id, and an MD5 of the consultation id
        // joined with the stored key. The server uses that hash as the request's ciphertext.
        parmas = new HashMap<>();
        parmas.put("mainid", mainid);
        parmas.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
        parmas.put("ciphertext", Md5Util.md5_32(mainid + (String) SPUtils.get(context, "KEY", "key")));
        final Call<ResponseBody> findConsProjectdata = XApi.getInstance().getRetrofit(Api.API_BASE_URL, true).create(MyService.class)
                .findConsultationNoticeVideo(parmas);
        // Retrofit delivers onResponse and onFailure on the Android main thread, which is why the
        // header TextViews can be set directly inside them.
        findConsProjectdata.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    // Retrofit returns a null body for unsuccessful HTTP statuses, so this branch
                    // covers server errors as well as empty responses.
                    if (response.body() != null) {
                        // string() consumes the response body. A read failure raises IOException,
                        // which is reported by the catch below as a data-format toast.
                        ConsultationNoticeModel consultationNoticeModel = gson.fromJson(response.body().string(), ConsultationNoticeModel.class);
                        XLog.d(String.valueOf(consultationNoticeModel));
                        if (consultationNoticeModel != null) {
                            // A business error from the server keeps the header empty and shows
                            // the server's own message. Otherwise case number, name, gender, age
                            // and start time are filled in.
                            if (!consultationNoticeModel.isBizError()) {
                                tvNumber.setText(consultationNoticeModel.getResultValue().getConsulationcode());
                                tvName.setText(consultationNoticeModel.getResultValue().getPatiname());
                                String patigender = consultationNoticeModel.getResultValue().getPatigender();
                                tvSex.setText(StringUtils.getGender(patigender));
                                tvAge.setText(consultationNoticeModel.getResultValue().getPatiage());
                                tvTime.setText(consultationNoticeModel.getResultValue().getStartdate());
                            } else {
                                ToastUtil.showShort(context, consultationNoticeModel.getResultMsg());
                            }
                        }
                    } else {
                        ToastUtil.showLong(context, "获取会诊信息失败，请退出视频重新进入");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showShort(context, "数据格式异常，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport failures reach here. HTTP error statuses go through onResponse
                // with a null body.
                ToastUtil.showShort(context, "网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * @title: decryptionProtocol
     * @description: 解密协议
     */
    private void decryptionProtocol() {
        // Turns the protocol extra into room details, publishes the IM and API addresses, and then
        // either starts IM at once or first fetches the enter-room command. Any exception in
        // decoding, parsing or missing fields ends in the catch at the bottom with a toast.
        try {
            String protocolContent = protocol;
            if (protocol.contains("://")) {
                String[] protocolSplit = protocol.split("://");
                protocolContent = protocolSplit[1];
            }
            // The decoded text is JSON for CourseRoomDetailInfoNew. The Gson instance is created
            // once and shared with OnReceiveGroupMessage.
            protocolContent = SecurityUtil.decodeProtocol(protocolContent);
            if (mGson == null) {
                mGson = new Gson();
            }
            mRoomDetailInfo = mGson.fromJson(protocolContent, CourseRoomDetailInfoNew.class);
            // These values come from the first decode only. The enter-room command fetched below
            // replaces mRoomDetailInfo but not ImIp, ImPort or BaseUrl.
            ImIp = mRoomDetailInfo.getIm().getIp();
            ImPort = mRoomDetailInfo.getIm().getPort();
            BaseUrl = mRoomDetailInfo.getApi();//获取讨论的基础url解密之后的
            try {
                // Copies the addresses into Constants so library code reading them uses the same
                // server. A failure here is ignored.
                Constants.setBASEURL(BaseUrl);
                Constants.setIMPORT(ImPort);
                Constants.setIMIP(ImIp);
            } catch (Exception e) {

            }
            // A "Run" command means the protocol only carries an external key. The full room
            // details are fetched from live/get_enterroom_command and decoded the same way before
            // IM starts.
            if (mRoomDetailInfo.getCommand().equals("Run")) {
                final String extKey = mRoomDetailInfo.getExtKey();
                final HttpUtil httpUtil = new HttpUtil();
                final RequestBody requestBody1 = new RequestBody();
                requestBody1.put("Version", Constants.APIVERSION);
                requestBody1.put("URLID", extKey);
                requestBody1.put("VerificationKey", SecurityUtil.encode(Constants.MECHANISM_ID));

                // Goes to the BaseUrl just taken from the protocol. The callback decodes the
                // returned command, replaces the room details and then continues exactly like the
                // non-Run branch.
                httpUtil.post(BaseUrl + "live/get_enterroom_command", requestBody1, EnterRoomProtocolInfo.class, new NetCallBack<EnterRoomProtocolInfo>() {
                    @Override
                    public void onData(EnterRoomProtocolInfo protocolInfo) {
                        String command = protocolInfo.getCommand();
                        command = SecurityUtil.decodeProtocol(command);
                        mRoomDetailInfo = mGson.fromJson(command, CourseRoomDetailInfoNew.class);
                        // initIM must run before getAgoraChannelKey, because it sets mRoomID and
                        // mUserID, which the key request sends.
                        initIM();
                        isVoucherJump = true;
                        getAgoraChannelKey();
                    }

                    @Override
                    public void onFail(String error) {
                        LogUtil.e(TAG, "GetRoomProtocol error:" + error);
                        ToastUtil.showLong(SRoomConsultationActivity.this, "会诊信息获取失败，请退出然后重新进入视频");
                    }
                });
            } else {
                // The decoded protocol already holds full details, so IM starts at once.
                // isVoucherJump is set so finish will upload the engine log.
                initIM();
                isVoucherJump = true;
                getAgoraChannelKey();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("init error:", e.getMessage());
            ToastUtil.showLong(this, "会诊信息解析失败，请退出然后重新进入视频");
        }
    }

    private void initIM() {
        // Reads the roster once. Every later lookup by user id or nickname walks this same list.
        userInfoList = mRoomDetailInfo.getUserInfo();
        // Takes this user's identity from the entry flagged current; if several are flagged, the
        // last one wins. With none flagged, mUserID stays 0 and mUserName null.
        for (CourseRoomDetailInfoNew.UserInfoBean bean : userInfoList) {
            if (bean.isCurrent()) {
                mUserID = bean.getUserID();
                mUserName = bean.getUserName();
                mUserType = bean.getUserType();

            }
        }
        mRoomID = mRoomDetailInfo.getRoomID();
        mIMToken = mRoomDetailInfo.getIMToken();
        int i1;
        // Sorts roster entries into the lists. Non-hosts go to dialogLists, consLists and userIds;
        // hosts go only to consLists. Example: host, patient and expert give dialogLists [patient,
        // expert] and consLists with all three.
        for (i1 = 0; i1 < userInfoList.size(); i1++) {
            if (userInfoList.get(i1).getUserType() != 1) {
                users.add(userInfoList.get(i1).getUserName());
                UserStateBean userStateBean = new UserStateBean();
                userStateBean.setUserName(userInfoList.get(i1).getUserName());
                userStateBean.setUserType(userInfoList.get(i1).getUserType());
                userStateBean.setUserId(userInfoList.get(i1).getUserID());
                userStateBean.setState(0);
                dialogLists.add(userStateBean);
                consLists.add(userStateBean);
                userIds.add(userInfoList.get(i1).getUserID());
            } else {
                UserStateBean userStateBean = new UserStateBean();
                userStateBean.setUserName(userInfoList.get(i1).getUserName());
                userStateBean.setUserType(userInfoList.get(i1).getUserType());
                userStateBean.setUserId(userInfoList.get(i1).getUserID());
                userStateBean.setState(0);
                consLists.add(userStateBean);
            }
            adapter.notifyDataSetChanged();
            adapterCons.notifyDataSetChanged();
            // Every roster user, including this user, gets an entry with state -1, meaning no
            // moderation action has been applied yet.
            UserStateBean userStateBean = new UserStateBean();
            userStateBean.setUserId(userInfoList.get(i1).getUserID());
            userStateBean.setState(-1);
            userStateBean.setUserType(userInfoList.get(i1).getUserType());
            mUserStateList.add(userStateBean);
            otherUserStateList.addAll(mUserStateList);
            // The interpreter takes the first expert frame label and counts toward expertsNum.
            // Example: interpreter plus two experts gives expertsNum 3, so all three expert frames
            // show.
            if (userInfoList.get(i1).getUserType() == 4) {
                hasInterpreter = true;//翻译
                tvZj1.setText("翻译");
                expertsNum++;
            } else if (userInfoList.get(i1).getUserType() == 21 || userInfoList.get(i1).getUserType() == 22 || userInfoList.get(i1).getUserType() == 23) {
                expertsNum++;
            } else if (userInfoList.get(i1).getUserType() == Constants.ASSISTANT) {
                hasAssistant = true;//助理
            }

        }

        // Shows as many expert frames as the count requires, posted to the UI thread. Example:
        // expertsNum 2 shows frames 1 and 2 and hides frame 3.
        switch (expertsNum) {
            case 0:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvZj1.setVisibility(View.GONE);
                        tvZj2.setVisibility(View.GONE);
                        tvZj3.setVisibility(View.GONE);
                        tvZj1Illustrate.setVisibility(View.GONE);
                        tvZj2Illustrate.setVisibility(View.GONE);
                        tvZj3Illustrate.setVisibility(View.GONE);
                    }
                });
                break;
            case 1:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvZj1.setVisibility(View.VISIBLE);
                        tvZj2.setVisibility(View.GONE);
                        tvZj3.setVisibility(View.GONE);
                        tvZj1Illustrate.setVisibility(View.VISIBLE);
                        tvZj2Illustrate.setVisibility(View.GONE);
                        tvZj3Illustrate.setVisibility(View.GONE);
                    }
                });
                break;
            case 2:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvZj1.setVisibility(View.VISIBLE);
                        tvZj2.setVisibility(View.VISIBLE);
                        tvZj3.setVisibility(View.GONE);
                        tvZj1Illustrate.setVisibility(View.VISIBLE);
                        tvZj2Illustrate.setVisibility(View.VISIBLE);
                        tvZj3Illustrate.setVisibility(View.GONE);

                    }
                });
                break;
            case 3:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvZj1.setVisibility(View.VISIBLE);
                        tvZj2.setVisibility(View.VISIBLE);
                        tvZj3.setVisibility(View.VISIBLE);
                        tvZj1Illustrate.setVisibility(View.VISIBLE);
                        tvZj2Illustrate.setVisibility(View.VISIBLE);
                        tvZj3Illustrate.setVisibility(View.VISIBLE);
                    }
                });
                break;
        }

        // Hides the assistant frame and its caption when no roster entry has the assistant type.
        if (!hasAssistant) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvZl.setVisibility(View.GONE);
                    tvZlIllustrate.setVisibility(View.GONE);
                }
            });
        }

        // Keeps the member list non-null for dialog clicks and join callbacks that may run before
        // OnJoinGroup delivers the real list.
        if (mMemberInfoList == null) {
            mMemberInfoList = new ArrayList<>();
        }


        /**
         * IM监听
         */
        mIMListener = new IMListener() {
            // Registration result. Success clears the backoff and joins the group named by the
            // room id. Failure doubles the wait and registers again, for example 2 s after the
            // first failure and 4 s after the second.
            @Override
            public void OnRegister(int errcode, int tinyId, String identify) {
                LogUtil.i(TAG, "OnRegister: errcode=" + errcode);
                LogRecordUtil.record("IMProcess-OnRegister errcode:" + errcode, false);
                // A null client means the room has already been left and the client released, so
                // the callback does nothing further.
                if (mImInstance == null) {
                    LogUtil.e(TAG, "OnRegister: IMProcess instance is null");
                    return;
                }
                if (errcode == 0) {
                    mRegisterInterval = 0;
                    mImInstance.JoinGroup(mRoomID, "eclass", tinyId);//加入讨论组
                } else {
                    //注册IM失败，重新注册
                    mRegisterInterval = mRegisterInterval == 0 ? 2 : mRegisterInterval * 2;
                    registerIM();
                }
            }

            @Override
            public void OnJoinGroup(int errcode, String gCode, String memberInfo, long time) {
                LogUtil.i(TAG, "加入群组的监听回调: errcode =" + errcode + ", time =" + time + ", gCode:" + gCode + "||" + memberInfo);
                // Only a successful join stores the group code, replaces the member list with the
                // server's list, and creates the video engine. Video therefore never starts before
                // the IM group is joined.
                if (errcode == 0) {
                    mGroupID = gCode;
                    Gson gson = new Gson();
                    MemberInfo memberInfoBean = gson.fromJson(memberInfo, MemberInfo.class);
                    //获取成员列表
                    mMemberInfoList = memberInfoBean.getList();
                    //初始化视频监听器
                    initializeAgoraEngine();
                }
            }

            // Mute-list notifications are only logged here. Moderation state comes from control
            // messages in OnReceiveGroupMessage instead.
            @Override
            public void OnLimitUserList(int errCode, boolean allLimit, String userList1) {
                try {
                    LogUtil.i(TAG, "禁言用户列表的监听回调: errCode =" + errCode + ", allLimit:" + allLimit + ", userList:" + userList1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The group user list is only logged. The member list used elsewhere comes from
            // OnJoinGroup and the join and leave callbacks.
            @Override
            public void OnGroupUserList(int errCode, String gCode, String userList1) {
                //获取群组用户列表
                LogUtil.i(TAG, "加入群组的监听回调: errCode =" + errCode + ", userList" + userList1);
            }

            // Adds the new member, may start recording, and renders the member's video into the
            // frame for their type. Experts fill the first free expert slot: slots 2 and 3 when an
            // interpreter is present, otherwise slots 1 to 3. A further expert gets no frame.
            @Override
            public void OnUserJoinGroup(int errCode, String identify, String nick, int userType, boolean isLimit) {
                // Posts the shared upload request as an event on every join callback, before the
                // error code is checked.
                UploadVideoInfoEvent();
                LogUtil.e(TAG, "有用户加入群组的监听回调:" + identify + "||" + nick + "||" + userType + "||" + isLimit);
                LogRecordUtil.record("IMProcess-OnUserJoinGroup errcode:" + errCode + "||" + identify + "||" + nick + "||" + userType, false);
                if (errCode == 0) {
                    // The identity carries the user id before the first colon. Example: "1024:abc"
                    // gives user id "1024", which later becomes the remote uid.
                    String userid = identify.split(":")[0];
                    final String UserId = identify.split(":")[0];
                    MemberInfo.ListBean member = new MemberInfo.ListBean();
                    member.setType(userType);
                    member.setUserid(userid);
                    member.setUsername(nick);
                    mMemberInfoList.add(member);
                    // Recording is requested once, as soon as the group holds more than one
                    // member. The flag is set before the request so later joins do not send it
                    // again.
                    if (mMemberInfoList.size() > 1 && !startLiveRecordStates) {
                        startLiveRecordStates = true;
                        startLiveRecord(mRoomID, mUserID);
                    }
                    switch (userType) {
                        case 1:
                            renderRemoteStream(flVideoZcr, tvZcrIllustrate, userid, true);//加入其他渲染
                            break;
                        case Constants.ASSISTANT:
                            renderRemoteStream(flVideoZl, tvZlIllustrate, userid, true);
                            break;
                        case 4:
                            renderRemoteStream(flVideoZj1, tvZj1Illustrate, userid, true);
                            // Runs on the UI thread, so the slot flag and id for the interpreter
                            // are set slightly after renderRemoteStream has been queued.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvZj1.setText("翻译");
                                    hasZJ1 = true;
                                    userIdZj1 = Integer.parseInt(UserId);
                                }
                            });
                            break;
                        case Constants.PATIENT:
                            renderRemoteStream(flVideoHz, tvHzIllustrate, userid, true);
                            break;
                        case 21:
                        case 22:
                        case 23:
                            // With an interpreter present, frame 1 is taken, so a joining expert
                            // is placed in frame 2 if free, else frame 3.
                            if (hasInterpreter) {
                                if (!hasZJ2) {
                                    renderRemoteStream(flVideoZj2, tvZj2Illustrate, userid, true);
                                    hasZJ2 = true;
                                    userIdZj2 = Integer.parseInt(userid);
                                } else if (!hasZJ3) {
                                    renderRemoteStream(flVideoZj3, tvZj3Illustrate, userid, true);
                                    hasZJ3 = true;
                                    userIdZj3 = Integer.parseInt(userid);
                                }
                            } else {
                                if (!hasZJ1) {
                                    renderRemoteStream(flVideoZj1, tvZj1Illustrate, userid, true);
                                    hasZJ1 = true;
                                    userIdZj1 = Integer.parseInt(userid);
                                } else if (!hasZJ2) {
                                    renderRemoteStream(flVideoZj2, tvZj2Illustrate, userid, true);
                                    hasZJ2 = true;
                                    userIdZj2 = Integer.parseInt(userid);
                                } else if (!hasZJ3) {
                                    renderRemoteStream(flVideoZj3, tvZj3Illustrate, userid, true);
                                    hasZJ3 = true;
                                    userIdZj3 = Integer.parseInt(userid);
                                }
                            }
                            break;

                        default:
                            break;
                    }
                } else {
                    //加入群组失败，
                    LogUtil.e(TAG, "OnUserJoinGroup code:" + errCode);
                }
            }

            // Finds every member entry with the leaving id and clears the frame recorded for its
            // type, showing the left-room caption. It then removes the entry; decrementing i keeps
            // the index on the next element, which has shifted into place.
            @Override
            public void OnUserLeaveGroup(int errCode, String identify, String nick, int userType, int extra) {
                LogUtil.e(TAG, "有用户离开群组的监听回调:" + identify + "||" + nick + "||" + userType + "||" + extra);
                if (errCode == 0) {
                    int flag = 0;
                    String UserId = identify.split(":")[0];
                    int i = 0;
                    // Example: members [A, B, B] with B leaving. B at index 1 is removed and i
                    // stays at 1, so the second B, now at index 1, is also removed.
                    while (i < mMemberInfoList.size()) {
                        if (UserId.equals(mMemberInfoList.get(i).getUserid())) {
                            flag = mMemberInfoList.get(i).getType();
                            switch (flag) {
                                case 1:
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (flVideoZcr.getChildCount() >= 1) {
                                                flVideoZcr.removeAllViews();
                                            }
                                            tvZcrIllustrate.setVisibility(View.VISIBLE);
                                            tvZcrIllustrate.setText("已退出");
                                        }
                                    });
                                    break;
                                case Constants.ASSISTANT:
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (flVideoZl.getChildCount() >= 1) {
                                                flVideoZl.removeAllViews();
                                            }
                                            tvZlIllustrate.setVisibility(View.VISIBLE);
                                            tvZlIllustrate.setText("已退出");
                                        }
                                    });
                                    break;
                                // The interpreter's frame is found by matching the nickname to a
                                // roster name, then the roster id to a slot id. Clearing hasZJ1
                                // lets another participant use the frame afterwards.
                                case 4:
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (CourseRoomDetailInfoNew.UserInfoBean bean : userInfoList) {
                                                if (nick.equals(bean.getUserName())) {
                                                    if (userIdZj1 == bean.getUserID()) {
                                                        if (flVideoZj1.getChildCount() >= 1) {
                                                            flVideoZj1.removeAllViews();
                                                        }
                                                        tvZj1Illustrate.setVisibility(View.VISIBLE);
                                                        tvZj1Illustrate.setText("已退出");
                                                        hasZJ1 = false;
                                                    } else if (userIdZj2 == bean.getUserID()) {
                                                        if (flVideoZj2.getChildCount() >= 1) {
                                                            flVideoZj2.removeAllViews();
                                                        }
                                                        tvZj2Illustrate.setVisibility(View.VISIBLE);
                                                        tvZj2Illustrate.setText("已退出");
                                                        hasZJ2 = false;
                                                    } else if (userIdZj3 == bean.getUserID()) {
                                                        if (flVideoZj3.getChildCount() >= 1) {
                                                            flVideoZj3.removeAllViews();
                                                        }
                                                        tvZj3Illustrate.setVisibility(View.VISIBLE);
                                                        tvZj3Illustrate.setText("已退出");
                                                        hasZJ3 = false;
                                                    }
                                                }
                                            }
                                        }
                                    });

                                    break;
                                case Constants.PATIENT:
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (flVideoHz.getChildCount() >= 1) {
                                                flVideoHz.removeAllViews();
                                            }
                                            tvHzIllustrate.setVisibility(View.VISIBLE);
                                            tvHzIllustrate.setText("已退出");
                                        }
                                    });
                                    break;
                                // Experts are matched the same way as the interpreter. Only the
                                // slot whose id equals the roster id is emptied and marked free.
                                case 21:
                                case 22:
                                case 23:
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (CourseRoomDetailInfoNew.UserInfoBean bean : userInfoList) {
                                                if (nick.equals(bean.getUserName())) {
                                                    if (userIdZj1 == bean.getUserID()) {
                                                        if (flVideoZj1.getChildCount() >= 1) {
                                                            flVideoZj1.removeAllViews();
                                                        }
                                                        tvZj1Illustrate.setVisibility(View.VISIBLE);
                                                        tvZj1Illustrate.setText("已退出");
                                                        hasZJ1 = false;
                                                    } else if (userIdZj2 == bean.getUserID()) {
                                                        if (flVideoZj2.getChildCount() >= 1) {
                                                            flVideoZj2.removeAllViews();
                                                        }
                                                        tvZj2Illustrate.setVisibility(View.VISIBLE);
                                                        tvZj2Illustrate.setText("已退出");
                                                        hasZJ2 = false;
                                                    } else if (userIdZj3 == bean.getUserID()) {
                                                        if (flVideoZj3.getChildCount() >= 1) {
                                                            flVideoZj3.removeAllViews();
                                                        }
                                                        tvZj3Illustrate.setVisibility(View.VISIBLE);
                                                        tvZj3Illustrate.setText("已退出");
                                                        hasZJ3 = false;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                            mMemberInfoList.remove(i);
                            i--;
                        }
                        i++;
                    }
                } else {
                    //加入群组失败，
                    LogUtil.e(TAG, "OnUserLeaveGroup code:" + errCode);
                }
            }

            // Every group message is JSON with a "message" object whose "type" picks the handling:
            // chat is shown, whiteboard and call messages are only logged, and any other type is
            // treated as a moderation command.
            @Override
            public void OnReceiveGroupMessage(String message) {
                LogUtil.e(TAG, "接收群组消息的监听回调: " + message);
                if (mGson == null) {
                    mGson = new Gson();
                }
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String messageStr = jsonObject.getString("message");
                    JSONObject messageObject = (JSONObject) jsonObject.get("message");
                    if (messageObject.getString("type").equals("chat")) {
                        //聊天消息
                        LogUtil.e(TAG, "聊天信息的监听回调: " + message);
                        // Chat is dropped while this user is shielded (mState 2). Otherwise the
                        // body's user, type, time and text become an incoming ChatMsgBean.
                        if (mState != 2) {
                            IMChatMsgBean chatMsgBean = mGson.fromJson(message, IMChatMsgBean.class);
                            ChatMsgBean chatMsgBean1 = new ChatMsgBean();
                            chatMsgBean1.setSendBySelf(false);
                            chatMsgBean1.setUserName(chatMsgBean.getMessage().getBody().getUser());
                            chatMsgBean1.setUserType(chatMsgBean.getMessage().getBody().getUsertype());
                            chatMsgBean1.setTime(chatMsgBean.getMessage().getBody().getTime());
                            chatMsgBean1.setMsg(chatMsgBean.getMessage().getBody().getText());
                            onUpdateChat(chatMsgBean1);
                        }

                    } else if (messageObject.getString("type").equals("whiteboard")) {
                        //白板消息
                        LogUtil.e(TAG, "白板消息的监听回调: " + message);
                    } else if (messageObject.getString("type").equals("liveEngine")) {
                        //呼叫消息
                        LogUtil.e(TAG, "呼叫消息的监听回调: " + message);
                    } else {
                        // A control message carries uid, cmd ("limittalk" or "shield") and switch
                        // (1 on, 0 off). The handling depends on whether uid is this user.
                        LogUtil.e(TAG, "其他控制消息的监听回调: " + message);
                        JSONObject jsonObject1 = new JSONObject(message);
                        JSONObject messageObject1 = (JSONObject) jsonObject1.get("message");
                        // Commands aimed at this user change mState and the engine mute flags.
                        // Example: while shielded, a limittalk with switch 1 first lifts the
                        // shield, then mutes only the microphone, leaving mState at 1.
                        if (messageObject1.getInt("uid") == mUserID) {
                            if ("limittalk".equals(messageObject1.getString("cmd"))) {
                                if (messageObject1.getInt("switch") == 0) {
                                    forbiddenWords(0, false);
                                } else {
                                    if (mState == 2) {
                                        shieldWords(0, false);
                                    }
                                    forbiddenWords(1, true);
                                }
                            }
                            if ("shield".equals(messageObject1.getString("cmd"))) {
                                // A shield-off clears whichever restriction is active: a mute is
                                // lifted through forbiddenWords and a shield through shieldWords.
                                if (messageObject1.getInt("switch") == 0) {
                                    if (mState == 1) {
                                        forbiddenWords(0, false);
                                    } else if (mState == 2) {
                                        shieldWords(0, false);
                                    }
                                } else {
                                    shieldWords(2, true);
                                }
                            }
                        } else {
                            // For other users, overlays are updated and the state is recorded
                            // while this user is not shielded. While shielded, only
                            // otherUserStateList is updated, so recoveryOthers can draw the right
                            // state once the shield is lifted.
                            if (mState != 2) {
                                if ("limittalk".equals(messageObject1.getString("cmd"))) {
                                    if (messageObject1.getInt("switch") == 0) {
                                        forbiddenWordsOthers(messageObject1.getInt("uid"), false);
                                        for (int i = 0; i < otherUserStateList.size(); i++) {
                                            if (otherUserStateList.get(i).getUserId() == messageObject1.getInt("uid")) {
                                                otherUserStateList.get(i).setState(0);
                                            }
                                        }
                                    } else {
                                        forbiddenWordsOthers(messageObject1.getInt("uid"), true);
                                        for (int i = 0; i < otherUserStateList.size(); i++) {
                                            if (otherUserStateList.get(i).getUserId() == messageObject1.getInt("uid")) {
                                                otherUserStateList.get(i).setState(1);
                                            }
                                        }
                                    }
                                }
                                if ("shield".equals(messageObject1.getString("cmd"))) {
                                    if (messageObject1.getInt("switch") == 0) {
                                        shieldWordsOthers(messageObject1.getInt("uid"), false);
                                        for (int i = 0; i < otherUserStateList.size(); i++) {
                                            if (otherUserStateList.get(i).getUserId() == messageObject1.getInt("uid")) {
                                                otherUserStateList.get(i).setState(0);
                                            }
                                        }
                                    } else {
                                        shieldWordsOthers(messageObject1.getInt("uid"), true);
                                        for (int i = 0; i < otherUserStateList.size(); i++) {
                                            if (otherUserStateList.get(i).getUserId() == messageObject1.getInt("uid")) {
                                                otherUserStateList.get(i).setState(2);
                                            }
                                        }
                                    }
                                }
                            } else {
                                if ("limittalk".equals(messageObject1.getString("cmd"))) {
                                    if (messageObject1.getInt("switch") == 0) {
                                        for (int i = 0; i < otherUserStateList.size(); i++) {
                                            if (otherUserStateList.get(i).getUserId() == messageObject1.getInt("uid")) {
                                                otherUserStateList.get(i).setState(0);
                                            }
                                        }
                                    } else {
                                        for (int i = 0; i < otherUserStateList.size(); i++) {
                                            if (otherUserStateList.get(i).getUserId() == messageObject1.getInt("uid")) {
                                                otherUserStateList.get(i).setState(1);
                                            }
                                        }
                                    }
                                }
                                if ("shield".equals(messageObject1.getString("cmd"))) {
                                    if (messageObject1.getInt("switch") == 0) {
                                        for (int i = 0; i < otherUserStateList.size(); i++) {
                                            if (otherUserStateList.get(i).getUserId() == messageObject1.getInt("uid")) {
                                                otherUserStateList.get(i).setState(0);
                                            }
                                        }
                                    } else {
                                        for (int i = 0; i < otherUserStateList.size(); i++) {
                                            if (otherUserStateList.get(i).getUserId() == messageObject1.getInt("uid")) {
                                                otherUserStateList.get(i).setState(2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Missing keys or a non-object "message" raise JSONException or
                    // ClassCastException. The whole message is then skipped.
                    e.printStackTrace();
                }
            }

            // Lock, kick and talk-limit notices are only logged. Moderation effects come from
            // control messages instead.
            @Override
            public void onLockUserAccount(int code, int uid, int extra) {
                LogUtil.e(TAG, "用户锁定的监听回调: " + code + "||" + uid + "||" + extra);
            }

            @Override
            public void onGoOutUser(int code, int uid, int extra) {
                LogUtil.e(TAG, "用户踢出的监听回调:" + code + "||" + uid + "||" + extra);
            }

            @Override
            public void onTalkLimit(int code, int uid, int extra) {
                //帐号被限制发言
                LogUtil.e(TAG, "禁止发言的监听回调:" + code + "||" + uid + "||" + extra);
            }

            @Override
            public void OnConnectionError(int errCode) {
                //网络异常
                LogUtil.e(TAG, "IM连接失败的监听回调:" + errCode);
                // Re-registers with the current backoff interval, which is not reset here, so a
                // connection error after repeated failures still waits.
                registerIM();//重新注册一下
            }

            @Override
            public void OnError(String s) {
                LogUtil.e(TAG, "OnError；" + s);
            }

            @Override
            public void OnServerNotification(int state) {
                LogUtil.e(TAG, "IM系统消息通知的监听回调:" + state);
                // Another login with the same user forces this screen out. The IM client and
                // engine are released on a worker thread while finish runs at once.
                if (state == ConstantDefination.ERR_UID_RENEW) {
                    ToastUtil.showShort(SRoomConsultationActivity.this, "用户在其他地方登录被迫下线");
                    ThreadUtils.runOnSubThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mImInstance != null) {
                                mImInstance.UnRegister();
                                mImInstance = null;
                            }
                            if (rtcEngine != null) {
                                RtcEngine.destroy();
                            }
                        }
                    });
                    finish();
                }
            }
        };
        registerIM();
    }

    //上传视频课件协议信息
    private void UploadVideoInfoEvent() {
        // Broadcasts the request held by SaveDataInfoUtils through EventBus. Whatever subscribes
        // to UploadVideoInfoEvent does the upload.
        UploadVideoInfoEvent uploadVideoInfoEvent = new UploadVideoInfoEvent(SaveDataInfoUtils.getInstance().getUploadVideoInfoRequest());
        EventBus.getDefault().post(uploadVideoInfoEvent);
    }

    /**
     * Registers on a new thread. Creating the client under the activity lock makes concurrent
     * retries share one instance. The sleep applies the backoff, and an interrupt during the sleep
     * abandons the attempt.
     */
    private void registerIM() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LiveIM im;
                synchronized (SRoomConsultationActivity.this) {
                    if (mImInstance == null) {
                        mImInstance = new LiveIM(mIMListener);
                        mImInstance.setServer_ip(ImIp);
                        mImInstance.setServer_port(ImPort);
                    }
                    im = mImInstance;
                }
                try {
                    // Example: after two failures mRegisterInterval is 4, so this thread waits
                    // 4000 ms before registering.
                    Thread.sleep(mRegisterInterval * 1000L);
                } catch (InterruptedException e) {
                    return;
                }
                // A retry that waited past leaving the room sends nothing.
                if (im != mImInstance) return;
                // Uses the identity and token set in initIM. The result comes back in the
                // listener's OnRegister.
                im.RegisterForce(mUserID, mUserName, mUserType, mIMToken);
                LogUtil.i("IMHelper", "RegisterForce 强制注册");
            }
        }).start();
    }

    /**
     * Re-registers at once without the backoff delay. It does so only when initIM has supplied a
     * user id and token, and creates a client if none exists.
     */
    public void reconnectIM() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mImInstance == null) {
                    mImInstance = new LiveIM(mIMListener);
                }
                if (mUserID != 0 && mIMToken != null) {
                    mImInstance.RegisterForce(mUserID, mUserName, mUserType, mIMToken);
                }
                LogUtil.i("IMHelper", "RegisterForce 强制注册");
            }
        }).start();
    }

    /**
     * 获取聊天记录列表数据
     */
    public void getChatHistory() {
        // Requests one page of 20 offline messages for this room and user. The page number is
        // mChatPage.
        final HttpUtil httpUtil = new HttpUtil();
        RequestBody requestBody = new RequestBody();
        requestBody.put("Version", Constants.APIVERSION);
        requestBody.put("RoomID", String.valueOf(mRoomID));
        requestBody.put("UserID", String.valueOf(mUserID));
        requestBody.put("PageSize", 20);
        requestBody.put("PageNow", mChatPage);
        requestBody.put("VerificationKey", SecurityUtil.encode(Constants.MECHANISM_ID));

        httpUtil.post(BaseUrl + "live/get_im_offlinemessage", requestBody, IMHistoryInfoBean.class, new NetCallBack<IMHistoryInfoBean>() {
            @Override
            public void onData(IMHistoryInfoBean imHistoryInfoBean) {
                if (imHistoryInfoBean.isResult()) {
                    //加载
                    List<ChatMsgBean> chatMsgLists = new ArrayList<>();
                    List<IMHistoryInfoBean.MessageBean> messageBeans = imHistoryInfoBean.getMessage();
                    try {
                        ChatMsgBean chatMsgBean1;
                        for (IMHistoryInfoBean.MessageBean bean : messageBeans) {
                            chatMsgBean1 = new ChatMsgBean();
                            // Each stored message is Base64 text decoding to UTF-8 JSON in the
                            // same envelope as live chat. Surrounding whitespace is trimmed before
                            // the brace check.
                            String msgString = new String(Base64.decode(bean.getMessageText(), Base64.DEFAULT), "utf-8").trim();
                            LogUtil.e(TAG, "chatmsg:" + msgString);
                            // Only text that starts with "{" and ends with "}" is parsed, and only
                            // messages with a body are kept. Anything else is skipped without an
                            // error.
                            if (msgString.startsWith("{") && msgString.endsWith("}")) {
                                IMChatMsgBean chatMsgBean = new Gson().fromJson(msgString, IMChatMsgBean.class);
                                if (chatMsgBean.getMessage().getBody() != null) {
                                    chatMsgBean1.setTime(chatMsgBean.getMessage().getBody().getTime());
                                    chatMsgBean1.setUserName(chatMsgBean.getMessage().getBody().getUser());
                                    // History marks a message as self-sent by comparing the stored
                                    // sender id with mUserID, because the body holds only a name.
                                    chatMsgBean1.setSendBySelf(bean.getUserID() == mUserID);
                                    chatMsgBean1.setMsg(chatMsgBean.getMessage().getBody().getText());
                                    chatMsgBean1.setUserType(chatMsgBean.getMessage().getBody().getUsertype());
                                    chatMsgLists.add(chatMsgBean1);
                                }
                            }
                        }
                        // The page advances whenever the server returned anything, even if none of
                        // it parsed. Example: 20 returned entries with 5 unparseable ones show 15
                        // and move to the next page.
                        if (messageBeans.size() > 0) {
                            mChatPage++;//页码增加1
                        }
                        // loadChatHistory also stops the refresh spinner. When no message was
                        // kept, it shows the no-more-history toast instead.
                        loadChatHistory(chatMsgLists);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("getChatHistory", e.getMessage());
                    }
                }
            }

            @Override
            public void onFail(String error) {
                // A failed request stops the spinner so the user can pull again.
                LogUtil.e(TAG, "getChatHistory error:" + error);
                swipeLoadChat.setRefreshing(false);
            }
        });
    }

    /**
     * 显示聊天区域
     */
    public void showChatArea() {
        // Toggles the chat panel. Opening it clears the unread counter and badge.
        isChatAreaShow = !isChatAreaShow;
        linearLayout.setVisibility(isChatAreaShow ? View.VISIBLE : View.GONE);
        if (isChatAreaShow) {
            mUnReadChatNum = 0;
            mTvMsgIndicator.setVisibility(View.GONE);
        }
        // The first call fetches history once. Later pages come from pull-to-refresh, which this
        // method wires to getChatHistory.
        if (!isgetChatHistory) {
            isgetChatHistory = true;
            getChatHistory();//获取历史聊天记录
        }
        swipeLoadChat.setColorSchemeResources(android.R.color.holo_orange_light);
        if (!swipeLoadChat.isRefreshing()) {
            swipeLoadChat.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    //刷新,加载聊天记录
                    getChatHistory();
                }
            });
        }
    }

    /**
     * 收到新的聊天消息，更新UI
     *
     * @param chatMsgBean
     */
    public void onUpdateChat(final ChatMsgBean chatMsgBean) {
        // Runs on the UI thread because IM callbacks deliver messages on other threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //在非聊天区域显示未读消息个数
                if (!isChatAreaShow) {
                    // Example: panel closed with two unread messages; a third raises the badge to
                    // 3.
                    mTvMsgIndicator.setVisibility(View.VISIBLE);
                    mUnReadChatNum++;
                    mTvMsgIndicator.setText(String.valueOf(mUnReadChatNum));
                }
                // Live and history messages share one list. The adapter is created by whichever
                // arrives first, then refreshed in place.
                if (mChatMsgLists == null) {
                    mChatMsgLists = new ArrayList<>();
                }
                ChatMsgBean chatMsgBean1 = chatMsgBean;
                mChatMsgLists.add(chatMsgBean1);

                if (mChatListAdapter == null) {
                    mChatListAdapter = new ChatListAdapter(mChatMsgLists);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(SRoomConsultationActivity.this,
                            LinearLayoutManager.VERTICAL, false);
                    rvChat.setLayoutManager(layoutManager);
                    rvChat.setAdapter(mChatListAdapter);
                } else {
                    mChatListAdapter.notifyDataSetChanged();

                }
                // Scrolls to the newest message after every append, whether it was sent or
                // received.
                rvChat.scrollToPosition(mChatMsgLists.size() - 1);
            }
        });
    }

    /**
     * 加载聊天历史记录
     *
     * @param chatMsgLists
     */
    public void loadChatHistory(final List<ChatMsgBean> chatMsgLists) {
        // Prepends an older page on the UI thread and stops the refresh spinner. An empty or null
        // page only shows the no-more-history toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (chatMsgLists == null || chatMsgLists.size() == 0) {
                    Toast.makeText(SRoomConsultationActivity.this, getString(R.string.no_more_chat_history), Toast.LENGTH_SHORT).show();
                    if (swipeLoadChat.isRefreshing()) {
                        swipeLoadChat.setRefreshing(false);
                    }
                } else {
                    // Each message is inserted at index 0, so the batch ends up above existing
                    // messages in reverse of the order received.
                    for (ChatMsgBean chatMsgBean : chatMsgLists) {
                        mChatMsgLists.add(0, chatMsgBean);
                    }
                    if (mChatListAdapter == null) {
                        mChatListAdapter = new ChatListAdapter(mChatMsgLists);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(SRoomConsultationActivity.this,
                                LinearLayoutManager.VERTICAL, false);
                        rvChat.setLayoutManager(layoutManager);
                        rvChat.setAdapter(mChatListAdapter);
                    } else {
                        mChatListAdapter.notifyDataSetChanged();
                    }
                    // Example: a batch of 20 scrolls to position 19, the last inserted item, just
                    // above the messages already shown.
                    rvChat.scrollToPosition(chatMsgLists.size() - 1);//让RecyclerView滚动到第position行
                    if (swipeLoadChat.isRefreshing()) {
                        swipeLoadChat.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * 发送聊天文本消息
     * userName,时间，文本，userType
     */
    public void sendChatMsg() {
        // Only an unrestricted user (mState 0) may send. Muted and shielded users get a toast
        // naming their restriction.
        if (mState == 0) {
            String chatMsg = edtChatMsg.getText().toString().trim();
            // Trimmed blank input shows a toast. Otherwise the text is sent and the input field is
            // cleared.
            if (TextUtils.isEmpty(chatMsg)) {
                Toast.makeText(this, getString(R.string.chat_not_null), Toast.LENGTH_SHORT).show();
            } else {
                sendChatMsg(chatMsg);
                edtChatMsg.setText("");
            }
        } else {
            if (mState == 1) {
                ToastUtil.showShort(this, "你被禁言中，暂时不能发送消息");
            } else if (mState == 2) {
                ToastUtil.showShort(this, "你被屏蔽中，暂时不能发送消息");
            }
        }
    }

    public void sendChatMsg(String chatMsg) {
        if (mChatMsgLists == null) {
            mChatMsgLists = new ArrayList<>();
        }
        // Stamps the message with local time as "yyyy-MM-dd HH:mm:ss". The same value is used for
        // the local echo and the IM payload.
        String sendTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Builds the same envelope that receivers parse in OnReceiveGroupMessage and history
        // parses in getChatHistory: type "chat" with a body of text, time, user and usertype.
        final IMChatMsgBean imChatMsgBean = new IMChatMsgBean();
        IMChatMsgBean.MessageBean messageBean = new IMChatMsgBean.MessageBean();
        IMChatMsgBean.MessageBean.BodyBean bodyBean = new IMChatMsgBean.MessageBean.BodyBean();
        bodyBean.setText(chatMsg);
        bodyBean.setTime(sendTime);
        bodyBean.setUser(mUserName);
        bodyBean.setUsertype(mUserType);
        messageBean.setBody(bodyBean);
        messageBean.setType("chat");
        imChatMsgBean.setMessage(messageBean);

        ChatMsgBean chatMsgBean = new ChatMsgBean();
        chatMsgBean.setSendBySelf(true);
        chatMsgBean.setUserName(mUserName);
        chatMsgBean.setUserType(mUserType);
        chatMsgBean.setTime(sendTime);
        chatMsgBean.setMsg(chatMsg);
        // The message is shown locally before the send thread runs. It stays in the list even if
        // the IM client is null and nothing is sent.
        onUpdateChat(chatMsgBean);
        // Sending runs on its own thread, keeping IM network work off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mImInstance != null) {
                    LogUtil.e(TAG, "CHATMSGTYPE:1");//信息类型
                    LogUtil.e(TAG, "mGroupID:" + mGroupID);//群
                    LogUtil.e(TAG, "imChatMsgBean:" + imChatMsgBean);//发送内容
                    LogUtil.e(TAG, "imChatMsgBeangson:" + new Gson().toJson(imChatMsgBean));
                    mImInstance.SendGroupMessage(Constants.CHATMSGTYPE, mGroupID, new Gson().toJson(imChatMsgBean));
                }
            }
        }).start();
    }

    /**
     * 获取到该频道的鉴权信息
     */
    public void getChannelKey() {
        //获取鉴权
        HttpUtil httpUtil = new HttpUtil();
        // Fetches a fresh channel key for this room and user and hands it to renewToken. Called
        // when the engine warns of expiry and from onError for code 109.
        RequestBody getChannelKeyBody = new RequestBody();
        getChannelKeyBody.put("ChannelID", mRoomID);
        getChannelKeyBody.put("UserID", mUserID);
        getChannelKeyBody.put("VerificationKey", SecurityUtil.encode(Constants.MECHANISM_ID));
        // Unlike the other key requests, this one uses the address from
        // Constants.getAgoraChannelKey() rather than BaseUrl.
        httpUtil.post(Constants.getAgoraChannelKey(), getChannelKeyBody, LiveVideoKeyBean.class, new NetCallBack<LiveVideoKeyBean>() {
            @Override
            public void onData(LiveVideoKeyBean liveVideoKeyBean) {
                if (liveVideoKeyBean.isResult()) {
                    rtcEngine.renewToken(liveVideoKeyBean.getChannelKey());
                }
            }

            @Override
            public void onFail(String error) {
                LogUtil.e(TAG, "getChannelKey error:" + error);
            }
        });
    }

    /**
     * Renews the key before it expires so the engine can keep the channel.
     */
    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        getChannelKey();
    }

    /**
     * 获取到该频道的鉴权信息
     */
    private void getAgoraChannelKey() {
        //获取鉴权
        HttpUtil httpUtil = new HttpUtil();
        // Stores a channel key in the room details right after initIM. The actual channel join in
        // initializeAgoraEngine requests its own key.
        RequestBody getChannelKeyBody = new RequestBody();
        getChannelKeyBody.put("ChannelID", mRoomID);
        getChannelKeyBody.put("UserID", mUserID);
        getChannelKeyBody.put("VerificationKey", SecurityUtil.encode(Constants.MECHANISM_ID));
        LogUtil.e(TAG, "joinLiveRoom");
        httpUtil.post(BaseUrl + "live/GetChannelKey", getChannelKeyBody, LiveVideoKeyBean.class, new NetCallBack<LiveVideoKeyBean>() {
            @Override
            public void onData(LiveVideoKeyBean liveVideoKeyBean) {
                LogUtil.e(TAG, "getAgoraChannelKey result:" + liveVideoKeyBean.isResult());
                if (liveVideoKeyBean.isResult()) {
                    mRoomDetailInfo.setLiveChannelKey(liveVideoKeyBean.getChannelKey());
                }
            }

            @Override
            public void onFail(String error) {
                LogUtil.e(TAG, "getChannelKey error:" + error);
            }
        });
    }


    /**
     * 初始化声网引擎
     */
    private void initializeAgoraEngine() {
        // Creates the engine with a MessageHandler pointing back at this activity, then joins the
        // channel once a key is fetched. Any exception is printed and leaves rtcEngine as it was.
        shipin.utils.LogUtil.i(TAG, "创建rtcEngine实例");
        MessageHandler messageHandler = new MessageHandler();
        messageHandler.setActivity(this);
        try {
            rtcEngine = RtcEngine.create(getBaseContext(), Constants.getAGORAKEY(), messageHandler);
            // Communication profile with the speakerphone on, so every participant both sends and
            // receives audio and video.
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            rtcEngine.setEnableSpeakerphone(true);
            //获取声网日志信息
            mAgoraLogPath = "/mnt/sdcard/WYLMLOG";
            // Creates the log directory if needed and deletes any previous log, so the file
            // uploaded at finish holds only this session.
            File file = new File(mAgoraLogPath);//创建agora.log日志文件
            if (!file.exists()) {
                file.mkdirs();
            }
            File logFile = new File(mAgoraLogPath + "/agora.log");//得到声网日志文件
            if (logFile.exists())//如果是存在的话删除掉文件
                logFile.delete();
            rtcEngine.setLogFile(mAgoraLogPath + "/agora.log");//把声网日志信息写到agora.log文件

            //获取频道鉴权并加入频道
            HttpUtil httpUtil = new HttpUtil();
            RequestBody getChannelKeyBody = new RequestBody();
            getChannelKeyBody.put("ChannelID", mRoomID);
            getChannelKeyBody.put("UserID", mUserID);
            getChannelKeyBody.put("VerificationKey", SecurityUtil.encode(Constants.MECHANISM_ID));
            // Fetches a key and joins the channel. The engine's join callback then drives
            // onJoinChannelSuccess.
            httpUtil.post(BaseUrl + "live/GetChannelKey", getChannelKeyBody, LiveVideoKeyBean.class, new NetCallBack<LiveVideoKeyBean>() {
                @Override
                public void onData(LiveVideoKeyBean liveVideoKeyBean) {
                    if (liveVideoKeyBean.isResult()) {
                        // The channel name is the room id as text and the uid is this user's id.
                        // Example: room 305 and user 12 join channel "305" as uid 12.
                        rtcEngine.joinChannel(liveVideoKeyBean.getChannelKey(), "" + mRoomID, "", mUserID);
                    }
                }

                @Override
                public void onFail(String error) {
                    LogUtil.e(TAG, "getChannelKey error:" + error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 渲染本地的视图
     */
    private void renderLocalStream() {
        // Places this user's camera in the frame for their own type and claims the expert slot at
        // once, so remote experts rendered afterwards skip it.
        switch (mUserType) {
            case 1:
                renderLocalStream(flVideoZcr, tvZcrIllustrate, "" + mUserID, true);
                break;
            case Constants.ASSISTANT:
                renderLocalStream(flVideoZl, tvZlIllustrate, "" + mUserID, true);
                break;
            case 4:
                renderLocalStream(flVideoZj1, tvZj1Illustrate, "" + mUserID, true);
                hasZJ1 = true;
                userIdZj1 = mUserID;
                break;
            case Constants.PATIENT:
                renderLocalStream(flVideoHz, tvHzIllustrate, "" + mUserID, true);
                break;
            case 21:
            case 22:
            case 23:
                // With an interpreter in the roster, this expert takes frame 2; otherwise frame 1.
                if (hasInterpreter) {
                    renderLocalStream(flVideoZj2, tvZj2Illustrate, "" + mUserID, true);
                    hasZJ2 = true;
                    userIdZj2 = mUserID;
                } else {
                    renderLocalStream(flVideoZj1, tvZj1Illustrate, "" + mUserID, true);
                    hasZJ1 = true;
                    userIdZj1 = mUserID;
                }
                break;

            default:
                break;
        }
    }

    /**
     * 渲染远程视图
     */
    private void renderRemoteStream() {
        // Renders every current member except this user. The expert branch uses the same
        // first-free-slot rule as OnUserJoinGroup.
        if (mMemberInfoList != null && mMemberInfoList.size() > 0) {
            for (int i = 0; i < mMemberInfoList.size(); i++) {
                if (Integer.parseInt(mMemberInfoList.get(i).getUserid()) != mUserID) {//判断Userid是否是本人的
                    switch (mMemberInfoList.get(i).getType()) {
                        case 1:
                            renderRemoteStream(flVideoZcr, tvZcrIllustrate, mMemberInfoList.get(i).getUserid(), true);
                            break;
                        case Constants.ASSISTANT:
                            renderRemoteStream(flVideoZl, tvZlIllustrate, mMemberInfoList.get(i).getUserid(), true);
                            break;
                        case 4:
                            renderRemoteStream(flVideoZj1, tvZj1Illustrate, mMemberInfoList.get(i).getUserid(), true);
                            hasZJ1 = true;
                            userIdZj1 = Integer.parseInt(mMemberInfoList.get(i).getUserid());
                            break;
                        case Constants.PATIENT:
                            renderRemoteStream(flVideoHz, tvHzIllustrate, mMemberInfoList.get(i).getUserid(), true);
                            break;
                        case 21:
                        case 22:
                        case 23:
                            if (hasInterpreter) {
                                LogUtil.e(TAG, "renderRemoteStream:" + mMemberInfoList.get(i).getType());
                                LogUtil.e(TAG, "renderRemoteStream:" + mMemberInfoList.get(i).getUserid());
                                if (!hasZJ2) {
                                    renderRemoteStream(flVideoZj2, tvZj2Illustrate, mMemberInfoList.get(i).getUserid(), true);
                                    hasZJ2 = true;
                                    userIdZj2 = Integer.parseInt(mMemberInfoList.get(i).getUserid());
                                } else if (!hasZJ3) {
                                    renderRemoteStream(flVideoZj3, tvZj3Illustrate, mMemberInfoList.get(i).getUserid(), true);
                                    hasZJ3 = true;
                                    userIdZj3 = Integer.parseInt(mMemberInfoList.get(i).getUserid());
                                }
                            } else {
                                if (!hasZJ1) {
                                    renderRemoteStream(flVideoZj1, tvZj1Illustrate, mMemberInfoList.get(i).getUserid(), true);
                                    hasZJ1 = true;
                                    userIdZj1 = Integer.parseInt(mMemberInfoList.get(i).getUserid());
                                } else if (!hasZJ2) {
                                    renderRemoteStream(flVideoZj2, tvZj2Illustrate, mMemberInfoList.get(i).getUserid(), true);
                                    hasZJ2 = true;
                                    userIdZj2 = Integer.parseInt(mMemberInfoList.get(i).getUserid());
                                } else if (!hasZJ3) {
                                    renderRemoteStream(flVideoZj3, tvZj3Illustrate, mMemberInfoList.get(i).getUserid(), true);
                                    hasZJ3 = true;
                                    userIdZj3 = Integer.parseInt(mMemberInfoList.get(i).getUserid());
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }


    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        LogUtil.e(TAG, "onJoinChannelSuccess:");
        // Video is enabled first. Local rendering runs before remote rendering so this user's slot
        // is claimed before others are placed.
        rtcEngine.enableVideo();
        renderLocalStream();//渲染本地的视图
        renderRemoteStream();//渲染远程的视图
        // Requests recording when more than one member is present. Unlike the join callback, this
        // call does not check startLiveRecordStates first.
        if (mMemberInfoList.size() > 1) {
            startLiveRecord(mRoomID, mUserID);
        }
    }

    /**
     * @param roomID 讨论组Id
     * @param userID 用户Id
     * @title: startLiveRecord
     * @description: 开始录制
     */
    public void startLiveRecord(final int roomID, int userID) {
        // Posts a JSON body with user agent, channel, user and verification key to the
        // start-recording endpoint. A true result marks recording as started.
        HttpUtil httpUtil = new HttpUtil();
        JSONObject object = new JSONObject();
        try {
            object.put("UA", "Android");
            object.put("ChannelID", roomID);
            object.put("UserID", userID);
            object.put("VerificationKey", SecurityUtil.encode(Constants.MECHANISM_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpUtil.post(BaseUrl + "live/startAgoraRecording", object.toString(), LiveVideoKeyBean.class, new NetCallBack<LiveVideoKeyBean>() {
            @Override
            public void onData(LiveVideoKeyBean liveVideoKeyBean) {
                LogUtil.e(TAG, "startRecording status:" + liveVideoKeyBean.isResult());
                if (liveVideoKeyBean.isResult()) {
                    startLiveRecordStates = true;
                }
            }

            @Override
            public void onFail(String error) {
                LogUtil.e(TAG, "startRecording error:" + error);
            }
        });
    }

    /**
     * @param roomID
     * @param userID
     * @title: stopLiveRecord
     * @description: 停止录制
     */
    public void stopLiveRecord(final int roomID, int userID) {
        // Posts the same fields to the stop-recording endpoint. The result is only logged.
        HttpUtil httpUtil = new HttpUtil();
        JSONObject object = new JSONObject();
        try {
            object.put("UA", "Android");
            object.put("ChannelID", roomID);
            object.put("UserID", userID);
            object.put("VerificationKey", SecurityUtil.encode(Constants.MECHANISM_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpUtil.post(BaseUrl + "live/stopAgoraRecording", object.toString(), LiveVideoKeyBean.class, new NetCallBack<LiveVideoKeyBean>() {
            @Override
            public void onData(LiveVideoKeyBean liveVideoKeyBean) {
                LogUtil.e(TAG, "stoptRecording status:" + liveVideoKeyBean.isResult());
            }

            @Override
            public void onFail(String error) {
                LogUtil.e(TAG, "stoptRecording error:" + error);
            }
        });
    }

    @Override
    public void onWarning(int warn) {
        XLog.e(TAG, "onWarning::" + warn);
        // Engine warnings are forwarded to the IM group as log messages with type "warn".
        sendErrorMsg("warn", warn, "");
    }

    @Override
    public void onError(int err) {
        XLog.e(TAG, "onError::" + err);
        sendErrorMsg("error", err, "");
        // Error code 109 triggers the same key renewal as onTokenPrivilegeWillExpire, after the
        // error has been forwarded.
        if (109 == err) {
            getChannelKey();
        }
    }

    @Override
    public void onApiCallExecuted(final int err, String api, String result) {
        // Only failed API calls (non-zero err) are forwarded to the group log.
        if (err == 0) {
            return;
        }
        final LogMsgBean logMsgBean = new LogMsgBean();
        LogMsgBean.MessageBean messageBean = new LogMsgBean.MessageBean();
        messageBean.setTunnel("agora");
        messageBean.setType("api");
        messageBean.setCode(err);
        messageBean.setApi(api);
        messageBean.setResult(result);
        logMsgBean.setMessage(messageBean);
        // Sent on a separate thread with LOGTYPE to the current group. Nothing is sent while the
        // IM client is null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mImInstance != null) {
                    XLog.e("imAdministrateMsgBean:" + new Gson().toJson(logMsgBean));
                    mImInstance.SendGroupLogMessage(Constants.LOGTYPE, mGroupID, new Gson().toJson(logMsgBean));
                }
            }
        }).start();
    }

    public void sendErrorMsg(String type, int code, String msg) {
        // Wraps an engine warning or error as an "agora" log message and sends it to the group on
        // a worker thread.
        final LogMsgBean logMsgBean = new LogMsgBean();
        LogMsgBean.MessageBean messageBean = new LogMsgBean.MessageBean();
        messageBean.setTunnel("agora");
        messageBean.setType(type);
        messageBean.setCode(code);
        messageBean.setMsg(msg);
        logMsgBean.setMessage(messageBean);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mImInstance != null) {
                    XLog.e("imAdministrateMsgBean:" + new Gson().toJson(logMsgBean));
                    mImInstance.SendGroupLogMessage(Constants.LOGTYPE, mGroupID, new Gson().toJson(logMsgBean));
                }
            }
        }).start();
    }

    /**
     * 渲染本地视频流
     *
     * @param frameLayout
     * @param textView
     * @param streamID
     * @param topLayout
     */
    public void renderLocalStream(final FrameLayout frameLayout, final TextView textView, final String streamID, final boolean topLayout) {
        // Posts to the UI thread of the activity returned by BaseActivity.getActivity(). Any
        // existing view in the frame is removed first, so each frame holds one renderer.
        com.ll.liveengine.base.BaseActivity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rtcEngine != null) {
                    if (frameLayout.getChildCount() >= 1) {
                        frameLayout.removeAllViews();
                    }
                    SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
                    frameLayout.addView(surfaceView);
                    surfaceView.setZOrderMediaOverlay(topLayout);
                    // Uid 0 in the canvas binds this renderer to the local camera. The tag records
                    // the user id for the view.
                    rtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, 1, 0));
                    textView.setVisibility(View.GONE);
                    surfaceView.setTag(streamID);
                }
            }
        });
    }

    /**
     * 设置远端视频流
     *
     * @param frameLayout
     * @param textView
     * @param streamID
     * @param topLayout
     */
    public void renderRemoteStream(final FrameLayout frameLayout, final TextView textView, final String streamID, final boolean topLayout) {
        // Same as local rendering, but binds the new view to the remote uid parsed from streamID
        // and hides the caption.
        com.ll.liveengine.base.BaseActivity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null engine or stream id skips rendering. A non-numeric stream id makes
                // parseInt throw on the UI thread.
                if (rtcEngine != null && streamID != null) {
                    if (frameLayout.getChildCount() >= 1) {
                        frameLayout.removeAllViews();
                    }
                    SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
                    frameLayout.addView(surfaceView);

                    surfaceView.setZOrderMediaOverlay(topLayout);
                    rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, 1, Integer.parseInt(streamID)));
                    textView.setVisibility(View.GONE);
                    surfaceView.setTag(streamID);
                }
            }
        });
    }

    /**
     * 设置远端视频流禁言状态
     *
     * @param frameLayout
     * @param textView
     * @param streamID
     * @param topLayout
     */
    public void renderRemoteStreamJy(final FrameLayout frameLayout, final TextView textView, final String streamID, final boolean topLayout) {
        // Renders the remote video like renderRemoteStream but shows the muted caption over it.
        // Used by recoveryOthers for users in state 1.
        com.ll.liveengine.base.BaseActivity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rtcEngine != null && streamID != null) {
                    if (frameLayout.getChildCount() >= 1) {
                        frameLayout.removeAllViews();
                    }
                    SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
                    frameLayout.addView(surfaceView);

                    surfaceView.setZOrderMediaOverlay(topLayout);
                    rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, 1, Integer.parseInt(streamID)));
                    textView.setText("被禁言中");
                    textView.setVisibility(View.VISIBLE);
                    surfaceView.setTag(streamID);
                }
            }
        });
    }

    //设置音频的禁言
    private void muteLocalAudioStream(boolean isMute) {
        rtcEngine.muteLocalAudioStream(isMute);
    }

    @OnClick({R.id.fl_video_zcr, R.id.fl_video_hz, R.id.fl_video_zl, R.id.fl_video_zj1, R.id.fl_video_zj2, R.id.fl_video_zj3, R.id.iv1, R.id.tv1, R.id.iv2, R.id.tv2, R.id.iv3, R.id.tv3, R.id.iv4, R.id.tv4, R.id.ll_setting, R.id.ll_camera_test, R.id.ll_mic_test, R.id.ll_resolution_set, R.id.tv_msg_send
    })
    public void onClick(View view) {
        // Handles the room's buttons: side-panel toggle, member management, camera switch, exit,
        // and chat send. The remaining ids show placeholder toasts or nothing.
        switch (view.getId()) {
            case R.id.tv1:
            case R.id.iv1:
                //侧边栏
                if (isConsShow) {
                    // The consultation info panel and the chat area swap visibility together.
                    // isConsShow starts true and isChatAreaShow false, so exactly one of them is
                    // shown.
                    scrollView.setVisibility(View.GONE);
                    isConsShow = !isConsShow;
                    showChatArea();//显示聊天记录
                } else {
                    scrollView.setVisibility(View.VISIBLE);
                    isConsShow = !isConsShow;
                    showChatArea();//显示聊天记录
                }
                break;
            case R.id.tv2:
            case R.id.iv2:
            case R.id.ll_camera_test:
                //成员列表
                if (mUserType == 1) {
                    // Only the host (type 1) may open member management. The dialog lists
                    // dialogLists through adapter.
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(com.ll.liveengine.base.BaseActivity.getActivity())
                            .title("成员管理")
                            .adapter(adapter, new LinearLayoutManager(this))
                            .show();
                } else {
                    ToastUtil.showShort(SRoomConsultationActivity.this, "你不是主持人，无此权限");
                }
                break;
            case R.id.tv3:
            case R.id.iv3:
                /**
                 * 1、前后摄像头切换
                 */
                if (verifyClickTime()) {
                    // Debounced so rapid taps within CLICK_TIME do not switch the camera twice.
                    // Engine exceptions are logged.
                    if (rtcEngine != null) {
                        try {
                            rtcEngine.switchCamera();
                        } catch (Exception e) {
                            XLog.e(TAG, e);
                        }
                    }
                }
                break;
            case R.id.tv4:
            case R.id.iv4:
                new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.course_tip))
                        .setMessage(getResources().getString(R.string.course_whether_exit_app))
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton(getResources().getString(R.string.course_sure),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Releases IM and the engine on a worker thread while
                                        // finish runs at once. Nulling mImInstance also makes any
                                        // pending register retry exit.
                                        ThreadUtils.runOnSubThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mImInstance != null) {
                                                    mImInstance.UnRegister();
                                                    mImInstance = null;
                                                }
                                                if (rtcEngine != null) {
                                                    RtcEngine.destroy();
                                                }
                                            }
                                        });
                                        finish();
                                    }
                                }).setNegativeButton(getResources().getString(R.string.course_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.ll_mic_test:
                ToastUtil.showShort(SRoomConsultationActivity.this, "会诊记录");
                break;
            case R.id.ll_resolution_set:
                ToastUtil.showShort(SRoomConsultationActivity.this, "暂无");
                break;
            case R.id.tv_msg_send:
                sendChatMsg();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back press asks for the same confirmation as the exit button and releases IM and the
        // engine the same way.
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.course_tip))
                .setMessage(getResources().getString(R.string.course_whether_exit_app))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton(getResources().getString(R.string.course_sure),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ThreadUtils.runOnSubThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mImInstance != null) {
                                            mImInstance.UnRegister();
                                            mImInstance = null;
                                        }
                                        if (rtcEngine != null) {
                                            RtcEngine.destroy();
                                        }
                                    }
                                });
                                finish();
                            }
                        }).setNegativeButton(getResources().getString(R.string.course_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Covers every frame with its shield overlay while this user is shielded.
     */
    private void shieldAll() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvZcrShield.setVisibility(View.VISIBLE);
                tvHzShield.setVisibility(View.VISIBLE);
                tvZlShield.setVisibility(View.VISIBLE);
                tvZj1Shield.setVisibility(View.VISIBLE);
                tvZj2Shield.setVisibility(View.VISIBLE);
                tvZj3Shield.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Removes every overlay and then redraws each other user's frame from the recorded states,
     * within the same UI-thread task.
     */
    private void shieldAllNo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvZcrShield.setVisibility(View.GONE);
                tvHzShield.setVisibility(View.GONE);
                tvZlShield.setVisibility(View.GONE);
                tvZj1Shield.setVisibility(View.GONE);
                tvZj2Shield.setVisibility(View.GONE);
                tvZj3Shield.setVisibility(View.GONE);
                recoveryOthers();
            }
        });
    }

    /**
     * Redraws each other user's frame from otherUserStateList: 0 normal video, 1 video with the
     * muted caption, 2 emptied frame with the shielded caption. Entries still at -1 match no
     * branch and their frames stay as they are.
     */
    private void recoveryOthers() {
        for (int i = 0; i < otherUserStateList.size(); i++) {
            if (otherUserStateList.get(i).getUserId() != mUserID) {
                switch (otherUserStateList.get(i).getUserType()) {
                    case 1:
                        if (otherUserStateList.get(i).getState() == 0) {
                            renderRemoteStream(flVideoZcr, tvZcrIllustrate, otherUserStateList.get(i).getUserId() + "", true);
                        } else if (otherUserStateList.get(i).getState() == 1) {
                            renderRemoteStreamJy(flVideoZcr, tvZcrIllustrate, otherUserStateList.get(i).getUserId() + "", true);
                        } else if (otherUserStateList.get(i).getState() == 2) {
                            tvZcrIllustrate.setText("被屏蔽中");
                            if (flVideoZcr.getChildCount() >= 1) {
                                flVideoZcr.removeAllViews();
                            }
                            tvZcrIllustrate.setVisibility(View.VISIBLE);
                        }
                        break;
                    case Constants.ASSISTANT:
                        if (otherUserStateList.get(i).getState() == 0) {
                            renderRemoteStream(flVideoZl, tvZlIllustrate, otherUserStateList.get(i).getUserId() + "", true);
                        } else if (otherUserStateList.get(i).getState() == 1) {
                            renderRemoteStreamJy(flVideoZl, tvZlIllustrate, otherUserStateList.get(i).getUserId() + "", true);
                        } else if (otherUserStateList.get(i).getState() == 2) {
                            tvZlIllustrate.setText("被屏蔽中");
                            if (flVideoZl.getChildCount() >= 1) {
                                flVideoZl.removeAllViews();
                            }
                            tvZlIllustrate.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:
                        if (otherUserStateList.get(i).getState() == 0) {
                            renderRemoteStream(flVideoZj1, tvZj1Illustrate, otherUserStateList.get(i).getUserId() + "", true);
                        } else if (otherUserStateList.get(i).getState() == 1) {
                            renderRemoteStreamJy(flVideoZj1, tvZj1Illustrate, otherUserStateList.get(i).getUserId() + "", true);
                        } else if (otherUserStateList.get(i).getState() == 2) {
                            tvZj1Illustrate.setText("被屏蔽中");
                            if (flVideoZj1.getChildCount() >= 1) {
                                flVideoZj1.removeAllViews();
                            }
                            tvZj1Illustrate.setVisibility(View.VISIBLE);
                        }
                        break;
                    case Constants.PATIENT:
                        if (otherUserStateList.get(i).getState() == 0) {
                            renderRemoteStream(flVideoHz, tvHzIllustrate, otherUserStateList.get(i).getUserId() + "", true);
                        } else if (otherUserStateList.get(i).getState() == 1) {
                            renderRemoteStreamJy(flVideoHz, tvHzIllustrate, otherUserStateList.get(i).getUserId() + "", true);
                        } else if (otherUserStateList.get(i).getState() == 2) {
                            tvHzIllustrate.setText("被屏蔽中");
                            if (flVideoHz.getChildCount() >= 1) {
                                flVideoHz.removeAllViews();
                            }
                            tvHzIllustrate.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 21:
                    case 22:
                    case 23:
                        if (otherUserStateList.get(i).getState() == 0) {
                            // Expert frames are found by matching the user id against the three
                            // slot ids. An expert not in any slot is skipped.
                            if (userIdZj1 == otherUserStateList.get(i).getUserId()) {
                                renderRemoteStream(flVideoZj1, tvZj1Illustrate, otherUserStateList.get(i).getUserId() + "", true);
                            } else if (userIdZj2 == otherUserStateList.get(i).getUserId()) {
                                renderRemoteStream(flVideoZj2, tvZj2Illustrate, otherUserStateList.get(i).getUserId() + "", true);
                            } else if (userIdZj3 == otherUserStateList.get(i).getUserId()) {
                                renderRemoteStream(flVideoZj3, tvZj3Illustrate, otherUserStateList.get(i).getUserId() + "", true);
                            }
                        } else if (otherUserStateList.get(i).getState() == 1) {
                            if (userIdZj1 == otherUserStateList.get(i).getUserId()) {
                                renderRemoteStreamJy(flVideoZj1, tvZj1Illustrate, otherUserStateList.get(i).getUserId() + "", true);
                            } else if (userIdZj2 == otherUserStateList.get(i).getUserId()) {
                                renderRemoteStreamJy(flVideoZj2, tvZj2Illustrate, otherUserStateList.get(i).getUserId() + "", true);
                            } else if (userIdZj3 == otherUserStateList.get(i).getUserId()) {
                                renderRemoteStreamJy(flVideoZj3, tvZj3Illustrate, otherUserStateList.get(i).getUserId() + "", true);
                            }
                        } else if (otherUserStateList.get(i).getState() == 2) {
                            if (userIdZj1 == otherUserStateList.get(i).getUserId()) {
                                tvZj1Illustrate.setText("被屏蔽中");
                                if (flVideoZj1.getChildCount() >= 1) {
                                    flVideoZj1.removeAllViews();
                                }
                                tvZj1Illustrate.setVisibility(View.VISIBLE);
                            } else if (userIdZj2 == otherUserStateList.get(i).getUserId()) {
                                tvZj2Illustrate.setText("被屏蔽中");
                                if (flVideoZj2.getChildCount() >= 1) {
                                    flVideoZj2.removeAllViews();
                                }
                                tvZj2Illustrate.setVisibility(View.VISIBLE);
                            } else if (userIdZj3 == otherUserStateList.get(i).getUserId()) {
                                tvZj3Illustrate.setText("被屏蔽中");
                                if (flVideoZj3.getChildCount() >= 1) {
                                    flVideoZj3.removeAllViews();
                                }
                                tvZj3Illustrate.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * 屏蔽
     *
     * @param recoveryState
     */
    private void shieldWords(int recoveryState, boolean isMute) {
        // A muted user is first unmuted so the shield starts from state 0. Example: mState 1 and a
        // shield arrives; forbiddenWords(0, false) sets 0, then the shield sets 2.
        if (mState == 1) {
            forbiddenWords(0, false);
        }
        // Shielding silences this user's microphone and camera and stops receiving all remote
        // audio and video. Lifting it (isMute false) reverses all four.
        rtcEngine.muteLocalAudioStream(isMute);
        rtcEngine.muteAllRemoteAudioStreams(isMute);
        rtcEngine.muteLocalVideoStream(isMute);
        rtcEngine.muteAllRemoteVideoStreams(isMute);
        // mState is set before the overlays change, so chat checks already see the new state.
        mState = recoveryState;
        if (recoveryState == 0) {
            shieldAllNo();
        } else {
            shieldAll();
        }
    }

    /**
     * Updates another user's frame when they are muted or unmuted. Muting hides their shield
     * overlay and shows the muted caption; unmuting hides the caption.
     */
    private void forbiddenWordsOthers(final int uid, final boolean isMute) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (CourseRoomDetailInfoNew.UserInfoBean bean : userInfoList) {
                    if (uid == bean.getUserID()) {
                        switch (bean.getUserType()) {
                            case 1:
                                if (!isMute) {
                                    tvZcrIllustrate.setVisibility(View.GONE);
                                } else {
                                    tvZcrShield.setVisibility(View.GONE);
                                    tvZcrIllustrate.setText("被禁言中");
                                    tvZcrIllustrate.setVisibility(View.VISIBLE);
                                }
                                break;
                            case Constants.ASSISTANT:
                                if (!isMute) {
                                    tvZlIllustrate.setVisibility(View.GONE);
                                } else {
                                    tvZlShield.setVisibility(View.GONE);
                                    tvZlIllustrate.setText("被禁言中");
                                    tvZlIllustrate.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 4:
                                if (!isMute) {
                                    tvZj1Illustrate.setVisibility(View.GONE);
                                } else {
                                    tvZj1Shield.setVisibility(View.GONE);
                                    tvZj1Illustrate.setText("被禁言中");
                                    tvZj1Illustrate.setVisibility(View.VISIBLE);
                                }
                                break;
                            case Constants.PATIENT:
                                if (!isMute) {
                                    tvHzIllustrate.setVisibility(View.GONE);
                                } else {
                                    tvHzShield.setVisibility(View.GONE);
                                    tvHzIllustrate.setText("被禁言中");
                                    tvHzIllustrate.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 21:
                            case 22:
                            case 23:
                                if (!isMute) {
                                    if (userIdZj1 == uid) {
                                        tvZj1Illustrate.setVisibility(View.GONE);
                                    } else if (userIdZj2 == uid) {
                                        tvZj2Illustrate.setVisibility(View.GONE);
                                    } else if (userIdZj3 == uid) {
                                        tvZj3Illustrate.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (userIdZj1 == uid) {
                                        tvZj1Shield.setVisibility(View.GONE);
                                        tvZj1Illustrate.setText("被禁言中");
                                        tvZj1Illustrate.setVisibility(View.VISIBLE);
                                    } else if (userIdZj2 == uid) {
                                        tvZj2Shield.setVisibility(View.GONE);
                                        tvZj2Illustrate.setText("被禁言中");
                                        tvZj2Illustrate.setVisibility(View.VISIBLE);
                                    } else if (userIdZj3 == uid) {
                                        tvZj3Shield.setVisibility(View.GONE);
                                        tvZj3Illustrate.setText("被禁言中");
                                        tvZj3Illustrate.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows or hides another user's shield overlay. Lifting also hides their caption.
     */
    private void shieldWordsOthers(final int uid, final boolean isMute) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (CourseRoomDetailInfoNew.UserInfoBean bean : userInfoList) {
                    if (uid == bean.getUserID()) {
                        switch (bean.getUserType()) {
                            case 1:
                                if (!isMute) {
                                    tvZcrShield.setVisibility(View.GONE);
                                    tvZcrIllustrate.setVisibility(View.GONE);
                                } else {
                                    tvZcrShield.setVisibility(View.VISIBLE);
                                }
                                break;
                            case Constants.ASSISTANT:
                                if (!isMute) {
                                    tvZlShield.setVisibility(View.GONE);
                                    tvZlIllustrate.setVisibility(View.GONE);
                                } else {
                                    tvZlShield.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 4:
                                if (!isMute) {
                                    tvZj1Shield.setVisibility(View.GONE);
                                    tvZj1Illustrate.setVisibility(View.GONE);
                                } else {
                                    tvZj1Shield.setVisibility(View.VISIBLE);
                                }
                                break;
                            case Constants.PATIENT:
                                if (!isMute) {
                                    tvHzShield.setVisibility(View.GONE);
                                    tvHzIllustrate.setVisibility(View.GONE);
                                } else {
                                    tvHzShield.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 21:
                            case 22:
                            case 23:
                                if (!isMute) {
                                    if (userIdZj1 == uid) {
                                        tvZj1Shield.setVisibility(View.GONE);
                                        tvZj1Illustrate.setVisibility(View.GONE);
                                    } else if (userIdZj2 == uid) {
                                        tvZj2Shield.setVisibility(View.GONE);
                                        tvZj2Illustrate.setVisibility(View.GONE);
                                    } else if (userIdZj3 == uid) {
                                        tvZj3Shield.setVisibility(View.GONE);
                                        tvZj3Illustrate.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (userIdZj1 == uid) {
                                        tvZj1Shield.setVisibility(View.VISIBLE);
                                    } else if (userIdZj2 == uid) {
                                        tvZj2Shield.setVisibility(View.VISIBLE);
                                    } else if (userIdZj3 == uid) {
                                        tvZj3Shield.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Applies a mute to this user. Only the local microphone is muted, so video keeps flowing.
     * mState is set before the caption changes.
     */
    private void forbiddenWords(final int recoveryState, final boolean isMute) {
        mState = recoveryState;
        rtcEngine.muteLocalAudioStream(isMute);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (CourseRoomDetailInfoNew.UserInfoBean bean : userInfoList) {
                    if (mUserID == bean.getUserID()) {
                        switch (bean.getUserType()) {
                            case 1:
                                if (recoveryState == 0) {
                                    tvZcrIllustrate.setVisibility(View.GONE);
                                } else {
                                    tvZcrIllustrate.setText("被禁言中");
                                    tvZcrIllustrate.setVisibility(View.VISIBLE);
                                }
                                break;
                            case Constants.ASSISTANT:
                                if (recoveryState == 0) {
                                    tvZlIllustrate.setVisibility(View.GONE);
                                } else {
                                    tvZlIllustrate.setText("被禁言中");
                                    tvZlIllustrate.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 4:
                                if (recoveryState == 0) {
                                    tvZj1Illustrate.setVisibility(View.GONE);
                                } else {
                                    tvZj1Illustrate.setText("被禁言中");
                                    tvZj1Illustrate.setVisibility(View.VISIBLE);
                                }
                                break;
                            case Constants.PATIENT:
                                if (recoveryState == 0) {
                                    tvHzIllustrate.setVisibility(View.GONE);
                                } else {
                                    tvHzIllustrate.setText("被禁言中");
                                    tvHzIllustrate.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 21:
                            case 22:
                            case 23:
                                // For experts, this user's frame is the slot whose id equals
                                // mUserID. renderLocalStream set that id when it claimed the slot.
                                if (recoveryState == 0) {
                                    if (userIdZj1 == mUserID) {
                                        tvZj1Illustrate.setVisibility(View.GONE);
                                    } else if (userIdZj2 == mUserID) {
                                        tvZj2Illustrate.setVisibility(View.GONE);
                                    } else if (userIdZj3 == mUserID) {
                                        tvZj3Illustrate.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (userIdZj1 == mUserID) {
                                        tvZj1Illustrate.setText("被禁言中");
                                        tvZj1Illustrate.setVisibility(View.VISIBLE);
                                    } else if (userIdZj2 == mUserID) {
                                        tvZj2Illustrate.setText("被禁言中");
                                        tvZj2Illustrate.setVisibility(View.VISIBLE);
                                    } else if (userIdZj3 == mUserID) {
                                        tvZj3Illustrate.setText("被禁言中");
                                        tvZj3Illustrate.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Host-side mute: sends limittalk on for the user. If they were shielded (state 2), their
     * video is rendered again, since a muted user is still seen. Their state becomes 1 and their
     * frame shows the muted caption.
     */
    private void sendForbiddenWordsMsg(int userId) {
        sendAdministrateMsg("member", "limittalk", 1, userId);
        for (int i = 0; i < mUserStateList.size(); i++) {
            if (mUserStateList.get(i).getUserId() == userId) {
                if (mUserStateList.get(i).getState() == 2) {
                    switch (mUserStateList.get(i).getUserType()) {
                        case 1:
                            renderRemoteStream(flVideoZcr, tvZcrIllustrate, userId + "", true);
                            break;
                        case Constants.ASSISTANT:
                            renderRemoteStream(flVideoZl, tvZlIllustrate, userId + "", true);
                            break;
                        case 4:
                            renderRemoteStream(flVideoZj1, tvZj1Illustrate, userId + "", true);
                            break;
                        case Constants.PATIENT:
                            renderRemoteStream(flVideoHz, tvHzIllustrate, userId + "", true);
                            break;
                        case 21:
                        case 22:
                        case 23:
                            if (userIdZj1 == userId) {
                                renderRemoteStream(flVideoZj1, tvZj1Illustrate, userId + "", true);
                            } else if (userIdZj2 == userId) {
                                renderRemoteStream(flVideoZj2, tvZj2Illustrate, userId + "", true);
                            } else if (userIdZj3 == userId) {
                                renderRemoteStream(flVideoZj3, tvZj3Illustrate, userId + "", true);
                            }
                            break;
                    }
                }
                // Runs for every matching entry after the re-render check, so the earlier state is
                // read before it is overwritten.
                mUserStateList.get(i).setState(1);
            }
        }
        for (CourseRoomDetailInfoNew.UserInfoBean bean : userInfoList) {
            if (userId == bean.getUserID()) {
                switch (bean.getUserType()) {
                    case 1:
                        tvZcrIllustrate.setText("被禁言中");
                        tvZcrIllustrate.setVisibility(View.VISIBLE);
                        break;
                    case Constants.ASSISTANT:
                        tvZlIllustrate.setText("被禁言中");
                        tvZlIllustrate.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvZj1Illustrate.setText("被禁言中");
                        tvZj1Illustrate.setVisibility(View.VISIBLE);
                        break;
                    case Constants.PATIENT:
                        tvHzIllustrate.setText("被禁言中");
                        tvHzIllustrate.setVisibility(View.VISIBLE);
                        break;
                    case 21:
                    case 22:
                    case 23:
                        if (userIdZj1 == userId) {
                            tvZj1Illustrate.setText("被禁言中");
                            tvZj1Illustrate.setVisibility(View.VISIBLE);
                        } else if (userIdZj2 == userId) {
                            tvZj2Illustrate.setText("被禁言中");
                            tvZj2Illustrate.setVisibility(View.VISIBLE);
                        } else if (userIdZj3 == userId) {
                            tvZj3Illustrate.setText("被禁言中");
                            tvZj3Illustrate.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Host-side shield: sends shield on, records state 2, and empties the user's frame with the
     * shielded caption.
     */
    private void sendShieldMsg(int userId) {
        sendAdministrateMsg("member", "shield", 1, userId);
        for (int i = 0; i < mUserStateList.size(); i++) {
            if (mUserStateList.get(i).getUserId() == userId) {
                mUserStateList.get(i).setState(2);
            }
        }
        for (CourseRoomDetailInfoNew.UserInfoBean bean : userInfoList) {
            if (userId == bean.getUserID()) {
                switch (bean.getUserType()) {
                    case 1:
                        tvZcrIllustrate.setText("被屏蔽中");
                        if (flVideoZcr.getChildCount() >= 1) {
                            flVideoZcr.removeAllViews();
                        }
                        tvZcrIllustrate.setVisibility(View.VISIBLE);
                        break;
                    case Constants.ASSISTANT:
                        tvZlIllustrate.setText("被屏蔽中");
                        if (flVideoZl.getChildCount() >= 1) {
                            flVideoZl.removeAllViews();
                        }
                        tvZlIllustrate.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvZj1Illustrate.setText("被屏蔽中");
                        if (flVideoZj1.getChildCount() >= 1) {
                            flVideoZj1.removeAllViews();
                        }
                        tvZj1Illustrate.setVisibility(View.VISIBLE);
                        break;
                    case Constants.PATIENT:
                        tvHzIllustrate.setText("被屏蔽中");
                        if (flVideoHz.getChildCount() >= 1) {
                            flVideoHz.removeAllViews();
                        }
                        tvHzIllustrate.setVisibility(View.VISIBLE);
                        break;
                    case 21:
                    case 22:
                    case 23:
                        if (userIdZj1 == userId) {
                            tvZj1Illustrate.setText("被屏蔽中");
                            if (flVideoZj1.getChildCount() >= 1) {
                                flVideoZj1.removeAllViews();
                            }
                            tvZj1Illustrate.setVisibility(View.VISIBLE);
                        } else if (userIdZj2 == userId) {
                            tvZj2Illustrate.setText("被屏蔽中");
                            if (flVideoZj2.getChildCount() >= 1) {
                                flVideoZj2.removeAllViews();
                            }
                            tvZj2Illustrate.setVisibility(View.VISIBLE);
                        } else if (userIdZj3 == userId) {
                            tvZj3Illustrate.setText("被屏蔽中");
                            if (flVideoZj3.getChildCount() >= 1) {
                                flVideoZj3.removeAllViews();
                            }
                            tvZj3Illustrate.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Host-side restore: sends shield off, records state 0, and renders the user's video again,
     * which also hides their caption.
     */
    private void sendRecoveryMsg(int userId) {
        sendAdministrateMsg("member", "shield", 0, userId);
        for (int i = 0; i < mUserStateList.size(); i++) {
            if (mUserStateList.get(i).getUserId() == userId) {
                mUserStateList.get(i).setState(0);
            }
        }
        for (CourseRoomDetailInfoNew.UserInfoBean bean : userInfoList) {
            if (userId == bean.getUserID()) {
                switch (bean.getUserType()) {
                    case 1:
                        renderRemoteStream(flVideoZcr, tvZcrIllustrate, userId + "", true);
                        break;
                    case Constants.ASSISTANT:
                        renderRemoteStream(flVideoZl, tvZlIllustrate, userId + "", true);
                        break;
                    case 4:
                        renderRemoteStream(flVideoZj1, tvZj1Illustrate, userId + "", true);
                        break;
                    case Constants.PATIENT:
                        renderRemoteStream(flVideoHz, tvHzIllustrate, userId + "", true);
                        break;
                    case 21:
                    case 22:
                    case 23:
                        if (userIdZj1 == userId) {
                            renderRemoteStream(flVideoZj1, tvZj1Illustrate, userId + "", true);
                        } else if (userIdZj2 == userId) {
                            renderRemoteStream(flVideoZj2, tvZj2Illustrate, userId + "", true);
                        } else if (userIdZj3 == userId) {
                            renderRemoteStream(flVideoZj3, tvZj3Illustrate, userId + "", true);
                        }
                        break;
                }
            }
        }
    }

    //type 成员处理：member
    //cmd 成员管理：禁言：limittalk   屏蔽：shield
    //switch 1打开，0关闭
    public void sendAdministrateMsg(String type, String cmd, int switchX, final int uid) {
        // Builds a moderation command with the given type, cmd, switch and target uid. Receivers
        // handle it in the non-chat branch of OnReceiveGroupMessage.
        final ImAdministrateMsgBean imAdministrateMsgBean = new ImAdministrateMsgBean();
        ImAdministrateMsgBean.MessageBean messageBean = new ImAdministrateMsgBean.MessageBean();
        messageBean.setType(type);
        messageBean.setCmd(cmd);
        messageBean.setSwitchX(switchX);
        messageBean.setUid(uid);
        imAdministrateMsgBean.setMessage(messageBean);

        // Sent with CONTROLMSGTYPE to the current group on a new thread. Nothing is sent while the
        // IM client is null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mImInstance != null) {
                    LogUtil.e(TAG, "imAdministrateMsgBean:" + new Gson().toJson(imAdministrateMsgBean));//发送的内容
                    mImInstance.SendGroupMessage(Constants.CONTROLMSGTYPE, mGroupID, new Gson().toJson(imAdministrateMsgBean));
                }
            }
        }
        ).start();
    }

    @Override
    protected void onDestroy() {
        //断开与讨论组连接并释放引擎
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Recording is stopped only when fewer than two members remain. Example: with just
                // one member left, the stop request is sent.
                if (mMemberInfoList != null && mMemberInfoList.size() < 2)
                    stopLiveRecord(mRoomID, mUserID);
                // The IM client and engine are released on a worker thread, so onDestroy does not
                // block on network teardown.
                if (mImInstance != null) {
                    mImInstance.UnRegister();
                    mImInstance = null;
                }
                if (rtcEngine != null) {
                    RtcEngine.destroy();
                }
            }
        }).start();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every path that finishes the activity passes here. The engine log is uploaded only when
        // the protocol path reached IM setup.
        if (isVoucherJump) {
            //上传agora日志
            uploadAgoraLog();
        }
        super.finish();
    }

    /**
     * 上传声网日志
     */
    public void uploadAgoraLog() {
        // Nothing is uploaded before initializeAgoraEngine has set the log path, or when the log
        // file does not exist.
        if (mAgoraLogPath == null || TextUtils.isEmpty(mAgoraLogPath)) return;
        File agoraLogFile = new File(mAgoraLogPath + "/agora.log");
        if (agoraLogFile.exists()) {
            // The upload is started from a worker thread.
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    logUpload(null, agoraLogFile);
                }
            });
        }
    }

    /**
     * log文件上传
     *
     * @param file
     */
    private void logUpload(String rainbowAppId, File file) {
        // Multipart POST built with xUtils HttpUtils, containing the version, user agent,
        // verification key and the log file.
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String currentTime = sdf.format(new Date());
        VerificationKeyUtils verificationKeyUtils = new VerificationKeyUtils();
        String verificationKey = verificationKeyUtils.getVerificationKey("YOUR_VERIFICATION_APP_KEY");
        params.addBodyParameter("Version", Constants.APIVERSION);
        params.addBodyParameter("UA", "Android");
        params.addBodyParameter("VerificationKey", verificationKey);
        params.addBodyParameter("file", file);
        // The upload is named as room id, user id and local time in "yyyy-MM-dd-HH-mm-ss" form,
        // with a .zip suffix. Example: room 305, user 12 gives "305_12_<time>.zip".
        params.addBodyParameter("FileName", mRoomID + "_" + mUserID + "_" + currentTime + ".zip");
        httpUtils.send(HttpRequest.HttpMethod.POST, BaseUrl + "live/LogUpload", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                shipin.utils.LogUtil.i(TAG, responseInfo.result);

                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    String result = jsonObject.getString("Result");
                    // Success is logged only when the response's "Result" field is the string
                    // "true". Malformed JSON is printed and ignored.
                    if ("true".equals(result)) {
                        shipin.utils.LogUtil.e("agoralog", "agoralog上传成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport failures are only logged. The log is not retried.
                XLog.e(TAG, "e:"+e+",s:"+s);
            }
        });
    }

    private void upload(File file) {
        HttpUtil httpUtil = new HttpUtil();
        JSONObject object = new JSONObject();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            String currentTime = sdf.format(new Date());
            VerificationKeyUtils verificationKeyUtils = new VerificationKeyUtils();
            String verificationKey = verificationKeyUtils.getVerificationKey("YOUR_VERIFICATION_APP_KEY");
            object.put("Version", Constants.APIVERSION);
            object.put("UA", "Android");
            object.put("VerificationKey", verificationKey);
            object.put("file", file);
            object.put("FileName", mRoomID + "_" + mUserID + "_" + currentTime + ".zip");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpUtil.post(BaseUrl + "/live/LogUpload", object.toString(), String.class, new NetCallBack<String>() {
            @Override
            public void onData(String result) {
                shipin.utils.LogUtil.i(TAG, "LogUpload = " + result);
            }

            @Override
            public void onFail(String error) {
                LogUtil.e(TAG, "startRecording error:" + error);
            }
        });
    }

    /**
     * 验证是否快速点击
     *
     * @return
     */
    public boolean verifyClickTime() {
        // Accepts a tap only when more than CLICK_TIME ms have passed since the last accepted one.
        // The first tap always passes, because lastClickTime starts at 0.
        long currentTime = System.currentTimeMillis();
        // Example: last accepted tap at 10000 ms; a tap at 11000 gives 1000, which is at most
        // 1500, so it is rejected and the timestamp is kept. A tap at 11600 gives 1600 and is
        // accepted.
        if (currentTime - lastClickTime <= CLICK_TIME) {
            return false;
        }
        // Only accepted taps move the timestamp, so a stream of rapid taps stays blocked until one
        // comes more than 1500 ms after the last accepted tap.
        lastClickTime = currentTime;
        return true;
    }
}
