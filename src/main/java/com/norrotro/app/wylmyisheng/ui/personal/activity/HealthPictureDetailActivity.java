/*
 * Shows the details of one HealthModel passed through the Intent as a list: a header row with its
 * title and description, then rows that each hold up to two record images with type labels.
 * Tapping a row either opens a link in an outside viewer or opens PreviewImage over all of the
 * record's images, starting at the one tapped. Pull-to-refresh is wired up, but its handlers only
 * end the refresh animation, and load-more is turned off.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.SpaceItemDecoration;
import com.norrotro.app.wylmyisheng.common.util.DimenUtils;
import com.norrotro.app.wylmyisheng.common.view.SupportRecyclerView;
import com.norrotro.app.wylmyisheng.http.model.HealthModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.HealthDetailShowModel;
import com.norrotro.app.wylmyisheng.model.ImageBDInfo;
import com.norrotro.app.wylmyisheng.model.ImageInfo;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.HealthPictureDetailAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.OnListItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HealthPictureDetailActivity extends XActivity {
    @BindView(R.id.recyclerview)
    SupportRecyclerView recyclerview;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;

    private HealthPictureDetailAdapter adapter;
    private int currentPage = 0;
    private int totalPage = 4;
    String rid = "sd";
    /**
     * Rows for the adapter: type 0 is the header, type 1 an image pair with path and label in
     * show1/show2 and show3/show4.
     */
    private List<HealthDetailShowModel> listAll = new ArrayList<>();

    private void initrecycle() {
        // With no HealthModel the list stays empty and the adapter is built over an empty list.
        if (healthdata != null) {
            HealthDetailShowModel healthDetailShowModel = new HealthDetailShowModel();
            healthDetailShowModel.setType(0);
            healthDetailShowModel.setShow1(healthdata.getInfoTitle());
            healthDetailShowModel.setShow2(healthdata.getInfoDesc());
            listAll.add(healthDetailShowModel);
            if (healthdata.getMedicalrecords_imgdtl() != null) {
                // Two images per row
                for (int i = 0; i < healthdata.getMedicalrecords_imgdtl().size(); i++) {
                    HealthDetailShowModel healthDetailShowModel2 = new HealthDetailShowModel();
                    healthDetailShowModel2.setType(1);
                    healthDetailShowModel2.setShow1(healthdata.getMedicalrecords_imgdtl().get(i).getImgpath());
                    healthDetailShowModel2.setShow2(getConvert(healthdata.getMedicalrecords_imgdtl().get(i).getPicturetype()));
                    // This extra i++ plus the loop's own i++ advances two images per row. Example
                    // with 3 images: the first pass takes images 0 and 1, the second takes image 2
                    // and leaves show3/show4 unset.
                    i++;
                    if (i < healthdata.getMedicalrecords_imgdtl().size()) {
                        healthDetailShowModel2.setShow3(healthdata.getMedicalrecords_imgdtl().get(i).getImgpath());
                        healthDetailShowModel2.setShow4(getConvert(healthdata.getMedicalrecords_imgdtl().get(i).getPicturetype()));
                    }
                    listAll.add(healthDetailShowModel2);
                }
            }
        }

        adapter = new HealthPictureDetailAdapter(listAll, this, R.layout.item_healthpicture_0, R.layout.item_healthpicture);
        adapter.setOnItemClickListener(new OnListItemClickListener<HealthDetailShowModel>() {
            @Override
            public void onItemClick(View v, int position, HealthDetailShowModel data) {
                // Rows whose show5 equals "lj" are opened as a link: show6 is joined to the API
                // base URL and handed to ACTION_VIEW.
                if (!TextUtils.isEmpty(data.getShow5()) && data.getShow5().equals("lj")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(Api.API_BASE_URL + "/" + data.getShow6());
                    intent.setData(content_url);
                    startActivity(intent);

                } else {
                    ImageBDInfo bdInfo = new ImageBDInfo();
                    bdInfo.x = recyclerview.getLeft();
                    bdInfo.y = recyclerview.getTop();
                    // The width is half the row's width because each row holds two images side by
                    // side.
                    bdInfo.width = v.getWidth() / 2;
                    bdInfo.height = v.getHeight();
                    Intent intent = new Intent(HealthPictureDetailActivity.this, PreviewImage.class);
                    ArrayList<ImageInfo> imageInfos = new ArrayList<>();

                    // The preview gets every image of the record as an absolute URL, not only the
                    // pair in the tapped row, so it can page through all of them.
                    for (int j = 0; j < healthdata.getMedicalrecords_imgdtl().size(); j++) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.hdurl = Api.API_BASE_URL + "/" + healthdata.getMedicalrecords_imgdtl().get(j).getImgpath();
                        imageInfo.height = v.getHeight();
                        imageInfo.width = v.getWidth() / 2;
                        imageInfos.add(imageInfo);
                    }
                    intent.putExtra("data", imageInfos);
                    intent.putExtra("bdinfo", bdInfo);
                    if (!TextUtils.isEmpty(data.getShow14())) {
                        int index;
                        // Maps the row position and the side to an image index. Position 0 is the
                        // header, so row p holds images 2p-2 and 2p-1. Example: the right image
                        // (show14 "2") at position 1 gives 2, then 1 after the decrement below;
                        // any other show14 at position 1 gives 1, then 0.
                        if (data.getShow14().equals("2")) {
                            index = position * 2;
                        } else {
                            index = position * 2 - 1;
                        }
                        // The check runs on the 1-based value before the decrement, so the preview
                        // opens only for an image that exists. Example: with 3 images, the right
                        // side of row 2 gives 4, which is greater than 3, so nothing opens.
                        if (index <= healthdata.getMedicalrecords_imgdtl().size()) {
                            index = index - 1;
                            intent.putExtra("index", index);

                            intent.putExtra("type", 3);
                            startActivity(intent);
                            // Slides the preview in from the right and this list out to the left.
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }
                }
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(recyclerview.getContext()));
        recyclerview.setAdapter(adapter);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new SpaceItemDecoration(DimenUtils.dpToPxInt(0)));
        // Only pull-down refresh is enabled. The listener below ends it at once, since nothing is
        // reloaded.
        refresh.setLoadMore(false);
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    /**
     * Turns a picture type code into its display label. An empty or null code and any unknown code
     * give the same label as MEDICAL; for example "REPORT" gives "化验单".
     */
    public String getConvert(String type) {
        if (TextUtils.isEmpty(type)) {
            return "病历";
        }
        String content = "";
        switch (type) {
            case "PRESCRIPTION":
                content = "处方";
                break;
            case "REPORT":
                content = "化验单";
                break;
            case "MEDICAL":
                content = "病历";
                break;
            case "INSPECTION":
                content = "检查报告";
                break;
            // This case key is already the display text, so it maps to itself.
            case "采集表":
                content = "采集表";
                break;
            case "CHECKLIST":
                content = "检验单";
                break;
            case "MOTIONDATA":
                content = "运动数据";
                break;
            case "SLEEPDATA":
                content = "睡眠数据";
                break;
            case "PATIENTDESCRIBED":
                content = "病人自述";
                break;
            default:
                content = "病历";
                break;
        }
        return content;
    }

    /**
     * Attaches the empty view, redraws the list and stops both refresh indicators.
     */
    private void complete() {
        recyclerview.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
        refresh.finishRefresh();
        refresh.finishRefreshLoadMore();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be read before initrecycle(), which builds every row from healthdata.
        healthdata = (HealthModel) getIntent().getSerializableExtra("HEALTH");
        initrecycle();
    }

    private HealthModel healthdata;

    public void onClick(View view) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_recyclerview;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }

    private class RefreshListener extends MaterialRefreshListener {

        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // No data is fetched; both callbacks just end the refresh and load-more animations.
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
        }


    }

}
