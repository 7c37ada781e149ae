/*
 * Starts the app's screens with the extras each one reads, and for chat screens builds the
 * ChatInfo they expect. The consultation, notice, public chat and test launchers first store the
 * chat's id as the current group id through SaveUserInfoUtils. The workstation launcher writes the
 * order number and third-party code to MMKV. This lets the target screens read these values from
 * shared state as well as from the intent. Most launchers add FLAG_ACTIVITY_NEW_TASK so they can
 * be called from a non-Activity context; the workstation, crowd classification and basic
 * information launchers do not.
 */
package com.norrotro.app.wylmyisheng.util;

import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.model.NoticeModel;
import com.norrotro.app.wylmyisheng.model.OnlineConsultationModel;
import com.norrotro.app.wylmyisheng.ui.TestActivity;
import com.norrotro.app.wylmyisheng.ui.home.activity.TuiKitNoticeActivity;
import com.norrotro.app.wylmyisheng.ui.home.consultation.TuiKitOnlineActivity;
import com.norrotro.app.wylmyisheng.ui.messagelist.ChatMessageListActivity;
import com.norrotro.app.wylmyisheng.ui.patient.CrowdClassificationActivity;
import com.norrotro.app.wylmyisheng.ui.patient.TuiKitMyPatientActivity;
import com.norrotro.app.wylmyisheng.ui.patient.code.CrowdCategoryInfo;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatInfoResponse;
import com.norrotro.app.wylmyisheng.ui.personal.activity.DoctorWorkStationActivity;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;
import com.norrotro.app.wylmyisheng.ui.tuikit.TuiKitPublicUIActivity;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.modulehealthfile.healthFile.BasicInformationActivity;

import java.util.ArrayList;

public class StartActivityUtils {

    /**
     * 诊疗
     */
    public static void startDoctorWorkStationActivity(Context context, FindDoctorTreatRecordModelResponse responseDocTreat, boolean isHide, int type) {
        // The whole record goes in under IntentSerializableType, and its id and patient age are
        // also passed separately as rid and patientAge. A null record throws here, before anything
        // is stored or started.
        Intent intent = new Intent(context, DoctorWorkStationActivity.class);
        intent.putExtra("IntentSerializableType", responseDocTreat);
        intent.putExtra("rid", responseDocTreat.getObjId());
        intent.putExtra("patientAge", responseDocTreat.getObjPatiAge());
        intent.putExtra("IntentBooleanType", isHide);
        intent.putExtra("IntentIntegerType", type);
        // The values are written before startActivity, so they are already stored when the
        // workstation reads them, and they remain stored after that screen closes.
        MMKVUtil.saveValue("orderNo", responseDocTreat.getObjOrderNo());
        MMKVUtil.saveValue("objThirdCode", responseDocTreat.getObjThirdCode());
        context.startActivity(intent);
    }

    public static void startDoctorWorkStationActivity(Context context, FindDoctorTreatRecordModelResponse responseDocTreat, boolean isHide) {
        // Passes type 0 as the default for callers that do not choose one.
        startDoctorWorkStationActivity(context, responseDocTreat, isHide, 0);
    }

