/*
 * Shows a patient's basic health record as thirteen fixed rows in a pull-to-refresh list, and lets
 * the user edit most rows. initData reads the patient id and edit flag, builds the views and
 * adapter, shows placeholder rows, starts parsing the province asset on a background thread, and
 * asks the presenter for the record. The presenter calls back into selectBaseInfoByPatiIdResult,
 * insertBaseInfoResult and selectDictBaseResult. Tapping a row either opens the gender popup or a
 * picker, which sends an InsertBaseInfoRequest, or starts another activity whose OK result
 * triggers a reload. The row index in list, selPosition and the shared pvOptions/typeItems tie
 * these paths together.
 */
package com.norrotro.modulehealthfile.healthFile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.norrotro.libbase.base.MBaseFragment;
import com.norrotro.libbase.utils.GetJsonDataUtil;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.utils.WindowUtils;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.SetBloodPressureActivity;
import com.norrotro.modulehealthfile.healthFile.activity.SetHealthFileAddressActivity;
import com.norrotro.modulehealthfile.healthFile.adapter.BasicInfoAdapter;
import com.norrotro.modulehealthfile.healthFile.bean.CommonSymptomsTypeBean;
import com.norrotro.modulehealthfile.healthFile.fragment.presenter.BasicInformationPresenter;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertBaseInfoRequest;
import com.norrotro.modulehealthfile.healthFile.response.BasicInfoResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectPatientBasicInfoResponse;
import com.norrotro.modulehealthfile.model.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 基本信息
 */
public class BasicInformationFragment extends MBaseFragment<BasicInformationPresenter> {

