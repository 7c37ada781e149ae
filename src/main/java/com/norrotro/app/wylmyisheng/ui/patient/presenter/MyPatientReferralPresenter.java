/*
 * Drives the referral screen's network calls. Each public method shows a loading indicator, sends
 * one request through the shared Rx service and passes the unwrapped payload to the attached
 * MyPatientReferralActivity through a matching ...Result callback. Every call runs the same chain:
 * the framework's API transformer, then its scheduler, then a binding to the view's lifecycle. The
 * location lookups are keyed step by step: getCity by a province code, getArea by a city code and
 * getHospitalByPCA by all three codes. On failure only the loading and refresh indicators are
 * cleared and no result callback fires, so the view keeps whatever it last showed.
 */
package com.norrotro.app.wylmyisheng.ui.patient.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientReferralActivity;
import com.norrotro.app.wylmyisheng.ui.patient.request.AddTransitionTreatApplicationFormRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.AddTransitionTreatApplicationFormResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetAreaResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetCityResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetHospitalByPCAResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatientInfoResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetProvinceResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.SelectContactByHospitalResponse;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPatientReferralPresenter extends XPresent<MyPatientReferralActivity> {
    private String TAG = "MyPatientReferralPresenterLog";

    /**
     * 添加转诊申请单
     */
    public void addTransitionTreatApplicationForm(AddTransitionTreatApplicationFormRequest request) {
        // Shown before subscribing so the indicator covers the whole round trip. Both onFail and
        // onNext hide it, so it is cleared on either outcome.
        getV().showLoading("加载中...");
        // The scheduler step sets the threads the request and the callbacks run on, which lets the
        // subscriber call the view directly. The lifecycle binding comes last so it governs the
        // events that are finally delivered.
        Api.getRxbService().addTransitionTreatApplicationForm(request.getParams())
                .compose(XApi.<BaseResult<AddTransitionTreatApplicationFormResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<AddTransitionTreatApplicationFormResponse>>getScheduler())
                .compose(getV().<BaseResult<AddTransitionTreatApplicationFormResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<AddTransitionTreatApplicationFormResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        // stopRefresh also runs on every outcome, so a pull-to-refresh started by
                        // the screen ends here as well as the loading dialog.
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<AddTransitionTreatApplicationFormResponse> baseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();

                        // A null wrapper ends the call silently after the indicators are cleared,
                        // and the view gets no callback in that case.
                        if (baseBean == null) {
                            return;
                        }

                        // Only the result value is passed on, and the rest of the BaseResult
                        // wrapper is dropped here.
                        getV().addTransitionTreatApplicationFormResult(baseBean.getResultValue());
                    }
                });
    }

    /**
     * 根据医院id查询联系人
     */
    public void selectContactByHospitalId(String hospitalId) {
        getV().showLoading("加载中...");
        // The backend receives the id under the key "hospitalId", the only entry in the map. A
        // null id is stored as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("hospitalId", hospitalId);
        Api.getRxbService().selectContactByHospitalId(map)
                .compose(XApi.<BaseResult<List<SelectContactByHospitalResponse>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<SelectContactByHospitalResponse>>>getScheduler())
                .compose(getV().<BaseResult<List<SelectContactByHospitalResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<SelectContactByHospitalResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<List<SelectContactByHospitalResponse>> baseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();

                        if (baseBean == null) {
                            return;
                        }

                        // Hands over the contact list for that hospital exactly as unwrapped,
                        // without filtering or checking whether it is empty.
                        getV().selectContactByHospitalIdResult(baseBean.getResultValue());
                    }
                });
    }

    /**
     * 获取省
     */
    public void getProvince() {
        getV().showLoading("加载中...");
        // Takes no parameters, because the province list is the first level of the location
        // lookups and needs no parent code.
        Api.getRxbService().getProvince()
                .compose(XApi.<BaseResult<List<GetProvinceResponse>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<GetProvinceResponse>>>getScheduler())
                .compose(getV().<BaseResult<List<GetProvinceResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<GetProvinceResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();

                    }

                    @Override
                    public void onNext(BaseResult<List<GetProvinceResponse>> baseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();

                        if (baseBean == null) {
                            return;
                        }

                        getV().getProvinceResult(baseBean.getResultValue());
                    }
                });
    }

    /**
     * 获取市
     */
    public void getCity(String provinceCode) {
        getV().showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        // "pCode" names the province code. getHospitalByPCA reuses the same key, so both requests
        // label the province identically.
        map.put("pCode", provinceCode);
        Api.getRxbService().getCity(map)
                .compose(XApi.<BaseResult<List<GetCityResponse>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<GetCityResponse>>>getScheduler())
                .compose(getV().<BaseResult<List<GetCityResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<GetCityResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<List<GetCityResponse>> baseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();

                        if (baseBean == null) {
                            return;
                        }

                        getV().getCityResult(baseBean.getResultValue());
                    }
                });
    }

    /**
     * 获取区域
     */
    public void getArea(String cityCode) {
        getV().showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        // "cCode" carries the city code, matching the key getHospitalByPCA uses for the city.
        map.put("cCode", cityCode);
        Api.getRxbService().getArea(map)
                .compose(XApi.<BaseResult<List<GetAreaResponse>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<GetAreaResponse>>>getScheduler())
                .compose(getV().<BaseResult<List<GetAreaResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<GetAreaResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<List<GetAreaResponse>> baseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();

                        if (baseBean == null) {
                            return;
                        }

                        getV().getAreaResult(baseBean.getResultValue());
                    }
                });
    }

    /**
     * 根据区域获取医院列表
     */
    public void getHospitalByPCA(String provinceCode, String cityCode, String areaCode) {
        getV().showLoading("加载中...");
        // All three codes go into one map under "pCode", "cCode" and "aCode". A null code is still
        // stored as a key with a null value.
        Map<String, String> map = new HashMap<>();
        map.put("pCode", provinceCode);
        map.put("cCode", cityCode);
        map.put("aCode", areaCode);
        Api.getRxbService().getHospitalByPCA(map)
                .compose(XApi.<BaseResult<List<GetHospitalByPCAResponse>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<GetHospitalByPCAResponse>>>getScheduler())
                .compose(getV().<BaseResult<List<GetHospitalByPCAResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<GetHospitalByPCAResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<List<GetHospitalByPCAResponse>> baseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();

                        if (baseBean == null) {
                            return;
                        }

                        getV().getHospitalByPCAResult(baseBean.getResultValue());
                    }
                });
    }

    /**
     * 根据id查询患者信息
     */
    public void getPatientInfoById(String patientId) {
        getV().showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        // The patient id is sent under the key "patiId", not under the parameter's own name.
        map.put("patiId", patientId);
        Api.getRxbService().getPatientInfoById(map)
                .compose(XApi.<BaseResult<GetPatientInfoResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<GetPatientInfoResponse>>getScheduler())
                .compose(getV().<BaseResult<GetPatientInfoResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<GetPatientInfoResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<GetPatientInfoResponse> baseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();

                        if (baseBean == null) {
                            return;
                        }

                        // Delivers a single patient record rather than a list, unlike the location
                        // and contact lookups above.
                        getV().getPatientInfoByIdResult(baseBean.getResultValue());
                    }
                });
    }
}
