/*
 * Shows a pharmacist's audited prescriptions in a paged pull-to-refresh list, filtered by the
 * recipe code typed into et_name and by a state chosen from a picker, and lets the user open a
 * prescription's signature file, reject it with a reason, or send it back to the pool. Every load
 * goes through lazyLoad, which triggers the list's refresh; the refresh and load-more listeners
 * set currentPage and call getData, and page results are handled in getMyPresResult. Reject and
 * rollback requests go to the presenter, and their result methods reload from page one. Opening a
 * file takes two steps: lookSignFile on the presenter, then findSignaTrueFileResult picks a path
 * and startFileDisplayActivity checks permissions and the stored role value before launching
 * FileDisplayActivity.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.constant.Constant;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.adapter.AuditorCenterFragmentTwoAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.info.PrescriptionStatusInfoResponse;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.presenter.AuditorCenterFragmentThreePresenter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.request.AuditNoPassRequest;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.request.GetMyPresRequest;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.request.RecipelFallbackRequest;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.response.GetMyPresResponse;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AuditorCenterFragmentThree extends XFragment<AuditorCenterFragmentThreePresenter> {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerView;
    private AuditorCenterFragmentTwoAdapter verifyAdapter;
    /**
     * isInitView and isVisible together gate the automatic load, because visibility can be
     * reported either before or after initData has built the views.
     */
    private boolean isInitView = false;
    private boolean isVisible = false;
    //签名所需的权限
    private String[] perms;

    /**
     * Picker options, filled once by setData; each entry pairs a label with the state code sent to
     * the server, and the picker's selected index maps straight into this list.
     */
    private List<PrescriptionStatusInfoResponse> list = new ArrayList<>();
    private OptionsPickerView pvOptions;

    /**
     * State filter sent with every list request. It starts as the comma-joined codes of all four
     * picker entries and is replaced by a single code once the user picks one; no picker entry
     * restores the combined value.
     */
    private String prescriptionState = "2,3,5,6";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auditor_center_three;
    }

    @Override
    public AuditorCenterFragmentThreePresenter newP() {
        return new AuditorCenterFragmentThreePresenter();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        perms = new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        isInitView = true;
        initView();
        setData();
        isCanLoadData();
        // Searching reloads from page one using the current text of et_name.
        tv_search.setOnClickListener(v -> {
            lazyLoad();
        });
        tv_name.setOnClickListener(v -> {
            // pvOptions is built at the end of initData, before any click can reach this handler.
            pvOptions.show();
        });
        initStationsPicker();
    }

    private void setData() {
        list.add(new PrescriptionStatusInfoResponse("审核通过", "2"));
        list.add(new PrescriptionStatusInfoResponse("审核未通过", "3"));
        list.add(new PrescriptionStatusInfoResponse("终审药师审核通过", "5"));
        list.add(new PrescriptionStatusInfoResponse("终审药师审核未通过", "6"));
    }

    /**
     * 判断Fragment是否可见
     *
     * @param isVisibleToUser true可见，false不可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //如果isVisibleToUser为true，则界面可见，否则界面不可见。
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            isVisible = false;
        }
    }

    /**
     * Loads only when both flags are set, and clearing isVisible afterwards means the next load
     * needs a fresh visible hint. For example, if the hint arrives before initData, isVisible
     * stays true and the isCanLoadData call in initData performs the load.
     */
    private void isCanLoadData() {
        //当view都初始化完毕并且可见的时候才加载数据
        if (isInitView && isVisible) {
            lazyLoad();
            isVisible = false;
        }
    }

    /**
     * This does not call getData directly. The refresh fires the listener set in initView, which
     * resets currentPage to 1 first.
     */
    private void lazyLoad() {
        lRecyclerView.refresh();
    }

    /**
     * Ends the refresh indicator, passing Constant.PAGE_SIZE to the list as the count just loaded.
     */
    public void stopRefresh() {
        lRecyclerView.refreshComplete(Constant.PAGE_SIZE);
    }

    /**
     * Builds the page request from the current UI and paging state. doctorId is left unset when no
     * user is stored, while the recipe code, state filter, page and page size are always sent.
     */
    private void getData() {
        GetMyPresRequest getMyPresRequest = new GetMyPresRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            getMyPresRequest.setDoctorId(userInfo.getDoctorId());
        }
        getMyPresRequest.setRecipeCode(et_name.getText().toString().trim());
        getMyPresRequest.setPrescriptionState(prescriptionState);
        getMyPresRequest.setPage(currentPage);
        getMyPresRequest.setRows(Constant.PAGE_SIZE);
        getP().docWorkstation(getMyPresRequest);
    }

    /**
     * Sends a rejection for the record's id with the reason typed in showRefusalDialog; the list
     * reloads in auditNoPassResult.
     */
    private void auditNoPass(GetMyPresResponse.ResultBean resultBean, String pharmRemark) {
        AuditNoPassRequest request = new AuditNoPassRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setPrescid(resultBean.getId());
        request.setPharmRemark(pharmRemark);
        getP().auditNoPass(request);
    }

    /**
     * Asks the presenter to return the record, keyed by its id, to the prescription pool;
     * recipelFallbackResult then reloads the list.
     */
    private void recipelFallback(GetMyPresResponse.ResultBean resultBean) {
        RecipelFallbackRequest recipelFallbackRequest = new RecipelFallbackRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            recipelFallbackRequest.setDoctorId(userInfo.getDoctorId());
        }
        recipelFallbackRequest.setPrescid(resultBean.getId());
        getP().recipelFallback(recipelFallbackRequest);
    }


    /**
     * Only the confirm button triggers the rollback; the cancel button is given a null handler.
     */
    private void showRollbackDialog(GetMyPresResponse.ResultBean resultBean) {
        DialogUtils.showMessageDialog(context, "提示", "是否将该处方回退到处方池？", "取消", "确定",
                Gravity.CENTER, null, view -> recipelFallback(resultBean));
    }

    private void showRefusalDialog(GetMyPresResponse.ResultBean resultBean) {
        final Dialog dialog = new Dialog(context, R.style.loading_dialog_style);
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_refusal_edit, null, false);
        dialog.setContentView(inflate);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        EditText et_refusal = inflate.findViewById(R.id.et_refusal);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        tv_title.setText("审核未通过");
        et_refusal.setHint("请输入审核不通过的原因");
        tv_cancel.setOnClickListener((View view) -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // An empty reason keeps the dialog open and shows a hint. Otherwise the dialog is closed
        // before the request is sent.
        tv_confirm.setOnClickListener((View view) -> {
            String content = et_refusal.getText().toString();
            if (StringUtils.isNoEmpty(content)) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                auditNoPass(resultBean, content);
            } else {
                showMessage("请输入审核不通过的原因");
            }
        });
        dialog.show();
    }

    private void initView() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        verifyAdapter = new AuditorCenterFragmentTwoAdapter(context);
        lRecyclerView.setAdapter(new LRecyclerViewAdapter(verifyAdapter));
        // Every callback re-checks pos against the adapter's current data, so a tap on a position
        // beyond the loaded rows is ignored instead of throwing.
        verifyAdapter.setOnItemClickListener(new AuditorCenterFragmentTwoAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (ListUtils.isNoEmpty(verifyAdapter.getDataList()) && pos < verifyAdapter.getDataList().size()) {
                    GetMyPresResponse.ResultBean resultBean = verifyAdapter.getDataList().get(pos);
                    // Nothing is requested when no user info is stored.
                    if (SaveUserInfoUtils.getInstance().getUserInfo() != null) {
                        // States 2, 3, 5 and 6 look up the file by the record's id with type "6".
                        // States 1, 4, 7, 8, any other value and an empty state use the
                        // prescription id with type "2". For example, state "5" calls
                        // lookSignFile("", getId(), "6", resultBean).
                        if (StringUtils.isNoEmpty(resultBean.getPrescriptionState())) {
                            if ("1".equals(resultBean.getPrescriptionState())) {
                                getP().lookSignFile("", resultBean.getPrescriptionId(), "2", resultBean);
                            } else if ("2".equals(resultBean.getPrescriptionState())) {
                                getP().lookSignFile("", resultBean.getId(), "6", resultBean);
                            } else if ("3".equals(resultBean.getPrescriptionState())) {
                                getP().lookSignFile("", resultBean.getId(), "6", resultBean);
                            } else if ("4".equals(resultBean.getPrescriptionState())) {
                                getP().lookSignFile("", resultBean.getPrescriptionId(), "2", resultBean);
                            } else if ("5".equals(resultBean.getPrescriptionState())) {
                                getP().lookSignFile("", resultBean.getId(), "6", resultBean);
                            } else if ("6".equals(resultBean.getPrescriptionState())) {
                                getP().lookSignFile("", resultBean.getId(), "6", resultBean);
                            } else if ("7".equals(resultBean.getPrescriptionState())
                                    || "8".equals(resultBean.getPrescriptionState())) {
                                getP().lookSignFile("", resultBean.getPrescriptionId(), "2", resultBean);
                            } else {
                                getP().lookSignFile("", resultBean.getPrescriptionId(), "2", resultBean);
                            }
                        } else {
                            getP().lookSignFile("", resultBean.getPrescriptionId(), "2", resultBean);
                        }
                    }
                }
            }

            @Override
            public void onSign(View view, int pos) {
                if (ListUtils.isNoEmpty(verifyAdapter.getDataList()) && pos < verifyAdapter.getDataList().size()) {
                    GetMyPresResponse.ResultBean resultBean = verifyAdapter.getDataList().get(pos);
                    if (SaveUserInfoUtils.getInstance().getUserInfo() != null) {
                        getP().lookSignFile("", resultBean.getPrescriptionId(), "2", resultBean);
                    }
                }
            }

            @Override
            public void onRefusal(View view, int pos) {
                if (ListUtils.isNoEmpty(verifyAdapter.getDataList()) && pos < verifyAdapter.getDataList().size()) {
                    GetMyPresResponse.ResultBean resultBean = verifyAdapter.getDataList().get(pos);
                    showRefusalDialog(resultBean);
                }
            }

            @Override
            public void onRollback(View view, int pos) {
                if (ListUtils.isNoEmpty(verifyAdapter.getDataList()) && pos < verifyAdapter.getDataList().size()) {
                    GetMyPresResponse.ResultBean resultBean = verifyAdapter.getDataList().get(pos);
                    showRollbackDialog(resultBean);
                }
            }
        });
        // Pull-to-refresh and lazyLoad both land here, restarting at page one.
        lRecyclerView.setOnRefreshListener(() -> {
            currentPage = 1;
            getData();
        });
        //加载更多监听
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage += 1;
                getData();
            }
        });
    }

    /**
     * A page shorter than Constant.PAGE_SIZE marks the list as having no more pages, for example 7
     * rows when PAGE_SIZE is 10; a missing response or result does the same. Page 1 replaces the
     * adapter data and later pages are appended, so currentPage must still hold the page that was
     * requested.
     */
    public void getMyPresResult(GetMyPresResponse response) {
        if (response != null && response.getResult() != null) {
            //当前页数据少于每页条数
            if (response.getResult().size() < Constant.PAGE_SIZE) {
                lRecyclerView.setNoMore(true);
            }
            if (currentPage == 1) {
                verifyAdapter.setDataList(response.getResult());
            } else {
                verifyAdapter.addAll(response.getResult());
            }
        } else {
            lRecyclerView.setNoMore(true);
        }
    }

    /**
     * Both action results reload from page one, so the list is fetched again under the current
     * filter.
     */
    public void recipelFallbackResult() {
        lazyLoad();
    }

    public void auditNoPassResult() {
        lazyLoad();
    }

    /**
     * Prefers the signed file path and falls back to the plain file path. data must not be null,
     * since its getters are called directly.
     */
    public void findSignaTrueFileResult(GetMyPresResponse.ResultBean resultBean, SignFileModel data) {
        if (StringUtils.isNoEmpty(data.getSignaFilePath())) {
            startFileDisplayActivity(resultBean, data.getSignaFilePath());
        } else if (StringUtils.isNoEmpty(data.getFilePath())) {
            startFileDisplayActivity(resultBean, data.getFilePath());
        } else {
            showMessage("处方地址为空");
        }
    }

    private void startFileDisplayActivity(GetMyPresResponse.ResultBean resultBean, String url) {
        // Without all three permissions the file is not opened. The permission request uses code
        // 0, and the user must tap again after granting.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // The default value is the key string itself, so when nothing is stored neither branch
            // below matches and no screen opens.
            String ispharmacist = (String) SPUtils.get(context, "key_ispharmacist", "key_ispharmacist");
            if ("0".equals(ispharmacist)) {
                FileDisplayActivity.actionStart(context, url, "电子签名", resultBean.getTrCode(), resultBean.getId(), "6");
            } else if ("1".equals(ispharmacist)) {
                // For the "1" value, states 2, 3, 5 and 6 open through actionStartWithoutS with
                // only the url and title, matching the rows that onItemClick looks up by id. Every
                // other or empty state passes trCode, id, "6" and the prescription id.
                if (StringUtils.isNoEmpty(resultBean.getPrescriptionState())) {
                    if ("1".equals(resultBean.getPrescriptionState())) {
                        FileDisplayActivity.actionStart(context, url, "电子签名", resultBean.getTrCode(), resultBean.getId(), "6", resultBean.getPrescriptionId());
                    } else if ("2".equals(resultBean.getPrescriptionState())) {
                        FileDisplayActivity.actionStartWithoutS(context, url, "电子签名");
                    } else if ("3".equals(resultBean.getPrescriptionState())) {
                        FileDisplayActivity.actionStartWithoutS(context, url, "电子签名");
                    } else if ("4".equals(resultBean.getPrescriptionState())) {
                        FileDisplayActivity.actionStart(context, url, "电子签名", resultBean.getTrCode(), resultBean.getId(), "6", resultBean.getPrescriptionId());
                    } else if ("5".equals(resultBean.getPrescriptionState())) {
                        FileDisplayActivity.actionStartWithoutS(context, url, "电子签名");
                    } else if ("6".equals(resultBean.getPrescriptionState())) {
                        FileDisplayActivity.actionStartWithoutS(context, url, "电子签名");
                    } else if ("7".equals(resultBean.getPrescriptionState())
                            || "8".equals(resultBean.getPrescriptionState())) {
                        FileDisplayActivity.actionStart(context, url, "电子签名", resultBean.getTrCode(), resultBean.getId(), "6", resultBean.getPrescriptionId());
                    } else {
                        FileDisplayActivity.actionStart(context, url, "电子签名", resultBean.getTrCode(), resultBean.getId(), "6", resultBean.getPrescriptionId());
                    }
                } else {
                    FileDisplayActivity.actionStart(context, url, "电子签名", resultBean.getTrCode(), resultBean.getId(), "6", resultBean.getPrescriptionId());
                }

            }
        } else {
            //没有权限，现在去申请
            EasyPermissions.requestPermissions(context, "获取签名需要的权限", 0, perms);
        }
    }

    private void initStationsPicker() {//条件选择器初始化
        // options1 indexes list directly, so the picker must be given list itself. A selection
        // replaces the filter, updates the label and reloads from page one.
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                prescriptionState = list.get(options1).getPrescriptionValue();
                tv_name.setText(list.get(options1).getPickerViewText());
                lazyLoad();
            }
        };
        //条件选择器
        pvOptions = new OptionsPickerBuilder(getContext(), listener)
                .setContentTextSize(20)
                .setDividerColor(0xFFcccccc)
                .setSelectOptions(0, 1)
                .setBgColor(0xFFffffff)
                .setTextColorCenter(0xFFcccccc)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {

                    }
                })
                .build();
        // Must run after setData, so that list already holds the four entries.
        pvOptions.setPicker(list);
    }
}
