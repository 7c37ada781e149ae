/*
 * Builds the doctor's home page. Setup fills the doctor card from saved user info and routes every
 * tappable entry to onClick. It also builds three four-column business grids, whose cells open
 * screens chosen by their label. Each resume asks the presenter for the real-name state, and
 * judgeIsRealNameResult applies that state to the certification banner. Each resume also rebuilds
 * the tail of the third grid from functions saved under the current doctor id. The third grid's
 * list is shared with its adapter, so its three fixed entries must stay at the front.
 */
package com.norrotro.app.wylmyisheng.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.CircleImageView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.request.JudgeIsRealNameRequest;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.account.MyAccountActivity;
import com.norrotro.app.wylmyisheng.ui.artifact.HealthArtifactActivity;
import com.norrotro.app.wylmyisheng.ui.home.activity.HomeFunctionEditActivity;
import com.norrotro.app.wylmyisheng.ui.home.adapter.HomeFragmentAdapter;
import com.norrotro.app.wylmyisheng.ui.home.consultation.OnPhoneConsultationActivity;
import com.norrotro.app.wylmyisheng.ui.home.consultation.OnVideoConsultationActivity;
import com.norrotro.app.wylmyisheng.ui.home.consultation.OnlineConsultationActivity;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureScanActivity;
import com.norrotro.app.wylmyisheng.ui.home.signature.presenter.HomeFragmentPresenter;
import com.norrotro.app.wylmyisheng.ui.messagelist.ChatMessageListActivity;
import com.norrotro.app.wylmyisheng.ui.myhome.MyHomeActivity;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientActivity2;
import com.norrotro.app.wylmyisheng.ui.personal.certification.DocCertificationActivity;
import com.norrotro.app.wylmyisheng.ui.prescription.PrescriptionActivity;
import com.norrotro.app.wylmyisheng.ui.prescription.PrescriptionPoolActivity;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.QuickConsultationActivity;
import com.norrotro.app.wylmyisheng.ui.record.ElMedicalRecordActivity;
import com.norrotro.app.wylmyisheng.ui.shift.ShiftManagementActivity;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.SimpleClinicActivity;
import com.norrotro.app.wylmyisheng.ui.work.WorkCalendarActivity;
import com.norrotro.app.wylmyisheng.ui.workbench.MyManagementDeskActivity;
import com.norrotro.app.wylmyisheng.ui.workbench.MyWorkbenchListActivity;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.info.BusinessTypeInfo;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libcore.database.home.HomeDatabaseImpl;
import com.norrotro.libcore.info.HomeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the doctor's card, the certification banner and the business entries.
 */
public class HomeFragent extends XFragment<HomeFragmentPresenter> implements View.OnClickListener {

