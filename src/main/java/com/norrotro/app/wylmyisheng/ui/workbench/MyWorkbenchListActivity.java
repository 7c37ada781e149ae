/*
 * Builds a workbench screen of four four-column grids for outpatient work, advisory consultations,
 * consultation records and other business, each backed by its own list and WorkbenchAdapter.
 * initData creates every adapter around an empty list, then setData fills the lists and flushData
 * refreshes all four adapters. Each click listener maps a tapped position to a screen by index, so
 * its branches depend on the order in which setData adds entries. Several entries open
 * ElMedicalRecordActivity and differ only in the "type" extra they pass.
 */
package com.norrotro.app.wylmyisheng.ui.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.ui.home.activity.NoticePoolActivity;
import com.norrotro.app.wylmyisheng.ui.home.consultation.OnVideoConsultationActivity;
import com.norrotro.app.wylmyisheng.ui.home.consultation.OnlineConsultationActivity;
import com.norrotro.app.wylmyisheng.ui.record.ElMedicalRecordActivity;
import com.norrotro.app.wylmyisheng.ui.workbench.adapter.WorkbenchAdapter;
import com.norrotro.app.wylmyisheng.ui.workbench.code.WorkbenchInfo;

import java.util.ArrayList;
import java.util.List;

public class MyWorkbenchListActivity extends XActivity {
    @BindView(R.id.rv_OutpatientList)
    RecyclerView rv_OutpatientList;
    @BindView(R.id.iv_Outpatient)
    ImageView iv_Outpatient;
    @BindView(R.id.rv_advisory)
    RecyclerView rv_advisory;
    @BindView(R.id.iv_advisory)
    ImageView iv_advisory;
    @BindView(R.id.rv_consultation)
    RecyclerView rv_consultation;
    @BindView(R.id.iv_consultation)
    ImageView iv_consultation;
    @BindView(R.id.rv_otherBusiness)
    RecyclerView rv_otherBusiness;
    @BindView(R.id.iv_otherBusiness)
    ImageView iv_otherBusiness;

    /**
     * Each adapter is paired with the list declared just below it; that list object is passed to
     * the adapter once and is filled in place afterwards.
     */
    private WorkbenchAdapter outpatientAdapter;
    private List<WorkbenchInfo> outpatientList = new ArrayList<>();
    private WorkbenchAdapter advisoryAdapter;
    private List<WorkbenchInfo> advisoryList = new ArrayList<>();
    private WorkbenchAdapter consultationAdapter;
    private List<WorkbenchInfo> consultationList = new ArrayList<>();
    private WorkbenchAdapter otherBusinessAdapter;
    private List<WorkbenchInfo> otherBusinessList = new ArrayList<>();

    @Override
    protected void setSettings() {

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_workbench_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        setData();

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    private void initRecyclerView() {
        outpatientAdapter = new WorkbenchAdapter(context, outpatientList, new WorkbenchAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Per setData, position 0 is the electronic medical record entry and position 1 is
                // the electronic prescription entry; both open the same activity and are told
                // apart only by the "type" extra.
                if (position == 0) {
                    Intent intent = new Intent(context, ElMedicalRecordActivity.class);
                    intent.putExtra("type", ElMedicalRecordActivity.elMedicalRecord_TYPE);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(context, ElMedicalRecordActivity.class);
                    intent.putExtra("type", ElMedicalRecordActivity.elPrescription_TYPE);
                    startActivity(intent);
                }
            }
        });
        rv_OutpatientList.setLayoutManager(new GridLayoutManager(this, 4));
        rv_OutpatientList.setAdapter(outpatientAdapter);

        advisoryAdapter = new WorkbenchAdapter(this, advisoryList, new WorkbenchAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Positions follow advisoryList. Position 0 (online) opens
                // OnlineConsultationActivity. Position 1 (phone) only shows a toast saying the
                // feature is coming soon and pointing to the web version. Position 2 (video) opens
                // OnVideoConsultationActivity.
                if (position == 0) {
                    Intent intent = new Intent(context, OnlineConsultationActivity.class);
                    startActivity(intent);
                } else if (position == 1) {
                    showToast("功能即将上线，请暂时登录网页版处理咨询业务...");
                } else if (position == 2) {
                    Intent intent = new Intent(context, OnVideoConsultationActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The three advisory entries in four columns leave one empty cell in the row.
        rv_advisory.setLayoutManager(new GridLayoutManager(this, 4));
        rv_advisory.setAdapter(advisoryAdapter);

        consultationAdapter = new WorkbenchAdapter(this, consultationList, new WorkbenchAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // consultationList holds a single entry, consultation records, which reuses
                // ElMedicalRecordActivity with Consultation_TYPE.
                if (position == 0) {
                    Intent intent = new Intent(context, ElMedicalRecordActivity.class);
                    intent.putExtra("type", ElMedicalRecordActivity.Consultation_TYPE);
                    startActivity(intent);
                }
            }
        });
        rv_consultation.setLayoutManager(new GridLayoutManager(this, 4));
        rv_consultation.setAdapter(consultationAdapter);

        otherBusinessAdapter = new WorkbenchAdapter(this, otherBusinessList, new WorkbenchAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Position 0 opens NoticePoolActivity; position 1, the publish entry, matches no
                // branch, so tapping it does nothing.
                if(position == 0){
                    Intent intent = new Intent(MyWorkbenchListActivity.this, NoticePoolActivity.class);
                    startActivity(intent);
                }
            }
        });
        rv_otherBusiness.setLayoutManager(new GridLayoutManager(this, 4));
        rv_otherBusiness.setAdapter(otherBusinessAdapter);
    }

    private void setData() {
        // The insertion order here sets the positions the click listeners test; for example,
        // swapping these two lines would make the medical record tile open prescriptions instead.
        outpatientList.add(new WorkbenchInfo(R.mipmap.u4127, "电子病历"));
        outpatientList.add(new WorkbenchInfo(R.mipmap.u4127, "电子处方"));

        advisoryList.add(new WorkbenchInfo(R.mipmap.u4127, "在线咨询"));
        advisoryList.add(new WorkbenchInfo(R.mipmap.u4127, "电话咨询"));
        advisoryList.add(new WorkbenchInfo(R.mipmap.u4127, "视频咨询"));

        consultationList.add(new WorkbenchInfo(R.mipmap.u4127, "会诊记录"));

        otherBusinessList.add(new WorkbenchInfo(R.mipmap.u4127, "我要揭榜"));
        otherBusinessList.add(new WorkbenchInfo(R.mipmap.u4127, "我要发布"));
        flushData();
    }

    /**
     * Runs once, after setData; every adapter must already exist, which initData ensures by
     * calling initRecyclerView first.
     */
    private void flushData() {
        outpatientAdapter.notifyDataSetChanged();
        advisoryAdapter.notifyDataSetChanged();
        consultationAdapter.notifyDataSetChanged();
        otherBusinessAdapter.notifyDataSetChanged();
    }

}
