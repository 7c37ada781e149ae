/*
 * Shows a doctor's quick-consultation orders in a paged pull-to-refresh list, where each row can
 * start treatment, complete the visit, open the prescription workstation or view a prescription
 * PDF. Refresh, search and load-more all go through getData, and the replies arrive in
 * getQuickDiagnosisPatientResult, which replaces or extends simpleList, the list the adapter
 * reads. Starting treatment is a chain of calls: doctorQuickEnterRoom, then
 * doctorQuickEnterRoomResult, importAccountResult and checkGroupInfo. checkGroupInfo reuses a chat
 * group cached in groupMap or creates or joins one, and the branches that go on end in
 * startVideoChar starting VideoLiveService. Completing a visit updates the record status, then
 * reloads the list and dismisses the chat group.
 */
package com.norrotro.app.wylmyisheng.ui.quickConsultation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ll.liveengine.service.VideoLiveService;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.ConstConfig;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.eventbus.CheckTUIKitLoginEvent;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.adapter.SimpleQuickConsultationOrderHistoryAdapter;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.presenter.QuickConsultationOrderHistoryPresenter;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.request.DoctorQuickEnterRoomRequest;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.request.GetQuickDiagnosisRequest;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.response.SingleQuickDiagnosisPatientResponse;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.Md5Util;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.event.BaseEngineHelperInitEvent;
import com.norrotro.libbase.info.ComUsedIdentificationInformation;
import com.norrotro.libbase.info.QuickWorkStationInfo;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Requests go to the presenter built by newP through getP(), and the public methods further down
 * take its results back.
 */
public class QuickConsultationOrderHistoryActivity extends XActivity<QuickConsultationOrderHistoryPresenter> {



        /**
         * Used as the log tag and also sent as the "name" extra to VideoLiveService.
         */
        private String TAG = "QuickConsultationOrderHistoryActivityLog";


        @BindView(R.id.myTitleBar)
        MyTitleBar myTitleBar;

        @BindView(R.id.rv_list)
        LRecyclerView rv_list;

        @BindView(R.id.cl_title)
        View cl_title;

        @BindView(R.id.et_order)
        EditText et_order;

        @BindView(R.id.et_name)
        EditText et_name;

        @BindView(R.id.tv_search)
        TextView tv_search;

        @BindView(R.id.tv_OrderNumber)
        TextView tv_OrderNumber;

        @BindView(R.id.tv_OrderTotal)
        TextView tv_OrderTotal;

        @BindView(R.id.tv_noData)
        TextView tv_noData;


        private SimpleQuickConsultationOrderHistoryAdapter simpleClinicAdapter;

        /**
         * The adapter holds this same list object, so it is cleared and refilled in place and
         * never reassigned.
         */
        private List<SingleQuickDiagnosisPatientResponse> simpleList = new ArrayList<>();

        /**
         * Page size sent with every request; a returned page shorter than this turns load-more
         * off.
         */
        private int rows = 10;

        /**
         * Search filters copied from the two input fields only by getSearchData, so load-more
         * keeps the filters of the last search or refresh even if the fields were edited since.
         */
        private String orderNo,name;


        @Override
        public QuickConsultationOrderHistoryPresenter newP() {
            return new QuickConsultationOrderHistoryPresenter();
        }


        @Override
        public void initData(Bundle savedInstanceState) {
            // initRecyclerView must run before forceToRefresh, because the first page load goes
            // through the refresh listener it installs.
            initView();
            initRecyclerView();
            rv_list.forceToRefresh();
        }

        private void initView(){
            cl_title.setVisibility(View.GONE);

            // Search resets the no-more flag and takes a fresh copy of the filters before getData,
            // so page 1 is requested with the new values.
            tv_search.setOnClickListener(v->{
                rv_list.setNoMore(false);
                getSearchData();
                currentPage = 1;
                getData();
            });

            // Fills groupMap early so checkGroupInfo can find chat groups that already exist;
            // nothing is fetched when the chat SDK is not logged in.
            getGroupList();
        }

