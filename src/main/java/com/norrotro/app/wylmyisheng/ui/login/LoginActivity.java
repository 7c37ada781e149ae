/*
 * Signs a doctor in with phone and password, stores the session, and loads the doctor's
 * organisations before opening HomeActivity. login checks the fields and posts the credentials. On
 * a result, saveUser writes the user into SharedPreferences, MMKV and the in-memory holder, and
 * only then does getDoctorOrgList run and pick the first organisation. A loaded and a failed
 * organisation request both end in toHome, which replaces this screen with the home one.
 */
package com.norrotro.app.wylmyisheng.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.mine.activity.ForgetPasswordActivity;
import com.norrotro.app.wylmyisheng.util.GsonUtils;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录: phone and password; a good login keeps the user and opens the
 * home tabs.
 */
public class LoginActivity extends XActivity {

    private EditText etUserName;
    private EditText etPassword;

    @Override
    public void initData(Bundle savedInstanceState) {
        etUserName = findViewById(R.id.et_user_name);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(v -> startActivity(new Intent(context, RegisterActivity.class)));
        findViewById(R.id.tv_forgetPassword).setOnClickListener(v -> startActivity(new Intent(context, ForgetPasswordActivity.class)));
    }

    private void login() {
        // The phone is trimmed, but the password is sent exactly as typed, so leading or trailing
        // spaces in it count.
        String phone = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Each check returns with a toast on failure, so no request is sent until both fields are
        // non-empty.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userName", phone);
        params.put("password", password);
        // The loading dialog is hidden in both onFail and onNext. The organisation request that
        // follows runs without one.
        showLoading("");
        Api.getRxbService().login(params)
                .compose(XApi.<BaseResult<UserInfo>>getApiTransformer())
                .compose(XApi.<BaseResult<UserInfo>>getScheduler())
                .compose(this.<BaseResult<UserInfo>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<UserInfo>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The message of a refused login is shown by the provider's handleError.
                        hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<UserInfo> result) {
                        hideLoading();
                        // A reply with no user value is treated as a failed login, so nothing is
                        // stored and the screen stays open.
                        if (result == null || result.getResultValue() == null) {
                            showToast("登录失败，请重试");
                            return;
                        }
                        // The user is stored before the organisation list is requested, so the
                        // session is kept even if that second request fails.
                        saveUser(phone, result.getResultValue());
                        getDoctorOrgList(result.getResultValue().getDoctorId());
                    }
                });
    }

    /**
     * Keeps the session where the other screens read it: SharedPreferences, MMKV and
     * SaveUserInfoUtils.
     */
    private void saveUser(String phone, UserInfo userInfo) {
        SPUtils.put(context, "SESSIONID", userInfo.getSessionId());
        SPUtils.put(context, "KEY", userInfo.getKey());
        SPUtils.put(context, "DoctorId", userInfo.getDoctorId());
        SPUtils.put(context, "key_userId", userInfo.getUserId());
        SPUtils.put(context, "key_userType", userInfo.getUserType());
        SPUtils.put(context, "key_ispharmacist", userInfo.getIspharmacist());
        SPUtils.put(context, "key_doctorName", userInfo.getDoctorName());
        // The phone kept here is the text the user typed, not a value from the server, and it goes
        // into both stores.
        SPUtils.put(context, "key_phoneNumber", phone);
        MMKVUtil.saveValue(DocInfoConst.userId, userInfo.getUserId());
        MMKVUtil.saveValue(DocInfoConst.doctorId, userInfo.getDoctorId());
        MMKVUtil.saveValue(DocInfoConst.doctorName, userInfo.getDoctorName());
        MMKVUtil.saveValue(DocInfoConst.status, userInfo.getStatus());
        MMKVUtil.saveValue(DocInfoConst.type, userInfo.getUserType());
        MMKVUtil.saveValue(DocInfoConst.cellPhone, phone);
        // Besides the single fields above, the whole UserInfo is also kept as JSON.
        MMKVUtil.saveValue(DocInfoConst.userInfo, GsonUtils.toJson(userInfo));
        // The in-memory holder is set last. MyPatientFollowUpTreatmentActivity reads the doctor's
        // user id from it.
        SaveUserInfoUtils.getInstance().setUserInfo(userInfo);
    }

    /**
     * The first organisation becomes the current one; the Personal tab switches to another.
     * Home opens whether or not the list loads.
     */
    private void getDoctorOrgList(String doctorId) {
        Api.getRxbService().getDoctorOrgList(doctorId)
                .compose(XApi.<BaseResult<MulitOrgIdModel>>getApiTransformer())
                .compose(XApi.<BaseResult<MulitOrgIdModel>>getScheduler())
                .compose(this.<BaseResult<MulitOrgIdModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<MulitOrgIdModel>>() {
                    // A failed organisation request still opens home, with only what saveUser
                    // stored and no current organisation.
                    @Override
                    protected void onFail(NetError error) {
                        toHome();
                    }

                    @Override
                    public void onNext(BaseResult<MulitOrgIdModel> result) {
                        // A missing or empty list stores nothing, so no organisation is chosen and
                        // no orgId is written, but home still opens.
                        if (result != null && result.getResultValue() != null
                                && ListUtils.isNoEmpty(result.getResultValue().getDoctorOrgList())) {
                            // The whole list is kept so another organisation can be picked later.
                            // The first entry becomes the current one, and its orgId is written
                            // under orgId in MMKV and under key_orgId in SharedPreferences.
                            List<MulitOrgIdModel.DoctorOrgListBean> orgs = result.getResultValue().getDoctorOrgList();
                            SaveUserInfoUtils.getInstance().setDoctorOrgList(orgs);
                            SaveUserInfoUtils.getInstance().setDoctorOrg(orgs.get(0));
                            MMKVUtil.saveValue("orgId", orgs.get(0).getOrgId());
                            SPUtils.put(context, "key_orgId", orgs.get(0).getOrgId());
                        }
                        toHome();
                    }
                });
    }

    private void toHome() {
        // finish removes the login screen after home is launched, so Back from home does not
        // return here.
        Router.newIntent(context).to(HomeActivity.class).launch();
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {
    }
}
