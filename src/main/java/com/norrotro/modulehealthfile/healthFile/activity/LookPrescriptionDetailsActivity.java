/*
 * Shows one prescription or inspection sheet handed over in the launching intent, and lets the
 * user open its e-signature file. initData reads the patient id, a numeric type and a serialized
 * bean, then runs initView, initRecyclerView, initListener and setView in that order: later steps
 * use the views found by initView, and setView notifies the adapter that initRecyclerView created.
 * One shared list backs whichever adapter the type selects, and setView fills it from the bean.
 * Tapping the title bar's right text builds a request for the presenter, and
 * findSignaTrueFileResult then opens the returned file through an ARouter route.
 */
package com.norrotro.modulehealthfile.healthFile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrotro.libbase.base.MBaseActivity;
import com.norrotro.libbase.utils.CalendarUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.widget.MyTitleBar;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.info.LookPrescriptionDetailsInfo;
import com.norrotro.modulehealthfile.healthFile.activity.presenter.LockPrescriptionDetailsPresenter;
import com.norrotro.modulehealthfile.healthFile.activity.request.FindSignaTrueFileRequest;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindSignaTrueFileResponse;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindUserInfoTreadHealthDescResponse;
import com.norrotro.modulehealthfile.healthFile.adapter.LookInspectionChecklistDetailsAdapter;
import com.norrotro.modulehealthfile.healthFile.adapter.LookPrescriptionDetailsAdapter;
import com.norrotro.modulehealthfile.http.net.HealthApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter type comes from the generic parameter and is created by newP; getP() hands it back
 * when requesting the signature file.
 */
public class LookPrescriptionDetailsActivity extends MBaseActivity<LockPrescriptionDetailsPresenter> {

    private MyTitleBar myTitleBar;
    private SwipeRefreshLayout srl;
    private View nsv_view;
    private TextView tv_noData;
    private TextView tv_titleTip;
    private TextView tv_content1;
    private TextView tv_content2;
    private TextView tv_content3;
    private TextView tv_content4;
    private TextView tv_content5;
    private TextView tv_title6;
    private RecyclerView rv_list;

    //2、3-查看处方详情 4、5-检查检验单详情
    private int type;
    /**
     * Required; if it is missing or empty, initData shows a toast and finishes before any view is
     * set up.
     */
    private String patientId;
    /**
     * Filled for types 2, 4 and 5. setView renders it first, and findSignaTrueFile takes its id
     * and code in preference to the Chinese-medicine bean.
     */
    private FindUserInfoTreadHealthDescResponse.XiYaoChuFangBean xiYaoChuFangBean;
    /**
     * Filled only for type 3; it is used only when the western bean is null.
     */
    private FindUserInfoTreadHealthDescResponse.ZhongYaoChuFangBean zhongYaoChuFangBean;

    /**
     * Created only for types 2 and 3; the checklist adapter below only for types 4 and 5. For any
     * other type both stay null, so the null checks before notifyDataSetChanged matter.
     */
    private LookPrescriptionDetailsAdapter adapter;
    private LookInspectionChecklistDetailsAdapter checklistDetailsAdapter;
    /**
     * Never reassigned, so whichever adapter holds this reference sees the in-place clear and add
     * calls made by the setXxxView methods.
     */
    private List<LookPrescriptionDetailsInfo> list = new ArrayList<>();

    @Override
    public LockPrescriptionDetailsPresenter newP() {
        return new LockPrescriptionDetailsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_prescription_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        patientId = this.getIntent().getStringExtra("patientId");
        // Defaults to -1 when the extra is absent; no branch below then matches, both beans stay
        // null, and setView shows the no-data view.
        type = this.getIntent().getIntExtra("IntentIntegerType", -1);
        if (type == 2) {
            xiYaoChuFangBean = (FindUserInfoTreadHealthDescResponse.XiYaoChuFangBean) this.getIntent().getSerializableExtra("IntentSerializableType");
        } else if (type == 3) {
            zhongYaoChuFangBean = (FindUserInfoTreadHealthDescResponse.ZhongYaoChuFangBean) this.getIntent().getSerializableExtra("IntentSerializableType");
        } else if (type == 4) {
            xiYaoChuFangBean = (FindUserInfoTreadHealthDescResponse.XiYaoChuFangBean) this.getIntent().getSerializableExtra("IntentSerializableType");
        } else if (type == 5) {
            xiYaoChuFangBean = (FindUserInfoTreadHealthDescResponse.XiYaoChuFangBean) this.getIntent().getSerializableExtra("IntentSerializableType");
        }

        // Checked after the beans are read; the early return skips every view lookup, so no later
        // method runs with null views.
        if (TextUtils.isEmpty(patientId)) {
            showToast("-15001参数错误");
            finish();
            return;
        }

        // initListener and initRecyclerView branch on type and use views found here, so this order
        // must be kept.
        initView();
        initRecyclerView();
        initListener();
        setView();
    }

