/*
 * Shows one patient's visit details to a doctor and starts a video visit, a group chat, or the
 * close-out of the visit. initData reads the fragment arguments, decides which action buttons to
 * show, builds the list and calls getData. getData asks the presenter for workstation data by rid
 * and fills groupMap from the IM group list. docWorkstationResult then fills the header and chains
 * the health-history request, whose result rebuilds the three list rows. The chat path runs
 * importAccount, then checkTuiKitActivity, then either the known group or createGroup/joinGroup,
 * then startTuiKitUIActivity, then the presenter, then doctorEnterChatRoomSuccess; rid doubles as
 * the chat group ID.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.allen.library.CircleImageView;
import com.ll.liveengine.activity.SRoomActivity;
import com.ll.liveengine.base.BaseEngineHelper;
import com.ll.liveengine.interfaces.Calling;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.eventbus.CheckTUIKitLoginEvent;
import com.norrotro.app.wylmyisheng.http.model.BaseWapPatResult;
import com.norrotro.app.wylmyisheng.http.model.PastModel;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.request.DoctorEnterVideoRoomRequest;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.PatientInfo;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.PatientBasicInfoAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.info.PatientBasicInfo;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.presenter.PatientBasicInfoPresenter;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.ImageLoadUtil;
import com.norrotro.app.wylmyisheng.util.Md5Util;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.app.wylmyisheng.view.AlphaTextView;
import com.norrotro.libbase.request.UploadVideoInfoRequest;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.SaveDataInfoUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * None of the public methods docWorkstationResult, getHealthInfo2Result,
 * updateDoctorTreatrecordStatusResult, stopRefresh, startVideo and doctorEnterChatRoomSuccess is
 * called inside this class, so they are entry points for outside callers.
 */
public class PatientBasicInfoFragment extends XFragment<PatientBasicInfoPresenter> {

