/*
 * Lets a doctor or nurse enter, or just view, the practice details of a certification request:
 * certificate number, issue date, licence type, professional title, practice place and its region,
 * practice scope, specialties and profile. Saved values are read from MMKV into the fields. A
 * status code, a stored ID-card value and a canEdit flag then decide whether the form is editable
 * or read-only. When editable, region data is parsed from a bundled JSON file on a worker thread,
 * and title and licence-type lists are fetched from the server; pickers built on each tap read
 * these lists. The next button validates the fields in a fixed order, saving each one as it
 * passes, then opens DoctorImageCommitActivity.
 */
package com.norrotro.app.wylmyisheng.ui.personal.certification;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.eventbus.event.BackToHomepageEvent;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DepartMentModel;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.JsonBean;
import com.norrotro.app.wylmyisheng.model.StationModel;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.GetJsonDataUtil;
import com.norrotro.libbase.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class DoctorWorkInfoActivity extends XActivity {
    /**
     * Province level of the region picker; index i here lines up with index i of options2Items and
     * options3Items. It stays empty until initJsonData's main-thread swap runs.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Declared and initialised here, but nothing in this class fills or reads it.
     */
    private ArrayList<DepartMentModel.ResultValueBean> departMentModelItems = new ArrayList<>();
    /**
     * Professional titles from getDoctorStation. The title picker's callback reads a name and id
     * from the row the user picked.
     */
    private ArrayList<StationModel> stationItems = new ArrayList<>();
    /**
     * Licence types from getDoctorType, read the same way by the type picker.
     */
    private ArrayList<StationModel> typeItems = new ArrayList<>();

    @BindView(R.id.et_work_scope)
    EditText et_work_scope;
    @BindView(R.id.et_skilled)
    EditText et_skilled;
    @BindView(R.id.tv_edit_num)
    TextView tv_edit_num;
    @BindView(R.id.tv_edit_profile_num)
    TextView tv_edit_profile_num;
    @BindView(R.id.et_profile)
    EditText et_profile;
    @BindView(R.id.tv_workInfo_date)
    TextView tvWorkInfoDate;
    @BindView(R.id.et_cert_Num)
    protected EditText etNum;
    @BindView(R.id.et_work_location)
    TextView etWorkLocation;
    @BindView(R.id.tv_firstlicence)
    protected TextView tvFirstlicence;
    @BindView(R.id.tv_workInfo_type)
    TextView tv_workInfo_type;
    @BindView(R.id.tv_workTitle_type)
    TextView tvWorkTitleType;
    @BindView(R.id.tv_next)
    protected TextView tvNext;
    @BindView(R.id.tv_edit_work_scope_num)
    TextView tvEditWorkScopeNum;

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;

    /**
     * Shown as the denominator of the specialty and profile counters and in the validation
     * messages. No code in this class cuts input to this length.
     */
    private final int maxNum = 1500;
    /**
     * Message that each field shows when tapped in read-only mode; initData picks it from the
     * status before any listener can fire.
     */
    private String tips = "";

    /**
     * Shared by the location, type and title pickers. Each tap builds a new picker into this
     * field, so it always holds the one built last.
     */
    OptionsPickerView pvOptions;

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public Object newP() {
        // No presenter is used; the network calls are made straight from this activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctinfo;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to "0" when nothing is stored, so a first visit takes the status-"0" path.
        String status = MMKVUtil.getString(DocInfoConst.status, "0");

        // SPUtils.get returns an Object; the cast relies on the key holding a String, and the ""
        // default keeps it non-null.
        String userType= (String) SPUtils.get(context, "key_userType","");
        if (StringUtils.isNoEmpty(userType)&&userType.equals("9")){
            myTitleBar.setMiddleText("护师执业信息");
        }
        // Example: status "-3" picks the failure text and "4" the success text. Any other value,
        // "0" included, gets the under-review text, but that text is only seen in read-only mode.
        if ("-2".equals(status) || "-3".equals(status) || "-4".equals(status)) {
            tips = "认证失败，如需修改资料，请点击“医生认证”页右上角“重新认证”";
        } else if ("4".equals(status)) {
            tips = "认证成功，如需修改资料，请点击“医生认证”页右上角“修改资料”";
        } else {
            tips = "资质认证审核中，不可编辑";
        }
        // Three outcomes: status "0" with no stored ID card is always editable; any other case is
        // editable only when canEdit is true; otherwise it is read-only.
        if ("0".equals(status)) {
            if (TextUtils.isEmpty(MMKVUtil.getString(DocInfoConst.idCard))) {
                // Runs before initEvent, so the text set here does not reach the counters'
                // TextWatchers. In this branch the counters are not filled from stored values.
                bindData();
                getOptionData();

                // The two requests are fired without waiting. If the user opens a picker before a
                // response arrives, that picker shows an empty list.
                getDoctorStation();
                getDoctorType();

                initView();
                initEvent();
            } else {
                bindData();
                // Counters are set by hand here because bindData ran before any watcher was added.
                // The scope limit of 25 is a fixed literal, separate from maxNum.
                tvEditWorkScopeNum.setText(MMKVUtil.getString("licencerange").length() + "/" + 25);
                tv_edit_num.setText(MMKVUtil.getString("field").length() + "/" + maxNum);
                tv_edit_profile_num.setText(MMKVUtil.getString("doctorDesc").length() + "/" + maxNum);
                // Without canEdit, the stored values are shown but the fields only toast the
                // status message.
                if (MMKVUtil.getBoolean(DocInfoConst.canEdit)) {
                    getOptionData();

                    getDoctorStation();
                    getDoctorType();

                    initView();
                    initEvent();


                    if (StringUtils.isNoEmpty(userType)&&userType.equals("9")){
                        tvNext.setText("下一步，上传护师执业证照");
                    }else{
                        tvNext.setText("下一步，上传医生执业证照");
                    }
                } else {
                    // In read-only mode the next button skips toNext, so nothing is checked or
                    // saved before the image screen opens.
                    tvNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(context, DoctorImageCommitActivity.class));
                        }
                    });

                    initNoEditEvent();

                    // Clearing focusability stops the keyboard from editing these fields, while
                    // the click listeners from initNoEditEvent still fire on the first tap.
                    etNum.setFocusable(false);
                  tvWorkInfoDate.setFocusable(false);
                    tv_workInfo_type.setFocusable(false);
                    tvWorkTitleType.setFocusable(false);
                    tvWorkInfoDate.setFocusable(false);
                    tvFirstlicence.setFocusable(false);
                    et_work_scope.setFocusable(false);
                    et_skilled.setFocusable(false);
                    et_profile.setFocusable(false);
                    etWorkLocation.setFocusable(false);



                    // The read-only label says "next page" instead of "next step, upload", since
                    // no upload happens from this path.
                    if (StringUtils.isNoEmpty(userType)&&userType.equals("9")){
                        tvNext.setText("下一页，护师执业证照");
                    }else{
                        tvNext.setText("下一页，医生执业证照");
                    }
                }
            }
        } else {
            // Same handling as the branch for a status-"0" user with a stored ID card, but for
            // every status other than "0".
            bindData();
            tvEditWorkScopeNum.setText(MMKVUtil.getString("licencerange").length() + "/" + 25);
            tv_edit_num.setText(MMKVUtil.getString("field").length() + "/" + maxNum);
            tv_edit_profile_num.setText(MMKVUtil.getString("doctorDesc").length() + "/" + maxNum);
            if (MMKVUtil.getBoolean(DocInfoConst.canEdit)) {
                getOptionData();

                getDoctorStation();
                getDoctorType();

                initView();
                initEvent();


                if (StringUtils.isNoEmpty(userType)&&userType.equals("9")){
                    tvNext.setText("下一步，上传护师执业证照");
                }else{
                    tvNext.setText("下一步，上传医生执业证照");
                }
            } else {
                tvNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, DoctorImageCommitActivity.class));
                    }
                });

                initNoEditEvent();

                etNum.setFocusable(false);
                tvWorkInfoDate.setFocusable(false);
                tv_workInfo_type.setFocusable(false);
                tvWorkTitleType.setFocusable(false);
              tvWorkInfoDate.setFocusable(false);
                tvFirstlicence.setFocusable(false);
                et_work_scope.setFocusable(false);
                et_skilled.setFocusable(false);
                et_profile.setFocusable(false);
                etWorkLocation.setFocusable(false);

                if (StringUtils.isNoEmpty(userType)&&userType.equals("9")){
                    tvNext.setText("下一页，护师执业证照");
                }else{
                    tvNext.setText("下一页，医生执业证照");
                }
            }
        }

        // A fresh entry always shows the region hint. Otherwise the stored workPlace fills the
        // field, falling back to the hint when it is empty.
        if ("0".equals(status) && TextUtils.isEmpty(MMKVUtil.getString(DocInfoConst.idCard))) {
            tvFirstlicence.setHint("请输入执业地点所在地");
        } else {
            if (TextUtils.isEmpty(MMKVUtil.getString(DocInfoConst.workPlace, ""))) {
                tvFirstlicence.setHint("请输入执业地点所在地");
            } else {
                tvFirstlicence.setText(MMKVUtil.getString(DocInfoConst.workPlace));
            }
        }


    }

    /**
     * Read-only mode: every form field shows tips when tapped. It is paired with the
     * setFocusable(false) calls in initData.
     */
    private void initNoEditEvent() {
        etNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast(tips);
            }
        });
        tvWorkInfoDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast(tips);
            }
        });
        tv_workInfo_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast(tips);
            }
        });
        tvWorkTitleType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast(tips);
            }
        });
        tvFirstlicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast(tips);
            }
        });
        et_work_scope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast(tips);
            }
        });
        et_skilled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast(tips);
            }
        });
        et_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast(tips);
            }
        });
        etWorkLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast(tips);
            }
        });
    }

    /**
     * Copies stored values into the text fields. The licence type and title fields get display
     * names, while the ids saved by the pickers are kept under other keys.
     */
    private void bindData() {
        etNum.setText(MMKVUtil.getString(DocInfoConst.qualificationscode));
        tv_workInfo_type.setText(MMKVUtil.getString(DocInfoConst.licencetypeName));
        tvWorkTitleType.setText(MMKVUtil.getString(DocInfoConst.doctorLevelName));
        tvWorkInfoDate.setText(MMKVUtil.getString(DocInfoConst.qualiFicationsTime));
        // The free-text practice place goes in etWorkLocation. The picked region goes in
        // tvFirstlicence and is set in initData.
        etWorkLocation.setText(MMKVUtil.getString(DocInfoConst.firstLicence));
        et_work_scope.setText(MMKVUtil.getString("licencerange"));
        et_skilled.setText(MMKVUtil.getString(DocInfoConst.field));
        et_profile.setText(MMKVUtil.getString(DocInfoConst.doctorDesc));


    }

    /**
     * Editable mode: the date, region, type and title fields open pickers, and the three text
     * fields keep their character counters current.
     */
    private void initEvent() {
        tvWorkInfoDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(view);
            }
        });

        tvFirstlicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is rebuilt on every tap so it reads whatever the region lists hold at
                // that moment, including lists swapped in after the screen opened.
                initOptionPicker();
                pvOptions.show(view);
            }
        });

        tv_workInfo_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTypePicker();
                pvOptions.show();
            }
        });

        tvWorkTitleType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initStationsPicker();
                pvOptions.show();
            }
        });

        et_work_scope.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the length in UTF-16 chars. Example: typing 6 characters shows
                // "6/25".
                tvEditWorkScopeNum.setText(s.toString().length() + "/" + 25);
            }
        });
        et_skilled.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_edit_num.setText(s.toString().length() + "/" + maxNum);
            }
        });
        et_profile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_edit_profile_num.setText(s.toString().length() + "/" + maxNum);
            }
        });
    }

    /**
     * Builds the three-level region picker. On selection the province, city and area names are
     * joined with "-", saved as workPlace and shown in tvFirstlicence.
     */
    private void initOptionPicker() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "")
                        + "-" + (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "")
                        + "-" + (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2)
                                .get(options3) : "");
                // A level with no entries adds an empty string. For example, if the JSON has not
                // been loaded, no level exists and the result is "--".
                MMKVUtil.saveValue(DocInfoConst.workPlace, tx);
                tvFirstlicence.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The three lists are passed together, which is why initJsonData keeps them aligned index
        // by index.
        pvOptions.setPicker(options1Items, options2Items, options3Items);

    }

    /**
     * Reading and parsing the bundled JSON runs off the main thread. The lists are built in the
     * background, swapped in on the main thread, and read only when the location picker is built
     * on tap.
     */
    private void getOptionData() {
        //选项选择器初始化
        Thread thread = new Thread(new Runnable() {
            // Only the parsing runs on the new thread; the results reach the fields through
            // initJsonData's runOnUiThread.
            @Override
            public void run() {
                //选项选择器初始化
                initJsonData();
            }
        });
        thread.start();
    }

    /**
     * Builds three parallel lists. Index i of options2Items and options3Items belongs to province
     * i of options1Items, and options3Items[i][c] holds the areas of city c of that province. The
     * picker relies on this alignment, so the three lists are built locally and swapped in together
     * on the main thread.
     */
    private void initJsonData() {
        //解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据

        // parseData returns an empty or partial list on failure. The loops then just make fewer
        // entries and the picker gets a shorter list, with no error.
        final ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // Each city adds one name to cityList and one area list to province_AreaList, so city
            // c and its areas share index c.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the areas into a fresh list owned by the picker data, not the one held by
                // the parsed bean.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cityItems.add(cityList);

            /**
             * 添加地区数据
             */
            areaItems.add(province_AreaList);


        }
        // Assigning the fields on the main thread means click handlers, which also run there, see
        // either the old lists or all three new ones, never a mix.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /**
                 * 添加省份数据
                 */
                options1Items = jsonBean;
                options2Items = cityItems;
                options3Items = areaItems;
            }
        });

    }

    /**
     * Converts each element of the JSON array to a JsonBean with Gson.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        // If anything throws, such as invalid JSON or a null element, the loop stops. The entries
        // parsed so far are returned and the trace is printed.
        try {
            JSONArray jsonArray=new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JsonBean entity=gson.fromJson(jsonArray.optJSONObject(i).toString(),JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void initView() {
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNext();
            }
        });
    }

    /**
     * Checks run top to bottom and stop at the first failure with a toast. Each field that passes
     * is saved before the next check, so an earlier failure leaves those earlier values stored.
     */
    private void toNext() {
        String num = etNum.getText().toString();
        if (TextUtils.isEmpty(num)) {
            ToastUtil.showShort(context, "请输入执业证书编号");
            return;
        } else {
            MMKVUtil.saveValue(DocInfoConst.qualificationscode, num);
        }

        if (TextUtils.isEmpty(tvWorkInfoDate.getText().toString())) {
            ToastUtil.showShort(context, " 请输入发证日期");
            return;
        } else {
            MMKVUtil.saveValue(DocInfoConst.qualiFicationsTime, tvWorkInfoDate.getText().toString());
        }
        // Only the display text is checked here; the licence type id was already saved when the
        // picker closed.
        if (TextUtils.isEmpty(tv_workInfo_type.getText().toString())) {
            ToastUtil.showShort(context, "请选择执业类型");
            return;


        }

        if (TextUtils.isEmpty(tvWorkTitleType.getText().toString())) {
            ToastUtil.showShort(context, "请输入专业技术职称");
            return;


        }



        // This is the free-text place saved under firstLicence; the next check covers the picked
        // region saved under workPlace.
        if (TextUtils.isEmpty(etWorkLocation.getText().toString())) {
            ToastUtil.showShort(context, "请选择执业地点");
            return;
        } else {
            MMKVUtil.saveValue(DocInfoConst.firstLicence, etWorkLocation.getText().toString());
        }
        if (TextUtils.isEmpty(tvFirstlicence.getText().toString())) {
            ToastUtil.showShort(context, " 请选择执业地点所在地");
            return;
        } else {
            MMKVUtil.saveValue(DocInfoConst.workPlace, tvFirstlicence.getText().toString());
        }
        if (TextUtils.isEmpty(et_work_scope.getText().toString())) {
            ToastUtil.showShort(context, "请选择执业范围");
            return;
        } else {
            // Example: a 3-character scope is rejected with the "no fewer than 4" message and
            // nothing more is saved.
            if (et_work_scope.getText().toString().length() < 4) {
                ToastUtil.showShort(context, "执业范围不能少于4个字");
                return;
            }
            MMKVUtil.saveValue("licencerange", et_work_scope.getText().toString());
        }

        String special = et_skilled.getText().toString();
        // At least 10 characters are required. The message names maxNum as the upper bound, but
        // only the minimum is checked.
        if (TextUtils.isEmpty(special) || special.length() < 10) {
            ToastUtil.showShort(context, "请填写专业擅长，10~" + maxNum + "字以内");
            return;
        } else {
            MMKVUtil.saveValue(DocInfoConst.field, et_skilled.getText().toString());
        }
        String profile = et_profile.getText().toString();
        // Same rule as the specialty check, with a minimum of 20 characters.
        if (TextUtils.isEmpty(profile) || profile.length() < 20) {
            ToastUtil.showShort(context, "请填写专业简介，20~" + maxNum + "字以内");
            return;
        } else {
            MMKVUtil.saveValue(DocInfoConst.doctorDesc, et_profile.getText().toString());
        }

        // Reached only when every check above has passed.
        startActivity(new Intent(context, DoctorImageCommitActivity.class));
    }

    /**
     * 获取职称集合
     */
    private void getDoctorStation() {
        // Query for the title list; the parent id depends on the stored user type, as the inline
        // notes say.
        HashMap<String, String> postmap = new HashMap<>();
        String userType= (String) SPUtils.get(context, "key_userType","");
        if (StringUtils.isNoEmpty(userType)&&userType.equals("9")){
            postmap.put("nhParentid", "603");//护士职称
        }else{
            postmap.put("nhParentid", "401");//医生职称
        }

        postmap.put("nhStatus", "1");
        postmap.put("nhType", "3");

        // The API transformer and scheduler come from XApi, and bindToLifecycle ends the
        // subscription with the activity's lifecycle, so no callback updates a closed screen.
        Api.getRxbService().getDoctorCommon(postmap).compose(XApi.<BaseResult<List<StationModel>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<StationModel>>>getScheduler()).compose(this.<BaseResult<List<StationModel>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<StationModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the list keeps its previous contents, which are empty on
                        // first load, and the title picker opens empty.
                        showToast("职称获取失败");
                    }

                    @Override
                    public void onNext(BaseResult<List<StationModel>> listBaseResult) {
                        // A null result leaves the list as it was. Otherwise the old contents are
                        // replaced, so a second fetch never adds duplicates.
                        if (listBaseResult == null)
                            return;
                        stationItems.clear();
                        stationItems.addAll(listBaseResult.getResultValue());
                    }
                });
    }

    /**
     * 获取医生种类集合
     */
    private void getDoctorType() {
        HashMap<String, String> postmap = new HashMap<>();
        // Unlike the title query, this one uses a fixed parent id and sends empty status and type
        // values.
        postmap.put("nhParentid", "401100");
        postmap.put("nhStatus", "");
        postmap.put("nhType", "");
        Api.getRxbService().getDoctorCommon(postmap).compose(XApi.<BaseResult<List<StationModel>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<StationModel>>>getScheduler()).compose(this.<BaseResult<List<StationModel>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<StationModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        showToast("执业类型获取失败");
                    }

                    @Override
                    public void onNext(BaseResult<List<StationModel>> listBaseResult) {
                        if (listBaseResult == null)
                            return;
                        // Replaces the list the type picker reads. The picker is built on tap, so
                        // it sees this data if the response arrived first.
                        typeItems.clear();
                        typeItems.addAll(listBaseResult.getResultValue());
                    }
                });
    }

    /**
     * 职称选择器
     */
    private void initStationsPicker() {
        // Single-level picker over stationItems. The title's id is saved under doctor_level and
        // its name is shown in the field.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against a selection index past the list's end, which can happen when the
                // list was empty or shorter when shown.
                if (options1 >= stationItems.size()) return;
                String text = stationItems.get(options1).getNhName();
                MMKVUtil.saveValue(DocInfoConst.doctor_level, stationItems.get(options1).getId());
                tvWorkTitleType.setText(text);
            }
        }).setContentTextSize(20).setDividerColor(Color.LTGRAY).setSelectOptions(0, 1).setBgColor(Color.WHITE).setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false).setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                }).build();
        pvOptions.setPicker(stationItems);

    }

    /**
     * 种类选择器
     */
    private void initTypePicker() {
        // Same setup as the title picker, but over typeItems, saving the chosen id under
        // licenceType.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 >= typeItems.size()) return;
                String text = typeItems.get(options1).getNhName();
                MMKVUtil.saveValue(DocInfoConst.licenceType, typeItems.get(options1).getId());
                tv_workInfo_type.setText(text);
            }
        }).setContentTextSize(20).setDividerColor(Color.LTGRAY).setSelectOptions(0, 1).setBgColor(Color.WHITE).setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false).setOutSideColor(0)
                .build();
        pvOptions.setPicker(typeItems);
    }

    /**
     * Date picker with only year, month and day columns, starting at today. Its result is
     * formatted by getDate into the issue-date field.
     */
    private void selectTime(View view) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String publishTime = getDate(date);
                tvWorkInfoDate.setText(publishTime);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setDate(Calendar.getInstance())
                .setType(new boolean[]{true, true, true, false, false, false}).isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .build();
        // Only present in dialog mode, set by isDialog(true) above. Its container is stretched to
        // full width and moved to the bottom, and the window slides in from the bottom with a
        // light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // Nothing is saved here; toNext saves the date text only after the earlier checks pass.
        pvTime.show(view);
    }

    /**
     * Gives a zero-padded year-month-day string joined by hyphens. A new formatter is made on each
     * call, so no SimpleDateFormat instance is shared between calls.
     */
    public String getDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected String getMessage() {
        return null;
    }

    /**
     * When a BackToHomepageEvent is delivered on the main thread, this screen finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackToHomepageEvent event) {
        this.finish();
    }
}
