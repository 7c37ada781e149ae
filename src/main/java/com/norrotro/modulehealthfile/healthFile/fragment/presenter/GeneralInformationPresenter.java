/*
 * Loads a patient's general information for the attached GeneralInformationFragment by sending the
 * patient id as "patientId". The call passes through the shared API and scheduler transformers and
 * is bound to the fragment's lifecycle. Each outcome clears the fragment's refresh state.
 */
package com.norrotro.modulehealthfile.healthFile.fragment.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.fragment.GeneralInformationFragment;
import com.norrotro.modulehealthfile.healthFile.response.SelectGeneralInfoResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

import java.util.HashMap;

public class GeneralInformationPresenter extends XPresent<GeneralInformationFragment> {

    public void selectGeneralInfoByPatiId(String patientId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        HealthApi.getRxbService().selectGeneralInfoByPatiId(params)
                .compose(XApi.<BaseResult<SelectGeneralInfoResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectGeneralInfoResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectGeneralInfoResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectGeneralInfoResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectGeneralInfoResponse> result) {
                        getV().stopRefresh();
                        // Only a non-null body with a non-null result value reaches the fragment;
                        // anything else is ignored after the refresh stops.
                        if (result != null && result.getResultValue() != null) {
                            getV().selectGeneralInfoByPatiIdResult(result.getResultValue());
                        }
                    }
                    // The NetError is not forwarded, so the fragment learns of a failure only
                    // through the stopped refresh.
                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }
}
