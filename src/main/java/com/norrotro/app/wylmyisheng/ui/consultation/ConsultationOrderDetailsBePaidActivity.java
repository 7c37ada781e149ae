/*
 * Shows an order-details screen with a RecyclerView of consultation doctor entries and several
 * order text fields. initData first builds the adapter around list5, then addDoctor appends one
 * entry and notifies the adapter. That order is required, because addDoctor calls doctorAdapter,
 * which exists only after initRecyclerView.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.ui.consultation.adapter.SelectConsultationDoctorAdapter;
import com.norrotro.app.wylmyisheng.ui.consultation.info.SelectConsultationDoctorInfo;

import java.util.ArrayList;
import java.util.List;

public class ConsultationOrderDetailsBePaidActivity extends XActivity {


    @BindView(R.id.tb_time)
    TextView tb_time;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_totalFees)
    TextView tv_totalFees;
    @BindView(R.id.tv_CreationTime)
    TextView tv_CreationTime;
    @BindView(R.id.tv_consultationTime)
    TextView tv_consultationTime;
    @BindView(R.id.tv_payTimeTip)
    TextView tv_payTimeTip;
    @BindView(R.id.tv_payTime)
    TextView tv_payTime;

    /**
     * Created in initRecyclerView; stays null until then.
     */
    private SelectConsultationDoctorAdapter doctorAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consultation_order_details_be_paid;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before addDoctor, which calls notifyDataSetChanged on doctorAdapter.
        initRecyclerView();
        addDoctor();
    }


    private void initRecyclerView() {
        // list5 is declared further down but is initialized when the activity is constructed, so
        // it is already an empty list here.
        doctorAdapter = new SelectConsultationDoctorAdapter(context, list5, new SelectConsultationDoctorAdapter.onItemClickListener() {
            @Override
            public void onItemOneClick(View view, int position) {

            }

            @Override
            public void onItemTwoClick(View view, int position) {

            }

            @Override
            public void onItemThreeClick(View view, int position) {

            }

            @Override
            public void onItemFourClick(View view, int position) {

            }

            @Override
            public void onItemDeleteClick(View view, int position) {

            }
        });

        // The list shows its rows in a vertical LinearLayoutManager.
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(doctorAdapter);
    }

    /**
     * table集合
     */
    private List<SelectConsultationDoctorInfo> list5 = new ArrayList<>();
    private void addDoctor() {
        SelectConsultationDoctorInfo info = new SelectConsultationDoctorInfo();
        // The single entry has only canEdit set to false; no other fields are filled.
        info.setCanEdit(false);
        list5.add(info);
        // The adapter is notified after the append so the new row is drawn.
        doctorAdapter.notifyDataSetChanged();
    }
}
