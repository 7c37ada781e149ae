/*
 * Lets a doctor choose prescription templates of one type, either western medicine or Chinese
 * medicine, and import them, or create a new prescription instead. initData checks the intent
 * extras, sets up the list and buttons, and loads page 1. The presenter sends the requests, and
 * the public ...Result methods receive its responses. findDocPresModelResult fills the list one
 * page at a time. The two import and create results finish the screen with RESULT_OK. The list
 * items carry their own checked flags, which drive both the import request and the text summary
 * posted over EventBus after an import.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.NewRecipeModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.adapter.PrescriptionTemplateAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.activity.presenter.PrescriptionTemplatePresenter;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.AddDocPresModelInDocRecipeRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.FindDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModelResponse;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.PrescriptionTemplateResponse;
import com.norrotro.app.wylmyisheng.ui.personal.event.UpdateDiagnoseInfoEvent;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择处方模板
 */
public class PrescriptionTemplateActivity extends XActivity<PrescriptionTemplatePresenter> {
    private String TAG = "PrescriptionTemplateActivityLog";

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_add)
    TextView tv_add;

    private PrescriptionTemplateAdapter adapter;

    /**
     * Either "1" for western medicine or "5" for Chinese medicine; getData converts it to the
     * numeric presType the server expects.
     */
    private String recipeType;// 处方类型
    /**
     * Taken from the "rid" extra; it is sent as treadId when importing and when creating a new
     * prescription.
     */
    private String treadId;
    private String prescriptionId;// 处方id
    private List<PrescriptionTemplateResponse> list = new ArrayList<>();
    /**
     * Page size; findDocPresModelResult also uses it to decide whether there is another page.
     */
    private int rows = 20;

    @Override
    public PrescriptionTemplatePresenter newP() {
        return new PrescriptionTemplatePresenter();
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recipeType = getIntent().getStringExtra("recipeType");
        treadId = getIntent().getStringExtra("rid");
        prescriptionId = getIntent().getStringExtra("prescriptionId");
        // recipeType is required, plus at least one of rid or prescriptionId. Otherwise the screen
        // shows an error and closes before any view is set up or any request is sent.
        if (TextUtils.isEmpty(recipeType) || (TextUtils.isEmpty(treadId) && TextUtils.isEmpty(prescriptionId))) {
            showToast("-5001 参数错误");
            finish();
            return;
        }

        initRecyclerView();
        initListener();
        refreshData();
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prescription_template;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    private void initRecyclerView() {
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PrescriptionTemplateAdapter(context, list, new PrescriptionTemplateAdapter.OnPrescriptionTemplateClickListener() {
            @Override
            public void OnSeeDetails(View view, int position) {
                // Guards against a stale position, for example after a refresh has made the list
                // shorter.
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    Intent intent = new Intent(context, LookAndModifyWestMedicineTemplateActivity.class);
                    intent.putExtra("templateName", list.get(position).getPresName());
                    intent.putExtra("IntentStringType", list.get(position).getPresId());
                    // Converts the template's presType back to a recipe type: "0" becomes "1" and
                    // "1" becomes "5", the reverse of the mapping in getData. Any other value adds
                    // no recipeType extra.
                    if (list.get(position).getPresType().equals("0")) {
                        intent.putExtra("recipeType", "1");
                    } else if (list.get(position).getPresType().equals("1")) {
                        intent.putExtra("recipeType", "5");
                    }
                    // When the detail screen returns RESULT_OK, onActivityResult reloads the list.
                    startActivityForResult(intent, 501);
                }
            }

            @Override
            public void OnClick(View view, int position) {
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    PrescriptionTemplateResponse prescriptionTemplateResponse = list.get(position);
                    // Flips the stored checked flag and redraws only that row, so the checkbox
                    // matches the model.
                    prescriptionTemplateResponse.setCheck(!prescriptionTemplateResponse.isCheck());
                    LogUtils.i(TAG, "OnClick = " + list.get(position).toString());
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void OnChecked(boolean checked, int position) {
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    // Only updates the model; the adapter is not notified.
                    list.get(position).setCheck(checked);
                    LogUtils.i(TAG, "OnChecked = " + list.get(position).toString());
                }
            }
        });
        rv_list.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more moves to the next page; findDocPresModelResult appends that page's rows
            // instead of clearing the list.
            currentPage++;
            getData();
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
    }

    private void initListener() {
        tv_ok.setOnClickListener(v -> addDocPresModelInDocRecipe());
        tv_add.setOnClickListener(v -> newRecipe());
    }

    private void refreshData() {
        // Going back to page 1 makes the next result clear the list, and load-more is switched
        // back on in case a short page had turned it off.
        currentPage = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
    }

    /**
     * Stops both animations, whichever one is active.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    // 查询处方模板
    private void getData() {
        FindDocPresModelRequest request = new FindDocPresModelRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // With no stored user, the request is sent without a doctor id.
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        // "1" maps to presType 0 and "5" maps to presType 1. Any other recipeType leaves presType
        // unset.
        if (recipeType.equals("1")) {
            request.setPresType(0);// 西药
        } else if (recipeType.equals("5")) {
            request.setPresType(1);// 中药
        }
        request.setPage(currentPage);
        request.setRows(rows);
        getP().findDocPresModel(request);
    }

    // 处方导入
    private void addDocPresModelInDocRecipe() {
        AddDocPresModelInDocRecipeRequest request = new AddDocPresModelInDocRecipeRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setRid(prescriptionId);
        request.setTreadId(treadId);
        request.setPresType(recipeType);
        // Joins the ids of the checked templates with commas. For example, if A and C are checked,
        // the builder holds "A,C," and the trailing comma is removed to give "A,C".
        StringBuilder sb = new StringBuilder();
        if (ListUtils.isNoEmpty(list)) {
            for (PrescriptionTemplateResponse p : list) {
                if (p.isCheck()) {
                    sb.append(p.getPresId());
                    sb.append(",");
                }
            }
        }
        // With nothing checked, the builder stays empty, so no request goes out and the user is
        // asked to pick a template.
        if (StringUtils.isNoEmpty(sb.toString())) {
            if (sb.toString().endsWith(",")) {
                request.setPresId(sb.substring(0, sb.length() - 1));
            }
            LogUtils.i(TAG, "AddDocPresModelInDocRecipeRequest = " + request.toString());
            getP().addDocPresModelInDocRecipe(request);
        } else {
            showToast("请选择处方模板");
        }
    }

    // 新建处方
    private void newRecipe() {
        getP().newRecipe(treadId, recipeType);
    }

    public void findDocPresModelResult(FindDocPresModelResponse result) {
        // Page 1 replaces the list; later pages are appended to it.
        if (currentPage == 1) {
            if (ListUtils.isNoEmpty(list)) {
                list.clear();
            }
        }
        if (result != null) {
            // A page with fewer than 20 rows (for example 7) or no rows is taken as the last page,
            // so load-more is switched off. A full page of 20 rows leaves it on.
            if (ListUtils.isEmpty(result.getResult()) || result.getResult().size() < rows) {
                refreshLayout.setEnableLoadMore(false);
            }
            if (ListUtils.isNoEmpty(result.getResult())) {
                list.addAll(result.getResult());
            }
        }
        // Runs even when result is null, so the list is redrawn after the clear above.
        adapter.notifyDataSetChanged();
    }

    public void addDocRecipesResult(NewRecipeModel result) {
        // Success requires a non-empty rid, which is returned to the caller in the
        // "newPrescriptionId" extra.
        if (result != null && !TextUtils.isEmpty(result.getRid())) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("newPrescriptionId", result.getRid()));
            finish();
        } else {
            showToast("添加失败，请重试");
        }
    }

    public void addDocPresModelInDocRecipeResult() {
        UpdateDiagnoseInfoEvent event = new UpdateDiagnoseInfoEvent();
        // Builds a text summary of the checked templates, which are still marked in the list after
        // the import. Each medicine gets one block followed by a blank line.
        StringBuilder sb = new StringBuilder();
        if (ListUtils.isNoEmpty(list)) {
            for (PrescriptionTemplateResponse p : list) {
                if (p.isCheck()) {
                    if (recipeType.equals("1")) {  // 西药
                        if (ListUtils.isNoEmpty(p.getWesternMedicineVos())) {
                            for (PrescriptionTemplateResponse.WesternMedicineVosBean m : p.getWesternMedicineVos()) {
                                sb.append("药品名称:");
                                sb.append(m.getAdvicename());
                                sb.append("\n");// 换行
                                sb.append("规格:");
                                sb.append(m.getSpec());
                                sb.append("\n");// 换行
                                sb.append("用法:");
                                // Usage line: dose per use plus dose unit, then frequency, then
                                // the number of days with the day character, then total dose plus
                                // pack unit, separated by two spaces each.
                                sb.append(m.getEachdose() + m.getDoseunit() + "  "
                                        + m.getFrequency() + m.getDaytime() + "天" + "  " + m.getTotaldose() + m.getPackunit());
                                sb.append("\n");// 换行
                                sb.append("\n");// 换行
                            }
                        }
                    } else if (recipeType.equals("5")) {  // 中药
                        if (ListUtils.isNoEmpty(p.getChineseMedicineVos())) {
                            for (PrescriptionTemplateResponse.ChineseMedicineVosBean m : p.getChineseMedicineVos()) {
                                // Chinese-medicine blocks contain only the name and the
                                // specification, with no usage line.
                                sb.append("药品名称:");
                                sb.append(m.getAdvicename());
                                sb.append("\n");// 换行
                                sb.append("规格:");
                                sb.append(m.getSpec());
                                sb.append("\n");// 换行
                                sb.append("\n");// 换行
                            }
                        }
                    }
                }
            }
        }
        // The event is posted even when the summary is empty, for example when the checked
        // templates have no medicines.
        event.setPrescriptionInfo(sb.toString());
        EventBus.getDefault().post(event);
        showToast("导入成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that returns RESULT_OK triggers a reload from page 1; requestCode is
        // not checked.
        if(resultCode == Activity.RESULT_OK){
            refreshData();
        }
    }
}