    CircleImageView ivHead;
    ImageView iv_doctorCertification;
    ImageView iv_scan;
    ImageView iv_Notice;
    View v_news;
    LinearLayout ll_scan;
    TextView tv_doctor_name;
    TextView tv_position;
    TextView tv_hospital;
    TextView tv_signature;
    TextView tv_chufang;
    TextView tv_pickUp;
    TextView tv_ShiftManagement;
    TextView tv_simpleClinic;
    TextView tv_southKoreanCopy;
    TextView tv_menzhen_tip;
    View card_menzhen;
    TextView tv_other_tip;
    View card_otherList;
    TextView tv_docName;
    TextView tv_jobTitle;
    TextView tv_location;
    LinearLayout ll_elMedicalRecord;
    LinearLayout ll_elPrescription;
    TextView tv_myWorkbenchList;
    TextView tv_healthArtifact;
    TextView tv_myHomePage;
    TextView tv_workCalendar;
    TextView tv_online;
    TextView tv_onVideo;
    TextView tv_onPhone;
    LinearLayout ll_ConsultationRecords;
    TextView tv_myManageList;
    TextView tv_myPatient;
    TextView tv_myAccount;
    TextView tv_shiftManagement;
    TextView tv_businessSettings;
    LinearLayout ll_authenticateNow;
    TextView tv_authenticateInfo;
    TextView tv_authenticateNow;
    RecyclerView rv_otherBusiness;
    RecyclerView rv_advisoryBusiness;
    RecyclerView rv_outpatientBusiness;
    /**
     * The same list object the third grid's adapter holds. Indexes 0 to 2 are the fixed entries
     * from initData, and showMyFunctions appends after them. It is set only in initData, so
     * onResume needs initData to have run first.
     */
    private List<BusinessTypeInfo> otherBusiness;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The card is filled only here; onResume does not call showDoctor.
        showDoctor();
        // Each view in this array goes to the single onClick below, which tells them apart by id.
        // A new tappable view needs both an entry here and a branch there.
        View[] clickable = {iv_scan, ll_scan, iv_Notice, tv_signature, tv_chufang, tv_pickUp, tv_ShiftManagement,
                tv_shiftManagement, tv_simpleClinic, ll_elMedicalRecord, ll_elPrescription, ll_ConsultationRecords,
                tv_myWorkbenchList, tv_healthArtifact, tv_myHomePage, tv_workCalendar, tv_online, tv_onVideo,
                tv_onPhone, tv_myManageList, tv_myPatient, tv_myAccount, tv_businessSettings, tv_authenticateNow};
        for (View view : clickable) {
            view.setOnClickListener(this);
        }
        // The lists for the outpatient and advisory grids are not kept, since nothing edits them
        // after setup.
        initBusiness(rv_outpatientBusiness, new BusinessTypeInfo("门诊工作站", R.mipmap.icon_online),
                new BusinessTypeInfo("简易门诊", R.mipmap.icon_online), new BusinessTypeInfo("电子病历", R.mipmap.icon_online));
        initBusiness(rv_advisoryBusiness, new BusinessTypeInfo("图文咨询", R.mipmap.icon_online),
                new BusinessTypeInfo("视频咨询", R.mipmap.icon_onvideo), new BusinessTypeInfo("电话咨询", R.mipmap.icon_voice_call));
        // Exactly three fixed entries. showMyFunctions trims back to index 3, so changing this
        // count means changing that index too.
        otherBusiness = initBusiness(rv_otherBusiness, new BusinessTypeInfo("我的患者", R.mipmap.default_doc_man),
                new BusinessTypeInfo("排班管理", R.mipmap.icon_recording), new BusinessTypeInfo("工作日历", R.mipmap.icon_recording));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The real-name check runs on every resume, so the banner reflects a certification
        // finished on another screen.
        judgeIsRealName();
        showMyFunctions();
    }

    /**
     * The functions chosen in HomeFunctionEditActivity (kept per doctor) follow the other businesses.
     */
    private void showMyFunctions() {
        // Drops entries added on earlier resumes and keeps the three fixed ones. With 5 entries (3
        // fixed plus 2 saved), subList(3, 5).clear() leaves 3, so repeated resumes never duplicate
        // functions.
        otherBusiness.subList(3, otherBusiness.size()).clear();
        // The saved functions are looked up by the doctor id from MMKV, the same value onClick
        // passes to HomeFunctionEditActivity. A null result or an empty list adds nothing.
        HomeDatabaseImpl.getInstance().search(context, MMKVUtil.getString(DocInfoConst.doctorId), homeInfo -> {
            if (homeInfo != null && ListUtils.isNoEmpty(homeInfo.getList())) {
                for (HomeInfo.HomeInfoItem item : homeInfo.getList()) {
                    otherBusiness.add(new BusinessTypeInfo(item.getText(), item.getResId()));
                }
            }
        });
        // The adapter holds this very list, so notifying it is enough and no new adapter is made.
        rv_otherBusiness.getAdapter().notifyDataSetChanged();
    }

    private void showDoctor() {
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // Without saved user info, the name falls back to the value stored under key_doctorName,
        // with an empty default.
        String name = userInfo != null ? userInfo.getDoctorName() : (String) SPUtils.get(context, "key_doctorName", "");
        tv_doctor_name.setText(name);
        tv_docName.setText(name);
        if (userInfo != null) {
            tv_position.setText(userInfo.getDoctorTitle());
            tv_jobTitle.setText(userInfo.getDoctorTitle());
            // The badge is shown only when status equals the string "4". Without user info, the
            // badge, position and title keep their layout state.
            iv_doctorCertification.setVisibility("4".equals(userInfo.getStatus()) ? View.VISIBLE : View.GONE);
        }
        MulitOrgIdModel.DoctorOrgListBean org = SaveUserInfoUtils.getInstance().getDoctorOrg();
        // With no saved organisation, both hospital texts keep their layout text.
        if (org != null) {
            tv_hospital.setText(org.getOrgName());
            tv_location.setText(org.getOrgName());
        }
        // The dot follows the saved news flag, which onClick clears when the notice icon is
        // tapped.
        v_news.setVisibility(SaveUserInfoUtils.getInstance().isNews() ? View.VISIBLE : View.GONE);
    }

    /**
     * Each grid cell opens the same screen as the matching entry above it.
     */
    private List<BusinessTypeInfo> initBusiness(RecyclerView recyclerView, BusinessTypeInfo... items) {
        // The items are copied into an ArrayList so the list can grow and shrink. showMyFunctions
        // clears and appends to the third grid's list.
        final List<BusinessTypeInfo> list = new ArrayList<>();
        for (BusinessTypeInfo item : items) {
            list.add(item);
        }
        // Four columns per row, so the fixed three entries leave one free slot before saved
        // functions wrap to the next row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(new HomeFragmentAdapter(context, list, new HomeFragmentAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The label is looked up at click time, so cells that showMyFunctions appends
                // later are routed through openBusiness too.
                openBusiness(list.get(position).getBusinessName());
            }
        }));
        return list;
    }

    private void openBusiness(String name) {
        // Routes by label text. Any label without a case, including the fixed 工作日历 and any saved
        // function name not listed, falls to the default and opens the work calendar.
        switch (name) {
            case "门诊工作站":
                startActivity(new Intent(context, QuickConsultationActivity.class));
                break;
            case "简易门诊":
                startActivity(new Intent(context, SimpleClinicActivity.class));
                break;
            case "电子病历":
                openRecords(ElMedicalRecordActivity.elMedicalRecord_TYPE);
                break;
            // Two labels share this branch and open the same consultation screen.
            case "在线咨询":
            case "图文咨询":
                startActivity(new Intent(context, OnlineConsultationActivity.class));
                break;
            case "视频咨询":
                startActivity(new Intent(context, OnVideoConsultationActivity.class));
                break;
            case "电话咨询":
                startActivity(new Intent(context, OnPhoneConsultationActivity.class));
                break;
            case "我的患者":
                startActivity(new Intent(context, MyPatientActivity2.class));
                break;
            case "排班管理":
                startActivity(new Intent(context, ShiftManagementActivity.class));
                break;
            default:
                startActivity(new Intent(context, WorkCalendarActivity.class));
                break;
        }
    }

    private void openRecords(int type) {
        Intent intent = new Intent(context, ElMedicalRecordActivity.class);
        // The "type" extra carries one of ElMedicalRecordActivity's type constants. Every record
        // entry on this page sets it through this method.
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The scan icon and its surrounding row both open the signature scan screen.
        if (id == R.id.iv_scan || id == R.id.ll_scan) {
            startActivity(new Intent(context, SignatureScanActivity.class));
        } else if (id == R.id.iv_Notice) {
            // The saved flag is cleared and the dot hidden before leaving. The dot stays hidden on
            // return, because showDoctor does not run again in onResume.
            SaveUserInfoUtils.getInstance().setNews(false);
            v_news.setVisibility(View.GONE);
            Intent intent = new Intent(context, ChatMessageListActivity.class);
            intent.putExtra("IntentBooleanType", false);
            startActivity(intent);
        } else if (id == R.id.tv_signature || id == R.id.ll_elMedicalRecord) {
            openRecords(ElMedicalRecordActivity.elMedicalRecord_TYPE);
        } else if (id == R.id.ll_elPrescription) {
            openRecords(ElMedicalRecordActivity.elPrescription_TYPE);
        } else if (id == R.id.ll_ConsultationRecords) {
            openRecords(ElMedicalRecordActivity.Consultation_TYPE);
        } else if (id == R.id.tv_chufang) {
            startActivity(new Intent(context, PrescriptionActivity.class));
        } else if (id == R.id.tv_pickUp) {
            startActivity(new Intent(context, PrescriptionPoolActivity.class));
        } else if (id == R.id.tv_ShiftManagement || id == R.id.tv_shiftManagement) {
            startActivity(new Intent(context, ShiftManagementActivity.class));
        } else if (id == R.id.tv_simpleClinic) {
            startActivity(new Intent(context, SimpleClinicActivity.class));
        } else if (id == R.id.tv_myWorkbenchList) {
            startActivity(new Intent(context, MyWorkbenchListActivity.class));
        } else if (id == R.id.tv_healthArtifact) {
            startActivity(new Intent(context, HealthArtifactActivity.class));
        } else if (id == R.id.tv_myHomePage) {
            startActivity(new Intent(context, MyHomeActivity.class));
        } else if (id == R.id.tv_workCalendar) {
            startActivity(new Intent(context, WorkCalendarActivity.class));
        } else if (id == R.id.tv_online) {
            startActivity(new Intent(context, OnlineConsultationActivity.class));
        } else if (id == R.id.tv_onVideo) {
            startActivity(new Intent(context, OnVideoConsultationActivity.class));
        } else if (id == R.id.tv_onPhone) {
            startActivity(new Intent(context, OnPhoneConsultationActivity.class));
        } else if (id == R.id.tv_myManageList) {
            startActivity(new Intent(context, MyManagementDeskActivity.class));
        } else if (id == R.id.tv_myPatient) {
            startActivity(new Intent(context, MyPatientActivity2.class));
        } else if (id == R.id.tv_myAccount) {
            startActivity(new Intent(context, MyAccountActivity.class));
        } else if (id == R.id.tv_businessSettings) {
            Intent intent = new Intent(context, HomeFunctionEditActivity.class);
            // The doctor id passed here is the key that showMyFunctions later reads saved
            // functions back with.
            intent.putExtra("IntentStringType", MMKVUtil.getString(DocInfoConst.doctorId));
            startActivity(intent);
        } else if (id == R.id.tv_authenticateNow) {
            startActivity(new Intent(context, DocCertificationActivity.class));
        }
    }

    private void judgeIsRealName() {
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // Without saved user info no request is sent, and the banner keeps whatever state it had.
        if (userInfo == null) {
            return;
        }
        JudgeIsRealNameRequest request = new JudgeIsRealNameRequest();
        request.setUserId(userInfo.getUserId());
        request.setUserType(userInfo.getUserType());
        // The request parameters come from the saved user's id and type.
        getP().judgeIsRealName(request.getParams(), false);
    }

    /**
     * State 3 (the sign server reports a business error: not verified) shows the banner; 2
     * (verified) hides it; 0 (no answer) leaves it as it is.
     */
    public void judgeIsRealNameResult(int realNameState, boolean isShowDialog) {
        if (realNameState == 3) {
            ll_authenticateNow.setVisibility(View.VISIBLE);
            // The text is set again every time state 3 arrives, so the banner always shows this
            // message when visible.
            tv_authenticateInfo.setText("您尚未完成实名认证，认证后可使用电子签名");
        } else if (realNameState == 2) {
            ll_authenticateNow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomeFragmentPresenter newP() {
        return new HomeFragmentPresenter();
    }

    @Override
    protected String getMessage() {
        return null;
    }
}
