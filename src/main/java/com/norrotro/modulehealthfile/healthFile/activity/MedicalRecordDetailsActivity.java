/*
 * Shows the title, description and attached images of one treatment record, with an empty-state
 * view when no details come back. initData checks the same three intent extras as the prescription
 * list, hides both the content and the empty views, and sends a details request through the
 * presenter; pulling to refresh sends it again. When findUserInfoTreadHealthDescResult receives a
 * response, it fills the text views and rebuilds the image URL list. Tapping a grid cell opens a
 * full-screen preview of that list at the tapped index.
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
import com.norrotro.modulehealthfile.healthFile.activity.presenter.MedicalRecordPresenter;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindUserInfoTreadHealthDescResponse;
import com.norrotro.modulehealthfile.healthFile.adapter.ImageListAdapter;
import com.norrotro.modulehealthfile.healthFile.fragment.request.FindUserInfoTreadHealthDescRequest;
import com.norrotro.modulehealthfile.healthFile.response.FindUserInfoTreadHealthResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊疗记录详情
 */
public class MedicalRecordDetailsActivity extends MBaseActivity<MedicalRecordPresenter> {
    private MyTitleBar myTitleBar;
    private TextView tv_title;
    private TextView tv_content;
    private View cl_view;
    private TextView tv_noData;
    private ImageListAdapter imageListAdapter;
    private SwipeRefreshLayout srl;
    private RecyclerView rv_list;

    private String patientId;
    private String nhCode;//治疗记录类型
    private FindUserInfoTreadHealthResponse.ResultBean resultBean;
    /**
     * Full image URLs, shared with the grid adapter and refilled in place on each response.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_medical_record_details;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public MedicalRecordPresenter newP() {
        return new MedicalRecordPresenter();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        patientId = getIntent().getStringExtra("patientId");
        nhCode = getIntent().getStringExtra("nhCode");
        resultBean = (FindUserInfoTreadHealthResponse.ResultBean) getIntent().getSerializableExtra("IntentSerializableType");
        // A missing patientId, nhCode or record closes the screen with an error toast before any
        // view is touched.
        if (TextUtils.isEmpty(patientId) || resultBean == null || TextUtils.isEmpty(nhCode)) {
            showToast("-15001参数错误");
            finish();
            return;
        }
        initView();
        initListener();
        initRecyclerView();
        // Both the content block and the no-data text stay hidden until the first response decides
        // which one to show.
        cl_view.setVisibility(View.GONE);
        tv_noData.setVisibility(View.GONE);
        srl.setRefreshing(true);
        getData();
    }

    @Override
    protected void setSettings() {

    }

    private void initView() {
        myTitleBar = findViewById(R.id.myTitleBar);
        cl_view = findViewById(R.id.cl_view);
        tv_noData = findViewById(R.id.tv_noData);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        srl = findViewById(R.id.srl);
        rv_list = findViewById(R.id.rv_list);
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
        // Images are laid out three per row.
        rv_list.setLayoutManager(new GridLayoutManager(context, 3));
        imageListAdapter = new ImageListAdapter(context, list, new ImageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(list)) {
                    // Skips taps whose position is past the end of the current list.
                    if (position < list.size()) {
                        lockImage(position, list);
                    }
                }
            }
        });
        rv_list.setAdapter(imageListAdapter);
    }

    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    private void getData() {
        findUserInfoTreadHealthDesc(resultBean.getTreadId(), resultBean.getTreadType());
    }

    private void findUserInfoTreadHealthDesc(String rid, String treadType) {
        FindUserInfoTreadHealthDescRequest request = new FindUserInfoTreadHealthDescRequest();
        request.setPatientId(patientId);
        request.setRid(rid);
        request.setNhCode(nhCode);
        request.setTreadType(treadType);
        getP().findUserInfoTreadHealthDesc(request);
    }

    /**
     * A non-null response shows the content block. A null response shows the no-data text instead
     * and leaves the previous image list unchanged.
     */
    public void findUserInfoTreadHealthDescResult(FindUserInfoTreadHealthDescResponse response) {
        if (response != null) {
            cl_view.setVisibility(View.VISIBLE);
            tv_noData.setVisibility(View.GONE);
            tv_title.setText(response.getTitle());
            tv_content.setText(response.getContentDesc());

            if (ListUtils.isNoEmpty(list)) {
                list.clear();
            }
            if (ListUtils.isNoEmpty(response.getHealthPatientImageVos())) {
                for (FindUserInfoTreadHealthDescResponse.HealthPatientImageVosBean bean : response.getHealthPatientImageVos()) {
                    // Each URL is HealthApi.API_BASE_URL followed directly by the image path, with
                    // no separator added. For a path "img/1.jpg", the entry is the base URL string
                    // with "img/1.jpg" appended.
                    list.add(HealthApi.API_BASE_URL + bean.getImagePath());
                }
            }
            imageListAdapter.notifyDataSetChanged();
        } else {
            cl_view.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the preview on the whole list starting at position, so the user can swipe to the other
     * images, and drag-to-close is enabled. Does nothing for an empty list.
     */
    private void lockImage(int position, List<String> listPic) {
        if (ListUtils.isNoEmpty(listPic)) {
            ImagePreview
                    .getInstance()
                    .setContext(context)
                    .setIndex(position)
                    .setImageList(listPic)
                    .setEnableDragClose(true)
                    .start();
        }
    }

}
