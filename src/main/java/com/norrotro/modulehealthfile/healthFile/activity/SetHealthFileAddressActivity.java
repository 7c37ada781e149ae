/*
 * Edits one patient address and saves it through the presenter. An int extra chooses between the
 * current address, which also carries a residence time, and the former address. The residence time
 * list comes from a dictionary fetched on the first tap of its field and is kept for later taps.
 * The presenter answers through selectDictBaseResult, insertBaseInfoResult and stopRefresh. Saving
 * sends only the patient id, the address and, for the current address, the chosen residence time
 * code.
 */
package com.norrotro.modulehealthfile.healthFile.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norrotro.libbase.base.MBaseActivity;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.widget.MyTitleBar;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.presenter.SetHealthFileAddressPresenter;
import com.norrotro.modulehealthfile.healthFile.bean.CommonSymptomsTypeBean;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertBaseInfoRequest;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 现住址（17，含居住时间）、曾住址（18）
 */
public class SetHealthFileAddressActivity extends MBaseActivity<SetHealthFileAddressPresenter> {
    private MyTitleBar myTitleBar;
    private EditText et_address;
    private View ll_residence_time;
    private TextView tv_residence_time;

    private String patientId;
    private int addressType;//17.现住址、18.曾住址
    private String residenceTime;//居住时间字典编码
    /**
     * Filled by selectDictBaseResult; the picker's option index is read against this same list.
     */
    private List<SelectDictBaseResponse> residenceTimeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_health_file_address;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public SetHealthFileAddressPresenter newP() {
        return new SetHealthFileAddressPresenter();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives -1, which matches no type check below and so is handled as a
        // former address.
        addressType = getIntent().getIntExtra("IntentIntegerType", -1);
        patientId = getIntent().getStringExtra("patientId");
        if (TextUtils.isEmpty(patientId)) {
            showToast("-11001参数错误");
            // The screen closes before any view is looked up, so no listener is set.
            finish();
            return;
        }
        myTitleBar = findViewById(R.id.myTitleBar);
        et_address = findViewById(R.id.et_address);
        ll_residence_time = findViewById(R.id.ll_residence_time);
        tv_residence_time = findViewById(R.id.tv_residence_time);

        String address = getIntent().getStringExtra("IntentStringType");
        if (StringUtils.isNoEmpty(address)) {
            et_address.setText(address);
        }
        myTitleBar.setMiddleText(addressType == CommonSymptomsTypeBean.BASIC_NOW_ADDRESS_TYPE ? "现住址" : "曾住址");
        if (addressType == CommonSymptomsTypeBean.BASIC_NOW_ADDRESS_TYPE) {
            // Only the label is prefilled: residenceTime stays null until a pick, so saving
            // without picking sends no residence time.
            tv_residence_time.setText(getIntent().getStringExtra("IntentStringType1"));
            tv_residence_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap fetches the dictionary and the picker opens when the list
                    // arrives; later taps reuse the list.
                    if (ListUtils.isNoEmpty(residenceTimeList)) {
                        showResidenceTimePicker();
                    } else {
                        getP().selectDictBase("health_records_residence_time");
                    }
                }
            });
        } else {
            ll_residence_time.setVisibility(View.GONE);
        }
        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = et_address.getText().toString().trim();
                // The text is trimmed first, so an address of only spaces counts as empty.
                if (TextUtils.isEmpty(content)) {
                    showToast("参数不可为空");
                    return;
                }
                InsertBaseInfoRequest request = new InsertBaseInfoRequest();
                request.setPatientId(patientId);
                if (addressType == CommonSymptomsTypeBean.BASIC_NOW_ADDRESS_TYPE) {
                    request.setNowAddress(content);
                    request.setResidenceTime(residenceTime);
                } else {
                    request.setOldAddress(content);
                }
                // Fields left unset stay null and are dropped from the sent parameters by
                // InsertBaseInfoRequest.
                getP().insertBaseInfo(request);
            }
        });
    }

    public void stopRefresh() {
        hideLoading();
    }

    public void selectDictBaseResult(List<SelectDictBaseResponse> list) {
        // Replaces the cached list; an empty result leaves the picker closed, so the next tap
        // fetches again.
        residenceTimeList.clear();
        residenceTimeList.addAll(list);
        if (ListUtils.isNoEmpty(residenceTimeList)) {
            showResidenceTimePicker();
        }
    }

    private void showResidenceTimePicker() {
        final ArrayList<String> items = new ArrayList<>();
        for (SelectDictBaseResponse bean : residenceTimeList) {
            // Labels are added in list order, so options1 indexes both items and
            // residenceTimeList.
            items.add(bean.getNhName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_residence_time.setText(items.get(options1));
                // The label and the dictionary code come from the same index, e.g. option 2 shows
                // the third name and stores the third code.
                residenceTime = residenceTimeList.get(options1).getNhCode();
            }
        }).setDividerColor(Color.LTGRAY).setBgColor(Color.WHITE).build();
        pvOptions.setPicker(items);
        pvOptions.show();
    }

    /**
     * RESULT_OK tells the caller the address was saved, and the screen closes right after.
     */
    public void insertBaseInfoResult() {
        showToast("保存成功");
        setResult(RESULT_OK);
        finish();
    }
}
