/*
 * Adds a diagnosis, or a syndrome when type is "2", to the record identified by rid, or shows an
 * existing one read-only. When a "key" extra is present, the screen only displays that entry, and
 * the button just closes it. Otherwise it opens DiagnoseSearchActivity right away. A pick that
 * comes back through onActivityResult is stored in resultBean, and the save button sends it with
 * the confirm flag and diaType. On success it broadcasts an UpdateDiagnoseInfoEvent, returns
 * RESULT_OK and finishes.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.allen.library.SuperButton;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.ConstString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.request.AddDoctorDiagnoseRequest;
import com.norrotro.app.wylmyisheng.model.DiagnoseInfoModel;
import com.norrotro.app.wylmyisheng.model.DiagnoseModel;
import com.norrotro.app.wylmyisheng.ui.personal.event.UpdateDiagnoseInfoEvent;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.code.NetworkRequestCode;

import org.greenrobot.eventbus.EventBus;

public class AddDiagnoseInfoActivity extends XActivity {

    @BindView(R.id.ll_name)
    View ll_name;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_save)
    SuperButton tv_save;
    @BindView(R.id.ck_comfirm)
    CheckBox ck_comfirm;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;

    /**
     * Read from the intent: "2" selects syndrome wording, "3" selects diagCode in read-only mode,
     * and the value is passed on to the search screen.
     */
    private String type;
    private String rid;
    /**
     * The diagnosis chosen in the search screen; it stays null until onActivityResult receives
     * one, and saving is blocked while it is null.
     */
    private DiagnoseInfoModel.ResultValueBean.ResultBean resultBean;
    /**
     * Either "w" or "k", computed once in initData and sent with the save request and the log
     * entry.
     */
    private String diaType;

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        rid = getIntent().getStringExtra("rid");
        String diagnoseType = getIntent().getStringExtra(ConstString.DIAGNOSETYPE);

        // When the caller passes no rid, the value stored under "rid" in MMKV is used, falling
        // back to an empty string.
        if (TextUtils.isEmpty(rid)) {


            rid = MMKVUtil.getString("rid", "");


        }
        if (TextUtils.isEmpty(diagnoseType)) {
            diagnoseType = MMKVUtil.getString(ConstString.DIAGNOSETYPE, "");

        }
        // Only an exact TYPE_CWEST match gives "w"; any other value, including an empty one, gives
        // "k".
        diaType = ConstString.TYPE_CWEST.equals(diagnoseType) ? "w" : "k";

        // Read-only branch: it fills the views from the passed entry and returns before the search
        // and save listeners are attached.
        if (getIntent().hasExtra("key")) {
            if ("3".equals(type)) {

                DiagnoseModel.ResultValueBean.DiagnosisListBean diagnoseInfoModel= (DiagnoseModel.ResultValueBean.DiagnosisListBean) getIntent().getSerializableExtra("key");

                tvName.setText(diagnoseInfoModel.getDiagName());
                tv_code.setText(diagnoseInfoModel.getDiagCode());
                // The box is checked for any isconfirm value other than "0", including null.
                ck_comfirm.setChecked(!"0".equals(diagnoseInfoModel.getIsconfirm()));
                tv_save.setText("返回");
            } else {
                DiagnoseModel.ResultValueBean.DiagnosisListBean diagnoseInfoModel= (DiagnoseModel.ResultValueBean.DiagnosisListBean) getIntent().getSerializableExtra("key");

                tvName.setText(diagnoseInfoModel.getDiagName());
                ck_comfirm.setChecked(!"0".equals(diagnoseInfoModel.getIsconfirm()));
                // Outside type "3", the code shown is the Chinese diagnosis code rather than
                // diagCode.
                tv_code.setText(diagnoseInfoModel.getChineseDiagCode());
                tv_save.setText("返回");
            }
            tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            return;
        }
        String titileName = "2".equals(type) ? "新增证型信息" : "新增诊断信息";
        String edName = "2".equals(type) ? "请输入证型名称" : "请输入诊断名称";
        myTitleBar.setMiddleText(titileName);
        tvName.setHint(edName);
        // Tapping the name row reopens the search, so the user can replace an earlier pick.
        ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDiagnoseSearchActivity();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (resultBean == null) {
                    String ms = "2".equals(type) ? "请输入证型名称" : "请输入诊断名称";
                    ToastUtil.showShort(AddDiagnoseInfoActivity.this, ms);
                } else {
                    toSaveDiagnose();
                }
            }
        });

        //直接启动搜索
        startDiagnoseSearchActivity();
    }

    private void startDiagnoseSearchActivity() {
        Intent intent = new Intent(context, DiagnoseSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("rid", rid);
        // The request code 1 is not checked on return; onActivityResult looks only at the result
        // code.
        startActivityForResult(intent, 1);
    }

    private void toSaveDiagnose() {
        // This guard also keeps saveLocalLog from reading a null resultBean.
        if (resultBean == null) {
            showToast("请输入诊断名称");
            return;
        }

        saveLocalLog();
        // The arguments follow the same order as the fields in saveLocalLog: rid, code, name, then
        // empty strings, the confirm flag ("1" or "0"), diaType, and empty strings for the
        // remaining fields.
        Api.getService().addDocDiagnose(rid, resultBean.getOurcode(), resultBean.getOurname(), "", "", "",
                ck_comfirm.isChecked() ? "1" : "0", diaType, "", "", "", "", "", "")
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (baseModel == null) {
                            return;
                        }
                        // Only the OK result code closes the screen; any other code leaves it open
                        // and shows no message.
                        if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(baseModel.getResultCode())) {
                            // The event carries the saved name, and RESULT_OK is set before
                            // finishing so the calling screen receives it.
                            EventBus.getDefault().post(new UpdateDiagnoseInfoEvent(resultBean.getOurname()));
                            setResult(RESULT_OK);
                            AddDiagnoseInfoActivity.this.finish();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        showToast("保存失败");
                    }
                });
    }

    //把诊断请求写入本地日志
    private void saveLocalLog() {
        // Mirrors the values sent by addDocDiagnose so the log entry matches the request.
        AddDoctorDiagnoseRequest request = new AddDoctorDiagnoseRequest();
        request.setRid(rid);
        request.setDiagCode(resultBean.getOurcode());
        request.setDiagName(resultBean.getOurname());
        request.setChineseDiag("");
        request.setDiagDoctor("");
        request.setRemark("");
        request.setIsconfirm(ck_comfirm.isChecked() ? "1" : "0");
        request.setDiatype(diaType);
        request.setWeight("");
        request.setAnimalh("");
        request.setHeartbeat("");
        request.setPulse("");
        request.setSZ_mmHg("");
        request.setSS_mmHg("");
        request.setHeight("");
        FileSaveUserInfo.saveLocalLog(context, request.toString(), "dmz_03");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 101 with data is taken as a pick; the "diagnose" extra replaces
        // resultBean and updates both text views.
        if (resultCode == 101 && data != null) {
            resultBean = (DiagnoseInfoModel.ResultValueBean.ResultBean) data.getSerializableExtra("diagnose");
            tvName.setText(resultBean.getOurname());
            tv_code.setText(resultBean.getOurcode());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        // Returns true here, while VerifyListActivity returns false.
        return true;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain all six ids bound in AddDiagnoseInfoActivity_ViewBinding.
        return R.layout.activity_add_diagnose_info;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }
}