    /**
     * 跳 转在线问诊
     */
    public static void startOnlineActivity(Context context, OnlineConsultationModel.ResultValueBean.ResultBean resultBean) {
        Intent intent = new Intent(context, TuiKitOnlineActivity.class);
        // Sets the shared group id before the screen starts, so SaveUserInfoUtils.getGroupId
        // returns this consultation's id.
        SaveUserInfoUtils.getInstance().setGroupId(resultBean.getId());

        ChatInfo mChatInfo = new ChatInfo();
        // The consultation opens as a group conversation whose id is the consultation id, with a
        // fixed display name.
        mChatInfo.setType(TIMConversationType.Group.value());
        mChatInfo.setId(resultBean.getId());
        mChatInfo.setChatName("咨询");
        intent.putExtra(IntentString.KEY, resultBean);
        intent.putExtra("chatInfo", mChatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    public static void startOnlineActivity(Context context, OnlineConsultationModel.ResultValueBean.ResultBean resultBean,String customize) {
        Intent intent = new Intent(context, TuiKitOnlineActivity.class);
        SaveUserInfoUtils.getInstance().setGroupId(resultBean.getId());

        ChatInfo mChatInfo = new ChatInfo();
        mChatInfo.setType(TIMConversationType.Group.value());
        mChatInfo.setId(resultBean.getId());
        mChatInfo.setChatName("咨询");
        intent.putExtra(IntentString.KEY, resultBean);
        intent.putExtra("chatInfo", mChatInfo);
        // customize is only added when non-empty, so the receiving screen gets no such extra for
        // null or "".
        if (StringUtils.isNoEmpty(customize)){
            intent.putExtra("customize",customize);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }


    /**
     * 跳 转张榜
     */
    public static void startNoticeActivity(Context context, NoticeModel resultBean) {
        Intent intent = new Intent(context, TuiKitNoticeActivity.class);

        ChatInfo mChatInfo = new ChatInfo();
        mChatInfo.setType(TIMConversationType.Group.value());
        // Notices also open as group chats keyed by the notice id, and that id becomes the current
        // group id.
        mChatInfo.setId(resultBean.getId());
        SaveUserInfoUtils.getInstance().setGroupId(resultBean.getId());
        mChatInfo.setChatName("张榜");
        intent.putExtra(IntentString.KEY, resultBean);
        intent.putExtra("chatInfo", mChatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }


    public static void startChatMessageListActivity(Context context) {
        Intent intent = new Intent(context, ChatMessageListActivity.class);
        // Always sends false under IntentBooleanType.
        intent.putExtra("IntentBooleanType", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 跳转到群聊或聊天窗界面
     *
     * @param chatInfo 群聊信息
     */
    public static void startTuiKitPublicUIActivity(Context context, ChatInfo chatInfo) {
        // The group id is taken from chatInfo whatever its conversation type, so opening a
        // one-to-one chat here also replaces the current group id.
        SaveUserInfoUtils.getInstance().setGroupId(chatInfo.getId());
        Intent intentMain = new Intent(context, TuiKitPublicUIActivity.class);
        intentMain.putExtra("chatInfo", chatInfo);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentMain);
    }




    //跳转人群分组
    public static void startCrowdClassificationActivity(Context context, GetPatInfoResponse response) {
        // Both overloads use the same extra key with different types, a GetPatInfoResponse here
        // and a list of CrowdCategoryInfo below, so the receiving screen has to handle either.
        Intent i = new Intent(context, CrowdClassificationActivity.class);
        i.putExtra("IntentSerializableListType", response);
        context.startActivity(i);
    }

    public static void startCrowdClassificationActivity(Context context, ArrayList<CrowdCategoryInfo> categoryInfos) {
        Intent i = new Intent(context, CrowdClassificationActivity.class);
        i.putExtra("IntentSerializableListType", categoryInfos);
        context.startActivity(i);
    }


    /**
     * 我的病人界面
     */
    public static void startTuiKitMyPatientActivity(Context context, ChatInfo chatInfo) {
        Intent intent = new Intent(context, TuiKitMyPatientActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 我的病人界面
     */
    public static void startTuiKitMyPatientActivity(Context context, String patId) {
        // Builds a one-to-one conversation keyed by the patient id; unlike the group launchers, it
        // leaves the shared group id unchanged.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C.value());
        chatInfo.setId(patId);
        chatInfo.setChatName("聊天");
        startTuiKitMyPatientActivity(context, chatInfo);
    }

    public static void startTestTuiKitActivity(Context context, OnlineConsultationModel.ResultValueBean.ResultBean resultBean) {
        Intent intent = new Intent(context, TestActivity.class);

        ChatInfo mChatInfo = new ChatInfo();
        // Same group setup as the consultation launcher, but only the chat info is passed, with no
        // consultation extra.
        mChatInfo.setType(TIMConversationType.Group.value());
        mChatInfo.setId(resultBean.getId());
        SaveUserInfoUtils.getInstance().setGroupId(resultBean.getId());
        mChatInfo.setChatName("聊天");
        intent.putExtra("chatInfo", mChatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    //跳转到基础信息界面
    public static void startBasicInformationActivity(Context context,String patientId){
        // No NEW_TASK flag is added, so context is expected to be an Activity.
        Intent  i = new Intent(context, BasicInformationActivity.class);
        i.putExtra("patientId",patientId);
        context.startActivity(i);
    }

}