    private void initView() {
        myTitleBar = findViewById(R.id.myTitleBar);
        srl = findViewById(R.id.srl);
        nsv_view = findViewById(R.id.nsv_view);
        tv_noData = findViewById(R.id.tv_noData);
        tv_titleTip = findViewById(R.id.tv_titleTip);
        tv_content1 = findViewById(R.id.tv_content1);
        tv_content2 = findViewById(R.id.tv_content2);
        tv_content3 = findViewById(R.id.tv_content3);
        tv_content4 = findViewById(R.id.tv_content4);
        tv_content5 = findViewById(R.id.tv_content5);
        tv_title6 = findViewById(R.id.tv_title6);

        rv_list = findViewById(R.id.rv_list);
    }

    private void initListener() {
        // Every type other than 2 and 3, including -1, gets the inspection title, has its right
        // text cleared and gets no click listener, so only prescriptions can open the signature
        // file.
        if (type != 2 && type != 3) {
            tv_title6.setVisibility(View.GONE);
            myTitleBar.setMiddleText("检验检查单");
            myTitleBar.setRightText("");
        } else {
            myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    findSignaTrueFile();
                }
            });
        }

        // A pull only stops the spinner; no data is reloaded, because everything shown comes from
        // the intent.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                stopRefresh();
            }
        });
    }

    private void initRecyclerView() {
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        // The same list goes to either adapter; only the row layout differs by type.
        if (type == 2 || type == 3) {
            adapter = new LookPrescriptionDetailsAdapter(context, list, new LookPrescriptionDetailsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (ListUtils.isNoEmpty(list)) {
                        list.size();
                    }
                }
            });
            rv_list.setAdapter(adapter);
        } else if (type == 4 || type == 5) {
            checklistDetailsAdapter = new LookInspectionChecklistDetailsAdapter(context, list, new LookInspectionChecklistDetailsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (ListUtils.isNoEmpty(list)) {
                        list.size();
                    }
                }
            });
            rv_list.setAdapter(checklistDetailsAdapter);
        }
    }

    /**
     * Guarded so that turning off the spinner only happens while a refresh is actually showing.
     */
    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * 获取电子签名文件
     */
    private void findSignaTrueFile() {
        // The western bean wins when both beans are set; with neither, the user gets a toast and
        // no request is sent.
        FindSignaTrueFileRequest request = new FindSignaTrueFileRequest();
        if (xiYaoChuFangBean != null) {
            request.setBusinessId(xiYaoChuFangBean.getChufangId());
            request.setBusinessCode(xiYaoChuFangBean.getChufangCode());
        } else if (zhongYaoChuFangBean != null) {
            request.setBusinessId(zhongYaoChuFangBean.getChufangId());
            request.setBusinessCode(zhongYaoChuFangBean.getChufangCode());
        } else {
            showToast("该电子处方暂时不可以查看！");
            return;
        }
        // The business type is fixed to "2" whichever bean supplied the id and code.
        request.setBusinessType("2");
        request.setPatientId(patientId);
        // The title passed here comes back to findSignaTrueFileResult, which uses it as the file
        // name and in its fallback toast.
        getP().findSignaTrueFile("电子处方", request);
    }

    /**
     * 展示界面
     */
    private void setView() {
        // At most one bean is rendered; with neither, the scroll content is hidden and the no-data
        // text is shown instead.
        if (xiYaoChuFangBean != null) {
            setXiYaoView(xiYaoChuFangBean);
        } else if (zhongYaoChuFangBean != null) {
            setZhongYaoView(zhongYaoChuFangBean);
        } else {
            nsv_view.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示西药界面
     */
    private void setXiYaoView(FindUserInfoTreadHealthDescResponse.XiYaoChuFangBean info) {
        if (info == null) {
            return;
        }

        nsv_view.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
        tv_titleTip.setText(info.getOrgName());
        tv_content1.setText("处方编号：" + info.getChufangCode());
        tv_content2.setText("科室：" + info.getDeptName());
        tv_content3.setText("姓名：" + info.getPatientName());
        // Sex codes map "1" to 男 (male) and "2" to 女 (female); a null, empty or other code leaves
        // only the label.
        if (StringUtils.isNoEmpty(info.getPatientSex())) {
            if ("1".equals(info.getPatientSex())) {
                tv_content4.setText("性别：男");
            } else if ("2".equals(info.getPatientSex())) {
                tv_content4.setText("性别：女");
            } else {
                tv_content4.setText("性别：");
            }
        } else {
            tv_content4.setText("性别：");
        }
        tv_content5.setText("年龄：" + info.getPatientAge());

        // Cleared first so that rendering again does not append a second copy of every row.
        if (ListUtils.isNoEmpty(list)) {
            list.clear();
        }
        if (ListUtils.isNoEmpty(info.getWesternMedicineVos())) {
            // Prescription rows join name and spec, then "x" plus total dose, then a usage line;
            // for example, name A, spec 0.5g and total 2 give "A 0.5g" and "x2". Inspection types
            // use labelled name, unit and quantity fields instead.
            if (type == 2 || type == 3) {
                for (FindUserInfoTreadHealthDescResponse.MedicineVosBean child : info.getWesternMedicineVos()) {
                    list.add(new LookPrescriptionDetailsInfo(child.getAdvicename() + " " + child.getSpec(), "x" + child.getTotaldose(), "用法用量：" + child.getDruguseroad() + " " + child.getEachdose() + child.getDoseunit() + " " + child.getFrequency() + "用药" + child.getDaytime() + "天"));
                }
            } else if (type == 4 || type == 5) {
                for (FindUserInfoTreadHealthDescResponse.MedicineVosBean child : info.getWesternMedicineVos()) {
                    list.add(new LookPrescriptionDetailsInfo("名称：" + child.getAdvicename(), "单位：" + child.getPackunit(), "数量：" + child.getTotaldose()));
                }
            }
        }

        // Notifies whichever adapter initRecyclerView created; the other one is null.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (checklistDetailsAdapter != null) {
            checklistDetailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示中药界面
     */
    private void setZhongYaoView(FindUserInfoTreadHealthDescResponse.ZhongYaoChuFangBean info) {
        if (info == null) {
            return;
        }

        nsv_view.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
        tv_titleTip.setText(info.getOrgName());
        tv_content1.setText("处方编号：" + info.getChufangCode());
        tv_content2.setText("科室：" + info.getDeptName());
        tv_content3.setText("姓名：" + info.getPatientName());
        if (StringUtils.isNoEmpty(info.getPatientSex())) {
            if ("1".equals(info.getPatientSex())) {
                tv_content4.setText("性别：男");
            } else if ("2".equals(info.getPatientSex())) {
                tv_content4.setText("性别：女");
            } else {
                tv_content4.setText("性别：");
            }
        } else {
            tv_content4.setText("性别：");
        }
        tv_content5.setText("年龄：" + info.getPatientAge());

        if (ListUtils.isNoEmpty(list)) {
            list.clear();
        }
        if (ListUtils.isNoEmpty(info.getChineseMedicineVos())) {
            String dose = "";
            // When doubleToInt returns an int equal to the dose, the int form is shown, so a dose
            // of 3.0 prints "3" rather than String.valueOf's "3.0"; a dose such as 2.5 keeps its
            // decimal form. The per-day dose below uses the same rule.
            int doseInt = CalendarUtils.doubleToInt(info.getDose());
            if (doseInt == info.getDose()) {
                dose = String.valueOf(doseInt);
            } else {
                dose = String.valueOf(info.getDose());
            }

            String dosepd = "";
            int dosepdInt = CalendarUtils.doubleToInt(info.getDosepd());
            if (dosepdInt == info.getDosepd()) {
                dosepd = String.valueOf(dosepdInt);
            } else {
                dosepd = String.valueOf(info.getDosepd());
            }

            // One usage string is built for the whole prescription and repeated on every herb row,
            // for example "共3剂, …,每日1剂, 分2次服用".
            String dosageStr = String.format("共%s剂, %s,%s,每日%s剂, 分%s次服用", dose, info.getTcmPreparation(), info.getTcmUsage(), dosepd, info.getPartsometimestaking());
            String content2 = "用法：" + dosageStr;
            for (FindUserInfoTreadHealthDescResponse.MedicineVosBean child : info.getChineseMedicineVos()) {
                // Uses the two-argument row constructor: the herb's name, total dose and spec,
                // followed by the shared usage line.
                list.add(new LookPrescriptionDetailsInfo(child.getAdvicename() + " " + child.getTotaldose() + child.getSpec(), content2));
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The signed file path is preferred over the plain file path. Either one is appended to the
     * HealthApi server base, and a toast naming the title is shown when both are empty.
     */
    public void findSignaTrueFileResult(String title, FindSignaTrueFileResponse response) {
        if (StringUtils.isNoEmpty(response.getSignaFilePath())) {
            startFile(HealthApi.Wylm_SingaTrueServer + response.getSignaFilePath(), title);
        } else if (StringUtils.isNoEmpty(response.getFilePath())) {
            startFile(HealthApi.Wylm_SingaTrueServer + response.getFilePath(), title);
        } else {
            showToast("该" + title + "暂时不可以查看！");
        }
    }

    /**
     * Opens the route "/app/FileDisplayActivity" with the full URL and display name as string
     * extras; this activity stays open beneath it.
     */
    public void startFile(String fileUrl, String fileName) {
        ARouter.getInstance().build("/app/FileDisplayActivity")
                .withString("fileUrl", fileUrl)
                .withString("fileName", fileName)
                .navigation();
    }

    @Override
    protected void setSettings() {

    }

    /**
     * This override returns false for this screen.
     */
    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }
}
