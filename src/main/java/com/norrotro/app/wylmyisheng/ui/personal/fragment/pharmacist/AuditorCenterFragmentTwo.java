package com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.constant.Constant;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.request.ReceivingPrescriptionRequest;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.model.VerifyListModel;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.adapter.AuditorCenterFragmentTwoAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.info.PrescriptionStatusInfoResponse;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.presenter.AuditorCenterFragmentTwoPresenter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.request.AuditNoPassRequest;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.request.GetMyPresRequest;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.request.RecipelFallbackRequest;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.response.GetMyPresResponse;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Pharmacist prescription list, filtered by state and recipe code and paged. It loads once both
 * the view is initialised and the fragment is visible, in whichever order the two happen.
 */
public class AuditorCenterFragmentTwo extends XFragment<AuditorCenterFragmentTwoPresenter> {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerView;

    private AuditorCenterFragmentTwoAdapter verifyAdapter;
    private String[] perms;

    private OptionsPickerView pvOptions;
    private boolean isInitView = false;
    private boolean isVisible = false;
    private boolean isStart = false;
    private List<PrescriptionStatusInfoResponse> list = new ArrayList<>();
    /**
     * Comma-separated state codes sent as the filter. The default matches the first picker entry
     * ("全部"), which is the union of the other three codes.
     */
    private String prescriptionState = "1,8,12";

    @Override
    public AuditorCenterFragmentTwoPresenter newP() {
        return new AuditorCenterFragmentTwoPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        perms = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Set before isCanLoadData below. If setUserVisibleHint(true) came before initData,
        // isVisible is still true and the first load happens here.
        isInitView = true;

        initView();
        // Must run before initStationsPicker, because setPicker reads this list.
        setData();
        isCanLoadData();
        tv_search.setOnClickListener(v -> lazyLoad());
        tv_name.setOnClickListener(v -> {
            // pvOptions is built at the end of initData; a tap can only arrive after that.
            pvOptions.show();
        });
        initStationsPicker();
    }