    private String TAG = "PatientBasicInfoFragmentLog";
    /**
     * Filled in initData; videoVisit needs every one of these four permissions granted before it
     * sends anything.
     */
    private String[] perms;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_look_profile)
    AlphaTextView tv_look_profile;
    @BindView(R.id.atv_textView)
    AlphaTextView atv_textView;
    @BindView(R.id.atv_with)
    AlphaTextView atv_with;
    @BindView(R.id.atv_completeDisposal)
    AlphaTextView atv_completeDisposal;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;

    /**
     * May be null; whether it is null decides the button visibility in initData and the branch
     * taken by the atv_textView click.
     */
    private FindDoctorTreatRecordModelResponse bean;
    /**
     * Sent to docWorkstation, the status update and the video request, and used as the group ID
     * looked up in groupMap and passed to createGroup.
     */
    private String rid = "";

    private String orderNo = "";
    private String patientUserId = "";
    /**
     * Stays empty until docWorkstationResult runs, so a profile click before then passes an empty
     * ID.
     */
    private String patientId="";
    private String patientName="";
    private String objThirdCode;//标识当前APP,这里用来判断是不是qsc

    /**
     * Keyed by group ID; replaced wholesale on each non-empty group list, while an empty or failed
     * fetch keeps the previous entries.
     */
    private Map<String, TIMGroupBaseInfo> groupMap = new HashMap<>();

    @Override
    public PatientBasicInfoPresenter newP() {
        return new PatientBasicInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_patient_basic_info2;
    }


    @Override
    protected String getMessage() {
        return "加载中...";
    }

    /**
     * The adapter holds the same list object, so getHealthInfo2Result mutates it in place and then
     * notifies the adapter.
     */
    private PatientBasicInfoAdapter adapter;
    private List<PatientBasicInfo> list = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,};
        boolean isOpen = false;
        // Bundle.getString returns null for absent keys, so the "" defaults above only survive
        // when there are no arguments at all.
        if (getArguments() != null) {
            bean = (FindDoctorTreatRecordModelResponse) this.getArguments().getSerializable("IntentSerializableType");
            rid = getArguments().getString("rid");
            orderNo = getArguments().getString("orderNo");//订单号,腾讯云用
            patientUserId = getArguments().getString("patientUserId");

            patientName= getArguments().getString("patientName");
            isOpen = getArguments().getBoolean("isOpen", false);
        }
        objThirdCode = MMKVUtil.getString("objThirdCode");


        // Listeners are attached before the visibility choices; a hidden button keeps its
        // listener.
        initListener();
        // If isOpen is false, both buttons are hidden. With a bean, each button follows its own
        // show flag. Without a bean, only atv_textView is forced visible and relabelled by isQsc,
        // and atv_with keeps its layout default.
        if (isOpen) {
            if (bean != null) {
                LogUtils.i(TAG, "bean = " + bean.toString());
                if (bean.isShowGraphic()) {
                    atv_with.setVisibility(View.VISIBLE);
                } else {
                    atv_with.setVisibility(View.GONE);
                }
                if (bean.isShowVideo()) {
                    atv_textView.setVisibility(View.VISIBLE);
                } else {
                    atv_textView.setVisibility(View.GONE);
                }
            } else {
                LogUtils.i(TAG, "bean = null");
                atv_textView.setVisibility(View.VISIBLE);
                //是qsc
                if (isQsc()){
                    atv_textView.setText("图文诊室");
                }else {
                    atv_textView.setText("视频就诊");
                }

            }
        } else {
            atv_textView.setVisibility(View.GONE);
            atv_with.setVisibility(View.GONE);
        }
        // The adapter must exist before getData, because the result handlers call
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        // Setting the spinner from code does not fire the OnRefreshListener, so getData is called
        // explicitly.
        srl.setRefreshing(true);
        getData();


    }

    private void initListener() {
        srl.setOnRefreshListener(() -> getData());
        tv_look_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MMKVUtil.saveValue("patientId",patientId);
                StartActivityUtils.startBasicInformationActivity(context,patientId);

            }
        });
        // With a bean the button always starts a video visit, even in the qsc app; only the
        // no-bean qsc case opens the chat instead.
        atv_textView.setOnClickListener(view -> {//视频就医
            if (bean != null) {
                //视频就医
                videoVisit();
            } else if (isQsc()){
                //如果是qsc,点击后登录并进入图文诊室
                if (MTuiUtils.isLogin()) {
                    importAccount(patientUserId,patientName);
                } else {
                    showMessage("图文诊室登录失败,请重新登录");
                    EventBus.getDefault().post(new CheckTUIKitLoginEvent());
                }
            }else {
                //视频就医
                videoVisit();
            }


        });
        atv_with.setOnClickListener(view -> {//图文
            // Chat entry needs an IM login; otherwise the event is posted so that a login check
            // can run elsewhere.
            if (MTuiUtils.isLogin()) {
                importAccount(patientUserId,patientName);
            } else {
                showMessage("图文诊室登录失败,请重新登录");
                EventBus.getDefault().post(new CheckTUIKitLoginEvent());
            }
        });
        atv_completeDisposal.setOnClickListener(view -> {//完成看诊/处置
            showCompleteDialog();
        });
    }

    private void getData() {
        // The two requests are independent and asynchronous, so groupMap may still be empty when
        // the user opens the chat.
        getP().docWorkstation(rid);//获取医生工作台信息
        getGroupList();//获取讨论组
    }

    private void initRecyclerView() {
        //设置recyclerView,设置布局管理者
        adapter = new PatientBasicInfoAdapter(context, list, null);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        //设置适配器
        rv_list.setAdapter(adapter);
        // Turning off nested scrolling lets the list scroll together with its parent instead of on
        // its own.
        rv_list.setNestedScrollingEnabled(false);

    }

    private void showCompleteDialog() {
        DialogUtils.showMessageDialog(context, "",
                "是否确认完成看诊？", "否", "是",
                Gravity.CENTER, null, view -> {
                    updateDoctorTreatrecordStatus();
                });
    }

    private void updateDoctorTreatrecordStatus() {
        // Without stored user info no request is sent and the user is told to log in again.
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            Map<String, String> paramss = new HashMap<>();
            paramss.put("doctorId", userInfo.getDoctorId());
            paramss.put("rid", rid);
            // "3" appears both as the status parameter and inside the digest below, so both must
            // change together.
            paramss.put("status", "3");
            paramss.put("sessionId", (String) SPUtils.get(context, "SESSIONID",
                    "sessionId"));
            // The digest is MD5 over doctorId, rid, "3" and the stored KEY value, joined in that
            // order.
            paramss.put("ciphertext", Md5Util.md5_32(userInfo.getDoctorId() + rid + "3" +
                    (String) SPUtils.get(context, "KEY", "key")));
            getP().updateDoctorTreatrecordStatus(paramss);
        } else {
            showMessage("参数错误，请重新登录");
        }
    }

    /**
     * Closes the host activity after the status update; the null check covers a fragment that is
     * no longer attached.
     */
    public void updateDoctorTreatrecordStatusResult() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    private void getHealthInfo2() {
        getP().getHealthInfo2();
    }

    /**
     * The health-history request is only issued from here, so the list fills only after
     * workstation data arrives.
     */
    public void docWorkstationResult(PatientInfo.ResultValueBean bean) {
        patientId=bean.getPatientId();
        MMKVUtil.saveValue("patientId",bean.getPatientId());
        tv_age.setText(bean.getPatientAge());
        tv_order_number.setText(String.format("订单号：%s", bean.getTrcode()));
        tv_time.setText(String.format("就诊时间：%s", bean.getTreadDate()));
        tv_name.setText(bean.getPatientName());
        tv_sex.setText(bean.getPatientSex());
        tv_city.setText(bean.getPatientCity());
        ImageLoadUtil.loadBaseImage(getActivity(), bean.getPatientImage(), ivHead);
        getHealthInfo2();
    }


    /**
     * Always rebuilds exactly three rows in a fixed order; a null model gives three placeholder
     * rows.
     */
    public void getHealthInfo2Result(PastModel department) {
        if (ListUtils.isNoEmpty(list)) {
            list.clear();
        }
        if (department != null) {
            list.add(new PatientBasicInfo("家族史", noNull(department.getFamilyhistory())));
            list.add(new PatientBasicInfo("疾病史", noNull(department.getDiseasehistory())));
            list.add(new PatientBasicInfo("过敏史", noNull(department.getAllergyhistory())));
        } else {
            list.add(new PatientBasicInfo("家族史", "暂无记录."));
            list.add(new PatientBasicInfo("疾病史", "暂无记录."));
            list.add(new PatientBasicInfo("过敏史", "暂无记录."));
        }

        adapter.notifyDataSetChanged();


    }

    /**
     * Appends a newline after every entry, so ["A","B"] becomes "A\nB\n" with a trailing newline;
     * if ListUtils.isNoEmpty reports false, it returns the placeholder text.
     */
    private String noNull(List<String> list) {
        if (ListUtils.isNoEmpty(list)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String string : list) {
                stringBuilder.append(string).append("\n");
            }
            return String.valueOf(stringBuilder);
        } else {
            return "暂无记录.";
        }

    }


    public boolean isQsc() {
        // An exact, case-sensitive match on the stored code.
        return objThirdCode != null && "qsc".equals(objThirdCode);

    }


    private void videoVisit() {
        // If any permission is missing, it only requests them with request code 0, and the user
        // must tap again after granting.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            //已经打开权限
            setUploadVideoInfo(rid);
            DoctorEnterVideoRoomRequest request = new DoctorEnterVideoRoomRequest();
            request.setRid(rid);
            UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            // Without user info the request is still sent, but with no session ID or ciphertext.
            if (userInfo != null) {
                request.setSessionId(userInfo.getSessionId());
                // The ciphertext is MD5 over rid followed by the user's key.
                request.setCiphertext(Md5Util.md5_32(rid +
                        userInfo.getKey()));
            }
            // Writes the request's string form to a local log file before sending.
            FileSaveUserInfo.saveLocalLog(context, request.toString(), "dmz_02");
            getP().getVideoData(request.getParams());//获取视频就诊信息
        } else {
            //没有打开相关权限、申请权限
            EasyPermissions.requestPermissions(context, "获取视频就诊需要的权限",
                    0, perms);
        }
    }

    private void setUploadVideoInfo(String rid) {
        UploadVideoInfoRequest info = new UploadVideoInfoRequest();
        info.setBusiId(rid);
        info.setBusiType("1");
        SaveDataInfoUtils.getInstance().setUploadVideoInfoRequest(info);
    }

    public void startVideo(String roomId) {
        showLoading("正在初始化视频...");
        // The loading dialog is hidden only in onInitSuccess; this listener overrides no failure
        // callback.
        BaseEngineHelper.getInstance().init(context, roomId, new Calling.OnEngineInitListener() {

            @Override
            public void onInitSuccess() {
                hideLoading();
                SRoomActivity.jumpInto(context, "active");
            }


        });
    }


    private void getGroupList() {
        // Skipped entirely when not logged in, which leaves groupMap as it was.
        if (MTuiUtils.isLogin()) {
            MTuiUtils.getGroupListTui(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
                @Override
                public void onError(int code, String desc) {
                    //错误码code和错误描述desc，可用于定位请求失败原因
                }

                @Override
                public void onSuccess(List<TIMGroupBaseInfo> timGroupCacheInfos) {
                    if (ListUtils.isNoEmpty(timGroupCacheInfos)) {
                        // Clearing before the refill drops groups the user is no longer in.
                        if (groupMap.size() > 0) {
                            groupMap.clear();
                        }
                        for (TIMGroupBaseInfo info : timGroupCacheInfos) {
                            groupMap.put(info.getGroupId(), info);
                        }
                    }
                }
            });

        }
    }

    /**
     * 导入患者帐号到即时通信 IM，成功后进入图文诊室
     */

    private void importAccount(String username, String nameCard) {
        showLoading("正在进入图文诊室...");
        Api.getWapPatService().importAccount(username, nameCard)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseWapPatResult<Integer>>() {
                    @Override
                    protected void onFail(NetError error) {
                        LogUtils.e(TAG, "error = " + error);
                        hideLoading();


                    }

                    @Override
                    public void onNext(BaseWapPatResult<Integer> baseWapPatResult) {
                        hideLoading();
                        // Any successful response opens the chat; the Integer result is not
                        // inspected.
                        checkTuiKitActivity();


                        List<String> users = new ArrayList<>();
                        users.add(username);
                        MTuiUtils.getUsersProfile(users, null);
                    }
                });
    }

    //判断群聊界面
    private void checkTuiKitActivity() {
        //判断群是否存在,存在直接跳转,不存在创建群,并加入
        TIMGroupBaseInfo info = groupMap.get(rid);
        if (info != null) {
            //存在直接去群聊界面
            startTuiKitUIActivity(info.getGroupId(), orderNo);
        } else {
            String doctorName = MMKVUtil.getString(DocInfoConst.doctorName);
            // The group name is fixed, and the doctor's display name comes from MMKV.
            createGroup("门诊", rid, patientUserId, patientName, doctorName);
        }
    }

    /**
     * 创建医生和病人的群聊
     */
    private void createGroup(final String groupName, final String groupId,
                             final String memberId, String memberName, String docName) {
        MTuiUtils.createGroupTui(groupName, groupId, memberId,
                memberName, new MTuiUtils.OnCreateGroupListener() {
            @Override
            public void onSuccess(String groupId) {
                // Refreshes groupMap so the next entry finds the group directly, then opens the
                // chat and sets name cards for the patient and for the logged-in doctor.
                getGroupList();//获取当前用户加入的群聊列表
                startTuiKitUIActivity(groupId, groupName);
                setGroupMemberInfo(groupId, memberId, memberName);
                setGroupMemberInfo(groupId, V2TIMManager.getInstance().getLoginUser(), docName);
            }

            @Override
            public void onError(int code, String error) {
                // On this code it joins the group instead, with a chat name of the group name, a
                // space and the patient name; other errors only show their text if it is
                // non-empty.
                if (code == 10021) {//群id已存在,加入群聊
                    joinGroup(groupId, groupName + " " + memberName);
                } else {
                    if (StringUtils.isNoEmpty(error)) {
                        showMessage(error);
                    }
                }
            }
        });
    }

    private void joinGroup(String groupId, String groupName) {
        // Joins with an empty request message; on success it refreshes groupMap and opens the chat
        // under the passed-in name.
        MTuiUtils.joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getGroupList();//获取当前用户加入的群聊列表
                startTuiKitUIActivity(groupId, groupName);
            }

            @Override
            public void onError(int code, String error) { //加入群失败
                showMessage(StringUtils.isNoEmpty(error) ? error : "加入图文诊室失败");
            }
        });
    }


    private void setGroupMemberInfo(String groupId, String userID, String memberName) {
        MTuiUtils.setGroupMemberInfo(groupId, userID, memberName);
    }


    private void startTuiKitUIActivity(String groupId, String chatName) {
        showLoading("正在进入诊室..");
        // The group ID is sent as "rid", so the server-side room is identified by the chat group.
        Map<String, String> paramss = new HashMap<>();
        paramss.put("rid", groupId);
        paramss.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
        // The ciphertext is MD5 over the group ID followed by the stored KEY value.
        paramss.put("ciphertext", Md5Util.md5_32(groupId + (String) SPUtils.get(context, "KEY",
                "key")));
        getP().doctorEnterChatRoom(paramss, groupId, chatName);
    }

    /**
     * Opens the chat screen with the group ID and the display name that were carried through the
     * presenter call.
     */
    public void doctorEnterChatRoomSuccess(String rid, String name) {
        MTuiUtils.startTuiKitUIActivity(context, rid, name);
    }

}
