package com.norrotro.app.wylmyisheng.ui.records.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.liveengine.activity.SRoomActivity;
import com.ll.liveengine.base.BaseEngineHelper;
import com.ll.liveengine.interfaces.Calling;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.MyBaseRecyclerAdapter;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.eventbus.CheckTUIKitLoginEvent;
import com.norrotro.app.wylmyisheng.eventbus.SelectRecordsFragmentEvent;
import com.norrotro.app.wylmyisheng.eventbus.event.ReceivedMessageEvent;
import com.norrotro.app.wylmyisheng.eventbus.event.UpdateOnlineInfoEvent;
import com.norrotro.app.wylmyisheng.http.model.BaseWapPatResult;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.request.DoctorEnterVideoRoomRequest;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.ui.hms.thirdpush.ThirdPushTokenMgr;
import com.norrotro.app.wylmyisheng.ui.personal.event.MedicalRecordSignatureEvent;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;
import com.norrotro.app.wylmyisheng.ui.records.presenter.Ptwo;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.ImageLoadUtil;
import com.norrotro.app.wylmyisheng.util.Md5Util;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.libbase.http.common.NetConfig;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class FragmentTwo extends XFragment<Ptwo> {

    private String TAG="FragmentTwoLog";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    public List<FindDoctorTreatRecordModelResponse> list=new ArrayList<>();
    public MyBaseRecyclerAdapter<FindDoctorTreatRecordModelResponse> adapter;
    private int pageSize=10;
    private TextView emptyView;
    private String[] perms;
    private String doctorId;

    protected boolean isCreated = false;

    private boolean isInitView = false;
    private boolean isVisible = false;

    private boolean isInitGroupList = false;
    private boolean isInitUserList = false;

    private Map<String, TIMGroupBaseInfo> groupMap=new HashMap<>();

    private String objId;//当前点击的对话ID

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG,"setUserVisibleHint = "+isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            isVisible = false;
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        objId="";
    }
    /**
     * 是否可以加载数据(viewpager 下需要加此判断)
     * 可以加载数据的条件
     * 1.视图已经初始化
     * 2.视图对用户可见
     */
    private void isCanLoadData() {
        if (!isInitView) {
            return;
        }
        if (isVisible) {
            lazyLoad();
            isVisible = false;
        }
    }

    protected void lazyLoad() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData(Bundle bundle) {

        perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        doctorId = (String) SPUtils.get(context, "DoctorId", "doctorId");

        initRecycle();

        isInitView = true;
        isCanLoadData();
    }

    /**
     * 关闭刷新
     */
    public void finishRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new MyBaseRecyclerAdapter<FindDoctorTreatRecordModelResponse>(R.layout.item_records_two,list) {

            @Override
            protected void convert(BaseViewHolder helper, FindDoctorTreatRecordModelResponse resultValueBean) {
                helper.setText(R.id.tv_order_number,""+resultValueBean.getObjOrderNo());

                int defaultImage = R.mipmap.patient_male;
                if (StringUtils.isNoEmpty(resultValueBean.getObjPatiSex())){
                    if ("2".equals(resultValueBean.getObjPatiSex()) || "女".equals(resultValueBean.getObjPatiSex())){
                        defaultImage = R.mipmap.patient_female;
                    }
                }

                ImageLoadUtil.loadHeadImage(context, resultValueBean.getObjPhotoUrl(),
                        (ImageView) helper.getView(R.id.iv_portrait), defaultImage);

                helper.setText(R.id.tv_name,resultValueBean.getObjPatiName());
                helper.setText(R.id.tv_nickname,resultValueBean.getObjNick());
                helper.setText(R.id.tv_price, StringUtils.formatCheck(resultValueBean.getObjFee()));
                helper.setText(R.id.tv_time,resultValueBean.getObjStartTime());
                helper.addOnClickListener(R.id.RTextView);
                helper.addOnClickListener(R.id.Rtv_ok);
                helper.addOnClickListener(R.id.tv_case);
                helper.addOnClickListener(R.id.tv_with);
                helper.addOnClickListener(R.id.tv_numberOver);

                helper.setGone(R.id.v_news, resultValueBean.isNews());
                helper.setGone(R.id.ll_with, resultValueBean.isShowGraphic());
                helper.setGone(R.id.RTextView, resultValueBean.isShowVideo());

                LogUtils.i(TAG,"resultValueBean = "+resultValueBean.toString());

            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.i(TAG,"onItemClick() "+position);
                if (ListUtils.isNoEmpty(list)){
                    if (position<list.size()){
                        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                            startDoctorWorkStationActivityDialog(getActivity(), list.get(position));
                        } else {
                            EasyPermissions.requestPermissions(context, "获取签名需要的权限", 0, perms);
                        }
                    }
                }
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.RTextView:{ //进入视频问诊
                        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                            if (ListUtils.isNoEmpty(list)){
                                if (position<list.size()){
                                    DoctorEnterVideoRoomRequest doctorEnterVideoRoomRequest=
                                            new DoctorEnterVideoRoomRequest();
                                    doctorEnterVideoRoomRequest.setRid(list.get(position).getObjId());
                                    UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
                                    if (userInfo!=null) {
                                        doctorEnterVideoRoomRequest.setSessionId(userInfo.getSessionId());
                                        doctorEnterVideoRoomRequest.setCiphertext(Md5Util.md5_32(
                                                list.get(position).getObjId() + userInfo.getKey()));
                                    }
                                    FileSaveUserInfo.saveLocalLog(context, doctorEnterVideoRoomRequest.toString(), "dmz_02");
                                    //保存视频的业务id
                                    setUploadVideoInfo(doctorEnterVideoRoomRequest.getRid());
                                    getP().getVideoData(doctorEnterVideoRoomRequest.getParams());
                                }
                            }
                        } else {
                            EasyPermissions.requestPermissions(context, "获取视频就诊需要的权限", 0, perms);
                        }
                        break;
                    }
                    case R.id.Rtv_ok:{ //完成
                        if (ListUtils.isNoEmpty(list)){
                            if (position<list.size()){
                                FindDoctorTreatRecordModelResponse resultValueBean=list.get(position);
                                showCompleteDialog(resultValueBean);
                            }
                        }
                        break;
                    }
                    case R.id.tv_case:{ //病例详情
                        if (ListUtils.isNoEmpty(list) && position < list.size()) {
                            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                                startDoctorWorkStationActivityDialog(getActivity(), list.get(position));
                            } else {
                                EasyPermissions.requestPermissions(context, "获取签名需要的权限", 0, perms);
                            }
                        }
                        break;
                    }
                    case R.id.tv_numberOver:{
                        if (ListUtils.isNoEmpty(list)){
                            if (position<list.size()){
                                FindDoctorTreatRecordModelResponse resultValueBean=list.get(position);
                                showNumberOverDialog(resultValueBean);
                            }
                        }
                        break;
                    }
                    case R.id.tv_with:{
                        if (ListUtils.isNoEmpty(list)){
                            if (position<list.size()){
                                FindDoctorTreatRecordModelResponse resultValueBean=list.get(position);
                                if (MTuiUtils.isLogin()) {
                                    importAccount(position,resultValueBean.getObjPatiUserId(), resultValueBean.getObjPatiName());
                                } else {
                                    showMessage("图文诊室登录失败,请重新登录");
                                    EventBus.getDefault().post(new CheckTUIKitLoginEvent());
                                }
                            }
                        }
                        break;
                    }
                }
            }
        });

        emptyView=new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        adapter.setEmptyView(emptyView);

        recyclerView.setAdapter(adapter);

        //上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            getData();
        });

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                isInitGroupList = false;
                isInitUserList = false;
                currentPage = 1;
                refreshLayout.setEnableLoadMore(true);
                getData();
                getGroupList();
            }
        });

        //获取与当前登录账户有关的群列表
        getGroupList();
    }

    /**
     * 保存上传的视频的业务id
     * @param busiId
     */
    private void setUploadVideoInfo(String busiId){
        UploadVideoInfoRequest uploadVideoInfoRequest =new UploadVideoInfoRequest();
        uploadVideoInfoRequest.setBusiId(busiId);
        uploadVideoInfoRequest.setBusiType("1");
        SaveDataInfoUtils.getInstance().setUploadVideoInfoRequest(uploadVideoInfoRequest);
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);

        map.put("status", String.valueOf(1));

        String sessionId = (String) SPUtils.get(context, "SESSIONID", "sessionId");
        map.put("sessionId", sessionId);
        map.put("tabType", String.valueOf(2));
        String key = (String) SPUtils.get(context, "KEY", "key");
        String md5_32ed=Md5Util.md5_32(doctorId+"1"+key);
        map.put("ciphertext", md5_32ed);
        map.put("page",String.valueOf(currentPage));
        map.put("rows",String.valueOf(pageSize));
        getP().findDoctrTreatrecordNew(map);

    }


    public void startRefresh(){
        currentPage = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
    }

    public void startVideo(String url){
        BaseEngineHelper.getInstance().init(context, url, new Calling.OnEngineInitListener() {
            @Override
            public void onInitSuccess() {
                SRoomActivity.jumpInto(context, "active");
            }
        });
    }

    private void showCompleteDialog(FindDoctorTreatRecordModelResponse resultValueBean) {
        String objBinLiIsSign= resultValueBean.getObjBinLiIsSign();
        //病历状态 0待签名
        if (StringUtils.isNoEmpty(objBinLiIsSign)){

            if ("0".equals(objBinLiIsSign)){ //待签名
                DialogUtils.showMessageDialog(context, "", "您还未填写病历或病历未签名。您可以现在完善病历，也可以在24小时内完善病历。",
                        "继续写病历","24小时内填写", 17, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                                    startDoctorWorkStationActivity(getActivity(), resultValueBean, 1);
                                } else {
                                    EasyPermissions.requestPermissions(context, "获取签名需要的权限", 0, perms);
                                }
                            }
                        }, v -> updateDoctorTreatrecordStatus(resultValueBean, "3", true)
                );
            }else {
                DialogUtils.showMessageDialog(context, "", "是否确认完成看诊？",
                        "否", "是", 17, null,
                        v -> updateDoctorTreatrecordStatus(resultValueBean, "3", false)
                );
            }
        }else {
            DialogUtils.showMessageDialog(context, "", "是否确认完成看诊？",
                    "否", "是", 17, null,
                    v -> updateDoctorTreatrecordStatus(resultValueBean, "3", false)
            );
        }


    }

    /**
     * 修改就诊状态
     * @param resultValueBean
     * @param status
     */
    private void updateDoctorTreatrecordStatus(FindDoctorTreatRecordModelResponse resultValueBean, String status, boolean showDialog) {
        Map<String, String> updateDoctorTreatrecordStatusMap = new HashMap<>();
        updateDoctorTreatrecordStatusMap.put("doctorId", doctorId);
        updateDoctorTreatrecordStatusMap.put("rid", resultValueBean.getObjId());
        updateDoctorTreatrecordStatusMap.put("status", status);
        String sessionId = (String) SPUtils.get(context, "SESSIONID", "sessionId");
        updateDoctorTreatrecordStatusMap.put("sessionId", sessionId);
        String key = (String) SPUtils.get(context, "KEY", "key");
        String md5_32ed = Md5Util.md5_32(doctorId + resultValueBean.getObjId() + status + key);
        updateDoctorTreatrecordStatusMap.put("ciphertext", md5_32ed);
        getP().updateDoctorTreatrecordStatus(updateDoctorTreatrecordStatusMap,showDialog);
    }


    private void showNumberOverDialog(FindDoctorTreatRecordModelResponse resultValueBean) {
        DialogUtils.showMessageDialog(context, "提示", "是否确认将患者过号？",
                "否", "是", 17, null,
                v -> updateDoctorTreatrecordStatus(resultValueBean, "-1", false)
        );
    }

    /**
     * 修改就诊状态  成功
     */
    public void updateDoctorTreatrecordStatusResult(boolean showDialog){
        showMessage("操作成功");
        startRefresh();

        if (showDialog){
        SelectRecordsFragmentEvent selectRecordsFragmentEvent=new SelectRecordsFragmentEvent(3);
        selectRecordsFragmentEvent.setDialogType(1);
        EventBus.getDefault().post(selectRecordsFragmentEvent);
        }
    }

    /**
     * 处理就诊记录查询结果
     * @param resultList
     */
    public void findDoctrTreatrecordNewResult(List<FindDoctorTreatRecordModelResponse> resultList){
        if (currentPage == 1) {
            if (ListUtils.isNoEmpty(list)){
                list.clear();
            }
        }

        if (ListUtils.isEmpty(resultList)||resultList.size()<pageSize){
            refreshLayout.setEnableLoadMore(false);
        }

        if (ListUtils.isNoEmpty(resultList)){
            list.addAll(resultList);
        }

        adapter.notifyDataSetChanged();
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_records_one;
    }


    @Override
    protected String getMessage() {
        return "加载中...";
    }

    @Override
    public Ptwo newP() {
        return new Ptwo();
    }

    /**
     * 获取当前登录账户加入的群列表
     */
    private void getGroupList(){
        if (MTuiUtils.isLogin()) {
            MTuiUtils.getGroupListTui(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
                @Override
                public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                    isInitGroupList = true;
                    if (ListUtils.isNoEmpty(timGroupBaseInfos)) {
                        for (TIMGroupBaseInfo timGroupBaseInfo : timGroupBaseInfos) {
                            groupMap.put(timGroupBaseInfo.getGroupId(), timGroupBaseInfo);
                        }
                    }
                    if (isInitUserList){
                        getConversationList();
                    }
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
    }

    public void getUserListSuccess(List<FindDoctorTreatRecordModelResponse> listData) {
        if (ListUtils.isNoEmpty(list)) {
            list.clear();
        }
        if (ListUtils.isNoEmpty(listData)) {
            list.addAll(listData);
        }
        adapter.notifyDataSetChanged();
        isInitUserList = true;

        if (isInitGroupList){
            getConversationList();
        }
    }

    /**
     * 创建群聊 TUIKit
     *
     * @param name                 群名称
     * @param orderId              聊天群id
     * @param account
     * @param patientNameCard
     * @param doctorNameCard
     */
    private void createGroup(String name, String orderId,
                             String account, String patientNameCard, String doctorNameCard) {
        MTuiUtils.createGroupTui(name, orderId, account, patientNameCard, new MTuiUtils.OnCreateGroupListener() {
            @Override
            public void onSuccess(String info) {
                getGroupList();//重新获取群列表
                startTuiKitUIActivity(info, name);
                setGroupMemberInfo(info, account, patientNameCard);
                setGroupMemberInfo(info, V2TIMManager.getInstance().getLoginUser(), doctorNameCard);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (errCode == 10021) {
                    joinGroup(orderId,name+" "+patientNameCard);
                }else if (StringUtils.isNoEmpty(errMsg)){
                    showMessage(errMsg);
                }
            }
        });
    }

    /**
     * 加入群聊
     * @param groupId
     * @param name
     */
    private void joinGroup(String groupId,String name){
        MTuiUtils.joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getGroupList();//重新获取群列表
                startTuiKitUIActivity(groupId, name);
            }

            @Override
            public void onError(int code, String desc) {
                showMessage(StringUtils.isNoEmpty(desc) ? desc : code + "进入诊室失败");
            }
        });
    }

    private void setGroupMemberInfo(String groupId,String account,String nameCard){
        MTuiUtils.setGroupMemberInfo(groupId,account,nameCard);
    }

    private void startTuiKitUIActivity(String groupId, String name) {
        showLoading("正在进入诊室..");
        Map<String, String> map=new HashMap<>();
        map.put("rid",groupId);
        String sessionId = (String) SPUtils.get(context, "SESSIONID", "sessionId");
        map.put("sessionId",sessionId);
        String key = (String) SPUtils.get(context, "KEY", "key");
        String ciphertext = Md5Util.md5_32(groupId + key);
        map.put("ciphertext",ciphertext);
        getP().doctorEnterChatRoom(map,groupId,name);
    }

    /**
     * 记录当前会话ID并进入聊天界面
     * @param groupId
     * @param name
     */
    public void doctorEnterChatRoomSuccess(String groupId, String name){
        objId = groupId;
        MTuiUtils.startTuiKitUIActivity(context, groupId, name);
    }

    /**
     * 获取会话列表
     */
    private void getConversationList(){
        List<TIMConversation> listConversations = TIMManager.getInstance().getConversationList();
        if (ListUtils.isNoEmpty(listConversations)) {
            for (TIMConversation conversation:listConversations){
                if (conversation.getType() == TIMConversationType.Group){
                    if (conversation.getUnreadMessageNum()>0){
                        FindDoctorTreatRecordModelResponse valueBean = getValueBean(conversation.getPeer());
                        if (valueBean!=null){
                            valueBean.setNews(true);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 消息监听器
     */
    private void addMessageListener(){
        TIMManager.getInstance().getUserConfig().setGroupEventListener(new TIMGroupEventListener() {
            @Override
            public void onGroupTipsEvent(TIMGroupTipsElem elem) {
            }
        });

        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                Log.i(TAG,"onNewMessages() list "+list);
                if (ListUtils.isNoEmpty(list)){
                    for (TIMMessage timMessage : list) {
                        TIMConversation conversation = timMessage.getConversation();

                        if (conversation!=null){
                            FindDoctorTreatRecordModelResponse valueBean = getValueBean(conversation.getPeer());

                            if (valueBean!=null){
                                if (!StringUtils.isEmpty(objId)){
                                    if (!objId.equals(valueBean.getObjId())){
                                        valueBean.setNews(true);
                                    }
                                }else {
                                    valueBean.setNews(true);
                                }
                            }else {
                                LogUtils.e(TAG, "valueBean is null.");
                            }
                        }else {
                            LogUtils.e(TAG, "Conversation is null.");
                        }

                        if (timMessage.getElementCount() > 0) {
                            TIMElem elem = timMessage.getElement(0);
                            //获取消息中的第一个元素，一条消息可以有多个消息元素

                            if (elem.getType() == TIMElemType.Custom) {
                                //获取自定义消息
                                TIMCustomElem customElem = (TIMCustomElem) elem;
                                String str = new String(customElem.getData());
                                if (str.equals("group_create")){
                                    //建群消息，刷新列表
                                    startRefresh();
                                    return true;
                                }
                            } else if (elem.getType() == TIMElemType.GroupSystem) {
                                LogUtils.i("GroupSystem");
                                return true;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    LogUtils.e(TAG, "list is null.");
                }

                return false;
            }
        });
    }

    /**
     * 进入医生工作站
     * 就诊人小于或等于6岁的，进入病历需要弹出提示：
     * @param context
     * @param valueBean
     */
    private void startDoctorWorkStationActivityDialog(Context context, FindDoctorTreatRecordModelResponse valueBean){

        String objPatiAge = valueBean.getObjPatiAge();
        if (StringUtils.isNoEmpty(objPatiAge)&&StringUtils.isInteger(objPatiAge)){
            if (StringUtils.strToInt(objPatiAge)<=6){
                DialogUtils.showMessageDialog(context,"提示","此患者为6岁及以下儿童，请注意儿童用药。",
                        null,"知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        },v -> startDoctorWorkStationActivity(context,valueBean));

            }else {
                startDoctorWorkStationActivity(context,valueBean);
            }
        }else {
            startDoctorWorkStationActivity(context,valueBean);
        }
    }

    private void startDoctorWorkStationActivity(Context context, FindDoctorTreatRecordModelResponse valueBean){
        StartActivityUtils.startDoctorWorkStationActivity(context, valueBean, true);
    }

    private void startDoctorWorkStationActivity(Context context, FindDoctorTreatRecordModelResponse valueBean,int comeFromType){
        StartActivityUtils.startDoctorWorkStationActivity(context, valueBean, true, comeFromType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateOnlineInfoEvent event){
        if (StringUtils.isNoEmpty(event.getType())){
            if ("2".equals(event.getType())){
                startRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReceivedMessageEvent event){
        if (event.isGroupCreate()){
            startRefresh();
        }
        if (ListUtils.isNoEmpty(event.getList())){
            FindDoctorTreatRecordModelResponse valueBean;
            for (String id : event.getList()) {
                valueBean = getValueBean(id);
                if (valueBean!=null){
                    if (!StringUtils.isEmpty(objId)){
                        if (!objId.equals(valueBean.getObjId())){
                            valueBean.setNews(true);
                        }
                    }else {
                        valueBean.setNews(true);
                    }
                }else {
                    LogUtils.e(TAG, "valueBean is null.");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 签名成功，刷新
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MedicalRecordSignatureEvent event){
        lazyLoad();
    }

    private FindDoctorTreatRecordModelResponse getValueBean(String id){
        if (ListUtils.isNoEmpty(list)){
            for (FindDoctorTreatRecordModelResponse valueBean : list) {
                if (id.equals(valueBean.getObjId())){
                    return valueBean;
                }
            }
        }
        return null;
    }

    private void getUserSig(String userId){
        Api.getWapPatService()
                .getUserSig(userId)
                .compose(XApi.<BaseWapPatResult<String>>getApiTransformer())
                .compose(XApi.<BaseWapPatResult<String>>getScheduler())
                .compose(this.bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseWapPatResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        showMessage("图文诊室登录失败,请重新登录");
                    }

                    @Override
                    public void onNext(BaseWapPatResult<String> result) {
                        MTuiUtils.loginTui(MMKVUtil.getString(DocInfoConst.userId),
                                result.getData(), new IUIKitCallBack() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        //登录成功后，获取群列表
                                        getGroupList();
                                        //更新用户信息
                                        getUsersProfile(userId);
                                        //设置离线推送
                                        MTuiUtils.setOfflinePushSetting();
                                        //sdk 登录成功，上传第三方token
                                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        showMessage(errCode+"图文诊室登录失败,请重新登录");
                                    }
                                });
                    }
                });
    }

    private void loginTui(){
        if (!MTuiUtils.isLogin()) {
            getUserSig(MMKVUtil.getString(DocInfoConst.userId));
        }else {
            getGroupList();
        }
    }

    /**
     * 获取用户信息
     */
    private void getUsersProfile(String userId){
        List<String> userIdlist = new ArrayList<>();
        userIdlist.add(userId);
        MTuiUtils.getUsersProfile(userIdlist, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                if (ListUtils.isNoEmpty(timUserProfiles)){
                    if (StringUtils.isEmpty(timUserProfiles.get(0).getNickName())||
                            StringUtils.isEmpty(timUserProfiles.get(0).getFaceUrl())){
                        String photoUrl = NetConfig.getImageBaseUrl() + SPUtils.get(context,
                                "key_photoUrl", "");
                        MTuiUtils.setSelfInfo(MMKVUtil.getString(DocInfoConst.doctorName),photoUrl);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * 导入帐号
     * @param account
     * @param patientName
     */
    private void importAccount(int position,String account,String patientName){
        showLoading("正在进入图文诊室...");
        FindDoctorTreatRecordModelResponse tappedBean = list.get(position);
        Api.getWapPatService()
                .importAccount(account,patientName)
                .compose(XApi.<BaseWapPatResult<Integer>>getApiTransformer())
                .compose(XApi.<BaseWapPatResult<Integer>>getScheduler())
                .compose(this.bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseWapPatResult<Integer>>() {
                    @Override
                    protected void onFail(NetError error) {
                        LogUtils.e(TAG, "error = " + error);
                        hideLoading();
                    }

                    @Override
                    public void onNext(BaseWapPatResult<Integer> result) {
                        hideLoading();
                        // A refresh replaces the beans, so the tapped record is found again by its id.
                        int currentPosition = list.indexOf(StringUtils.isNoEmpty(tappedBean.getObjId()) ? getValueBean(tappedBean.getObjId()) : tappedBean);
                        if (currentPosition >= 0) {
                            checkTuiKitActivity(currentPosition);
                        }
                        List<String> userIdlist = new ArrayList<>();
                        userIdlist.add(account);
                        MTuiUtils.getUsersProfile(userIdlist, null);
                    }
                });

    }

    /**
     * 检测群是否存在  进入群聊界面
     * @param position
     */
    private void checkTuiKitActivity(int position){
        FindDoctorTreatRecordModelResponse resultValueBean = list.get(position);
        TIMGroupBaseInfo info = groupMap.get(list.get(position).getObjId());
        if (info != null) {
            //群不为空，进入聊天页面
            startTuiKitUIActivity(info.getGroupId(),resultValueBean.getObjOrderNo());
        } else {
            //群为空，创建群
            createGroup("门诊", resultValueBean.getObjId(),
                    resultValueBean.getObjPatiUserId(), resultValueBean.getObjPatiName(),
                    MMKVUtil.getString(DocInfoConst.doctorName));
        }

        if (list.get(position).isNews()){
            list.get(position).setNews(false);
            adapter.notifyItemChanged(position);
        }
    }
}
