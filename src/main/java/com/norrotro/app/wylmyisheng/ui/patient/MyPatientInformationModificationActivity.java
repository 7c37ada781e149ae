/*
 * Shows a patient's name, phone, region, street address and crowd categories from the
 * GetPatInfoResponse passed in, lets the user edit phone and address, and sends the result through
 * the presenter. initData reads the extra, fills the views, wires the click listeners and loads
 * the region data. The three-level region picker is built lazily on the first tap of the region
 * row, from the lists that initJsonData filled. currProvince, currCity and currDistrict are shared
 * state: they are seeded from the patient, replaced by the picker and read by toSave. A successful
 * save posts an event and closes the screen.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.JsonBean;
import com.norrotro.app.wylmyisheng.ui.patient.event.UpdatePatientInformationEvent;
import com.norrotro.app.wylmyisheng.ui.patient.presenter.MyPatientInfoModificationPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.request.UpdPatInfoRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.CrowdCategoryResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatInfoResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.GetJsonDataUtil;
import com.norrotro.libbase.utils.ListUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits a patient's phone number and address; the crowd categories open the category picker. The
 * patient comes in the "IntentSerializableType" extra as a GetPatInfoResponse.
 */
public class MyPatientInformationModificationActivity extends XActivity<MyPatientInfoModificationPresenter> {
    private String TAG = "MyPatientInformationModificationActivityLog";

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.ll_province)
    View ll_province;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.et_detailedAddress)
    EditText et_detailedAddress;
    @BindView(R.id.tv_crowdClassificationList)
    TextView tv_crowdClassificationList;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Patient passed in the intent; it is forwarded whole to the crowd category screen and
     * supplies the ids of the save request.
     */
    private GetPatInfoResponse patInfoResponse;
    /**
     * Chosen region parts; they start as the patient's stored values and change only when the
     * picker selection is confirmed.
     */
    private String currProvince;
    private String currCity;
    private String currDistrict;

    /**
     * Null until the region row is first tapped.
     */
    private OptionsPickerView pvOptions;
    /**
     * Parallel picker levels: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) holds the areas of city c in that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public MyPatientInfoModificationPresenter newP() {
        return new MyPatientInfoModificationPresenter();
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patient_information_modification;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // For a missing or wrong-typed extra, a toast is shown and the screen closes before any
        // field or listener is touched, so the later code uses patInfoResponse without a null
        // check.
        if (!(getIntent().getSerializableExtra("IntentSerializableType") instanceof GetPatInfoResponse)) {
            showToast("参数错误");
            finish();
            return;
        }
        patInfoResponse = (GetPatInfoResponse) getIntent().getSerializableExtra("IntentSerializableType");
        currProvince = patInfoResponse.getCurrProvince();
        currCity = patInfoResponse.getCurrCity();
        currDistrict = patInfoResponse.getCurrDistrict();
        tv_name.setText(patInfoResponse.getPatientName());
        et_phone.setText(patInfoResponse.getPhoneNumber());
        // The region text is set only when a province is stored; otherwise the view keeps its
        // layout text.
        if (!TextUtils.isEmpty(currProvince)) {
            tv_province.setText(currProvince + "-" + currCity + "-" + currDistrict);
        }
        et_detailedAddress.setText(patInfoResponse.getContactAddress());
        StringBuilder sb = new StringBuilder();
        if (ListUtils.isNoEmpty(patInfoResponse.getPatCrowdCategoryList())) {
            for (CrowdCategoryResponse crowd : patInfoResponse.getPatCrowdCategoryList()) {
                // The separator goes before every name but the first, because the builder is empty
                // only then; names A, B and C give A、B、C.
                sb.append(sb.length() > 0 ? "、" : "").append(crowd.getName());
            }
        }
        tv_crowdClassificationList.setText(sb.toString());

        ll_province.setOnClickListener(v -> {
            closeInputMethod();
            // initJsonData has already run synchronously at the end of initData, so the lists are
            // filled by the time this listener can fire.
            if (pvOptions == null) {
                initOptionPicker();
            }
            pvOptions.show();
        });
        tv_crowdClassificationList.setOnClickListener(v -> {
            Intent intent = new Intent(context, CrowdClassificationActivity.class);
            // Passes the whole patient object; this screen starts the category screen without
            // waiting for a result.
            intent.putExtra("IntentSerializableListType", patInfoResponse);
            startActivity(intent);
        });
        tv_save.setOnClickListener(v -> toSave());
        initJsonData();
    }

    /**
     * Phone (11 digits) and the whole address are required; the first missing one is named.
     */
    private void toSave() {
        // Only the trimmed length is checked: an entry of 11 characters after trimming passes, and
        // one of 10 or 12 fails.
        String phone = et_phone.getText().toString().trim();
        if (phone.length() != 11) {
            showToast("请填写正确的手机号");
            return;
        }
        String address = et_detailedAddress.getText().toString().trim();
        // All four parts must be non-empty, so a patient with no stored region cannot be saved
        // until the picker has been used.
        if (TextUtils.isEmpty(currProvince) || TextUtils.isEmpty(currCity) || TextUtils.isEmpty(currDistrict)
                || TextUtils.isEmpty(address)) {
            showToast("请填写地址");
            return;
        }
        UpdPatInfoRequest request = new UpdPatInfoRequest();
        // The request id comes from getPfdsId, while the patient's user id is set separately on
        // the next line.
        request.setId(patInfoResponse.getPfdsId());
        request.setPatUserId(patInfoResponse.getPatUserId());
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // Without stored user info, docUserId is never set on the request.
        if (userInfo != null) {
            request.setDocUserId(userInfo.getUserId());
        }
        request.setPhoneNumber(phone);
        request.setCurrProvince(currProvince);
        request.setCurrCity(currCity);
        request.setCurrDistrict(currDistrict);
        request.setContactAddress(address);
        getP().updPatInfo(request);
    }

    public void stopRefresh() {
    }

    /**
     * Saved: screens showing the patient reload it.
     */
    public void updPatInfResult() {
        showToast("保存成功");
        // The event carries no data, so subscribers must load the patient again themselves.
        EventBus.getDefault().post(new UpdatePatientInformationEvent());
        finish();
    }

    private void initOptionPicker() {
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // Each level falls back to an empty string when its list is empty instead of indexing
            // it; choosing province 0, city 1 and area 2 reads options1Items.get(0),
            // options2Items.get(0).get(1) and options3Items.get(0).get(1).get(2).
            currProvince = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
            currCity = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                    ? options2Items.get(options1).get(option2) : "";
            currDistrict = options3Items.size() > 0 && options3Items.get(options1).size() > 0
                    && options3Items.get(options1).get(option2).size() > 0
                    ? options3Items.get(options1).get(option2).get(options3) : "";
            // The label is rebuilt from the three fields as province-city-district, and toSave
            // later reads those same fields.
            tv_province.setText(currProvince + "-" + currCity + "-" + currDistrict);
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Hands over the list objects themselves, which initJsonData filled earlier.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Reads the province file shipped in the assets into the picker's three levels.
     */
    private void initJsonData() {
        try {
            // The asset text is parsed as a JSON array with one element per province.
            JSONArray data = new JSONArray(new GetJsonDataUtil().getJson(this, "province.json"));
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean province = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                options1Items.add(province);
                ArrayList<String> cityList = new ArrayList<>();
                ArrayList<ArrayList<String>> areaList = new ArrayList<>();
                for (int c = 0; c < province.getCityList().size(); c++) {
                    cityList.add(province.getCityList().get(c).getName());
                    // Areas are copied into a new ArrayList to match the nested ArrayList type of
                    // options3Items.
                    areaList.add(new ArrayList<>(province.getCityList().get(c).getArea()));
                }
                options2Items.add(cityList);
                options3Items.add(areaList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