    private void setData() {
        // Each entry pairs a label with the state codes written into prescriptionState when it is
        // picked.
        list.add(new PrescriptionStatusInfoResponse("全部", "1,8,12"));
        list.add(new PrescriptionStatusInfoResponse("待审核", "1"));
        list.add(new PrescriptionStatusInfoResponse("已修改还未审核", "8"));
        list.add(new PrescriptionStatusInfoResponse("系统推送", "12"));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint only triggers a load once the view exists; otherwise the flag waits for
        // initData.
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
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 加载数据
     */
    private void isCanLoadData() {
        if (!isInitView) {
            return;
        }

        if (isVisible) {
            lazyLoad();
            //防止重复加载数据
            isVisible = false;
        }
    }

    /**
     * 加载数据
     */
    private void lazyLoad() {
        // Goes through the refresh listener, so search, filter changes and action results all
        // reload from page 1.
        lRecyclerView.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auditor_center_two;
    }

    private void initView() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        verifyAdapter = new AuditorCenterFragmentTwoAdapter(context);
        lRecyclerView.setAdapter(new LRecyclerViewAdapter(verifyAdapter));
        verifyAdapter.setOnItemClickListener(new AuditorCenterFragmentTwoAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against a position from a list that has since been replaced or shortened.
                if (ListUtils.isNoEmpty(verifyAdapter.getDataList()) && position < verifyAdapter.getDataList().size()) {
                    GetMyPresResponse.ResultBean resultBean = verifyAdapter.getDataList().get(position);
                    UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
                    if (userInfo != null) {
                        getP().lookSignFile("", resultBean.getPrescriptionId(), "2", resultBean);
                    }
                }
            }

            @Override
            public void onSign(View view, int position) {
                if (ListUtils.isNoEmpty(verifyAdapter.getDataList()) && position < verifyAdapter.getDataList().size()) {
                    GetMyPresResponse.ResultBean resultBean = verifyAdapter.getDataList().get(position);
                    UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
                    if (userInfo != null) {
                        getP().lookSignFile("", resultBean.getPrescriptionId(), "2", resultBean);
                    }
                }
            }

            @Override
            public void onRefusal(View view, int position) {
                if (ListUtils.isNoEmpty(verifyAdapter.getDataList()) && position < verifyAdapter.getDataList().size()) {
                    GetMyPresResponse.ResultBean resultBean = verifyAdapter.getDataList().get(position);
                    showRefusalDialog(resultBean);
                }
            }

            @Override
            public void onRollback(View view, int position) {
                if (ListUtils.isNoEmpty(verifyAdapter.getDataList()) && position < verifyAdapter.getDataList().size()) {
                    GetMyPresResponse.ResultBean resultBean = verifyAdapter.getDataList().get(position);
                    showRollbackDialog(resultBean);
                }
            }
        });
        lRecyclerView.setOnRefreshListener(() -> {
            // getMyPresResult replaces the list when currentPage is 1 and appends otherwise, so it
            // must be reset before the request.
            currentPage = 1;
            getData();
        });
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so the response is appended as the next page.
                currentPage++;
                getData();
            }
        });
    }

    /**
     * 领取处方
     */
    private void getRecipe(final VerifyListModel.ResultBean item, final int position) {
        ReceivingPrescriptionRequest receivingPrescriptionRequest = new ReceivingPrescriptionRequest();
        receivingPrescriptionRequest.setPresId(item.getPresId());
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            receivingPrescriptionRequest.setDoctorId(userInfo.getDoctorId());
        }
        FileSaveUserInfo.saveLocalLog(context, receivingPrescriptionRequest.toString(), "dmz_06");
        Api.getRxbService().receivepresc(item.getPresId(), MMKVUtil.getString(DocInfoConst.doctorId))
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(this.<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseResult<String> ret) {
                        showMessage("领取成功");
                        int index = verifyAdapter.getDataList().indexOf(item);
                        if (index >= 0) {
                            verifyAdapter.remove(index);
                        }
                    }
                });
    }

    @Override
    protected String getMessage() {
        return null;
    }

    public void stopRefresh() {
        // Passes PAGE_SIZE as the number of items just loaded for this refresh.
        hideLoading();
        lRecyclerView.refreshComplete(Constant.PAGE_SIZE);
    }

    public void getMyPresResult(GetMyPresResponse response) {
        // With no result, paging stops and the current rows stay as they are.
        if (response == null || response.getResult() == null) {
            lRecyclerView.setNoMore(true);
            return;
        }
        // A page shorter than PAGE_SIZE is taken as the last one; a full page still allows another
        // load-more.
        if (response.getResult().size() < Constant.PAGE_SIZE) {
            lRecyclerView.setNoMore(true);
        }
        if (currentPage == 1) {
            verifyAdapter.setDataList(response.getResult());
        } else {
            verifyAdapter.addAll(response.getResult());
        }
    }

    /**
     * Reloads from page 1 after the server changed the prescription's state.
     */
    public void recipelFallbackResult() {
        lazyLoad();
    }

    public void auditNoPassResult() {
        lazyLoad();
    }

    public void findSignaTrueFileResult(GetMyPresResponse.ResultBean resultBean, SignFileModel signFileModel) {
        // The signed file takes precedence over the unsigned one; if both are empty, nothing
        // opens.
        if (StringUtils.isNoEmpty(signFileModel.getSignaFilePath())) {
            startFileDisplayActivity(resultBean, signFileModel.getSignaFilePath());
        } else if (StringUtils.isNoEmpty(signFileModel.getFilePath())) {
            startFileDisplayActivity(resultBean, signFileModel.getFilePath());
        } else {
            showMessage("处方地址为空");
        }
    }

    private void getData() {
        GetMyPresRequest getMyPresRequest = new GetMyPresRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            getMyPresRequest.setDoctorId(userInfo.getDoctorId());
        }
        // The trimmed search text is sent even when empty.
        getMyPresRequest.setRecipeCode(et_name.getText().toString().trim());
        getMyPresRequest.setPrescriptionState(prescriptionState);
        getMyPresRequest.setPage(currentPage);
        getMyPresRequest.setRows(Constant.PAGE_SIZE);
        getP().docWorkstation(getMyPresRequest);
    }

    private void auditNoPass(GetMyPresResponse.ResultBean resultBean, String content) {
        AuditNoPassRequest auditNoPassRequest = new AuditNoPassRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            auditNoPassRequest.setDoctorId(userInfo.getDoctorId());
        }
        // Uses getId(), not getPrescriptionId() as lookSignFile does.
        auditNoPassRequest.setPrescid(resultBean.getId());
        auditNoPassRequest.setPharmRemark(content);
        getP().auditNoPass(auditNoPassRequest);
    }

    private void recipelFallback(GetMyPresResponse.ResultBean resultBean) {
        RecipelFallbackRequest recipelFallbackRequest = new RecipelFallbackRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            recipelFallbackRequest.setDoctorId(userInfo.getDoctorId());
        }
        recipelFallbackRequest.setPrescid(resultBean.getId());
        getP().recipelFallback(recipelFallbackRequest);
    }

    private void showRollbackDialog(GetMyPresResponse.ResultBean resultBean) {
        // Rolls back only from the confirm button; cancel does nothing.
        DialogUtils.showMessageDialog(context, "提示", "是否将该处方回退到处方池？", "取消", "确定", Gravity.CENTER, null, v -> recipelFallback(resultBean));
    }

    private void showRefusalDialog(GetMyPresResponse.ResultBean resultBean) {
        final Dialog dialog2 = new Dialog(context, R.style.loading_dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.item_refusal_edit, null, false);
        dialog2.setContentView(view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        final EditText et_refusal = view.findViewById(R.id.et_refusal);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        final TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_title.setText("审核未通过");
        et_refusal.setHint("请输入审核不通过的原因");
        tv_cancel.setOnClickListener(v -> {
            if (dialog2 != null && dialog2.isShowing()) {
                dialog2.dismiss();
            }
        });
        // Empty input keeps the dialog open with a hint. Otherwise the dialog closes before the
        // request is sent.
        tv_confirm.setOnClickListener(v -> {
            String content = et_refusal.getText().toString();
            if (StringUtils.isNoEmpty(content)) {
                if (dialog2 != null && dialog2.isShowing()) {
                    dialog2.dismiss();
                }
                auditNoPass(resultBean, content);
            } else {
                showMessage("请输入审核不通过的原因");
            }
        });
        dialog2.show();
    }

    private void startFileDisplayActivity(GetMyPresResponse.ResultBean resultBean, String filePath) {
        // All three permissions are required. Without them, only a request is made, and the file
        // opens on a later tap.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // The default is neither "0" nor "1", so without a stored value no screen is started.
            String iSPharmacist = (String) SPUtils.get(context, "key_ispharmacist", "key_ispharmacist");
            // relative paths are resolved against the signature server
            if (!filePath.startsWith("http") && !filePath.startsWith("https")) {
                filePath = Api.Wylm_SingaTrueServer + filePath;
            }
            if ("0".equals(iSPharmacist)) {
                FileDisplayActivity.actionStart(context, filePath, "电子签名", resultBean.getRecipeCode(), resultBean.getId(), "6");
            } else if ("1".equals(iSPharmacist)) {
                // Same as above plus the prescription id, for the "1" case.
                FileDisplayActivity.actionStart(context, filePath, "电子签名", resultBean.getRecipeCode(), resultBean.getId(), "6", resultBean.getPrescriptionId());
            }
        } else {
            EasyPermissions.requestPermissions(context, "获取签名需要的权限", 0, perms);
        }
    }

    private void initStationsPicker() {
        pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same list passed to setPicker. The filter and label change
                // together, then page 1 reloads.
                prescriptionState = list.get(options1).getPrescriptionValue();
                tv_name.setText(list.get(options1).getPickerViewText());
                lazyLoad();
            }
        }).setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)//设置选择的三级单位
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//设置切换时，之前的选中状态是否存在
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // list is already filled by setData at this point.
        pvOptions.setPicker(list);//一级选择器
    }
}
