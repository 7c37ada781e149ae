/*
 * Shows the details of one treatment record, text plus an image grid. initData reads patientId,
 * nhCode and a serialized record bean from the launching Intent, and closes the screen with a
 * toast if any is missing. Otherwise it binds the views and asks the presenter for the record's
 * details. The first load and every pull-to-refresh send the same request, built from the bean's
 * treadId and treadType. findUserInfoTreadHealthDescResult fills five text fields and refills one
 * shared URL list. The 3-column grid adapter and the full-screen image preview both read that
 * list.
 */
package com.norrotro.modulehealthfile.healthFile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cc.shinichi.library.ImagePreview;

import com.norrotro.libbase.base.MBaseActivity;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.widget.MyTitleBar;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.presenter.FirstVisitDataPresenter;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindUserInfoTreadHealthDescResponse;
import com.norrotro.modulehealthfile.healthFile.adapter.ImageListAdapter;
import com.norrotro.modulehealthfile.healthFile.fragment.request.FindUserInfoTreadHealthDescRequest;
import com.norrotro.modulehealthfile.healthFile.response.FindUserInfoTreadHealthResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

import java.util.ArrayList;
import java.util.List;

public class FirstVisitDataActivity extends MBaseActivity<FirstVisitDataPresenter> {

    private MyTitleBar myTitleBar;
    private View cl_view;
    private TextView tv_noData;
    private TextView tv_titleTip;
    private TextView tv_title;
    private TextView tv_contentTip;
    private TextView tv_content;
    private TextView tv_contentTip2;
    private TextView tv_content2;
    private TextView tv_contentTip3;
    private TextView tv_content3;
    private TextView tv_contentTip4;
    private TextView tv_content4;
    private SwipeRefreshLayout srl;
    private RecyclerView rv_list;

    private ImageListAdapter imageListAdapter;
    /**
     * Image URLs for the grid. This one list object is handed to ImageListAdapter and to
     * ImagePreview, and it is cleared and refilled in place rather than reassigned.
     */
    private List<String> list = new ArrayList<>();

