/*
 * Runs three server calls for the Western-medicine prescription screen: setting the
 * chronic-disease flag, checking whether a prescription template exists, and saving a template.
 * The flag update goes through Api.getService, and both template calls go through
 * Api.getRxbService. Each call shows a loading message and composes the XApi transformer, the
 * scheduler and the activity's lifecycle binding. It hides the message when the call ends. Only
 * the template check sends its result back to the activity.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.WestMedicineRecipeModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.AddWestMedicineRecipeActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.CheckDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.SetDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.UpdateIsChronicdiseasRequest;
import com.norrotro.libbase.http.model.BaseResult;

public class AddWestMedicineRecipePresenter extends XPresent<AddWestMedicineRecipeActivity> {
    private String TAG = "MyPatientFragmentPresenterLog";
    /**
     * 更新是否慢病
     * @param updateISChronicdiseas
     */
    public void updateISChronicdiseas(UpdateIsChronicdiseasRequest updateISChronicdiseas) {
        // The loading text is empty. The reply and a failure are handled alike: both hide loading
        // and stop the pull-to-refresh, and the returned model is never read.
        getV().showLoading("");
        Api.getService().updateISChronicdiseas(updateISChronicdiseas.getParams())
                .compose(XApi.<BaseResult<WestMedicineRecipeModel>> getApiTransformer())
                .compose(XApi.<BaseResult<WestMedicineRecipeModel>> getScheduler())
                .compose(getV().<BaseResult<WestMedicineRecipeModel>> bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<WestMedicineRecipeModel>>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<WestMedicineRecipeModel> model) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * 查看处方模板是否存在
     * @param checkDocPresModelRequest
     */
    public void checkDocPresModel(CheckDocPresModelRequest checkDocPresModelRequest) {
        getV().showLoading("正在检查模板信息");
        Api.getRxbService()
                .checkDocPresModel(checkDocPresModelRequest.getParams())
                .compose(XApi.<BaseResult<Boolean>>getApiTransformer())
                .compose(XApi.<BaseResult<Boolean>>getScheduler())
                .compose(getV().<BaseResult<Boolean>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<Boolean>>() {
                    @Override
                    public void onNext(BaseResult<Boolean> result) {
                        getV().hideLoading();
                        // The null checks come before the Boolean is auto-unboxed into the boolean
                        // parameter; without them a null value would throw. The requested presName
                        // is sent back so the activity knows which name was checked.
                        if (result == null || result.getResultValue() == null) {
                            getV().checkDocPresModelResult(false, checkDocPresModelRequest.getPresName());
                        } else {
                            getV().checkDocPresModelResult(result.getResultValue(), checkDocPresModelRequest.getPresName());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        // Failure sends no checkDocPresModelResult, so the activity gets no answer
                        // about the template.
                        getV().hideLoading();
                    }
                });
    }

    /**
     * 保存处方模板
     * @param setDocPresModelRequest
     */
    public void setDocPresModel(SetDocPresModelRequest setDocPresModelRequest) {
        getV().showLoading("正在保存处方模板");
        Api.getRxbService()
                .setDocPresModel(setDocPresModelRequest.getParams())
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> result) {
                        getV().hideLoading();
                        // Any reply shows the saved toast; the returned string is not read.
                        getV().showToast("保存成功");
                    }

                    @Override
                    protected void onFail(NetError e) {
                        // Failure only hides the indicator, with no toast and no callback.
                        getV().hideLoading();
                    }
                });
    }
}
