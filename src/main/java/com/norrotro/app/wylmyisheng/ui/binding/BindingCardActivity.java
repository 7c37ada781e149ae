/*
 * Lets the user bind a new bank card or, when a stored binding record arrives in the intent extra
 * "IntentSerializableType", update that record. The user picks province, city and area, searches
 * that area's branches by keyword, then picks a bank for the chosen branch's class code. Each list
 * is requested through the presenter, and the public result methods cache the returned list and
 * may open the picker. One OptionsPickerView and one shared pickList serve all six choices, and
 * selectType records which list is on screen so optionsSelect can map the chosen index back to a
 * record. Commit validates the form and sends an add or update request built as AddIdCardRequest.
 */
package com.norrotro.app.wylmyisheng.ui.binding;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.BankByBankCodeInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.BankInfoByCityCodeInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.PubPayAreaInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.PubPayCityInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.PubPayNodeInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.event.BindingCardSuccessEvent;
import com.norrotro.app.wylmyisheng.ui.binding.code.request.AddIdCardRequest;
import com.norrotro.app.wylmyisheng.ui.binding.code.request.BindRelateAcctUnionPayRequest;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.BindingBankInfoResponse;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.GetBankInfoByIdResponse;
import com.norrotro.app.wylmyisheng.ui.binding.presenter.BindingCardPresenter;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//绑定银行卡
public class BindingCardActivity extends XActivity<BindingCardPresenter> implements View.OnClickListener {
    private String TAG = "BindingCardActivity";

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;

    /**
     * Shows the notes string; setText turns its last ten characters into a tappable link.
     */
    @BindView(R.id.tv_precautionsHint)
    TextView tv_precautionsHint;
    
    @BindView(R.id.ll_province)
    View ll_province;

    @BindView(R.id.tv_province)
    TextView tv_province;

