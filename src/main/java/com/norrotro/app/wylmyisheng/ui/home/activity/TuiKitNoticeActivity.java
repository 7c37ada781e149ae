/*
 * Shows the chat screen for one notice that is passed in the launching Intent. The header actions
 * depend on the notice's state. initData reads the NoticeModel, then setData wires the header
 * buttons and setChatLayout sets up the embedded ChatLayout from the ChatInfo extra. Ending the
 * chat calls completeNotice, which on success sends an end marker, hides the input and posts
 * UpdateOnlineInfoEvent. Releasing calls cancelPickNotice and closes the screen. An EndOfChatEvent
 * for the current chat triggers a presenter query, and getConsultTypeResponseResult decides from
 * its status whether the input stays visible.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.eventbus.event.UpdateOnlineInfoEvent;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.NoticeModel;
import com.norrotro.app.wylmyisheng.ui.home.consultation.PublishOnlineActivity;
import com.norrotro.app.wylmyisheng.ui.home.presenter.TuiKitNoticePresenter;
import com.norrotro.app.wylmyisheng.ui.tuikit.CustomMessageDraw;
import com.norrotro.app.wylmyisheng.ui.tuikit.request.GetConsultTypeRequest;
import com.norrotro.app.wylmyisheng.ui.tuikit.response.GetConsultTypeResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.event.EndOfChatEvent;
import com.norrotro.libbase.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class TuiKitNoticeActivity extends XActivity<TuiKitNoticePresenter> {

    @BindView(R.id.ll_myLayout)
    LinearLayout ll_myLayout;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_patient)
    TextView tv_patient;//就诊人信息
    @BindView(R.id.tv_commit)
    TextView tv_commit;//结束
    @BindView(R.id.tv_health_record)
    TextView tv_health_record;//健康档案
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;
    /**
     * Set only in initData. Every later use is in a listener installed after initData's checks, or
     * sits behind a non-null chatInfo, which is also only set after those checks.
     */
    private NoticeModel noticeModel;
    private ChatInfo chatInfo;
    /**
     * Requested together by getPermission, with request code 1.
     */
    private String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public TuiKitNoticePresenter newP() {
        return new TuiKitNoticePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ll_myLayout.setFitsSystemWindows(true);
        tv_order.setText("榜单信息");
        // Without the extra, no listeners or chat setup are installed and both noticeModel and
        // chatInfo stay null, so only the static header text shows.
        if (!getIntent().hasExtra(IntentString.KEY)) {
            return;
        }
        noticeModel = (NoticeModel) getIntent().getSerializableExtra(IntentString.KEY);
        // An extra that is present but null closes the screen, while a value of another type would
        // throw on the cast instead.
        if (noticeModel == null) {
            showToast("参数错误");
            finish();
            return;
        }
        setData();
        setChatLayout();
    }

    private void setChatLayout() {
        // The request does not block, so chat setup goes on whatever the user answers.
        getPermission();
        chatLayout.initDefault();
        // This may be null. onResume, onEvent and getConsultType all check for that before using
        // it.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        chatLayout.setChatInfo(chatInfo);
        chatLayout.getTitleBar().setVisibility(View.GONE);
        chatLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);
        chatLayout.getInputLayout().disableCaptureAction(true);
        chatLayout.getInputLayout().disableVideoRecordAction(true);
        chatLayout.getInputLayout().disableSendFileAction(true);
        chatLayout.getMessageLayout().setBackground(new ColorDrawable(Color.WHITE));
        // This is the same state "4" check as in setData, and in that state no messages can be
        // typed.
        if ("4".equals(noticeModel.getNoticeState())) {
            chatLayout.getInputLayout().setVisibility(View.GONE);
        }
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        // These three lines make tip messages almost invisible: a transparent bubble, font size 1,
        // and ARGB color 0x01000000, which is black with alpha 1 of 255.
        messageLayout.setTipsMessageBubble(new ColorDrawable(Color.TRANSPARENT));
        messageLayout.setTipsMessageFontSize(1);
        messageLayout.setTipsMessageFontColor(0x01000000);
        chatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());
    }

    private void setData() {
        tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NoticeDetailActivity.class);
                intent.putExtra(IntentString.KEY, noticeModel.getId());
                startActivity(intent);
            }
        });
        tv_patient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NoticePatientInfoActivity.class);
                intent.putExtra(IntentString.KEY, noticeModel.getId());
                startActivity(intent);
            }
        });
        tv_name.setText(noticeModel.getUserName());
        // In state "4" the release action is hidden. A faqState of "0" offers publishing; any
        // other faqState only sets a label, with no click listener. Every other state gets the end
        // button behind a confirmation dialog.
        if ("4".equals(noticeModel.getNoticeState())) {
            myTitleBar.setRightVisible(View.GONE);
            if ("0".equals(noticeModel.getFaqState())) {
                tv_commit.setText("发布到问答集锦");
                tv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publish();
                    }
                });
            } else {
                tv_commit.setText("已发布到问答集锦");
            }
        } else {
            tv_commit.setText("结束");
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first listener belongs to the cancel button and does nothing, so only
                    // the confirm button calls completeNotice.
                    DialogUtils.showCommonDialog(context, "是否确认结束此对话？", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            completeNotice();
                        }
                    });
                }
            });
        }
        // This listener is installed in every state, but in state "4" the action was hidden above.
        myTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showCommonDialog(context, "确认解榜吗？", "取消",
                        "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelPickNotice();
                            }
                        });
            }
        });
        tv_health_record.setOnClickListener(v -> {
            // The user id is stored under "patientId" and also passed directly to the basic
            // information screen.
            MMKVUtil.saveValue("patientId", noticeModel.getUserId());
            StartActivityUtils.startBasicInformationActivity(context, noticeModel.getUserId());
        });
    }

    /**
     * The publish screen receives the id, the description, type "1" and the whole model. This
     * screen then finishes, so going back does not return here.
     */
    private void publish() {
        Intent intent = new Intent(context, PublishOnlineActivity.class);
        intent.putExtra("id", noticeModel.getId());
        intent.putExtra("des", noticeModel.getIllnessDescStr());
        intent.putExtra("type", "1");
        intent.putExtra(IntentString.KEY, noticeModel);
        startActivity(intent);
        finish();
    }

    public void stopRefresh() {

    }

    /**
     * bindToLifecycle unsubscribes when the activity's lifecycle ends, so the callbacks below do
     * not run on a destroyed screen.
     */
    private void completeNotice() {
        Api.getRxbService().completeNotice(noticeModel.getId()).compose(XApi.<BaseModel>getApiTransformer()).compose
                (XApi.<BaseModel>getScheduler()).compose(this.<BaseModel>bindToLifecycle()).subscribe(new ApiSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                ToastUtil.showShort(context, "咨询结束...");
                //发送结束通知
                chatLayout.sendMessage(MessageInfoUtil.buildTextMessage("@~聊天结束"), false);
                // On success the screen switches in place to the publish action, as a state "4"
                // notice with faqState "0" would, without reloading the notice.
                chatLayout.getInputLayout().setVisibility(View.GONE);
                EventBus.getDefault().post(new UpdateOnlineInfoEvent(noticeModel.getId(), true));
                tv_commit.setText("发布到问答集锦");
                tv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publish();
                    }
                });
            }

            @Override
            protected void onFail(NetError error) {
                // On failure the button, its listener and the input are left unchanged, so the
                // user can confirm again.
                showToast("结束失败，请重试");
            }
        });
    }

    private void cancelPickNotice() {
        Api.getRxbService().cancelNotice(noticeModel.getId()).compose(XApi.<BaseModel>getApiTransformer()).compose
                (XApi.<BaseModel>getScheduler()).compose(this.<BaseModel>bindToLifecycle()).subscribe(new ApiSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                // Once the release succeeds, the screen has nothing left to show and closes.
                finish();
            }

            @Override
            protected void onFail(NetError error) {
                showToast("解榜失败，请重试");
            }
        });
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_tuikit;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }


    //获取读写和相机权限
    private void getPermission() {
        // The dialog appears only when at least one of the two permissions is missing.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The group id is set on every resume and cleared in every onPause.
        if (chatInfo != null) {
            SaveUserInfoUtils.getInstance().setGroupId(chatInfo.getId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The group id is cleared to an empty string rather than null.
        SaveUserInfoUtils.getInstance().setGroupId("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EndOfChatEvent event) {
        // Events with an empty id are ignored, and so are all events when no chatInfo was passed.
        // Only end events whose id matches this chat trigger the query.
        if (StringUtils.isNoEmpty(event.getId()) && chatInfo != null) {
            if (StringUtils.isNoEmpty(chatInfo.getId()) && event.isEndOfChat() && event.getId().equals(chatInfo.getId())) {
                getConsultType();
            }
        }
    }

    /**
     * When there is no user info or no chatInfo, the matching request field is left unset, but the
     * presenter is still called.
     */
    private void getConsultType() {
        GetConsultTypeRequest request = new GetConsultTypeRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setUserId(userInfo.getDoctorId());
        }
        if (chatInfo != null) {
            request.setOrderId(chatInfo.getId());
        }
        getP().getConsultType(request);
    }

    /**
     * Only a non-empty status other than "4" reopens the input. A null result, an empty status or
     * "4" all take the ended path below. For example, status "2" shows the input, while status ""
     * shows the toast, posts the event and hides the input.
     */
    public void getConsultTypeResponseResult(GetConsultTypeResponse result) {
        //判断是否结束，不是则将输入框显示
        if (result != null && StringUtils.isNoEmpty(result.getStatus())) {
            if (!result.getStatus().equals("4")) {
                chatLayout.getInputLayout().setVisibility(View.VISIBLE);
                return;
            }
        }
        showToast("聊天已结束！");
        EventBus.getDefault().post(new UpdateOnlineInfoEvent(noticeModel.getId(), true));
        chatLayout.getInputLayout().setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // This undoes the fitsSystemWindows flag set in initData before the base class tears the
        // screen down.
        ll_myLayout.setFitsSystemWindows(false);
        super.onDestroy();
    }
}
