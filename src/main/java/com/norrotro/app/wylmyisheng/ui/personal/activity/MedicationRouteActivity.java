/*
 * Lets the user pick a drug usage entry and hands it back to the screen that launched it. getData
 * sends the trimmed text of et_keyword to the server and rebuilds three shared lists from the
 * reply. One list feeds the recycler, one holds names only, and one feeds the autocomplete field.
 * getData runs once on start and again on pull-to-refresh, on a search tap and after every edit of
 * et_keyword. A reply whose keyword no longer matches the field is dropped, so an earlier slow
 * reply cannot overwrite newer results. Tapping a row, or picking an autocomplete suggestion whose
 * text matches an item name, puts that item in the "recipe" extra, sets RESULT_OK and finishes.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.ConstConfig;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DrugUsageModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.code.MedicationRouteInfo;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.MedicationRouteAutoCompleteAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.MedicationRouteItemAdapter;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MedicationRouteActivity extends XActivity {

    /**
     * Log tag shared by the text-watcher and autocomplete logging.
     */
    private String TAG = "MedicationRouteActivityLog";

    @BindView(R.id.tv_search)TextView tv_search;//搜索按钮
    @BindView(R.id.et_keyword)EditText et_keyword;//搜索编辑框
    @BindView(R.id.actv_keyword) AutoCompleteTextView actv_keyword;//自动补全编辑框
    @BindView(R.id.lRecyclerview)LRecyclerView lRecyclerview;//列表

    /**
     * Items from the last accepted reply; the recycler shows this same list, and both click
     * handlers look their selection up in it.
     */
    private List<DrugUsageModel.ResultValueBean> giveItems = new ArrayList<DrugUsageModel.ResultValueBean>();
    private MedicationRouteItemAdapter itemAdapter;

    /**
     * One nhName per item in giveItems, in the same order.
     */
    private List<String> strList = new ArrayList<String>();
    /**
     * Autocomplete entries; only items with a non-empty nhCode are added, so this list can be
     * shorter than giveItems.
     */
    private List<MedicationRouteInfo> meList = new ArrayList<MedicationRouteInfo>();

    private MedicationRouteAutoCompleteAdapter MyAdapter;
    private ArrayAdapter<String> arrayAdapter;

    /**
     * 是否是Activity
     */
    @Override
    protected boolean IsActivity() {
        return false;
    }

    /**
     * 获取布局Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_medication_route;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected void setSettings() {
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        //服用方式的模糊查询从1个汉字开始
        actv_keyword.setThreshold(1);

        // The recycler and its adapters must exist before getData runs, because the reply handler
        // writes to itemAdapter without a null check.
        initRecyclerView();
        initListener();
        getData();
        // Pull-to-refresh repeats the query with the keyword currently in et_keyword.
        lRecyclerview.setOnRefreshListener(() -> {
            getData();
        });
    }

    /**
     * 用户操作事件
     */
    private void initListener() {
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                LogUtils.i(TAG, "beforeTextChanged");
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                LogUtils.i(TAG, "onTextChanged");
            }
            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.i(TAG, "afterTextChanged()");
                // Each keystroke starts a new request, so replies can arrive out of order; the
                // keyword check in onNext discards any reply that is out of date.
                getData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Captured once here so the reply handler can compare it with the field's text when the
        // reply arrives.
        String keyword = et_keyword.getText().toString().trim();

        // bindToLifecycle ties the subscription to the activity's lifecycle, so a reply that
        // arrives after the screen is gone is not delivered.
        Api.getService().findMedidictUsage("2015121000006",keyword)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<DrugUsageModel.ResultValueBean>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                        // The pull-to-refresh indicator is closed on failure too; the lists and
                        // the display stay as they were.
                        lRecyclerview.refreshComplete(ConstConfig.defaultPageSize);
                    }

                    @Override
                    public void onNext(BaseResult<List<DrugUsageModel.ResultValueBean>> listBaseResult) {
                        hideLoading();
                        // Called before the keyword check, so even a discarded reply ends the
                        // refresh animation.
                        lRecyclerview.refreshComplete(ConstConfig.defaultPageSize);
                        // A null result, or one for a keyword that is no longer in et_keyword,
                        // leaves the previously shown items in place.
                        if(listBaseResult==null || !keyword.equals(et_keyword.getText().toString().trim())){
                            return;
                        }
                        // All three lists are emptied before refilling, so a new reply replaces
                        // the old results instead of adding to them.
                        if(ListUtils.isNoEmpty(giveItems)){
                            giveItems.clear();
                        }
                        if(ListUtils.isNoEmpty(strList)){
                            strList.clear();
                        }
                        if(ListUtils.isNoEmpty(meList)){
                            meList.clear();
                        }
                        // A null or empty result value leaves giveItems empty, and the list below
                        // is then shown empty.
                        if(ListUtils.isNoEmpty(listBaseResult.getResultValue())){
                            giveItems.addAll(listBaseResult.getResultValue());
                        }
                        if(ListUtils.isNoEmpty(giveItems)){
                            for(int i = 0;i<giveItems.size();i++){
                                DrugUsageModel.ResultValueBean entity = giveItems.get(i);
                                strList.add(entity.getNhName());

                                // For example, three results where one lacks nhCode give three
                                // entries in giveItems and strList but only two in meList.
                                if(StringUtils.isNoEmpty(entity.getNhCode())){
                                    MedicationRouteInfo me = new MedicationRouteInfo(entity.getId(),entity.getNhCode(),entity.getNhName(),entity.getNhPy());
                                    meList.add(me);
                                }
                            }
                        }
                        // The adapter gets the same giveItems instance, so positions in the list
                        // match indexes used by the click handler.
                        itemAdapter.setDataList(giveItems);
                        itemAdapter.notifyDataSetChanged();

                        // Guarded because arrayAdapter is not assigned in this class.
                        if (arrayAdapter != null) {
                            arrayAdapter.notifyDataSetChanged();
                        }

                        if (MyAdapter != null) {
                            MyAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void initRecyclerView() {
        lRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        //adapter
        itemAdapter = new MedicationRouteItemAdapter(this);
        lRecyclerview.setAdapter(new LRecyclerViewAdapter(itemAdapter));
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bounds check stops a tap on a stale position from reading past the current
                // items.
                if(ListUtils.isNoEmpty(giveItems) && position<giveItems.size()){
                    DrugUsageModel.ResultValueBean model = giveItems.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("recipe",model);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

        // The autocomplete adapter is built over meList, and getData notifies it after refilling
        // that list.
        MyAdapter = new MedicationRouteAutoCompleteAdapter(context,android.R.layout.simple_list_item_1, meList);
        actv_keyword.setAdapter(MyAdapter);
        //当item被点击的时候回调
        actv_keyword.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG,"actv_keyword  position = "+position+" id = "+id);
                Log.i(TAG,"actv_keyword.getText().toString() = "+actv_keyword.getText().toString());

                // The pick is resolved by name, not by position: the first item in giveItems whose
                // nhName equals the field text is returned. If no item matches, nothing happens
                // and the screen stays open.
                String nhName = actv_keyword.getText().toString();
                if(StringUtils.isNoEmpty(nhName)){
                    for(DrugUsageModel.ResultValueBean mode : giveItems){
                        if(nhName.equals(mode.getNhName())){
                            Intent intent = new Intent();
                            intent.putExtra("recipe",mode);
                            setResult(RESULT_OK,intent);
                            finish();
                            return;
                        }
                    }

                }
            }
        });
    }
}
