/*
 * Lets the user search a medicine list by keyword, page through the results 20 at a time, and pick
 * one entry. initData fixes the list type and orgId once, and both are sent with every query.
 * getData starts a fresh query at page 1, while load-more moves to the next page; both end in
 * search, which shares the page counter with them. Each search reads the keyword at send time and
 * drops a reply whose keyword no longer matches the field. A tapped item is not returned at once:
 * checkDrugsIsDuMa hands it to the presenter with the drug name, and checkDrugsIsDuMaResult then
 * either returns it to the caller or shows a dialog.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.ConstString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.RecipeMedicineMode;
import com.norrotro.app.wylmyisheng.ui.personal.activity.presenter.RecipeSearchPresenter;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.CheckDrugsIsDuMaRequest;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.RecipeItemAdapter;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.DialogUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;

/**
 * Search screen for medicine entries. A tapped result is first checked against the restricted
 * drugs, and one that passes is returned to the caller as the "recipe" extra with RESULT_OK.
 */
public class RecipeSearchActivity extends XActivity<RecipeSearchPresenter> {
    /**
     * Holds the shown results. A page-1 reply replaces the list and a later page appends to it.
     */
    private RecipeItemAdapter itemAdapter;
    private String TAG="RecipeSearchActivityLog";
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerview;
    private  String medidictType;
    /**
     * Page number, starting at 1. getData resets it to 1, load-more increases it, and a failed
     * load of any page above 1 moves it back.
     */
    private int page=1;
    /**
     * Page size sent with each query, also passed to refreshComplete.
     */
    private int rows=20;
    private String orgId;

    @Override
    public void initData(Bundle savedInstanceState) {
       // Type 1, which is also the default when the extra is absent, selects RECIPE_TYPE_CWEST.
       // Any other value selects RECIPE_TYPE_CH.
       int type = getIntent().getIntExtra("IntentIntegerType", 1);
        orgId = getIntent().getStringExtra("IntentStringType");
        // A missing or empty extra falls back to the "orgId" value stored in MMKV.
        if(TextUtils.isEmpty(orgId)){
            orgId = MMKVUtil.getString("orgId");
        }
        if(type == 1){
            medidictType = ConstString.RECIPE_TYPE_CWEST;
        }else{
            medidictType = ConstString.RECIPE_TYPE_CH;
        }
        lRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        itemAdapter = new RecipeItemAdapter(this);
        lRecyclerview.setAdapter(new LRecyclerViewAdapter(itemAdapter));
        // With pull-to-refresh off, the list changes only through load-more or through a reset by
        // getData.
        lRecyclerview.setPullRefreshEnabled(false);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(ListUtils.isNoEmpty(itemAdapter.getDataList())){
                    // The position is checked against the list size, so a tap outside the data
                    // range does nothing.
                    if(position<itemAdapter.getDataList().size()){
                        RecipeMedicineMode.ResultValueBean.ResultBean bean = itemAdapter.getDataList().get(position);
                        checkDrugsIsDuMa(bean, bean.getMediname());
                    }
                }
            }
        });
        initListener();
        // The first load uses whatever text the keyword field holds at this point.
        getData();
    }

    private void initListener(){

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the search button shows the loading dialog here. Typing reloads without it.
                showLoading("加载中...");
                getData();
            }
        });
        lRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page moves forward before the request, and onFail moves it back if the
                // request fails.
                page++;
                showLoading("加载中...");
                search();
            }
        });

        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.i(TAG, "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.i(TAG, "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.i(TAG, "afterTextChanged()");
                // Every edit restarts at page 1, so fast typing sends one request per change. The
                // keyword check in onNext drops the replies that have gone stale.
                getData();
            }
        });
    }

    @Override
    protected boolean IsActivity() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipe_search;
    }


    @Override
    protected void setSettings() {

    }

    @Override
    public RecipeSearchPresenter newP() {
        return new RecipeSearchPresenter();
    }

    @Override
    protected String getMessage() {
        return "正在搜索...";
    }

    private void getData() {
        page = 1;
        // Clearing the no-more flag lets load-more work again for the new query.
        lRecyclerview.setNoMore(false);
        search();

    }

    private void search(){

        // The trimmed keyword is captured for this request and compared with the field again when
        // the reply arrives.
        String medicineKey = et_keyword.getText().toString().trim();

        // The call goes through the API transformer and the scheduler, and is bound to this
        // activity's lifecycle so the subscription ends with the screen.
        Api.getService().findMedidictList(medidictType, medicineKey, orgId,page, rows).compose(XApi.<RecipeMedicineMode>getApiTransformer())
                .compose(XApi.<RecipeMedicineMode>getScheduler())
                .compose(this.<RecipeMedicineMode>bindToLifecycle())
                .subscribe(new ApiSubscriber<RecipeMedicineMode>() {
                    @Override
                    public void onNext(RecipeMedicineMode modes) {
                        // The loading and refresh indicators are cleared before the staleness
                        // check, so they also stop for replies that are dropped.
                        hideLoading();
                        stopRefresh();
                        // A reply for a keyword that is no longer in et_keyword is dropped.
                        if (!medicineKey.equals(et_keyword.getText().toString().trim())) {
                            return;
                        }
                        if (modes != null) {

                             // No more pages are offered when resultValue is null or its result
                             // list is empty. For example, if page 3 returns 0 items, load-more
                             // stops. A null result list inside a non-null resultValue does not
                             // set this flag.
                             if (modes.getResultValue()==null || (modes.getResultValue().getResult()!=null && modes.getResultValue().getResult().size() < 1)) {
                                lRecyclerview.setNoMore(true);
                            }
                            if (modes.getResultValue() != null) {
                                // Example with rows 20: page 1 replaces the list with items 1–20,
                                // and page 2 appends items 21–40.
                                if (page == 1) {
                                    itemAdapter.setDataList(modes.getResultValue().getResult());
                                } else {
                                    itemAdapter.addAll(modes.getResultValue().getResult());

                                }
                            }


                        }else {
                            // A null reply also ends paging.
                            lRecyclerview.setNoMore(true);
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                        stopRefresh();
                        // Moving back to the failed page makes the next load-more request it
                        // again. Page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    public void stopRefresh() {
        lRecyclerview.refreshComplete(rows);
    }


    private void checkDrugsIsDuMa(RecipeMedicineMode.ResultValueBean.ResultBean resultBean,String drugName){
        CheckDrugsIsDuMaRequest request = new CheckDrugsIsDuMaRequest();
        // The doctor id is set only when stored user info exists. Otherwise the request carries
        // just the drug name.
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if(userInfo!=null){
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setDrugName(drugName);
        // The tapped bean travels with the request so that the same item can be returned once the
        // check passes.
        getP().checkDrugsIsDuMa(request,resultBean);
    }

    /**
     * On pass, the tapped item is returned as the "recipe" extra with RESULT_OK. Otherwise a dialog
     * explains the refusal and the screen stays open.
     */
    public void checkDrugsIsDuMaResult(boolean pass,RecipeMedicineMode.ResultValueBean.ResultBean resultBean){
        if(pass){
            Intent intent = new Intent();
            intent.putExtra("recipe",resultBean);
            // The result is set before finish so the calling screen receives it.
            setResult(RESULT_OK,intent);
            RecipeSearchActivity.this.finish();
        }else {
            DialogUtils.showMessageDialog(context,null,"该药品属于毒麻类、精神类、放射性、特殊药品，不允许开具。",null,"知道了",Gravity.CENTER,null,null);
        }
    }
}