        private void initRecyclerView(){
            // Each callback checks the position against simpleList, because the list can be
            // cleared or refilled between drawing a row and the click on it.
            simpleClinicAdapter = new SimpleQuickConsultationOrderHistoryAdapter(context , simpleList,new SimpleQuickConsultationOrderHistoryAdapter.onItemClickListener(){
                @Override
                public void onItemClick(View view, int position) {
                }

                @Override
                public void onStartTreatment(View view, int position) {
                    if(ListUtils.isNoEmpty(simpleList) && position < simpleList.size() ){
                        // The enter-room request is sent first; if chat is not logged in, the
                        // posted event asks for a login, and startVideoChar checks the login again
                        // later.
                        doctorQuickEnterRoom(simpleList.get(position));
                        if(!MTuiUtils.isLogin()){
                            EventBus.getDefault().post(new CheckTUIKitLoginEvent());
                        }
                    }
                }

                @Override
                public void onCompleteVisit(View view, int position) {
                    if(ListUtils.isNoEmpty(simpleList) && position < simpleList.size()){
                        showCompleteDialog(simpleList.get(position).getRid());
                    }
                }

                @Override
                public void onPrescriptionFillOut(View view, int position) {
                    if(ListUtils.isNoEmpty(simpleList) && position < simpleList.size()){
                        SingleQuickDiagnosisPatientResponse singleClinicPatientResponse = simpleList.get(position);
                        // Unlike the info built in doctorQuickEnterRoom, this one carries objOrgId
                        // and no patient photo.
                        QuickWorkStationInfo info = new QuickWorkStationInfo();
                        info.setRid(singleClinicPatientResponse.getRid());
                        info.setOrderNo(singleClinicPatientResponse.getOrderNo());
                        info.setPatientAge(String.valueOf(singleClinicPatientResponse.getPatiAge()));
                        info.setPatientUserId(singleClinicPatientResponse.getUserId());
                        info.setPatientName(singleClinicPatientResponse.getPatientName());
                        info.setObjOrgId(singleClinicPatientResponse.getObjOrgId());
                        Intent intent = new Intent(context, QuickWorkStationActivity.class);
                        intent.putExtra("IntentSerializableType", info);
                        startActivity(intent);

                    }
                }

                @Override
                public void onLockPrescription(View view, int position) {
                    if(ListUtils.isNoEmpty(simpleList) && position < simpleList.size()){
                        SingleQuickDiagnosisPatientResponse singleClinicPatientResponse = simpleList.get(position);
                        List<String> chuFangCode = singleClinicPatientResponse.getChuFangCode();
                        // Labels are numbered from 1 in the same order as chuFangCode, so two
                        // codes give "处方1" and "处方2", and the dialog index selects the matching
                        // code.
                        if(ListUtils.isNoEmpty(chuFangCode)){
                            List prescriptionName = new ArrayList();
                            for (int i=0;i<chuFangCode.size();i++){
                                prescriptionName.add("处方"+(i+1));
                            }
                            String[] prescriptionNames = (String[]) prescriptionName.toArray(new String[0]);
                            showDialog("请选择处方", prescriptionNames,chuFangCode);
                        }else{
                            ToastUtil.showShort(context,"暂无处方可以查看！");
                        }
                    }
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rv_list.setLayoutManager(layoutManager);

            // LRecyclerViewAdapter wraps the real adapter and adds the refresh header and
            // load-more footer.
            LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(simpleClinicAdapter);

            rv_list.setAdapter(mLRecyclerViewAdapter);

            rv_list.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Moves on to the next page but keeps the stored filters, so every page of a
                    // search uses the same criteria.
                    currentPage++;
                    getData();
                }
            });
            //加载listener
            rv_list.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    rv_list.setNoMore(false);
                    getSearchData();
                    currentPage = 1;
                    getData();
                }
            });
        }

        /**
         * Chat groups keyed by group ID, filled by getGroupList and read by checkGroupInfo.
         */
        private Map<String, TIMGroupBaseInfo> groupMap = new HashMap<>();
        private void getGroupList(){
            //获取文字聊天群组信息
            if(MTuiUtils.isLogin()){
                // The reply is asynchronous, so a group may not be in the map yet when
                // checkGroupInfo looks it up; on error the map is left as it is.
                MTuiUtils.getGroupListTui(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
                    @Override
                    public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                        if(ListUtils.isNoEmpty(timGroupBaseInfos)){
                            for (TIMGroupBaseInfo info :timGroupBaseInfos){
                                groupMap.put(info.getGroupId(),info);
                            }
                        }
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        }

        private void getSearchData(){
            orderNo = et_order.getText().toString();
            name = et_name.getText().toString();
        }


        /**
         * Builds a page request with the page number, page size, the doctor ID (only when user
         * info exists), two fixed filter values, and the stored order number and name; blank input
         * fields give empty strings.
         */
        private void getData(){
            GetQuickDiagnosisRequest request = new GetQuickDiagnosisRequest();
            request.setPage(currentPage);
            request.setRows(rows);
            UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            if(userInfo != null){
                String doctorId = userInfo.getDoctorId();
                request.setDoctorId(doctorId);
            }
            request.setStatus("4");
            request.setRegiType("7");
            request.setOrderNo(orderNo);
            request.setPatientName(name);
            // The result comes back through getQuickDiagnosisPatientResult.
            getP().getQuickDiagnosisPatient(request);
        }

    /**
     * @Description: 医生快问快答，就诊开始，进入房间
     */
    private void doctorQuickEnterRoom(SingleQuickDiagnosisPatientResponse singleClinicPatientResponse){
        DoctorQuickEnterRoomRequest request = new DoctorQuickEnterRoomRequest();
        String rid = singleClinicPatientResponse.getRid();
        request.setRid(rid);
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if(userInfo != null ){
            request.setSessionId(userInfo.getSessionId());
            // Signs the request with a 32-character MD5 of the rid followed by the user's key;
            // without user info the request goes out with neither session nor signature.
            String ciphertext = Md5Util.md5_32(rid+userInfo.getKey());
            request.setCiphertext(ciphertext);
        }
        // This info goes with the request and is handed back to doctorQuickEnterRoomResult, so the
        // later chat and video steps reuse it.
        QuickWorkStationInfo info = new QuickWorkStationInfo();
        info.setRid(singleClinicPatientResponse.getRid());
        info.setOrderNo(singleClinicPatientResponse.getOrderNo());
        info.setPatientAge(String.valueOf(singleClinicPatientResponse.getPatiAge()));
        info.setPatientUserId(singleClinicPatientResponse.getUserId());
        info.setPatientName(singleClinicPatientResponse.getPatientName());
        info.setPatientPhoto(singleClinicPatientResponse.getPatientPhoto());
        getP().doctorQuickEnterRoom(request,rid,singleClinicPatientResponse.getUserId(),info);
    }


    public void stopRefresh() {
        // Ends the refresh animation, passing ConstConfig.defaultPageSize rather than rows.
        rv_list.refreshComplete(ConstConfig.defaultPageSize);
    }

    public void stopNoMore() {
        // Load-more stays off until a refresh or search calls setNoMore(false).
        rv_list.setNoMore(true);
    }


        private void showDialog(String title, String[] items, List<String> chuFangCode){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Builds a signed PDF request for the chosen code; for example which = 1 picks
                    // the second code, and the signature is the MD5 of doctorId + that code + "2"
                    // + the stored key.
                    Map map = new HashMap();
                    UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
                    if (userInfo != null) {
                        String doctorId = userInfo.getDoctorId();
                        map.put("doctorId", doctorId);
                        map.put("code", chuFangCode.get(which));
                        map.put("type", "2");
                        map.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
                        map.put("ciphertext", Md5Util.md5_32(doctorId+chuFangCode.get(which)+"2"+(String) SPUtils.get(context, "KEY", "key")));
                        // Asks the presenter to fetch the prescription PDF for display.
                        getP().getPDF(map, "电子处方", false);
                    } else {
                        showToast("-8002参数错误");
                    }
                }
            });
            builder.show();

        }

    public void startFile(String tempUrl,String tempName) {
        // Opens the file viewer with only the URL and title.
        FileDisplayActivity.actionStartWithoutS(context, tempUrl, tempName);
    }


        public void startFileWithNoSign(String tempUrl, String tempName, String patientId,String chufangCode,String type){
            // Opens the file viewer with the patient ID, prescription code and type as well.
            FileDisplayActivity.actionStart(context, tempUrl,tempName, patientId, chufangCode,type);
        }


        @Override
        protected boolean IsActivity() {
            return false;
        }


        @Override
        public int getLayoutId() {
            return R.layout.activity_simple_clinnic_order_history;
        }

        @Override
        protected String getMessage() {
            return "加载中...";
        }

        @Override
        protected void setSettings() {

        }

    public void getQuickDiagnosisPatientResult(List<SingleQuickDiagnosisPatientResponse> list) {
        // Page 1 replaces the list and later pages append to it. With rows 10, a page of 7 is
        // appended and load-more stops; a full page of 10 leaves it on, and a later empty page
        // stops it.
        if(currentPage==1) {
            if (ListUtils.isNoEmpty(simpleList)) {
                simpleList.clear();
            }
        }
        if(ListUtils.isNoEmpty(list)){
            if(list.size()<rows){
                stopNoMore();
            }
            simpleList.addAll(list);
            LogUtils.i(TAG, "simpleList = " + simpleList.size()+"  list = "+list.size());
        }else{
            LogUtils.i(TAG, "  list is null. ");
            stopNoMore();
        }

        // The empty-state text shows only when nothing at all is loaded, not when a later page is
        // empty.
        if(ListUtils.isNoEmpty(simpleList)){
            tv_noData.setVisibility(View.GONE);
        }else{
            tv_noData.setVisibility(View.VISIBLE);
        }
        simpleClinicAdapter.notifyDataSetChanged();
    }


    public void doctorQuickEnterRoomResult(String realGropuId, String groupId, String patientAccount, QuickWorkStationInfo info) {
        String name = info.getPatientName();
        // Falls back to a fixed label when the patient has no name.
        if(TextUtils.isEmpty(name)){
            name = "患者";
        }
        getP().importAccount(realGropuId,groupId,patientAccount,info,name);
    }

    public void importAccountResult(String realGropuId, String groupId, String patientAccount, QuickWorkStationInfo info) {
        List<String> list = new ArrayList<>();
        list.add(patientAccount);
        // Asks the chat SDK for the patient's profile with no callback, then goes on without
        // waiting for it.
        MTuiUtils.getUsersProfile(list,null);
        checkGroupInfo(realGropuId,groupId,patientAccount,info);
    }


    private void checkGroupInfo(String realGropuId,String groupId,String patientAccount,QuickWorkStationInfo info){
        TIMGroupBaseInfo groupBaseInfo = groupMap.get(groupId);
        // A group already in the cache skips creation and goes straight to the video step.
        if(groupBaseInfo != null ){
            startVideoChar( realGropuId, groupId,info);
        }else{
            String groupName = "快诊" ;
            createGroup(groupName,groupId,patientAccount,realGropuId,info);
        }
    }

    private void createGroup(String groupName,String groupId,String patientAccount,String realGropuId,QuickWorkStationInfo info){
        //创建文字聊天群组并发送消息
        MTuiUtils.createGroupTui(groupName, groupId, patientAccount, "患者", new MTuiUtils.OnCreateGroupListener() {
            @Override
            public void onSuccess(String createdGroupId) {
                // Reloads the group cache so a later start for the same group finds it.
                getGroupList();
                startVideoChar( realGropuId, groupId,info);
            }

            @Override
            public void onError(int code, String msg) {
                // Error 10021 falls back to joining the group and 10025 goes straight on to the
                // video step; any other error shows a toast and no video is started.
                if(code==10021){
                    joinGroup(groupId,realGropuId,info);
                }else if(code==10025){
                    startVideoChar( realGropuId, groupId,info);
                } else {
                    showToast("文字聊天登录失败，请重新登录！");
                }
            }
        });
    }

    private void joinGroup(String groupId,String realGropuId,QuickWorkStationInfo info){
        // Joins with an empty second argument; the video step starts whether the join succeeds or
        // fails.
        MTuiUtils.joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                startVideoChar( realGropuId, groupId,info);
            }

            @Override
            public void onSuccess() {
                getGroupList();
                startVideoChar( realGropuId, groupId,info);
            }
        });
    }

    private void startVideoChar(String realGropuId, String  groupId, QuickWorkStationInfo info) {
        //发送消息
        if(MTuiUtils.isLogin()){
            MTuiUtils.sendGroupTextMessage("医生已接单",groupId,null);
        }else{
            showToast("聊天室登录失败，请重试！");
            EventBus.getDefault().post(new CheckTUIKitLoginEvent());
        }

        // Stores video type 7, the group ID and the info on the shared singleton before the
        // service starts.
        ComUsedIdentificationInformation.getInstance().setVideoType(7);
        ComUsedIdentificationInformation.getInstance().setId(groupId);
        ComUsedIdentificationInformation.getInstance().setInfo(info);

        // The event carries realGropuId in its constructor plus the group ID and info, and goes to
        // the service as the serializable extra.
        BaseEngineHelperInitEvent event = new BaseEngineHelperInitEvent(realGropuId);
        event.setId(groupId);
        event.setInfo(info);
        Intent intent = new Intent(context, VideoLiveService.class);
        intent.putExtra("name",TAG);
        intent.putExtra("IntentSerializableType", event);
        startService(intent);
    }

    /**
     * @description: 显示完成看诊提示框
     */
    private void showCompleteDialog(String rid){
        // Only the second button's click runs the update; the first has no handler.
        DialogUtils.showMessageDialog(context, "" , "是否完成看诊？", "否" , "是" ,Gravity.CENTER,null, v->{
            updateDoctorTreatrecordStatus(rid);
        });
    }

    /**
     * @Description: 修改问诊记录
     */
    private void updateDoctorTreatrecordStatus(String rid){
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if(userInfo != null ){
            // Status "2" is sent, signed with the MD5 of doctorId + rid + "2" + the stored key;
            // without user info only a toast is shown.
            Map map = new HashMap();
            map.put("doctorId", userInfo.getDoctorId());
            map.put("rid",rid );
            map.put("status","2" );
            map.put("sessionId", (String) SPUtils.get(context, "SESSIONID","sessionId"));
            map.put("ciphertext", Md5Util.md5_32(userInfo.getDoctorId()+rid+"2"+(String) SPUtils.get(context, "KEY","key")));
            // The reply comes back through updateDoctorTreatrecordStatusResult.
            getP().updateDoctorTreatrecordStatus(map,rid);
        }else{
            showToast("参数错误");
        }
    }

    public void updateDoctorTreatrecordStatusResult(String groupId) {
        // Reloads the list from page 1, then dismisses the chat group; its conversation is deleted
        // only if the dismiss succeeds, and errors are ignored.
        rv_list.forceToRefresh();

        MTuiUtils.dismissGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                //删除群同时在会话列表删除会话
                ConversationManagerKit.getInstance().deleteConversation(groupId,true);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });

    }
}
