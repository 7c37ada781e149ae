/*
 * Loads a patient's disease records for the attached CommonSymptomsFragment by sending the patient
 * id as "patientId". The call passes through the shared API and scheduler transformers and is
 * bound to the fragment's lifecycle. Each reply or failure clears the fragment's refresh state.
 */
package com.norrotro.modulehealthfile.healthFile.fragment.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.fragment.CommonSymptomsFragment;
import com.norrotro.modulehealthfile.healthFile.response.SelectDiseaseExistResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

import java.util.HashMap;

public class CommonSymptomsPresenter extends XPresent<CommonSymptomsFragment> {
    public void selectDiseaseExist(String patientId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        HealthApi.getRxbService().selectDiseaseExist(params)
                .compose(XApi.<BaseResult<SelectDiseaseExistResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectDiseaseExistResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectDiseaseExistResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectDiseaseExistResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectDiseaseExistResponse> result) {
                        getV().stopRefresh();
                        // The fragment callback runs only when both the body and its result value
                        // are non-null; otherwise the reply is ignored after the refresh stops.
                        if (result != null && result.getResultValue() != null) {
                            getV().selectDiseaseExistResult(result.getResultValue());
                        }
                    }
                    // The error is discarded, and the fragment gets no failure callback.
                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }
}
