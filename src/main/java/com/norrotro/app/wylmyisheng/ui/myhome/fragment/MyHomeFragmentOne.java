/*
 * Shows a doctor's page with a 30-day slot grid, a register-fee line and the online, phone and
 * video consult prices, and lets the doctor set those prices in a dialog. initData builds the grid
 * first, which fills dateOfplan, then fills two query maps from the stored user and org, then
 * loads. getActiveData asks the presenter for the fee and for the type-4 detail, and fetches the
 * type-1 detail itself; that detail's ShangWu, XiaWu and WanShang beans are keyed by date and
 * merged into the grid. setConsultingPrice stores response so the click handlers can prefill the
 * price dialog.
 */
package com.norrotro.app.wylmyisheng.ui.myhome.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.dialog.ConsultPriceDialog;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.adapter.MyHomeFragmentOneAdapter;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.presenter.MyHomeFragmentOnePresenter;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.request.SetConsultPriceRequest;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.response.DocDetailResponse;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.response.OnlineConsultationFeeResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.DateUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 我的主页 内头列表fragment
 */
public class MyHomeFragmentOne extends XFragment<MyHomeFragmentOnePresenter> {

  /**
   * These fields are package-visible so that MyHomeFragmentOne_ViewBinding can assign them and
   * clear them again.
   */
  @BindView(R.id.tv_discount)
  TextView tv_discount;
  @BindView(R.id.tv_originalPrice)
  TextView tv_originalPrice;
  @BindView(R.id.rv_recyclerView)
  RecyclerView rv_recyclerView;
  @BindView(R.id.refreshLayout)
  SwipeRefreshLayout srl;
  @BindView(R.id.tv_onlineFee)
  TextView tv_onlineFee;
  @BindView(R.id.tv_phoneFee)
  TextView tv_phoneFee;
  @BindView(R.id.tv_videoFee)
  TextView tv_videoFee;
  @BindView(R.id.ll_online)
  View ll_online;
  @BindView(R.id.ll_phone)
  View ll_phone;
  @BindView(R.id.ll_videoFee)
  View ll_videoFee;

  private String TAG = "MyHomeFragmentOne";

  /**
   * Flat cell list shared with the adapter. Each day adds four cells in order: a title cell, then
   * the ShangWu, XiaWu and WanShang slot, so 30 days give 120 cells.
   */
  private List<DocDetailResponse.WanShangBean> list = new ArrayList<>();
  private MyHomeFragmentOneAdapter myHomeFragmentOneAdapter;
  /**
   * params and params4 carry the same doctorId, deptId and orgId but differ in type ("1" against
   * "4"). Only params also gets dateOfplan, before each load.
   */
  private Map<String, String> params = new HashMap<>();
  private Map<String, String> params4 = new HashMap<>();
  /**
   * Last value passed to setConsultingPrice. While it is null, the dialogs open with an empty
   * price and time.
   */
  private DocDetailResponse response;
  /**
   * Maps a date string to a bean, one map per slot list. Keys must match the
   * DateUtils.convertLongToTime2 format used in initRecyclerData, or a bean never reaches the
   * grid.
   */
  private Map<String, DocDetailResponse.WanShangBean> ShangWu = new HashMap<>();
  private Map<String, DocDetailResponse.WanShangBean> XiaWu = new HashMap<>();
  private Map<String, DocDetailResponse.WanShangBean> WanShang = new HashMap<>();
  /**
   * Comma-joined dates of the 30 shown days, set by initRecyclerData and sent as the dateOfplan
   * query value.
   */
  private String dateOfplan;
  /**
   * Loaded in initListener, which runs first in initData, so it is set before setConsultingPrice
   * paints prompts with it.
   */
  private int color328afc;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_my_home_one;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Order matters: initRecyclerView creates the adapter that initRecyclerData notifies, and
    // initRecyclerData sets dateOfplan before getActiveData puts it into params.
    initListener();
    initRecyclerView();
    initRecyclerData();

