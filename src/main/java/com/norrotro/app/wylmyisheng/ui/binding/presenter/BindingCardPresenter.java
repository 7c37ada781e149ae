/*
 * Backs the card binding form of BindingCardActivity. It loads node, city, area and bank lists,
 * looks up banks by bank code, fetches an existing card by id, and adds or updates a card. Each
 * method shows the loading indicator and sends a string map to the service, an empty one for the
 * node list. It then passes the reply through the shared API transformer, the scheduler
 * transformer and the activity's lifecycle binding. The five list lookups report errors with a
 * toast and hand the list inside BaseResult to a view callback of their own. The fetch by id, add
 * and update calls stay silent on failure.
 */
package com.norrotro.app.wylmyisheng.ui.binding.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.binding.BindingCardActivity;
import com.norrotro.app.wylmyisheng.ui.binding.code.BankByBankCodeInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.BankInfoByCityCodeInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.PubPayAreaInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.PubPayCityInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.PubPayNodeInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.request.AddIdCardRequest;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.GetBankInfoByIdResponse;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindingCardPresenter extends XPresent<BindingCardActivity> {

    public BindingCardPresenter() {
    }

    //查询所有节点
    public void findAllPubPayNode() {
        getV().showLoading();
        // No filter is set, so the service receives an empty map.
        HashMap<String, String> params = new HashMap<>();
        // The API transformer runs first, then the scheduler transformer, then lifecycle binding.
        // Every method in this class keeps this order, so the lifecycle tie covers the whole chain
        // that reaches the callbacks.
        Api.getRxbService().findAllPubPayNode(params).compose(XApi.<BaseResult<List<PubPayNodeInfo>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<PubPayNodeInfo>>>getScheduler())
                .compose(getV().<BaseResult<List<PubPayNodeInfo>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<PubPayNodeInfo>>>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        // The error's own message is preferred. A null error or an empty message
                        // falls back to the generic text 出错啦, so the user gets a toast on every
                        // failure of this lookup.
                        if (error != null && StringUtils.isNoEmpty(error.getMessage())) {
                            getV().showToast(error.getMessage());
                        } else {
                            getV().showToast("出错啦");
                        }
                    }

                    @Override
                    public void onNext(BaseResult<List<PubPayNodeInfo>> response) {
                        getV().hideLoading();
                        // A null reply gets the generic toast. A non-null reply whose result value
                        // is null is still handed to allPubPayNode, so the view has to accept a
                        // null list.
                        if (response != null) {
                            getV().allPubPayNode(response.getResultValue());
                        } else {
                            getV().showToast("出错啦");
                        }
                    }
                });
    }

    //通过node码查询城市
    public void findPubPayCityByCode(String nodeNodecode) {
        getV().showLoading();
        Map<String, String> params = new HashMap<>();
        // nodeNodecode is sent without a check, so a null or empty code is still put in the map.
        params.put("nodeNodecode", nodeNodecode);
        Api.getRxbService().findPubPayCityByCode(params).compose(XApi.<BaseResult<List<PubPayCityInfo>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<PubPayCityInfo>>>getScheduler())
                .compose(getV().<BaseResult<List<PubPayCityInfo>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<PubPayCityInfo>>>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        if (error != null && StringUtils.isNoEmpty(error.getMessage())) {
                            getV().showToast(error.getMessage());
                        } else {
                            getV().showToast("出错啦");
                        }
                    }

                    @Override
                    public void onNext(BaseResult<List<PubPayCityInfo>> response) {
                        getV().hideLoading();
                        if (response != null) {
                            // The city list goes to pubPayCity, and the null and failure handling
                            // matches the node lookup.
                            getV().pubPayCity(response.getResultValue());
                        } else {
                            getV().showToast("出错啦");
                        }
                    }
                });
    }

    //通过城市区码查询区域
    public void findPubPayCityByCityCode(String cityAreacode) {
        getV().showLoading();
        Map<String, String> params = new HashMap<>();
        // Despite the method name, this queries areas: the reply holds PubPayAreaInfo items and
        // goes to pubPayArea.
        params.put("cityAreacode", cityAreacode);
        Api.getRxbService().findPubPayCityByCityCode(params).compose(XApi.<BaseResult<List<PubPayAreaInfo>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<PubPayAreaInfo>>>getScheduler())
                .compose(getV().<BaseResult<List<PubPayAreaInfo>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<PubPayAreaInfo>>>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        if (error != null && StringUtils.isNoEmpty(error.getMessage())) {
                            getV().showToast(error.getMessage());
                        } else {
                            getV().showToast("出错啦");
                        }
                    }

                    @Override
                    public void onNext(BaseResult<List<PubPayAreaInfo>> response) {
                        getV().hideLoading();
                        if (response != null) {
                            getV().pubPayArea(response.getResultValue());
                        } else {
                            getV().showToast("出错啦");
                        }
                    }
                });
    }

    //通过城市编码及银行名查询银行信息，银行名为空时不传
    public void findBankInfoByCityCode(String citycode, String bankname) {
        getV().showLoading();
        Map<String, String> params = new HashMap<>();
        // citycode is always sent. For example, findBankInfoByCityCode(code, "") builds a
        // one-entry map with citycode only, while a non-empty bank name makes it two entries.
        params.put("citycode", citycode);
        // bankname is only added when StringUtils reports it non-empty, so a null or blank name
        // leaves the request carrying citycode alone.
        if (StringUtils.isNoEmpty(bankname)) {
            params.put("bankname", bankname);
        }
        Api.getRxbService().findBankInfoByCityCode(params).compose(XApi.<BaseResult<List<BankInfoByCityCodeInfo>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<BankInfoByCityCodeInfo>>>getScheduler())
                .compose(getV().<BaseResult<List<BankInfoByCityCodeInfo>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<BankInfoByCityCodeInfo>>>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        if (error != null && StringUtils.isNoEmpty(error.getMessage())) {
                            getV().showToast(error.getMessage());
                        } else {
                            getV().showToast("出错啦");
                        }
                    }

                    @Override
                    public void onNext(BaseResult<List<BankInfoByCityCodeInfo>> response) {
                        getV().hideLoading();
                        if (response != null) {
                            getV().bankInfoCityCode(response.getResultValue());
                        } else {
                            getV().showToast("出错啦");
                        }
                    }
                });
    }

    //通过银行代码查询银行信息
    public void findBankByBankCode(String bankcode) {
        getV().showLoading();
        Map<String, String> params = new HashMap<>();
        // A single bankcode is sent, but the reply is typed as a list, so bankByBankCode receives
        // a List of BankByBankCodeInfo rather than one item.
        params.put("bankcode", bankcode);
        Api.getRxbService().findBankByBankCode(params).compose(XApi.<BaseResult<List<BankByBankCodeInfo>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<BankByBankCodeInfo>>>getScheduler())
                .compose(getV().<BaseResult<List<BankByBankCodeInfo>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<BankByBankCodeInfo>>>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        if (error != null && StringUtils.isNoEmpty(error.getMessage())) {
                            getV().showToast(error.getMessage());
                        } else {
                            getV().showToast("出错啦");
                        }
                    }

                    @Override
                    public void onNext(BaseResult<List<BankByBankCodeInfo>> response) {
                        getV().hideLoading();
                        if (response != null) {
                            getV().bankByBankCode(response.getResultValue());
                        } else {
                            getV().showToast("出错啦");
                        }
                    }
                });
    }

    // 通过ID查询银行卡信息
    public void getBankInfoById(String id, String userId) {
        getV().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("id", id);
        Api.getRxbService().getBankInfoById(params).compose(XApi.<BaseResult<GetBankInfoByIdResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<GetBankInfoByIdResponse>>getScheduler())
                .compose(getV().<BaseResult<GetBankInfoByIdResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<GetBankInfoByIdResponse>>() {

                    @Override
                    protected void onFail(NetError error) {
                        // Unlike the list lookups, a failed card fetch shows no toast, and only
                        // the indicator is cleared.
                        getV().hideLoading();

                    }

                    @Override
                    public void onNext(BaseResult<GetBankInfoByIdResponse> response) {
                        getV().hideLoading();
                        // A null reply is dropped silently, so getBankInfoByIdResult is not called
                        // at all in that case.
                        if (response != null) {
                            getV().getBankInfoByIdResult(response.getResultValue());
                        }

                    }

                });
    }


    //添加银行卡
    public void addIdCard(AddIdCardRequest request) {
        getV().showLoading();
        // Fields come from request.getParams(), and the same request type also feeds updateIdCard.
        Api.getRxbService().addIdCard(request.getParams()).compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<String> response) {
                        getV().hideLoading();
                        if (response != null) {
                            // The string payload is ignored, and any non-null reply counts as
                            // success.
                            getV().addIdCardResult();
                        }
                    }
                });
    }

    //修改绑定银行卡信息
    public void updateIdCard(AddIdCardRequest request) {
        getV().showLoading();
        // The update uses the same AddIdCardRequest type and request.getParams(), and on success
        // it calls the same addIdCardResult callback. The view therefore cannot tell from the
        // callback whether it followed an add or an update.
        Api.getRxbService().updateIdCard(request.getParams()).compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed update clears the indicator with no toast, the same as a failed
                        // add.
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<String> response) {
                        getV().hideLoading();
                        if (response != null) {
                            getV().addIdCardResult();
                        }
                    }
                });
    }

}
