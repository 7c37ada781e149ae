/*
 * Shows one patient's consultation intake: name, sex, age, illness time, fee, hospital-visit and
 * diagnosis flags, descriptions and attached images. initData reads the inquiry id from the
 * Intent, starts the request and then sets up the image grid. The response fills the views and the
 * preview URL list, and tapping a thumbnail opens a full-screen preview at that thumbnail's index.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.util.PriceUtil;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.ImageModel;
import com.norrotro.app.wylmyisheng.model.PatientConsulInfo;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.ImageAdapter;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PaitientInfoActivity extends XActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_patient_time)
    TextView tv_patient_time;
    @BindView(R.id.tv_has_goHospital)
    TextView tv_has_goHospital;
    @BindView(R.id.tv_has_sure)
    TextView tv_has_sure;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_disease_des)
    TextView tv_disease_des;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_sure_des)
    TextView tv_sure_des;
    @BindView(R.id.ll_sure_des)
    LinearLayout ll_sure_des;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned in initView, which initData calls right after starting the request; the response
     * callback passes the image list to it.
     */
    private ImageAdapter imageAdapter;
    /**
     * Full image URLs for the preview, each one API_BASE_URL plus an image path, added in the same
     * order as the thumbnails so that a thumbnail's position equals its preview index.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        String submitInquiryId = getIntent().getStringExtra(IntentString.KEY);
        getData(submitInquiryId);
        initView();
    }

    private void initView(){
        // The grid shows five thumbnails per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,5));
        imageAdapter=new ImageAdapter(this);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is used directly as the starting index into imageList.
                ImagePreview
                        .getInstance()
                        // 上下文
                        .setContext(PaitientInfoActivity.this)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)
                        // 图片的路径
                        .setImageList(imageList)
                        .setEnableDragClose(true)
                        .start(); // 启动
            }
        });

        tv_back.setOnClickListener(v -> finish());
    }

    /**
     * Same docViewConsultInfo query as in OnlineOrderActivity, with the stored user's userId as
     * doctor id, or an empty string when no user is stored.
     */
    private void getData(String orderId){
        UserInfo userInfo= SaveUserInfoUtils.getInstance().getUserInfo();
        String doctor_id="";
        if (userInfo!=null){
            doctor_id=userInfo.getUserId();
        }
        Api.getRxbService().docViewConsultInfo(orderId,doctor_id)
                .compose(XApi.<PatientConsulInfo>getApiTransformer())
                .compose(XApi.<PatientConsulInfo>getScheduler())
                .compose(this.<PatientConsulInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<PatientConsulInfo>() {
                    @Override
                    public void onNext(PatientConsulInfo t) {
                        // A null body or a null result value is ignored, so every field keeps its
                        // layout text.
                        if (t == null || t.getResultValue()==null){
                            return;
                        }
                        PatientConsulInfo.ResultValueBean affirm=t.getResultValue();
                        tv_name.setText(affirm.getPatientName());
                        tv_sex.setText(StringUtils.getGender(affirm.getPatientSex()));
                        tv_age.setText(affirm.getPatientAge());
                        tv_patient_time.setText(affirm.getIllnessTime());
                        PriceUtil.setTextPrice(tv_fee,""+affirm.getPrice());
                        // "1" shows 是 (yes); any other value, null included, shows 否 (no). The
                        // diagnosis flag below is handled the same way.
                        tv_has_goHospital.setText("1".equals(affirm.getIsGoHos())?"是":"否");
                        tv_has_sure.setText("1".equals(affirm.getIsSureDiag())?"已确诊":"未确诊");
                        // The diagnosis block is made visible only for "1"; otherwise it keeps
                        // whatever visibility the layout gives it.
                        if ("1".equals(affirm.getIsSureDiag())){
                            ll_sure_des.setVisibility(View.VISIBLE);
                            tv_sure_des.setText(affirm.getDiagnoseStr());
                            // ScrollingMovementMethod lets long text scroll inside the TextView's
                            // fixed height; the question and illness description get the same
                            // treatment below.
                            tv_sure_des.setMovementMethod(ScrollingMovementMethod.getInstance());
                        }
                        tv_disease_des.setText(affirm.getIllnessDesc());
                        tv_question.setText(affirm.getQuestion());
                        tv_question.setMovementMethod(ScrollingMovementMethod.getInstance());
                        tv_disease_des.setMovementMethod(ScrollingMovementMethod.getInstance());

                        // With one or more images, the adapter gets the list and each path is
                        // prefixed with API_BASE_URL, so a path "img/1.jpg" becomes API_BASE_URL +
                        // "img/1.jpg". With a null or empty list the grid is hidden.
                        if (t.getResultValue().getNoticeImgDtls()!=null && t.getResultValue().getNoticeImgDtls().size()>0){
                            imageAdapter.setDataList(t.getResultValue().getNoticeImgDtls());
                            //往图片预览集合里面添加图片路径
                            List<ImageModel> data=affirm.getNoticeImgDtls();
                            imageAdapter.setDataList(data);
                            for (int i = 0; i < data.size(); i++) {
                                imageList.add(Api.API_BASE_URL + data.get(i).getImgpath());
                            }
                        }else {
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }



    /**
     * No presenter is used; the request is made directly from this activity.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return true;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every bound id, including ll_sure_des and recyclerView, or
        // binding throws.
        return R.layout.activity_patient_info;
    }
}