    @BindView(R.id.ll_city)
    View ll_city;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.ll_area)
    View ll_area;

    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.et_bankKeyword)
    EditText et_bankKeyword;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.ll_branchInfo)
    View ll_branchInfo;

    @BindView(R.id.tv_branchInfo)
    TextView tv_branchInfo;

    /**
     * Checking either radio button sets bankType through the rg_bank listener;
     * getBankInfoByIdResult also checks them from the stored record.
     */
    @BindView(R.id.rb_otherBanks)
    RadioButton rb_otherBanks;

    @BindView(R.id.rb_pingAnBank)
    RadioButton rb_pingAnBank;

    @BindView(R.id.rg_bank)
    RadioGroup rg_bank;

    @BindView(R.id.ll_bank)
    View ll_bank;

    @BindView(R.id.tv_bank)
    TextView tv_bank;

    @BindView(R.id.ll_bankCardNumber)
    View ll_bankCardNumber;

    /**
     * Card number text, sent as bankCode and filled from the stored record's getBankCode.
     */
    @BindView(R.id.et_bankCardNumber)
    EditText et_bankCardNumber;

    @BindView(R.id.ll_accountName)
    View ll_accountName;

    @BindView(R.id.et_accountName)
    EditText et_accountName;

    @BindView(R.id.ll_IDType)
    View ll_IDType;

    @BindView(R.id.tv_IDType)
    TextView tv_IDType;

    /**
     * On commit this must be 15 or 18 characters long; its content is not checked.
     */
    @BindView(R.id.et_IDNumber)
    EditText et_IDNumber;

    /**
     * On commit this must be exactly 11 characters long.
     */
    @BindView(R.id.et_phoneNumber)
    EditText et_phoneNumber;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Values for selectType that tell optionsSelect which list the shared picker is showing; they
     * only need to differ from each other.
     */
    private final int SHOW_PROVINCE_TYPE = 1;
    private final int SHOW_CITY_TYPE = 2;
    private final int SHOW_AREA_TYPE = 3;
    private final int SHOW_BANK_INFO_TYPE = 4;
    private final int SHOW_BANK_TYPE = 5;
    private final int SHOW_ID_CARD_TYPE = 6;

    /**
     * Lists cached from the last lookup at each level. Every result method clears and refills its
     * list, so a list holds only the latest response, and an empty or null response leaves it
     * empty.
     */
    private List<PubPayNodeInfo> provinceList = new ArrayList<>();
    private List<PubPayCityInfo> cityList = new ArrayList<>();
    private List<PubPayAreaInfo> areaList = new ArrayList<>();
    private List<BankInfoByCityCodeInfo> bankInfoList = new ArrayList<>();
    private List<BankByBankCodeInfo> bankList = new ArrayList<>();

    /**
     * Labels handed to the picker, rebuilt by each show method; for the ID type choice it is also
     * where optionsSelect reads the selected value.
     */
    private List<String> pickList = new ArrayList<>();
    /**
     * Once clickProvince sets isClick, nothing clears it, so every later province result opens the
     * picker; isShowCity and isShowArea are one-shot flags, cleared when their list arrives and
     * opens.
     */
    private boolean isClick = false,
        isShowCity = false,
        isShowArea = false;
    /**
     * Must be set by a show method before the picker opens, or optionsSelect will read the chosen
     * index from the wrong list.
     */
    private int selectType = SHOW_PROVINCE_TYPE;

    /**
     * The single picker shared by all choices, built once in initData before any result can open
     * it.
     */
    private OptionsPickerView<String> provinceBuild;

    /**
     * Current selections; null means not chosen yet. optionsSelect clears the selections that
     * depend on a level when that level changes.
     */
    private PubPayNodeInfo provinceOptions = null;
    private PubPayCityInfo cityOptions = null;
    private PubPayAreaInfo areaOptions = null;
    private BankInfoByCityCodeInfo bankInfoOptions = null;
    private BankByBankCodeInfo bankOptions = null;
    private String cardTypeOptions = null;

    //银行类别： 0请选择   1平安银行   2：其它银行
    private int bankType = 0;

    private BindRelateAcctUnionPayRequest request = new BindRelateAcctUnionPayRequest();
    /**
     * bankInfoByIdResponse is the stored record fetched by id; bankInfoResponse is the intent
     * extra, and non-null means update mode.
     */
    private GetBankInfoByIdResponse bankInfoByIdResponse;
    private BindingBankInfoResponse bankInfoResponse;

    /**
     * Document opened by the link in the notes text.
     */
    private String Url = "https://files.example/Platform_N/bankCardNote.doc";

    @Override
    public BindingCardPresenter newP() {
        return new BindingCardPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra fixes the mode for the whole screen, since setText, initData and commit all
        // test it. In add mode the province list is loaded at once; in update mode it is loaded
        // from getBankInfoByIdResult once the stored record arrives, and getBankInfoById only logs
        // when there is no extra.
        bankInfoResponse = (BindingBankInfoResponse) getIntent().getSerializableExtra("IntentSerializableType");
        setText();
        initListener();
        initProvinceOptionPicker();
        if (bankInfoResponse == null)
           getAllPubPayNode();
        getBankInfoById();
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    /**
     * Update mode changes the title. Both spans cover the last ten characters of the string
     * resource, so that text must be at least ten characters long or setSpan throws; for example,
     * a 40-character text colours and links characters 30 to 39.
     */
    private void setText() {
        if (bankInfoResponse != null) {
            myTitleBar.setMiddleText("更新银行卡信息");
        }
        String str = context.getResources().getString(R.string.notes_on_card_binding_hint);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#328afc")),
                str.length() - 10,
                str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        Log.i(TAG, "开通无卡支付功能说明");
                                        Log.i(TAG, "rb_pingAnBank = " + rb_pingAnBank.isChecked());
                                        Log.i(TAG, "rb_otherBanks = " + rb_otherBanks.isChecked());
                                        showToast("开通无卡支付功能说明");
                                        FileDisplayActivity.actionStartWithoutS(context, Url, "开通无卡支付功能说明");
                                    }

                                    // Replaces the colour that the default draw state gives the
                                    // link, so the link is drawn in this blue.
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.parseColor("#3072F6"));
                                    }
                                }
                , str.length() - 10, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tv_precautionsHint.setMovementMethod(LinkMovementMethod.getInstance());
        tv_precautionsHint.setText(spannableString);
    }

    private void initListener() {
        ll_province.setOnClickListener(this);
        ll_city.setOnClickListener(this);
        ll_area.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        ll_branchInfo.setOnClickListener(this);
        ll_bank.setOnClickListener(this);
        ll_IDType.setOnClickListener(this);
        tv_commit.setOnClickListener(this);

        // Only the two radio ids change bankType; it stays 0 until one is checked, and the add
        // path refuses 0.
        rg_bank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId) {
                switch (checkedId) {
                    case R.id.rb_pingAnBank://平安银行
                        bankType = 1;
                        break;
                    case R.id.rb_otherBanks://其它银行
                        bankType = 2;
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each region row falls back to the nearest unset level above it: tapping area with no
        // city fetches cities, and with no province it starts the province flow. A row whose own
        // value is set reopens its picker from the cached list without refetching; otherwise it
        // fetches, and its flag makes the result open the picker.
        if (v.getId() == R.id.ll_province) {
            clickProvince();
        } else if (v.getId() == R.id.ll_city) {
            // pubPayCity consumes this so the fetched list opens the picker.
            isShowCity = true;
            if (provinceOptions != null) {
                if(cityOptions != null) {
                    showCityPicker();
                } else {
                    findPubPayCityByCode(provinceOptions.getNodeNodecode());
                }
            } else {
                clickProvince();
            }
        } else if (v.getId() == R.id.ll_area) {
            // Set even when cities must be fetched first; it stays set until a pubPayArea result
            // arrives and opens the area picker.
            isShowArea = true;
            if (provinceOptions != null) {
                if (cityOptions != null) {
                    if (areaOptions != null) {
                        showAreaPicker();
                    } else {
                        findPubPayCityByCityCode(cityOptions.getCityAreacode());
                    }
                } else {
                    findPubPayCityByCode(provinceOptions.getNodeNodecode());
                }
            } else {
                clickProvince();
            }
        } else if (v.getId() == R.id.tv_search) {
            // Search always refetches branches with the current keyword, replacing any cached
            // list.
            findBankInfoByCityCode();
        } else if (v.getId() == R.id.ll_branchInfo) {
            if (bankInfoOptions != null) {
                showBankInfoCityPicker();
            } else {
                findBankInfoByCityCode();
            }
        } else if (v.getId() == R.id.ll_bank) {
            if (bankOptions != null) {
                showBankCityPicker();
            } else {
                findBankByBankCode();
            }
        } else if (v.getId() == R.id.ll_IDType) {
            showCardTypePicker();
        } else if (v.getId() == R.id.tv_commit) {
            commit();
        }
    }

    //点击“省”
    private void clickProvince() {
        // Fetches provinces only when none are cached; the set isClick makes allPubPayNode open
        // the picker when they arrive.
        isClick = true;
        if (ListUtils.isEmpty(provinceList))
            getAllPubPayNode();
        else
            showProvincePicker();
    }

    private void getBankInfoById() {
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // Runs only in update mode with saved user info, passing the record's id and the user's
        // id.
        if (userInfo != null && bankInfoResponse != null) {
            getP().getBankInfoById(bankInfoResponse.getId(),userInfo.getUserId());
        } else {
            LogUtils.e(TAG,"userInfo is null.");
        }
    }

    private void getAllPubPayNode() {
        getP().findAllPubPayNode();
    }

    private void findPubPayCityByCode(String code) {
        getP().findPubPayCityByCode(code);
    }

    private void findPubPayCityByCityCode(String cityCode) {
        getP().findPubPayCityByCityCode(cityCode);
    }

    private void findBankInfoByCityCode() {
        // Branches are searched by the selected area's getCityOraareacode plus the keyword, which
        // may be empty; with no area chosen only a toast appears.
        if (areaOptions != null) {
            String keyword = et_bankKeyword.getText().toString();
            getP().findBankInfoByCityCode(areaOptions.getCityOraareacode(), keyword);
        } else {
            showToast("请先填写完整上述信息");
        }
    }

    private void findBankByBankCode() {
        // The bank list depends on the chosen branch's class code, so a branch must be chosen
        // first.
        if (bankInfoOptions != null) {
            getP().findBankByBankCode(bankInfoOptions.getBankclscode());
        } else {
            showToast("请先填写完整上述信息");
        }
    }

    /**
     * Fills the form from the stored record. Province, city and town first show the record's raw
     * code values; searchCityInfoAndShow later matches those codes against the fetched lists and
     * swaps in names. The province code fetches its cities and the city code fetches the next
     * level, so the region selections can be restored without the user opening any picker.
     */
    public void getBankInfoByIdResult(GetBankInfoByIdResponse response) {
        bankInfoByIdResponse = response;
        if (bankInfoByIdResponse != null) {
            if (bankInfoByIdResponse.getBankType() != null) {
                // Bank type arrives as the string "1" or "2"; any other value or null leaves the
                // radios and bankType untouched.
                if ("1".equals(bankInfoByIdResponse.getBankType())) {
                    rb_pingAnBank.setChecked(true);
                    rb_otherBanks.setChecked(false);
                    bankType = 1;
                } else if ("2".equals(bankInfoByIdResponse.getBankType())) {
                    rb_pingAnBank.setChecked(false);
                    rb_otherBanks.setChecked(true);
                    bankType = 2;
                }
            }
            tv_province.setText(bankInfoByIdResponse.getProvince());
            tv_city.setText(bankInfoByIdResponse.getCity());
            tv_area.setText(bankInfoByIdResponse.getTown());
            tv_branchInfo.setText(bankInfoByIdResponse.getAccountBankname());
            tv_bank.setText(bankInfoByIdResponse.getBankname());
            et_bankCardNumber.setText(bankInfoByIdResponse.getBankCode());
            et_accountName.setText(bankInfoByIdResponse.getAccountName());
            et_IDNumber.setText(bankInfoByIdResponse.getCertificatesCode());
            et_phoneNumber.setText(bankInfoByIdResponse.getAccountPhone());

            // Loaded here because initData skips the province load in update mode.
            getAllPubPayNode();

            if (StringUtils.isNoEmpty(bankInfoByIdResponse.getProvince()))
                findPubPayCityByCode(bankInfoByIdResponse.getProvince());
            if (StringUtils.isNoEmpty(bankInfoByIdResponse.getCity()))
                findPubPayCityByCityCode(bankInfoByIdResponse.getCity());

        }
    }

    /**
     * Replaces the cached provinces, opens the picker only after a tap has set isClick, then tries
     * to restore the stored province.
     */
    public void allPubPayNode(List<PubPayNodeInfo> mProvinceInfos) {
        if (ListUtils.isNoEmpty(provinceList)) {
            provinceList.clear();
        }
        if (ListUtils.isNoEmpty(mProvinceInfos)) {
            provinceList.addAll(mProvinceInfos);
        }
        if (isClick) {
            showProvincePicker();
        }
        searchCityInfoAndShow();
    }

    /**
     * A null or empty result leaves cityList empty, and showCityPicker then only logs.
     */
    public void pubPayCity(List<PubPayCityInfo> mCityInfos) {
        if (ListUtils.isNoEmpty(cityList)) {
            cityList.clear();
        }
        if (ListUtils.isNoEmpty(mCityInfos))
            cityList.addAll(mCityInfos);
        if (isShowCity) {
            isShowCity = false;
            showCityPicker();
        }
        searchCityInfoAndShow();
    }

    /**
     * Same pattern as pubPayCity, for areas and the isShowArea flag.
     */
    public void pubPayArea(List<PubPayAreaInfo> mAreaInfos) {
        if (ListUtils.isNoEmpty(areaList)) {
            areaList.clear();
        }
        if (ListUtils.isNoEmpty(mAreaInfos))
            areaList.addAll(mAreaInfos);
        if (isShowArea) {
            isShowArea = false;
            showAreaPicker();
        }
        searchCityInfoAndShow();
    }

    //按已绑定的银行卡信息选中并显示对应的省、市、区
    private void searchCityInfoAndShow() {
        // Runs after each region list arrives, in whatever order they come. A level is matched by
        // code only while its selection is still null, so a choice the user already made is kept.
        // For example, a stored city code equal to a fetched getCityAreacode sets cityOptions and
        // replaces the code on screen with getCityAreaname. A town is matched against
        // getCityOraareacode, and a code with no match leaves the selection null.
        if (bankInfoByIdResponse != null) {
            if (provinceOptions == null && ListUtils.isNoEmpty(provinceList) && StringUtils.isNoEmpty(bankInfoByIdResponse.getProvince())) {
                for (PubPayNodeInfo node : provinceList) {
                    if (bankInfoByIdResponse.getProvince().equals(node.getNodeNodecode())) {
                        provinceOptions = node;
                        tv_province.setText(node.getNodeNodename());
                        break;
                    }
                }
            }
            if (cityOptions == null && ListUtils.isNoEmpty(cityList) && StringUtils.isNoEmpty(bankInfoByIdResponse.getCity())) {
                for (PubPayCityInfo node : cityList) {
                    if (bankInfoByIdResponse.getCity().equals(node.getCityAreacode())) {
                        cityOptions = node;
                        tv_city.setText(node.getCityAreaname());
                        break;
                    }
                }
            }
            if (areaOptions == null && ListUtils.isNoEmpty(areaList) && StringUtils.isNoEmpty(bankInfoByIdResponse.getTown())) {
                for (PubPayAreaInfo node : areaList) {
                    if (bankInfoByIdResponse.getTown().equals(node.getCityOraareacode())) {
                        areaOptions = node;
                        tv_area.setText(node.getCityAreaname());
                        break;
                    }
                }
            }
        }
    }

    /**
     * On an empty result the toast appears and no picker opens, since showBankInfoCityPicker only
     * logs on an empty list.
     */
    public void bankInfoCityCode(List<BankInfoByCityCodeInfo> mInfos) {
        if (ListUtils.isNoEmpty(bankInfoList)) {
            bankInfoList.clear();
        }
        if (ListUtils.isNoEmpty(mInfos))
           bankInfoList.addAll(mInfos);
        else
           showToast("未查到相关内容");
        showBankInfoCityPicker();
    }

    /**
     * The fetched banks always go straight to the picker; an empty result only logs.
     */
    public void bankByBankCode(List<BankByBankCodeInfo> mInfos) {
        if (ListUtils.isNoEmpty(bankList)) {
            bankList.clear();
        }
        if (ListUtils.isNoEmpty(mInfos))
            bankList.addAll(mInfos);
        showBankCityPicker();
    }

    //“省”选择
    private void showProvincePicker() {
        // Rebuilds the shared labels from provinceList and sets selectType before show, so the
        // later selection is read from provinceList.
        if (ListUtils.isNoEmpty(provinceList)) {
            if (ListUtils.isNoEmpty(pickList)) {
                pickList.clear();
            }
            for (PubPayNodeInfo pro : provinceList) {
                pickList.add(pro.getNodeNodename());
            }
            selectType = SHOW_PROVINCE_TYPE;
            provinceBuild.setPicker(pickList);
            provinceBuild.show();
        } else {
            LogUtils.i(TAG,"provinceList is null.");
        }
    }

    //“城市”选择
    private void showCityPicker() {
        // Same pattern as the province picker, with city names and SHOW_CITY_TYPE.
        if (ListUtils.isNoEmpty(cityList)) {
            if (ListUtils.isNoEmpty(pickList)) {
                pickList.clear();
            }
            for (PubPayCityInfo pro : cityList) {
                pickList.add(pro.getCityAreaname());
            }
            selectType = SHOW_CITY_TYPE;
            provinceBuild.setPicker(pickList);
            provinceBuild.show();
        } else {
            LogUtils.i(TAG,"cityList is null.");
        }
    }

    //“区”选择
    private void showAreaPicker() {
        // Same pattern, with area names and SHOW_AREA_TYPE.
        if (ListUtils.isNoEmpty(areaList)) {
            if (ListUtils.isNoEmpty(pickList)) {
                pickList.clear();
            }
            for (PubPayAreaInfo pro : areaList) {
                pickList.add(pro.getCityAreaname());
            }
            selectType = SHOW_AREA_TYPE;
            provinceBuild.setPicker(pickList);
            provinceBuild.show();
        } else {
            LogUtils.i(TAG,"cityList is null.");
        }
    }

    //“支行”选择
    private void showBankInfoCityPicker() {
        // Same pattern, with branch names from bankInfoList and SHOW_BANK_INFO_TYPE.
        if (ListUtils.isNoEmpty(bankInfoList)) {
            if (ListUtils.isNoEmpty(pickList)) {
                pickList.clear();
            }
            for (BankInfoByCityCodeInfo Info : bankInfoList) {
                pickList.add(Info.getBankname());
            }
            selectType = SHOW_BANK_INFO_TYPE;
            provinceBuild.setPicker(pickList);
            provinceBuild.show();
        } else {
            LogUtils.i(TAG,"cityList is null.");
        }
    }

    //“银行”选择
    private void showBankCityPicker() {
        // Same pattern, with bank names from bankList and SHOW_BANK_TYPE.
        if (ListUtils.isNoEmpty(bankList)) {
            if (ListUtils.isNoEmpty(pickList)) {
                pickList.clear();
            }
            for (BankByBankCodeInfo info : bankList) {
                pickList.add(info.getBankname());
            }
            selectType = SHOW_BANK_TYPE;
            provinceBuild.setPicker(pickList);
            provinceBuild.show();
        } else {
            LogUtils.i(TAG,"cityList is null.");
        }
    }

    //“证件类型”选择
    private void showCardTypePicker() {
        // Always offers a single entry, so the chosen index is 0; commit sends type "1" whatever
        // is shown.
        if (ListUtils.isNoEmpty(pickList)) {
            pickList.clear();
        }
        pickList.add("身份证");
        selectType = SHOW_ID_CARD_TYPE;
        provinceBuild.setPicker(pickList);
        provinceBuild.show();
    }

    /**
     * Resets the city selection and its text when a new province is chosen.
     */
    private void clearCity() {
        cityOptions = null;
        tv_city.setText("");
    }

    /**
     * Resets the area selection and its text when a new province or city is chosen.
     */
    private void clearArea() {
        areaOptions = null;
        tv_area.setText("");
    }

    /**
     * Resets the branch selection when a new area is chosen.
     */
    private void clearBackInfo() {
        bankInfoOptions = null;
        tv_branchInfo.setText("");
    }

    /**
     * Resets the bank selection when a new branch is chosen.
     */
    private void clearBack() {
        bankOptions = null;
        tv_bank.setText("");
    }

    private void initProvinceOptionPicker() {
        // Only the first column index is passed on, since every list given to setPicker has a
        // single level. The title text stays the same for all six choices.
        provinceBuild = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3,View v) {
                LogUtils.i(TAG,"onOptionsSelect  options1 = " + options1 + " options2 = "  + options2 + " options3 = " + options3);
                optionsSelect(options1);
            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.parseColor("#eeeeee"))
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(Color.TRANSPARENT)
                .build();
    }

    /**
     * selectType decides which list the index applies to, and the size check drops an index past
     * the end of that list. A province choice clears city and area, a city clears area, an area
     * clears the branch, and a branch clears the bank. For example, index 2 in the city picker
     * sets cityOptions to cityList.get(2) and blanks the area.
     */
    private void optionsSelect(int options1) {
        if (selectType == SHOW_PROVINCE_TYPE) {
            if (ListUtils.isNoEmpty(provinceList) && options1 < provinceList.size()) {
                provinceOptions = provinceList.get(options1);
                tv_province.setText(provinceList.get(options1).getNodeNodename());

                clearCity();
                clearArea();
            }
        } else if (selectType == SHOW_CITY_TYPE) {
            if (ListUtils.isNoEmpty(cityList) && options1 < cityList.size()) {
                cityOptions = cityList.get(options1);
                tv_city.setText(cityList.get(options1).getCityAreaname());

                clearArea();
            }
        } else if (selectType == SHOW_AREA_TYPE) {
            if (ListUtils.isNoEmpty(areaList) && options1 < areaList.size()) {
                areaOptions = areaList.get(options1);
                tv_area.setText(areaList.get(options1).getCityAreaname());

                clearBackInfo();
            }
        } else if (selectType == SHOW_BANK_INFO_TYPE) {
            if (ListUtils.isNoEmpty(bankInfoList) && options1 < bankInfoList.size()) {
                bankInfoOptions = bankInfoList.get(options1);
                tv_branchInfo.setText(bankInfoList.get(options1).getBankname());
                clearBack();
            }
        } else if (selectType == SHOW_BANK_TYPE) {
            if (ListUtils.isNoEmpty(bankList) && options1 < bankList.size()) {
                bankOptions = bankList.get(options1);
                tv_bank.setText(bankList.get(options1).getBankname());
            }
        } else if (selectType == SHOW_ID_CARD_TYPE) {
            if (ListUtils.isNoEmpty(pickList) && options1 < pickList.size()) {
                cardTypeOptions = pickList.get(options1);
                tv_IDType.setText(pickList.get(options1));
            }
        }
    }

    /**
     * The intent extra, not the loaded record, decides between update and add.
     */
    private void commit() {
        if (bankInfoResponse != null) {
            updateIdCard();
        } else {
            bindRelateAcctUnionPay();
        }
    }

    /**
     * 绑定银行卡信息
     */
    private void bindRelateAcctUnionPay() {
        // Stops at the first failing check with a toast, in this order: bank type, all three
        // region levels, branch, bank, card number, account name, an ID number of length 15 or 18,
        // then an 11-character phone. For example, a 16-character ID number is rejected.
        if (bankType == 0) {
            showToast("请选择银行类别");
            return;
        }
        if (provinceOptions == null || cityOptions == null || areaOptions == null) {
            showToast("请选择银行所在地");
            return;
        }
        if (bankInfoOptions == null) {
            showToast("请完善支行信息");
            return;
        }
        if (bankOptions == null) {
            showToast("请选择银行");
            return;
        }

        String cardNumber = et_bankCardNumber.getText().toString();
        if (StringUtils.isEmpty(cardNumber)) {
            showToast("请输入卡号");
            return;
        }

        String accountName = et_accountName.getText().toString();
        if (StringUtils.isEmpty(accountName)) {
            showToast("请输入开户人姓名");
            return;
        }

        String idNumber = et_IDNumber.getText().toString();
        if (StringUtils.isEmpty(idNumber) || (idNumber.length() != 15 && idNumber.length() != 18)) {
            showToast("请输入正确的证件号");
            return;
        }

        String phoneNumber = et_phoneNumber.getText().toString();
        if (StringUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }

        // This local request is an AddIdCardRequest; userId stays unset when no user info is
        // saved.
        AddIdCardRequest request = new AddIdCardRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setUserId(userInfo.getUserId());
        }
        request.setAccountName(accountName);
        request.setBankCode(cardNumber);
        request.setCertificatesType("1");//证件类型，默认为1、身份证。
        request.setCertificatesCode(idNumber);
        // Sent as a digit string, "1" or "2" here, since 0 was rejected above.
        request.setBankType(String.valueOf(bankType));
        if (bankOptions != null)
            request.setBankname(bankOptions.getBankname());
        if (bankInfoOptions != null) {
            request.setAccountBanknumber(bankInfoOptions.getBankno());
            request.setAccountBankname(bankInfoOptions.getBankname());
        }
        request.setAccountPhone(phoneNumber);

        LogUtils.i(TAG,"AddIdCardRequest bankType = " + bankType);

        getP().addIdCard(request);
    }

    //更新厅行卡
    private void updateIdCard() {
        // Checks only the four text fields, with the same rules as the add path; bank type,
        // region, branch and bank are not required. The record id from the intent extra identifies
        // what to update.
        AddIdCardRequest request = new AddIdCardRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setUserId(userInfo.getUserId());
        }
        request.setId(bankInfoResponse.getId());

        String cardNumber = et_bankCardNumber.getText().toString();
        if (StringUtils.isEmpty(cardNumber)) {
            showToast("请输入卡号");
            return;
        }

        String accountName = et_accountName.getText().toString();
        if (StringUtils.isEmpty(accountName)) {
            showToast("请输入开户人姓名");
            return;
        }

        String idNumber = et_IDNumber.getText().toString();
        if (StringUtils.isEmpty(idNumber) || (idNumber.length() != 15 && idNumber.length() != 18)) {
            showToast("请输入正确的证件号");
            return;
        }

        String phoneNumber = et_phoneNumber.getText().toString();
        if (StringUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }

        request.setAccountName(accountName);
        request.setBankCode(cardNumber);
        request.setCertificatesType("1");//证件类型，默认为1、身份证。
        request.setCertificatesCode(idNumber);
        // This may still be 0 if the stored record had no recognised type and no radio was
        // checked.
        request.setBankType(String.valueOf(bankType));

        // Bank and branch fall back to the stored record's values when the user made no new
        // choice, so unchanged fields are resent rather than left empty.
        if (bankOptions != null)
            request.setBankname(bankOptions.getBankname());
        else if (bankInfoByIdResponse != null)
            request.setBankname(bankInfoByIdResponse.getBankname());

        if (bankInfoOptions != null) {
            request.setAccountBanknumber(bankInfoOptions.getBankno());
            request.setAccountBankname(bankInfoOptions.getBankname());
        } else if (bankInfoByIdResponse != null) {
            request.setAccountBanknumber(bankInfoByIdResponse.getAccountBanknumber());
            request.setAccountBankname(bankInfoByIdResponse.getAccountBankname());
        }

        request.setAccountPhone(phoneNumber);

        LogUtils.i(TAG,"AddIdCardRequest bankType = " + bankType);

        getP().updateIdCard(request);
    }

    //绑定银行卡成功
    public void addIdCardResult() {
        // Posts BindingCardSuccessEvent on the default EventBus, then closes the screen.
        EventBus.getDefault().post(new BindingCardSuccessEvent());
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_card;
    }

    @Override
    protected String getMessage() {
        return "正在查找...";
    }

    @Override
    protected void setSettings() {}
}