    private String TAG = "BasicInformationFragmentLog";
    private SwipeRefreshLayout srl;
    private RecyclerView rv_list;
    private PopupWindow popupWindow;
    /**
     * Read from the arguments and passed to selectBaseInfoByPatiId; edits take their patient id
     * from basicInfoResponse instead.
     */
    private String patientId;
    /**
     * Row models backing the adapter. The adapter is given this same instance, so it is cleared
     * and refilled in place and never reassigned. Index equals row position: 0 name through 12
     * blood sugar, matching the click branches.
     */
    private List<BasicInfoResponse> list = new ArrayList<>();
    private BasicInfoAdapter basicInfoAdapter;
    private List<SelectDictBaseResponse> marryStatusList = new ArrayList<>(); //婚姻状况字典信息
    private List<SelectDictBaseResponse> educationList = new ArrayList<>(); //文化程度字典信息
    /**
     * Stays true only when there are no arguments; with arguments, getBoolean yields false if
     * "IntentBooleanType" is absent. When false, taps are ignored and placeholders read "未填写".
     */
    private boolean isCanEdit =true; //是否能够编辑
    //选择控件
    private OptionsPickerView pvOptions;
    /**
     * These three lists stay empty until the background parse finishes and replaces them on the UI
     * thread; a province picker opened earlier has no entries.
     */
    private List<JsonBean> options1Items = new ArrayList<>(); //省级
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>(); //市级
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>(); //区级
    /**
     * Single-column entries shared by the nation, marital status and education pickers; cleared
     * and refilled before each show, in the same order as the source list so a picked index maps
     * back to it.
     */
    private ArrayList<String> typeItems = new ArrayList<>(); //单列选择数据
    /**
     * Last record returned by the presenter; null until the first load answers, and while null,
     * edit requests and launched screens carry no patient id.
     */
    private SelectPatientBasicInfoResponse basicInfoResponse;
    /**
     * Row last tapped; picker and selection callbacks read it to decide which row to update and
     * which request field to set.
     */
    private int selPosition;

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basic_info;
    }

    @Override
    public BasicInformationPresenter newP() {
        return new BasicInformationPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() !=null){
            patientId=getArguments().getString("patientId");
            isCanEdit=getArguments().getBoolean("IntentBooleanType");
        }
        // Views and the adapter must exist before setData, because setData ends with
        // notifyDataSetChanged on basicInfoAdapter.
        initView();
        initListener();
        initRecyclerView();
        getOptionData(); //初始化地址

        // Placeholders show at once; getData replaces them when the presenter responds.
        setData();
        getData();
    }

    private void initView() {
        srl = rootView.findViewById(R.id.srl);
        rv_list = rootView.findViewById(R.id.rv_list);
    }

    private void initListener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    private void initRecyclerView() {
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        // The click listener below maps a row position to an editor. Rows 0 and 1 (name, age) have
        // no branch, so tapping them does nothing.
        basicInfoAdapter = new BasicInfoAdapter(context, list,isCanEdit, new BasicInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Read-only mode: the adapter is still shown, but no editor opens.
                if(!isCanEdit){
                    return;
                }
                // Guards against a tap arriving while list is empty or shorter than the position.
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    selPosition = position;
                    if (position == 2) {
                        showSexPopWindow(context); //性别
                    } else if (position == 3) {
                        initOptionPicker();
                        pvOptions.show(view); //籍贯
                    } else if (position == 4) {
                        initNationalData(); //民族
                    } else if (position == 5) {
                        // Every launched editor uses request code 101; onActivityResult does not
                        // check the code and reloads on any RESULT_OK.
                        Intent intent = new Intent(context, SetHealthFileAddressActivity.class);
                        intent.putExtra("IntentIntegerType", CommonSymptomsTypeBean.BASIC_NOW_ADDRESS_TYPE);
                        if (basicInfoResponse != null) {
                            intent.putExtra("patientId", basicInfoResponse.getPatientId());
                            intent.putExtra("IntentStringType", basicInfoResponse.getNowAddress()); //现住址
                            intent.putExtra("IntentStringType1", basicInfoResponse.getResidenceTime()); //居住时间
                        }
                        startActivityForResult(intent, 101);
                    } else if (position == 6) {
                        Intent intent = new Intent(context, SetHealthFileAddressActivity.class);
                        intent.putExtra("IntentIntegerType", CommonSymptomsTypeBean.BASIC_OLD_ADDRESS_TYPE);
                        if (basicInfoResponse != null) {
                            intent.putExtra("patientId", basicInfoResponse.getPatientId());
                            intent.putExtra("IntentStringType", basicInfoResponse.getOldAddress()); //曾住址
                        }
                        startActivityForResult(intent, 101);
                    } else if (position == 7) {
                        // Dictionaries load lazily. The first tap asks the presenter for type
                        // "108", and selectDictBaseResult then fills the cache and opens the
                        // picker. Later taps reuse the cached list.
                        if (ListUtils.isNoEmpty(marryStatusList)) {
                            initMarryStatusData();
                        } else {
                            selectDictBase("108", CommonSymptomsTypeBean.BASIC_MARRY_STATUS_TYPE);
                        }
                    } else if (position == 8) {
                        if (ListUtils.isNoEmpty(educationList)) {
                            initEducationData();
                        } else {
                            selectDictBase("117", CommonSymptomsTypeBean.BASIC_EDUCATION_TYPE);
                        }
                    } else if (position == 9) {
                        // One editor activity serves height, weight, blood pressure and blood
                        // sugar; the type constant tells it which value is being edited.
                        Intent intent = new Intent(context, SetBloodPressureActivity.class);
                        intent.putExtra("IntentIntegerType", CommonSymptomsTypeBean.BASIC_HEIGHT_TYPE);
                        if (basicInfoResponse != null) {
                            intent.putExtra("patientId", basicInfoResponse.getPatientId());
                            intent.putExtra("IntentStringType", basicInfoResponse.getHeight());  //身高
                        }
                        startActivityForResult(intent, 101);
                    } else if (position == 10) {
                        Intent intent = new Intent(context, SetBloodPressureActivity.class);
                        intent.putExtra("IntentIntegerType", CommonSymptomsTypeBean.BASIC_WEIGHT_TYPE);
                        if (basicInfoResponse != null) {
                            intent.putExtra("patientId", basicInfoResponse.getPatientId());
                            intent.putExtra("IntentStringType", basicInfoResponse.getWeight());  //体重
                        }
                        startActivityForResult(intent, 101);
                    } else if (position == 11) {
                        Intent intent = new Intent(context, SetBloodPressureActivity.class);
                        intent.putExtra("IntentIntegerType", CommonSymptomsTypeBean.BASIC_BLOOD_PRESSURE_TYPE);
                        if (basicInfoResponse != null) {
                            intent.putExtra("patientId", basicInfoResponse.getPatientId());
                            intent.putExtra("IntentStringType", basicInfoResponse.getBloodPressure());  //血压
                        }
                        startActivityForResult(intent, 101);
                    } else if (position == 12) {
                        Intent intent = new Intent(context, SetBloodPressureActivity.class);
                        intent.putExtra("IntentIntegerType", CommonSymptomsTypeBean.BASIC_BLOOD_SUGAR_TYPE);
                        if (basicInfoResponse != null) {
                            intent.putExtra("patientId", basicInfoResponse.getPatientId());
                            intent.putExtra("IntentStringType", basicInfoResponse.getBloodSugar()); //随机血糖
                        }
                        startActivityForResult(intent, 101);
                    }
                }
            }
        });
        rv_list.setAdapter(basicInfoAdapter);
    }

    private void setData() {
        // Rows 2–12 share this placeholder; name and age keep fixed texts whatever the edit flag.
        String defInfo=!isCanEdit?"未填写":"请选择";
        list.add(new BasicInfoResponse("姓名", "请填写", true));
        list.add(new BasicInfoResponse("年龄", "请选择"   , true));
        list.add(new BasicInfoResponse("性别",  defInfo , true));
        list.add(new BasicInfoResponse("籍贯",  defInfo , true));
        list.add(new BasicInfoResponse("民族", defInfo, true));
        list.add(new BasicInfoResponse("现住址",defInfo, true));
        list.add(new BasicInfoResponse("曾住址", defInfo, true));
        list.add(new BasicInfoResponse("婚姻状况", defInfo, true));
        list.add(new BasicInfoResponse("文化程度", defInfo, true));
        list.add(new BasicInfoResponse("身高",  defInfo, true));
        list.add(new BasicInfoResponse("体重",  defInfo, true));
        list.add(new BasicInfoResponse("血压",  defInfo, true));
        list.add(new BasicInfoResponse("随机血糖",  defInfo, true));
        basicInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the loading indicator and ends the swipe spinner only if it is showing, so calling it
     * twice does no harm.
     */
    public void stopRefresh() {
        hideLoading();
        if (srl.isRefreshing()) srl.setRefreshing(false);
    }

    private void getData() {
        // Turns the spinner on so a programmatic reload looks the same as a pull gesture.
        srl.setRefreshing(true);
        getP().selectBaseInfoByPatiId(patientId);
    }

    private void insertBaseInfo(InsertBaseInfoRequest request) {
        getP().insertBaseInfo(request);
    }

    private void selectDictBase(String type, int requestCode) {
        getP().selectDictBase(type, requestCode);
    }

    /**
     * Routes a dictionary reply by the request code that was passed to selectDictBase. The cache
     * is replaced, not appended to, and the picker opens right away; other codes are ignored.
     */
    public void selectDictBaseResult(int requestCode, List<SelectDictBaseResponse> list) {
        if (requestCode == CommonSymptomsTypeBean.BASIC_MARRY_STATUS_TYPE) {
            if (ListUtils.isNoEmpty(marryStatusList)) {
                marryStatusList.clear();
            }
            marryStatusList.addAll(list);
            initMarryStatusData();
        } else if (requestCode == CommonSymptomsTypeBean.BASIC_EDUCATION_TYPE) {
            if (ListUtils.isNoEmpty(educationList)) {
                educationList.clear();
            }
            educationList.addAll(list);
            initEducationData();
        }
    }

    /**
     * The returned record is treated as the new state and goes through the same display path as a
     * fresh load.
     */
    public void insertBaseInfoResult(SelectPatientBasicInfoResponse response) {
        selectBaseInfoByPatiIdResult(response);
    }

    /**
     * Rebuilds all thirteen rows in the same order as setData, so positions stay aligned with the
     * click branches and selPosition.
     */
    public void selectBaseInfoByPatiIdResult(SelectPatientBasicInfoResponse response) {
        basicInfoResponse = response;
        if (ListUtils.isNoEmpty(list)) {
            list.clear();
        }
        list.add(new BasicInfoResponse("姓名", basicInfoResponse.getIsRealName(), true));
        list.add(new BasicInfoResponse("年龄", response.getPatiAge(), true));
        String sex = "";
        // Gender codes map "1" to 男 and "2" to 女; any other value, or an empty one, shows an empty
        // row.
        if ( StringUtils.isNoEmpty(response.getPatientGender())) {
            if ("1".equals(response.getPatientGender())) {
                sex = "男";
            } else if ("2".equals(response.getPatientGender())) {
                sex = "女";
            }
        }
        String nowAddressStr = null;
        // Only the text before the first space is shown; for example "A B" displays as "A". The
        // full string stays in basicInfoResponse and is handed to the address editor.
        if ( StringUtils.isNoEmpty(response.getNowAddress())) {
            String[] now = response.getNowAddress().split(" ");
            if ( StringUtils.isNoEmpty(now)) {
                nowAddressStr = now[0];
            }
        }
        String oldAddressStr = null;
        if ( StringUtils.isNoEmpty(response.getOldAddress())) {
            String[] old = response.getOldAddress().split(" ");
            if ( StringUtils.isNoEmpty(old)) {
                oldAddressStr = old[0];
            }
        }
        list.add(new BasicInfoResponse("性别", sex, true));
        list.add(new BasicInfoResponse("籍贯", response.getNativePlace(), true));
        list.add(new BasicInfoResponse("民族", response.getNational(), true));
        list.add(new BasicInfoResponse("现住址", nowAddressStr, true));
        list.add(new BasicInfoResponse("曾住址", oldAddressStr, true));
        list.add(new BasicInfoResponse("婚姻状况", response.getMarryStatus(), true));
        list.add(new BasicInfoResponse("文化程度", response.getEducation(), true));
        // A unit is appended only to non-null values: height "170" shows as "170 cm", while null
        // shows as "".
        list.add(new BasicInfoResponse("身高", response.getHeight() == null ? "" : response.getHeight() + " cm", true));
        list.add(new BasicInfoResponse("体重", response.getWeight() == null ? "" : response.getWeight() + " kg",  true));
        list.add(new BasicInfoResponse("血压", response.getBloodPressure() == null ? "" : response.getBloodPressure() + " mmhg",  true));
        list.add(new BasicInfoResponse("随机血糖", response.getBloodSugar() == null ? "" : response.getBloodSugar() + " mmol/L", true));
        basicInfoAdapter.notifyDataSetChanged();
    }

    //民族
    private void initNationalData() {
        // The nation list comes from CommonSymptomsTypeBean rather than the server, so no fetch is
        // needed before showing.
        if (ListUtils.isNoEmpty(typeItems)) {
            typeItems.clear();
        }
        typeItems.addAll(CommonSymptomsTypeBean.getNational());
        initTypePicker();
        // The picker is rebuilt just above, so its listener sees the freshly filled typeItems.
        pvOptions.show();
    }

    //初始化婚姻状况
    private void initMarryStatusData() {
        if (ListUtils.isNoEmpty(typeItems)) {
            typeItems.clear();
        }
        // If the dictionary is empty the picker still opens, with no entries.
        if (ListUtils.isNoEmpty(marryStatusList)) {
            for (SelectDictBaseResponse bean : marryStatusList) {
                typeItems.add(bean.getNhName());
            }
        }
        initTypePicker();
        pvOptions.show();
    }

    //初始化文化程度
    private void initEducationData() {
        if (ListUtils.isNoEmpty(typeItems)) {
            typeItems.clear();
        }
        if (ListUtils.isNoEmpty(educationList)) {
            for (SelectDictBaseResponse bean : educationList) {
                typeItems.add(bean.getNhName());
            }
        }
        initTypePicker();
        pvOptions.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            getData();
        }
    }

    /**
     * 描述：性别选择
     */
    private void showSexPopWindow(Activity context) {
        // The popup is built once and cached. Its click listeners read the popupWindow field,
        // which is assigned before any click can happen.
        if (popupWindow == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pop_sex_view, null, false);
            view.findViewById(R.id.tv_male).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing first also fires the dismiss listener, which restores window
                    // brightness before the request is sent.
                    popupWindow.dismiss();
                    InsertBaseInfoRequest request = new InsertBaseInfoRequest();
                    if (basicInfoResponse != null) {
                        request.setPatientId(basicInfoResponse.getPatientId());
                    }
                    // "1" is the same code that selectBaseInfoByPatiIdResult displays as 男.
                    request.setPatientGender("1");
                    insertBaseInfo(request);
                }
            });
            view.findViewById(R.id.tv_female).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    InsertBaseInfoRequest request = new InsertBaseInfoRequest();
                    if (basicInfoResponse != null) {
                        request.setPatientId(basicInfoResponse.getPatientId());
                    }
                    request.setPatientGender("2");
                    insertBaseInfo(request);
                }
            });
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // An outside-touchable, focusable popup with a background drawable can be dismissed by
            // tapping outside it or by pressing back.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setAnimationStyle(R.style.Animations_BottomPush);
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowUtils.lightOn(context);
                }
            });
        }
        // A second tap while the popup is open closes it instead of showing it again.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Dims the window before showing; brightness is restored only in the dismiss listener.
            WindowUtils.lightOff(context);
            popupWindow.showAtLocation(srl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void initOptionPicker() {//条件选择器初始化

        // A new picker is built on every tap, so a province list loaded after a previous tap is
        // picked up.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是二个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";
                // Each level falls back to "" when its list is empty. For example, picking
                // province "P" and its city "C" gives "P-C"; with no city data it gives "P-".
                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";
                String tx = opt1tx + "-" + opt2tx;
                // The row updates locally before the server replies; the insert result then
                // rebuilds the whole list.
                list.get(selPosition).setInfo(tx);
                basicInfoAdapter.notifyItemChanged(selPosition);
                // Only row 3 (native place) is saved from this picker.
                if (selPosition == 3) {
                    InsertBaseInfoRequest request = new InsertBaseInfoRequest();
                    if (basicInfoResponse != null) {
                        request.setPatientId(basicInfoResponse.getPatientId());
                    }
                    request.setNativePlace(tx);
                    insertBaseInfo(request);
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Only two levels are set, so options3Items is built but never shown.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
    }

    private void getOptionData() {
        //解析数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }


    /**
     * options2Items.get(i) holds the city names of province i, kept parallel to options1Items for
     * the picker. The lists are built locally and swapped in together on the UI thread.
     */
    private void initJsonData() {//解析数据
        // Runs on the worker thread started by getOptionData; context is the hosting Activity,
        // which also supplies runOnUiThread below.
        String JsonData = new GetJsonDataUtil().getJson(context, "province.json");//获取assets目录下的json文件数据

        final ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the area names into a new list, so the picker lists do not share a list
                // with the parsed beans.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cityItems.add(CityList);

            /**
             * 添加地区数据
             */
            areaItems.add(Province_AreaList);
        }
        // Assigning on the UI thread keeps the picker fields from changing while initOptionPicker
        // reads them there.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //添加省份数据
                options1Items = jsonBean;
                options2Items = cityItems;
                options3Items = areaItems;
            }
        });
    }
    /**
     * Parses each array element separately with Gson. If the text is not a JSON array, the
     * exception is caught and an empty list is returned. A failure partway through keeps the
     * entries parsed before it.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void initTypePicker() {
        // Single-column picker shared by rows 4, 7 and 8; selPosition decides which request field
        // the choice fills.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= typeItems.size()) {
                    return;
                }
                String str = typeItems.get(options1);
                list.get(selPosition).setInfo(str);
                basicInfoAdapter.notifyItemChanged(selPosition);
                InsertBaseInfoRequest request = new InsertBaseInfoRequest();
                if (basicInfoResponse != null) {
                    request.setPatientId(basicInfoResponse.getPatientId());
                }
                // Nation sends the chosen text itself. Marital status and education send the
                // dictionary code at the same index, since typeItems was filled in dictionary
                // order: picking index 2 for education sends educationList.get(2).getNhCode().
                if (selPosition == 4) {
                    request.setNational(str);
                } else if (selPosition == 7) {
                    if (ListUtils.isNoEmpty(marryStatusList) && options1 < marryStatusList.size()) {
                        request.setMarryStatus(marryStatusList.get(options1).getNhCode());
                    }
                } else if (selPosition == 8) {
                    if (ListUtils.isNoEmpty(educationList) && options1 < educationList.size()) {
                        request.setEducation(educationList.get(options1).getNhCode());
                    }
                }
                insertBaseInfo(request);
            }
        })

                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x00000000)
                .build();
        pvOptions.setPicker(typeItems);
    }
}