    private String patientId;
    private String nhCode;
    /**
     * Record picked on the previous screen; its treadId and treadType identify the record in every
     * detail request this screen sends.
     */
    private FindUserInfoTreadHealthResponse.ResultBean resultBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_visit_data;
    }

    @Override
    public FirstVisitDataPresenter newP() {
        return new FirstVisitDataPresenter();
    }

    @Override
    protected boolean IsActivity() {
        return false;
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
        patientId = getIntent().getStringExtra("patientId");
        nhCode = getIntent().getStringExtra("nhCode");
        resultBean = (FindUserInfoTreadHealthResponse.ResultBean) getIntent().getSerializableExtra("IntentSerializableType");
        // All three extras are required. TextUtils.isEmpty treats an empty string the same as
        // null, and the early return means no view is ever bound for a bad launch.
        if (TextUtils.isEmpty(patientId) || resultBean == null || TextUtils.isEmpty(nhCode)) {
            showToast("-15001参数错误");
            finish();
            return;
        }

        // initView must come first, because the listener, grid, label and visibility calls after
        // it all dereference the views it binds.
        initView();
        initListener();
        initRecyclerView();
        setTitle();
        // Content and the empty-state text both stay hidden during the first request, so only the
        // refresh spinner is visible until a result arrives.
        cl_view.setVisibility(View.GONE);
        tv_noData.setVisibility(View.GONE);
        srl.setRefreshing(true);
        getData();
    }

    private void initView() {
        myTitleBar = findViewById(R.id.myTitleBar);
        cl_view = findViewById(R.id.cl_view);
        tv_noData = findViewById(R.id.tv_noData);
        tv_titleTip = findViewById(R.id.tv_titleTip);
        tv_title = findViewById(R.id.tv_title);
        tv_contentTip = findViewById(R.id.tv_contentTip);
        tv_content = findViewById(R.id.tv_content);
        tv_contentTip2 = findViewById(R.id.tv_contentTip2);
        tv_content2 = findViewById(R.id.tv_content2);
        tv_contentTip3 = findViewById(R.id.tv_contentTip3);
        tv_content3 = findViewById(R.id.tv_content3);
        tv_contentTip4 = findViewById(R.id.tv_contentTip4);
        tv_content4 = findViewById(R.id.tv_content4);
        srl = findViewById(R.id.srl);
        rv_list = findViewById(R.id.rv_list);
    }

    /**
     * Section labels are fixed text; the matching values are filled only when a detail response
     * arrives.
     */
    private void setTitle() {
        //主诉：
        tv_titleTip.setText("主诉：");
        //病史：
        tv_contentTip.setText("病史：");
        //检查结果：
        tv_contentTip2.setText("检查结果：");
        //诊断：
        tv_contentTip3.setText("诊断：");
        //处理：
        tv_contentTip4.setText("处理：");
    }

    private void initListener() {
        //下拉刷新
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh re-sends the identical request for the same record; nothing from the
                // previous response is reused.
                getData();
            }
        });
    }

    /**
     * 初始化图片list
     */
    private void initRecyclerView() {
        //设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        // Three columns, so for example seven images lay out as rows of 3, 3 and 1.
        rv_list.setLayoutManager(gridLayoutManager);
        //设置适配器
        imageListAdapter = new ImageListAdapter(context, list, new ImageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the preview only when the tapped position still falls inside the current
                // list.
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    lockImage(position, list);
                }
            }
        });
        rv_list.setAdapter(imageListAdapter);
    }

    /**
     * Turns the spinner off only if it is showing, so calling it more than once is harmless.
     */
    public void stopRefresh() {
        if (srl.isRefreshing()) srl.setRefreshing(false);
    }

    /**
     * 查看详情（根据类型，调用查看接口）
     */
    private void getData() {
        findUserInfoTreadHealthDesc(resultBean.getTreadId(), resultBean.getTreadType());
    }

    /**
     * 根据医疗记录id查询电子病历详情
     * resultBean.getTreadId()
     */
    private void findUserInfoTreadHealthDesc(String id, String treadType) {
        // The request carries patientId and nhCode from the Intent, and the record's id as rid.
        FindUserInfoTreadHealthDescRequest findUserInfoTreadHealthDescRequest = new FindUserInfoTreadHealthDescRequest();
        findUserInfoTreadHealthDescRequest.setPatientId(patientId);
        findUserInfoTreadHealthDescRequest.setRid(id);
        findUserInfoTreadHealthDescRequest.setNhCode(nhCode);
        findUserInfoTreadHealthDescRequest.setTreadType(treadType);
        getP().findUserInfoTreadHealthDesc(findUserInfoTreadHealthDescRequest);
    }

    /**
     * 根据医疗记录id查询详情
     */
    public void findUserInfoTreadHealthDescResult(FindUserInfoTreadHealthDescResponse bean) {
        // A null response switches to the no-data text instead of showing empty fields.
        if (bean != null) {
            cl_view.setVisibility(View.VISIBLE);
            tv_noData.setVisibility(View.GONE);
            //标题
            tv_title.setText(bean.getChiefComplain());
            //内容
            tv_content.setText(bean.getMedicalHistory());
            //内容
            tv_content2.setText(bean.getInspectionResults());
            //内容
            tv_content3.setText(bean.getDiagnosis());
            //内容
            tv_content4.setText(bean.getMedicalTreatment());

            // Clearing first stops a refresh from appending duplicates: a record with 2 images
            // still shows 2 after two refreshes, not 6.
            if (ListUtils.isNoEmpty(list)) list.clear();
            if (ListUtils.isNoEmpty(bean.getMedicalrecords_imgdtl())) {
                for (FindUserInfoTreadHealthDescResponse.HealthPatientImageVosBean imagesBean : bean.getMedicalrecords_imgdtl()) {
                    // The full URL is API_BASE_URL followed directly by imgpath, with no separator
                    // inserted between them.
                    list.add(HealthApi.API_BASE_URL + imagesBean.getImgpath());
                }
            }
            // The adapter is notified even when the new response has no images, so a grid from an
            // earlier load is emptied.
            imageListAdapter.notifyDataSetChanged();
        } else {
            cl_view.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查看上传的图片
     */
    private void lockImage(int selectPosition, List<String> list) {
        // The preview starts at the tapped thumbnail and can page through the whole list; tapping
        // the third thumbnail gives index 2.
        if (ListUtils.isNoEmpty(list)) {
            ImagePreview
                    .getInstance()
                    .setContext(context)
                    // 设置从第几张开始看（索引从0开始）
                    .setIndex(selectPosition)
                    .setImageList(list)
                    // 是否启用上拉/下拉关闭
                    .setEnableDragClose(true)
                    // 开启预览
                    .start();
        }
    }
}