    // Each id is put only when the stored object exists; otherwise the queries go out without it.
    UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
    if(userInfo != null) {
      params.put("doctorId", userInfo.getDoctorId());
      params4.put("doctorId",userInfo.getDoctorId());
    }

    MulitOrgIdModel.DoctorOrgListBean doctorOrg = SaveUserInfoUtils.getInstance().getDoctorOrg();
    if(doctorOrg != null) {
      params.put("deptId", doctorOrg.getDeptId());
      params.put("orgId", doctorOrg.getOrgId());
      params4.put("deptId",doctorOrg.getDeptId());
      params4.put("orgId",doctorOrg.getOrgId());
    }

    params.put("type", "1");
    params4.put("type","4");

    getActiveData();
  }

  @Override
  public MyHomeFragmentOnePresenter newP() {
    return new MyHomeFragmentOnePresenter();
  }

  /**
   * One strike-through span covers the whole string, from 0 to its length.
   */
  private void strikethrough(TextView textview, String s){
    SpannableString spanString = new SpannableString(s);
    StrikethroughSpan span = new StrikethroughSpan();
    spanString.setSpan(span, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textview.setText(spanString);
  }

  private void initListener() {
    color328afc = context.getResources().getColor(R.color.color328afc);
    // Pull-to-refresh reloads everything through getActiveData. closeRefresh stops the spinner
    // when the type-1 detail request succeeds or fails.
    srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getActiveData();
      }
    });

    // An online consult takes a price only, so the time row is hidden and type 1 is passed. Phone
    // (2) and video (3) show the time row and prefill the stored time.
    ll_online.setOnClickListener((View v) -> {
        LogUtils.i(TAG, "tv_onlineFee");
        String price = "";
        if(response != null){
          price = response.getOnlineConsultFee();
        }
        showSetConsultPriceDialog("设置在线咨询费用", "元/次", price, View.GONE, "", 1);
    });

    ll_phone.setOnClickListener((View v) -> {
      LogUtils.i(TAG, "ll_phone");
      String price = "";
      String time = "";
      if(response != null){
        price = response.getPhoneConsultFee();
        time = response.getPhoneConsultTime();
      }
      showSetConsultPriceDialog("设置电话咨询费用", "元/", price, View.VISIBLE, time, 2);
    });

    ll_videoFee.setOnClickListener((View v) -> {
      LogUtils.i(TAG, "ll_videoFee");
      String price = "";
      String time = "";
      if(response != null){
        price = response.getVideoConsultFee();
        time = response.getVideoConsultTime();
      }
      showSetConsultPriceDialog("设置视频咨询费用", "元/", price, View.VISIBLE, time, 3);
    });
  }

  /**
   * Clears the spinner only when it is showing, so a load that was not started by a pull leaves it
   * untouched.
   */
  private void closeRefresh(){
    if(srl.isRefreshing()){
      srl.setRefreshing(false);
    }
  }
  private void initRecyclerView() {
    // A horizontal grid with 4 spans puts the four cells of each day into one column: title on
    // top, then the three slots, giving one column per day.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
    rv_recyclerView.setLayoutManager(layoutManager);
    myHomeFragmentOneAdapter = new MyHomeFragmentOneAdapter(getContext(), list, new MyHomeFragmentOneAdapter.onItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
      }
    });
    rv_recyclerView.setAdapter(myHomeFragmentOneAdapter);
  }

  private void initRecyclerData() {
    // The list is rebuilt from scratch so slot beans from an earlier load don't remain.
    list.clear();
    StringBuilder sb = new StringBuilder();
    Calendar calendar = Calendar.getInstance();
    // Pass 0 is today. calendar.add moves one day per pass and rolls across month and year ends.
    for (int i = 0; i < 30; i++) {
      // Calendar.MONTH is zero-based, so 1 is added for the label. For example, 5 March on a
      // Tuesday gives "3/5" above the dayToWeek text for DAY_OF_WEEK 3.
      int mMonth = calendar.get(Calendar.MONTH) + 1;
      int mDay = calendar.get(Calendar.DAY_OF_MONTH);
      int mWeek = calendar.get(Calendar.DAY_OF_WEEK);
      String mDate = DateUtils.convertLongToTime2(calendar.getTime().getTime());
      sb.append(mDate).append(",");
      LogUtils.i(TAG, "mMonth = "+mMonth + "-" + mDay+"-"+mWeek);

      list.add(new DocDetailResponse.WanShangBean(true, mMonth+ "/" + mDay + "\n" + DateUtils.dayToWeek(mWeek)));
      // A date with no bean gets an empty bean, so each day still adds four cells and the columns
      // stay aligned. Found beans get setTitle(false) so they are not marked as title cells.
      DocDetailResponse.WanShangBean shangWuBean = ShangWu.get(mDate);
      if(shangWuBean != null) {
        shangWuBean.setTitle(false);
        list.add(shangWuBean);
      }else {
        list.add(new DocDetailResponse.WanShangBean());
      }
      DocDetailResponse.WanShangBean xiaWuBean = XiaWu.get(mDate);
      if(xiaWuBean != null) {
        xiaWuBean.setTitle(false);
        list.add(xiaWuBean);
      }else{
        list.add(new DocDetailResponse.WanShangBean());
      }
      DocDetailResponse.WanShangBean wanShangBean = WanShang.get(mDate);
      if(wanShangBean != null) {
        wanShangBean.setTitle(false);
        list.add(wanShangBean);
      }else{
        list.add(new DocDetailResponse.WanShangBean());
      }
      calendar.add(Calendar.DATE, 1);
    }
    // Drops the trailing comma. The loop always runs 30 times, so sb is never empty here.
    sb.delete(sb.length()-1,sb.length());
    dateOfplan = sb.toString();
    myHomeFragmentOneAdapter.notifyDataSetChanged();
  }

  /**
   * Pads or cuts the part after the dot to two digits and fills an empty whole part with 0. "5.1"
   * gives "5.10", ".5" gives "0.50", and "3.456" gives "3.45" (cut, not rounded). Text without a
   * dot, such as "7", passes unchanged, and null or empty gives "".
   */
  private String formatCheck(String price){
    StringBuilder sb = new StringBuilder();
    if(StringUtils.isNoEmpty(price)){
      String[] spritArr = price.split("\\.");
      if(spritArr.length == 2){
        if(StringUtils.isEmpty(spritArr[0])){
          spritArr[0] = "0";
        }
        if(StringUtils.isNoEmpty(spritArr[1])){
          if(spritArr[1].length() > 2){
            spritArr[1] = spritArr[1].substring(0,2);
          }else if(spritArr[1].length() < 2){
            for(int i = spritArr[1].length(); i < 2; i++){
              spritArr[1] = spritArr[1] + "0";
            }
          }
        }else{
          spritArr[1] = "00";
        }
      }
      // Rejoins the pieces with a dot only before the second one.
      for(int i = 0; i<spritArr.length ; i++){
        if(i == 1){
          sb.append(".");
        }
        sb.append(spritArr[i]);
      }
    }
    return sb.toString();
  }

  private void getActiveData() {
    // dateOfplan must already be set by initRecyclerData. It is put again on each call, replacing
    // the previous value.
    params.put("dateOfplan", dateOfplan);
    getP().getDoctorGuaHaoFee(params);

    Api.getRxbService().getDocDetail(params)
      .compose(XApi.<BaseResult<DocDetailResponse>>getApiTransformer())
      .compose(XApi.<BaseResult<DocDetailResponse>>getScheduler())
      .subscribe(new ApiSubscriber<BaseResult<DocDetailResponse>>() {

        @Override
        protected void onFail(NetError error) {
          closeRefresh();
        }

        @Override
        public void onNext(BaseResult<DocDetailResponse> docDetailResponse) {
          closeRefresh();
          // The maps are cleared before the merge so slots no longer returned disappear. When the
          // result value is null, the grid is not rebuilt and keeps its earlier cells.
          ShangWu.clear();
          XiaWu.clear();
          WanShang.clear();
          if(docDetailResponse != null && docDetailResponse.getResultValue() != null){
            getDocDetailResult(docDetailResponse.getResultValue());
          }
        }
      });

    // This detail request uses params4, so it goes out with type 4 and without dateOfplan.
    getP().getDocDetail(params4);
  }

  /**
   * With no preferential price, the discount view is hidden and the original shows treatfee, or "¥
   * 0" when that is empty. Otherwise the discount shows formatCheck of the preferential price and
   * the original price is struck through.
   */
  public void getDoctorGuaHaoFeeResult(OnlineConsultationFeeResponse response){
    if(response != null){
      if(StringUtils.isEmpty(response.getPreferential())) {
        tv_discount.setVisibility(View.GONE);
        if(StringUtils.isNoEmpty(response.getTreatfee())){
          tv_originalPrice.setText("¥ "+ response.getTreatfee());
        }else{
          tv_originalPrice.setText("¥ 0");
        }
      }else{
        tv_discount.setVisibility(View.VISIBLE);
        tv_discount.setText("¥ "+ formatCheck(response.getPreferential()));
        strikethrough(tv_originalPrice, "¥ "+ response.getTreatfee());
      }
    }
  }

  /**
   * Only beans with a non-empty dateOfplan are kept, and a later bean with the same date replaces
   * an earlier one in that map. initRecyclerData then rebuilds the grid; when response is null,
   * every slot is empty.
   */
  private void getDocDetailResult(DocDetailResponse response) {
    if(response != null){
      if(ListUtils.isNoEmpty(response.getShangWu())){
        for(DocDetailResponse.WanShangBean bean : response.getShangWu()){
          if(!StringUtils.isEmpty(bean.getDateOfplan())) {
            ShangWu.put(bean.getDateOfplan(),bean);
          }
        }
      }
      if(ListUtils.isNoEmpty(response.getXiaWu())){
        for(DocDetailResponse.WanShangBean bean : response.getXiaWu()){
          if(!StringUtils.isEmpty(bean.getDateOfplan())) {
            XiaWu.put(bean.getDateOfplan(),bean);
          }
        }
      }
      if(ListUtils.isNoEmpty(response.getWanShang())){
        for(DocDetailResponse.WanShangBean bean : response.getWanShang()){
          if(!StringUtils.isEmpty(bean.getDateOfplan())) {
            WanShang.put(bean.getDateOfplan(),bean);
          }
        }
      }
    }
    initRecyclerData();
  }

  /**
   * For each of the three fees, an empty fee leaves the view enabled with the set-price prompt in
   * color328afc. A set fee disables the view, turns it red, and shows either the price text or the
   * free label when StringToFloat gives 0 or less.
   */
  public void setConsultingPrice(DocDetailResponse response){
    this.response = response;
    if(response != null){
      if(StringUtils.isEmpty(response.getOnlineConsultFee())) {
        tv_onlineFee.setEnabled(true);
        tv_onlineFee.setText("设置价格");
        tv_onlineFee.setTextColor(color328afc);
      }else {
        tv_onlineFee.setEnabled(false);
        tv_onlineFee.setTextColor(Color.RED);
        if(StringToFloat(response.getOnlineConsultFee()) > 0) {
          // For fee "20", a time of "1" or an empty time gives "¥20/" plus the per-time unit,
          // while time "3" gives "¥20/3" plus the same unit.
          if (StringUtils.isNoEmpty(response.getOnlineConsultTime()) && !response.getOnlineConsultTime().equals("1")) {
            tv_onlineFee.setText("¥" + response.getOnlineConsultFee() + "/" + response.getOnlineConsultTime() + "次");
          }else{
            tv_onlineFee.setText("¥" + response.getOnlineConsultFee() + "/次");
          }
        }else{
          tv_onlineFee.setText("免费");
        }
      }

      if(StringUtils.isEmpty(response.getPhoneConsultFee())) {
        tv_phoneFee.setEnabled(true);
        tv_phoneFee.setText("设置价格");
        tv_phoneFee.setTextColor(color328afc);
      }else {
        tv_phoneFee.setEnabled(false);
        tv_phoneFee.setTextColor(Color.RED);
        if(StringToFloat(response.getPhoneConsultFee()) > 0) {
          // Phone and video always append the stored time and a minutes unit; for example, fee
          // "30" with time "15" reads "¥30/15" followed by that unit.
          tv_phoneFee.setText("¥" + response.getPhoneConsultFee() + "/" + response.getPhoneConsultTime() + "分钟");
        }else{
          tv_phoneFee.setText("免费");
        }
      }

      if(StringUtils.isEmpty(response.getVideoConsultFee())) {
        tv_videoFee.setEnabled(true);
        tv_videoFee.setText("设置价格");
        tv_videoFee.setTextColor(color328afc);
      }else {
        tv_videoFee.setEnabled(false);
        tv_videoFee.setTextColor(Color.RED);
        if(StringToFloat(response.getVideoConsultFee()) > 0) {
          tv_videoFee.setText("¥" + response.getVideoConsultFee() + "/" + response.getVideoConsultTime() + "分钟");
        }else{
          tv_videoFee.setText("免费");
        }
      }
    }
  }

  /**
   * Empty or non-numeric text, such as "abc", gives 0, so such a fee is shown with the free label.
   */
  private float StringToFloat(String price) {
    float priceFloat = 0f;
    if(StringUtils.isNoEmpty(price)) {
      try {
        priceFloat = Float.parseFloat(price);
      } catch (NumberFormatException e) {
        priceFloat = 0f;
      }
    }
    return priceFloat;
  }

  /**
   * The price argument is the unit tip shown beside the input. On confirm, type 1 needs only a
   * price (0 is allowed), while types 2 and 3 need both price and time. Missing input shows a
   * message and sends nothing.
   */
  private void showSetConsultPriceDialog(String title, String price, String stringFee, int isShow, String time, int type){
    new ConsultPriceDialog(context).setTitle(title).setPriceTip(price).setConsultPrice(stringFee).setConsultTime(time).setTimeVisibly(isShow).setListener((String consultPrice, String consultTime) ->{
      LogUtils.i(TAG, "consultPrice = "+consultPrice + " consultTime = "+consultTime);
      //设置 在线咨询费用,可以为0 但是不能为空
      if(type == 1){
        if(StringUtils.isNoEmpty(consultPrice)){
          setConsultPrice(consultPrice, consultTime, String.valueOf(type));
        }else{
          showMessage("请填写咨询费用");
        }
      }else{
        if(StringUtils.isNoEmpty(consultPrice) && StringUtils.isNoEmpty(consultTime)) {
          setConsultPrice(consultPrice, consultTime, String.valueOf(type));
        }else{
          showMessage("请填写咨询费用和时间");
        }
      }
    }).show();
  }

  /**
   * doctorId is filled from the stored user's userId and orgId from the stored org; each is left
   * unset when its source is null.
   */
  private void setConsultPrice(String consultPrice, String consultTime, String type){
    SetConsultPriceRequest request = new SetConsultPriceRequest();
    UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
    if(userInfo != null) {
      request.setDoctorId(userInfo.getUserId());
    }
    MulitOrgIdModel.DoctorOrgListBean doctorOrg = SaveUserInfoUtils.getInstance().getDoctorOrg();
    if(doctorOrg != null) {
      request.setOrgId(doctorOrg.getOrgId());
    }
    request.setPrice(consultPrice);
    request.setTimes(consultTime);
    request.setType(type);
    getP().setConsultPrice(request);
  }

  /**
   * Re-requests the type-4 detail with params4 after a price is saved.
   */
  public void setConsultPriceResult() {
    getP().getDocDetail(params4);
  }

  @Override
  protected String getMessage() {
    return null;
  }

}
