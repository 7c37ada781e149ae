/*
 * Collects and submits the last part of a doctor or nurse qualification application: hospital,
 * professional title, department and consultation fee. initData reads the review status and user
 * type, then either makes the three selectors open pickers (and loads the title and department
 * lists from the server) or makes them show a status toast, and sets up the submit button. A
 * submit tap runs commitDialog, then commit (an extra notice on a first commit), then a permission
 * check, then commitData. commitData logs the request locally and posts a multipart form built
 * from MMKV, SPUtils and the title, department and fee chosen here. On success it opens
 * CommitSucessActivity; the back button returns to HomeActivity and posts BackToHomepageEvent,
 * which onEvent here answers by finishing.
 */
package com.norrotro.app.wylmyisheng.ui.personal.certification;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.eventbus.event.BackToHomepageEvent;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.net.MyService;
import com.norrotro.app.wylmyisheng.http.request.DoctorSubmitRequest;
import com.norrotro.app.wylmyisheng.model.DepartMentModel;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.model.StationModel;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocApplyActivity extends XActivity {


    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.tv_departMent)
    TextView tv_departMent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_backPersonalCenter)
    TextView tv_backPersonalCenter;
    @BindView(R.id.ev_money)
    EditText et_money;
    @BindView(R.id.cons_group)
    ConstraintLayout cons_group;

    /**
     * One picker is shared by all three selectors. Each init*Picker call replaces it before
     * show(), so the picker on screen always belongs to the field tapped last.
     */
    private OptionsPickerView pvOptions;
    /**
     * checkCommitData needs both of these granted before commitData runs; otherwise it requests
     * them with request code 0.
     */
    private String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Review status from MMKV key "status", which defaults to "0" when unset. Set once in initData
     * and read again by commit().
     */
    private String status;
    /**
     * Toast text for locked fields. initData picks it from the status and user type, and
     * initEventNo shows it.
     */
    private String tips;

    /**
     * Rebuilt on every hospital tap with a single fixed entry, so repeated taps never duplicate
     * it.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Filled by the getDoctorCommon response. Until that arrives the list is empty, and the
     * picker's bounds check ignores any selection.
     */
    private ArrayList<StationModel> stationItems = new ArrayList<>();
    /**
     * Filled by the getStationInfo response. It stays empty until then, just like stationItems.
     */
    private ArrayList<DepartMentModel.ResultValueBean> departMentModelItems = new ArrayList<>();

    /**
     * Title id sent as the doctorTitles part and logged. It comes from MMKV in the prefilled
     * branch of initData or from the title picker, and stays "" if neither sets it.
     */
    private String doctorTitle = "";
    /**
     * Department id sent as the doctorDepts part. It is set the same way as doctorTitle, either
     * from MMKV or from the department picker.
     */
    private String doctorDept = "";

    @Override
    protected String getMessage() {
        return "正在提交";
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doc_apply;
    }

    /**
     * No presenter is created. Every request in this screen is issued directly from the activity.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // User type "9" changes the title bar text, the wording of tips and the nhParentid used by
        // getDoctorCommon.
        String userType = (String) SPUtils.get(context,"key_userType", "");
        if(StringUtils.isNoEmpty(userType)&&userType.equals("9")){
            myTitleBar.setMiddleText("护师申请事项");
        }
        status = MMKVUtil.getString("status", "0");
        // Picking tips: "-2", "-3" and "-4" get the failed-review wording, "4" gets the
        // passed-review wording, and every other value, including the default "0", gets the
        // under-review wording.
        if ("-2".equals(status) || "-3".equals(status) || "-4".equals(status)) {
            if(StringUtils.isNoEmpty(userType)&&userType.equals("9")){
                tips = "认证失败，如需修改资料，请点击“护师认证”页右上角“修改资料”";
            }else {
                tips = "认证失败，如需修改资料，请点击“医生认证”页右上角“修改资料”";
            }
        } else if ("4".equals(status)) {
            if(StringUtils.isNoEmpty(userType)&&userType.equals("9")){
                tips = "认证成功，如需修改资料，请点击“护师认证”页右上角“修改资料”";
            }else {
                tips = "认证成功，如需修改资料，请点击“医生认证”页右上角“修改资料”";
            }
        } else {
            tips = "资质认证审核中，不可编辑";
        }

        // Hospital label: no stored orgId shows the default name, a stored "h1" shows the same
        // name, and any other stored value leaves it blank.
        if (StringUtils.isNoEmpty(MMKVUtil.getString(DocInfoConst.orgId))) {
            tvHospital.setText("h1".equals(MMKVUtil.getString(DocInfoConst.orgId)) ? "网医联盟" : "");
        } else {
            tvHospital.setText("网医联盟");
        }

        // Fresh application: status is "0" and no ID card is stored yet. The selectors become
        // editable and both lists are fetched. Only the click listener is set on the button here;
        // its text and visibility stay as the layout defines them.
        if ("0".equals(status) && TextUtils.isEmpty(MMKVUtil.getString(DocInfoConst.idCard))) {
            initEvent();
            //提交
            tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commitDialog();
                }
            });

            getStationInfo();
            getDoctorCommon();
        } else {
            // Prefills the form from MMKV. doctorTitle and doctorDept are also loaded, so a later
            // submit without re-picking resends the stored ids.
            et_money.setText(MMKVUtil.getString(DocInfoConst.diagnosePrice));
            doctorTitle = MMKVUtil.getString(DocInfoConst.doctorTitle);
            tvStation.setText(MMKVUtil.getString(DocInfoConst.doctorTitleName));
            doctorDept = MMKVUtil.getString(DocInfoConst.licenceDept);
            tv_departMent.setText(MMKVUtil.getString(DocInfoConst.licencedeptName));
            if (!"4".equals(status)) {
                // A certification status of 1 hides the submit button whatever the status string
                // says.
                if (SaveUserInfoUtils.getInstance().getCertificationStatus() == 1) {
                    tvCommit.setVisibility(View.GONE);
                } else {
                    // Status "0" reaches here only when an ID card is already stored, so this
                    // offers a first submission over prefilled data.
                    if ("0".equals(status)) {
                        tvCommit.setText("提交申请");
                        tvCommit.setVisibility(View.VISIBLE);
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commitDialog();
                            }
                        });
                    } else {
                        // For any other non-approved status, resubmission is offered only when the
                        // canEdit flag is set.
                        if(MMKVUtil.getBoolean(DocInfoConst.canEdit)) {
                            tvCommit.setText("重新认证");
                            tvCommit.setVisibility(View.VISIBLE);
                            tvCommit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commitDialog();
                                }
                            });
                        }else {
                            tvCommit.setVisibility(View.GONE);
                        }
                    }
                }



                // canEdit also decides editing. When true, the pickers open and both lists load.
                // When false, the fee field can't take focus and selector taps only show tips.
                if(MMKVUtil.getBoolean(DocInfoConst.canEdit)) {
                    initEvent();
                    getStationInfo();
                    getDoctorCommon();
                }else {
                    initEventNo();
                    et_money.setFocusable(false);
                }
            } else {
                //审核通过
                if ("4".equals(status)) {
                    // Approved review: the button appears only when canEdit is set. No selector
                    // listeners are attached in this branch, the fee field stays focusable, and
                    // the code below removes the selector drawables and greys the group
                    // background.
                    if(MMKVUtil.getBoolean(DocInfoConst.canEdit)) {
                        tvCommit.setText("提交申请");
                        tvCommit.setVisibility(View.VISIBLE);
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commitDialog();
                            }
                        });
                    }else {
                        tvCommit.setVisibility(View.GONE);
                    }
                    tvStation.setCompoundDrawables(null, null, null, null);
                    tvHospital.setCompoundDrawables(null, null, null, null);
                    tv_departMent.setCompoundDrawables(null, null, null, null);
                    cons_group.setBackgroundColor(Color.parseColor("#f5f5f5"));
                } else {
                    initEventNo();
                    //提交
                    tvCommit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commitDialog();
                        }
                    });
                }
            }
        }


        // The back-to-home button is wired in every status branch.
        tv_backPersonalCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoHomeDialog();
            }
        });
    }

    /**
     * Read-only mode: each selector tap shows the tips message chosen in initData and changes no
     * value.
     */
    private void initEventNo() {

        tvHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(tips);
            }
        });
        //职称选择
        tvStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(tips);
            }
        });
        //科室选择
        tv_departMent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(tips);
            }
        });
    }

    /**
     * Edit mode: every tap builds a fresh picker over the current list and shows it at once. If a
     * list request hasn't returned yet, the picker opens empty.
     */
    private void initEvent() {
        tvHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first keeps the hospital list at exactly one entry across taps.
                options1Items.clear();
                options1Items.add("网医联盟");
                initOptionPicker();
                pvOptions.show();
            }
        });
        //职称选择
        tvStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initStationPicker();
                pvOptions.show();
            }
        });
        //科室选择
        tv_departMent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDepartPicker();
                pvOptions.show();
            }
        });
    }


    /**
     * On confirm, opens HomeActivity with position "mineFragment", then posts BackToHomepageEvent.
     * onEvent below answers that by finishing this screen. The left button gets a null listener.
     */
    private void GotoHomeDialog() {
        DialogUtils.showMessageDialog(context,
                "温馨提示",
                "确定返回？",
                "取消",
                "确定",
                Gravity.CENTER,
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DocApplyActivity.this, HomeActivity.class);
                        intent.putExtra("position","mineFragment");
                        startActivity(intent);
                        // Posted after startActivity, so the home screen is already requested when
                        // this activity finishes in onEvent.
                        EventBus.getDefault().post(new BackToHomepageEvent());
                    }
                });
    }


    /**
     * Every submit path goes through this confirmation first; only its confirm button calls
     * commit().
     */
    private void commitDialog() {
        DialogUtils.showMessageDialog(context,
                "温馨提示",
                "确定提交？",
                "取消",
                "确定",
                Gravity.CENTER,
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commit();
                    }
                });
    }

    private void commit() {
        // The extra notice about fields that can't be changed freely appears only when status is
        // "0" and the MMKV flag firstCommit is "1". Its cancel listener is empty, so only confirm
        // continues to checkCommitData.
        if ("0".equals(status) && "1".equals(MMKVUtil.getString("firstCommit", "0"))) {
            DialogUtils.showCommonDialog(DocApplyActivity.this,
                    "温馨提示：姓名，身份证，性别，出生日期为不能随意修改项，修改时请先确认信息后再修改",
                    "取消",
                    "确认",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    },
                    view -> {
                        checkCommitData();
                    });
        } else {
            checkCommitData();
        }
    }


    /**
     * When either permission is missing, this method requests them and returns without submitting;
     * it does not itself resubmit after the request.
     */
    private void checkCommitData() {

        if (EasyPermissions.hasPermissions(context, perms)) {
            commitData();
        } else {
            EasyPermissions.requestPermissions(context, "获取上传图片需要的权限", 0, perms);
        }
    }

    private void commitData() {

        // Loading starts before the form is built. onResponse and onFailure both hide it.
        showLoading();
        // The fee is read once and used for both the local log and the docFlag part, so both
        // record the same value.
        String doctorFee = getDoctorFee();

        // The log is written before the request is sent, so it exists even if the upload fails.
        saveLocalLog(doctorFee);

        // Each text field becomes a text/plain part. Ids and org come from SPUtils, profile data
        // from MMKV, and title, department and fee from this screen.
        MediaType mediaType = MediaType.parse("text/plain");
        RequestBody userId = RequestBody.create(mediaType, (String) SPUtils.get(DocApplyActivity.this,"key_userId", ""));
        RequestBody doctorId = RequestBody.create(mediaType, (String) SPUtils.get(DocApplyActivity.this,"DoctorId", ""));
        RequestBody doctorName = RequestBody.create(mediaType, MMKVUtil.getString(DocInfoConst.doctorName));
        RequestBody doctorPhone = RequestBody.create(mediaType, MMKVUtil.getString(DocInfoConst.editPhone));
        RequestBody orgId = RequestBody.create(mediaType, (String) SPUtils.get(DocApplyActivity.this,"key_orgId", ""));
        RequestBody idCard = RequestBody.create(mediaType, MMKVUtil.getString(DocInfoConst.idCard));
        RequestBody certificateNumber = RequestBody.create(mediaType, MMKVUtil.getString(DocInfoConst.qualificationscode));
        // Sex defaults to "1" when no value is stored.
        RequestBody doctorSex = RequestBody.create(mediaType, MMKVUtil.getString("sex", "1"));
        RequestBody doctorBirthday = RequestBody.create(mediaType, MMKVUtil.getString(DocInfoConst.doctorBirthday));
        RequestBody issuanceDate = RequestBody.create(mediaType, MMKVUtil.getString(DocInfoConst.qualiFicationsTime));
        RequestBody licenceType = RequestBody.create(mediaType, MMKVUtil.getString(DocInfoConst.licenceType));
        RequestBody doctorLevel = RequestBody.create(mediaType, MMKVUtil.getString(DocInfoConst.doctor_level));
        RequestBody firstlicence = RequestBody.create(mediaType, MMKVUtil.getString(DocInfoConst.firstLicence));
        RequestBody practicePlace = RequestBody.create(mediaType, MMKVUtil.getString(DocInfoConst.workPlace));
        // This key is a literal string, not a DocInfoConst constant; saveLocalLog reads the same
        // literal.
        RequestBody licencerange = RequestBody.create(mediaType, MMKVUtil.getString("licencerange"));
        RequestBody field = RequestBody.create(mediaType, MMKVUtil.getString(DocInfoConst.field));
        RequestBody doctorDesc = RequestBody.create(mediaType, MMKVUtil.getString(DocInfoConst.doctorDesc));
        RequestBody doctorTitles = RequestBody.create(mediaType, doctorTitle);
        RequestBody doctorDepts = RequestBody.create(mediaType, doctorDept);
        RequestBody docFlag = RequestBody.create(mediaType, doctorFee);

        // A stored image value is uploaded as a file only when it contains the local storage
        // prefix. Any other value leaves its part null. The two images below follow the same rule.
        MultipartBody.Part docImage = null;
        String img = MMKVUtil.getString(DocInfoConst.docHeadImage);
        if (img.contains("/storage/emulated/0/")) {
            File docImageFile = new File(img);
            RequestBody docImageRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), docImageFile);
            docImage = MultipartBody.Part.createFormData("docImage", docImageFile.getName(), docImageRequestBody);
        }

        MultipartBody.Part docZhiYeImage = null;
        String img2 = MMKVUtil.getString("docZhiYeImage");
        if (img2.contains("/storage/emulated/0/")) {
            File docZhiYeImageFile = new File(img2);
            RequestBody docZhiYeImageRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), docZhiYeImageFile);
            docZhiYeImage = MultipartBody.Part.createFormData("docZhiYeImage", docZhiYeImageFile.getName(), docZhiYeImageRequestBody);
        }

        MultipartBody.Part docZhiChenImage = null;
        // Only this image key is read with an explicit "" default.
        String img3 = MMKVUtil.getString("docZhiChenImage", "");
        if (img3.contains("/storage/emulated/0/")) {
            File docZhiChenImageFile = new File(img3);
            RequestBody docZhiChenImageRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), docZhiChenImageFile);
            docZhiChenImage = MultipartBody.Part.createFormData("docZhiChenImage", docZhiChenImageFile.getName(), docZhiChenImageRequestBody);
        }
        // Uses an enqueued Retrofit Callback, not the Rx chains below that compose
        // bindToLifecycle. The argument order must match the docSubmit signature in MyService.
        XApi.getInstance().getRetrofit(Api.API_BASE_URL, true)
                .create(MyService.class)
                .docSubmit(userId, doctorId, doctorName, idCard, doctorSex, doctorBirthday, doctorPhone, certificateNumber, issuanceDate, licenceType, doctorLevel, firstlicence, practicePlace
                        , licencerange, field, doctorDesc, orgId, doctorDepts, doctorTitles, docFlag, docImage, docZhiYeImage, docZhiChenImage)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        hideLoading();
                        try {
                            // A response with no body is reported as a failed submit ("提交失败").
                            if (response.body() == null) {
                                showToast("提交失败");
                                return;
                            }
                            // The body can be read only once, so it is turned into a string a
                            // single time and parsed into BaseModel. Only a result code equal to
                            // NETWORK_REQUEST_OK_CODE counts as success; any other code shows the
                            // server's error message.
                            BaseModel baseModel = new Gson().fromJson(response.body().string(), BaseModel.class);
                            if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(baseModel.getResultCode())) {
                                startActivity(new Intent(DocApplyActivity.this, CommitSucessActivity.class));
                            } else {
                                showToast(baseModel.getErrorMsg());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure only hides the loading indicator.
                        hideLoading();
                    }
                });
    }

    /**
     * Builds a DoctorSubmitRequest that mirrors the form and saves its toString() under the tag
     * "edit_01". User id, doctor id, name and phone come from SaveUserInfoUtils user info, and
     * orgId from its doctor org. commitData takes these from SPUtils and MMKV instead, so the
     * logged values can differ from the ones sent.
     */
    private void saveLocalLog(String doctorFee) {
        DoctorSubmitRequest doctorSubmitRequest = new DoctorSubmitRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // A missing user info or doctor org leaves those request fields unset, and the log is
        // still written.
        if (userInfo != null) {
            doctorSubmitRequest.setUserId(userInfo.getUserId());
            doctorSubmitRequest.setDoctorId(userInfo.getDoctorId());
            doctorSubmitRequest.setDoctorName(userInfo.getDoctorName());
            doctorSubmitRequest.setDoctorPhone(userInfo.getPhoneNumber());
        }

        MulitOrgIdModel.DoctorOrgListBean doctorOrg = SaveUserInfoUtils.getInstance().getDoctorOrg();
        if (doctorOrg != null) {
            doctorSubmitRequest.setOrgId(doctorOrg.getOrgId());
        }

        doctorSubmitRequest.setIdCard(MMKVUtil.getString(DocInfoConst.idCard));
        doctorSubmitRequest.setCertificateNumber(MMKVUtil.getString(DocInfoConst.qualificationscode));
        doctorSubmitRequest.setDoctorSex(MMKVUtil.getString("sex", "1"));
        doctorSubmitRequest.setDoctorBirthday(MMKVUtil.getString(DocInfoConst.doctorBirthday));
        doctorSubmitRequest.setIssuanceDate(MMKVUtil.getString(DocInfoConst.qualiFicationsTime));
        doctorSubmitRequest.setLicenceType(MMKVUtil.getString(DocInfoConst.licenceType));
        doctorSubmitRequest.setDoctorLevel(MMKVUtil.getString(DocInfoConst.doctor_level));
        doctorSubmitRequest.setFirstlicence(MMKVUtil.getString(DocInfoConst.firstLicence));
        doctorSubmitRequest.setPracticePlace(MMKVUtil.getString(DocInfoConst.workPlace));
        doctorSubmitRequest.setLicencerange(MMKVUtil.getString("licencerange"));
        doctorSubmitRequest.setField(MMKVUtil.getString(DocInfoConst.field));
        doctorSubmitRequest.setDoctorDesc(MMKVUtil.getString(DocInfoConst.doctorDesc));
        doctorSubmitRequest.setDoctorTitle(doctorTitle);
        doctorSubmitRequest.setDoctorDept(doctorDept);
        doctorSubmitRequest.setDoctorFee(doctorFee);
        FileSaveUserInfo.saveLocalLog(context,doctorSubmitRequest.toString(),"edit_01");
    }

    /**
     * An empty fee becomes "0"; any other text is returned unchanged with no numeric check.
     * Example: "" gives "0", "50" gives "50", and " " gives " " because isEmpty doesn't trim.
     */
    private String getDoctorFee() {
        String docFlag = et_money.getText().toString();
        if (TextUtils.isEmpty(docFlag)) docFlag = "0";
        return docFlag;
    }

    //获取职称
    private void getDoctorCommon() {
        // Builds the query for the title list. User type "9" uses parent id 603 and everything
        // else uses 401, as the inline note says. nhStatus and nhType are fixed.
        HashMap<String, String> map = new HashMap<>();
        String userType = (String) SPUtils.get(context,"key_userType", "");
        if (StringUtils.isNoEmpty(userType) && userType.equals("9")) {
            map.put("nhParentid", "603");//护师职称nh_parentid=603，医生职称nh_parentid=401
        }else {
            map.put("nhParentid", "401");
        }
        map.put("nhStatus", "1");
        map.put("nhType", "3");

        // The chain applies the API transformer and the scheduler, then binds to the activity
        // lifecycle. The error and success callbacks below replace or report on stationItems.
        Api.getRxbService()
                .getDoctorCommon(map)
                .compose(XApi.<BaseResult<List<StationModel>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<StationModel>>>getScheduler())
                .compose(DocApplyActivity.this.<BaseResult<List<StationModel>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<StationModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        showToast("职称获取失败");
                    }

                    @Override
                    public void onNext(BaseResult<List<StationModel>> stationModelBaseResult) {
                        if (stationModelBaseResult == null) return;

                        // Replaces the whole list, so a repeated load doesn't stack duplicate
                        // titles.
                        stationItems.clear();
                        stationItems.addAll(stationModelBaseResult.getResultValue());

                    }
                });
    }

    /**
     * Loads the department list for orgId "h1" into departMentModelItems. It uses the same Rx
     * chain as getDoctorCommon and a failure toast of its own.
     */
    private void getStationInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orgId", "h1");

        Api.getRxbService()
                .getDepartBriefInfoList(map)
                .compose(XApi.<DepartMentModel>getApiTransformer())
                .compose(XApi.<DepartMentModel>getScheduler())
                .compose(DocApplyActivity.this.<DepartMentModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<DepartMentModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        showToast("科室获取失败");
                    }

                    @Override
                    public void onNext(DepartMentModel model) {
                        if (model == null) return;
                        // The list is cleared before adding, so it always holds only the latest
                        // response.
                        departMentModelItems.clear();
                        departMentModelItems.addAll(model.getResultValue());

                    }
                });
    }

    /**
     * Builds the title picker over stationItems and starts it on the first row. A selection shows
     * the entry's name and stores its id in doctorTitle, which commitData later sends.
     */
    private void initStationPicker() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards the case where the list emptied or shrank after the picker was built.
                // Example: index 2 with 2 items returns without changing anything.
                if (options1 >= stationItems.size()) return;
                String station = stationItems.get(options1).getNhName();

                doctorTitle = stationItems.get(options1).getId();

                tvStation.setText(station);
            }
        }).setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        pvOptions.setPicker(stationItems);
    }

    /**
     * Builds the department picker over departMentModelItems. A selection shows getDeptName() and
     * stores getDepartId() in doctorDept. The picker setup is the same as in the title picker.
     */
    private void initDepartPicker() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= departMentModelItems.size()) return;
                String department = departMentModelItems.get(options1).getDeptName();

                doctorDept = departMentModelItems.get(options1).getDepartId();

                tv_departMent.setText(department);
            }
        }).setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        pvOptions.setPicker(departMentModelItems);
    }

    /**
     * Builds the hospital picker over options1Items. A selection only changes the label.
     * commitData sends orgId from SPUtils, so this choice doesn't reach the request.
     */
    private void initOptionPicker() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String station = options1Items.get(options1);
                tvHospital.setText(station);
            }
        }).setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        pvOptions.setPicker(options1Items);
    }


    /**
     * Runs on the main thread and closes this screen whenever a BackToHomepageEvent is posted,
     * including the one from GotoHomeDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackToHomepageEvent event) {
        finish();
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }
}
