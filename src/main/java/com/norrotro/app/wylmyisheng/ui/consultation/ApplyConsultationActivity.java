/*
 * Builds a consultation request form: three text boxes with live character counters, two yes/no
 * pairs drawn as radio-style icons, two three-column image grids that each end in an add tile, and
 * a grid of six purpose options. initData wires the listeners and creates the adapters before
 * seeding the lists, because the seed methods notify those adapters. Tapping an add tile records
 * which grid it came from in addImageType and opens a single-image picker. The picker callback
 * reads that field and inserts the chosen path just before that grid's add tile.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.info.UserViewInfo;
import com.norrotro.app.wylmyisheng.ui.consultation.adapter.AddImageAdapter;
import com.norrotro.app.wylmyisheng.ui.consultation.adapter.ApplyConsultationAdapter;
import com.norrotro.app.wylmyisheng.ui.consultation.info.AddConsultationImageInfo;
import com.norrotro.app.wylmyisheng.ui.consultation.info.ConsultationPurposeInfo;
import com.norrotro.app.wylmyisheng.util.IconImageLoader;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请会诊
 */
public class ApplyConsultationActivity extends XActivity implements View.OnClickListener {

    /**
     * Log tag used when the picker callback logs the chosen file path.
     */
    private String TAG = "ApplyConsultationActivityLog";

    @BindView(R.id.rv_list5)
    RecyclerView rv_list5;
    @BindView(R.id.rv_list6)
    RecyclerView rv_list6;
    @BindView(R.id.rv_list7)
    RecyclerView rv_list7;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.et_message4)
    EditText et_message4;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num4)
    TextView tv_num4;
    @BindView(R.id.tv_title4)
    TextView tv_title4;
    @BindView(R.id.tv_title5)
    TextView tv_title5;
    @BindView(R.id.tv_title6)
    TextView tv_title6;
    @BindView(R.id.tv_title7)
    TextView tv_title7;
    @BindView(R.id.et_message5)
    EditText et_message5;
    @BindView(R.id.tv_num5)
    TextView tv_num5;
    @BindView(R.id.et_message6)
    EditText et_message6;
    @BindView(R.id.tv_num6)
    TextView tv_num6;
    @BindView(R.id.iv_yes5)
    ImageView iv_yes5;
    @BindView(R.id.tv_yes5)
    TextView tv_yes5;
    @BindView(R.id.iv_no5)
    ImageView iv_no5;
    @BindView(R.id.tv_no5)
    TextView tv_no5;
    @BindView(R.id.iv_yes6)
    ImageView iv_yes6;
    @BindView(R.id.tv_yes6)
    TextView tv_yes6;
    @BindView(R.id.iv_no6)
    ImageView iv_no6;
    @BindView(R.id.tv_no6)
    TextView tv_no6;

    /**
     * Images for the first grid: setData5 seeds it with one add tile, and picked images are
     * inserted in front of that tile so it stays last, e.g. [add] becomes [img, add].
     */
    private List<AddConsultationImageInfo> list5 = new ArrayList<>();
    private AddImageAdapter addImageAdapter5;

    private List<AddConsultationImageInfo> list6 = new ArrayList<>();
    private AddImageAdapter addImageAdapter6;

    /**
     * Purpose options for the third grid, filled once by setData7 with every entry unchecked.
     */
    private List<ConsultationPurposeInfo> list7 = new ArrayList<>();
    private ApplyConsultationAdapter applyConsultationAdapter;

    private final int MAX_COUNT = 1;
    /**
     * Set to 5 or 6 just before the picker opens and read in its callback to choose the target
     * grid, so the grid tapped most recently receives the image.
     */
    private int addImageType;
    /**
     * Handed to the picker as the already-selected media.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();

    @Override
    public void initData(Bundle bundle) {
        // The previewlibrary viewer draws its images through this loader, so it must be set before
        // GPreviewBuilder starts a preview from the second grid.
        ZoomMediaLoader.getInstance().init(new IconImageLoader());//这里是设置ImageLoader
        // The adapters are created in initRecyclerView5 to 7 before setData5 to 7 run, because the
        // seed methods call notifyDataSetChanged on those adapter fields, which would still be
        // null otherwise.
        initListener();
        initRecyclerView5();
        initRecyclerView6();
        initRecyclerView7();
        setData5();
        setData6();
        setData7();
        setData();
    }

    private void initListener() {
        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the doctor selection screen with plain startActivity, so no result comes
                // back to this form.
                startActivity(new Intent(context, ApplyConsultationSelectDoctorActivity.class));
            }
        });

        tv_name.setOnClickListener(this);
        iv_yes5.setOnClickListener(this);
        tv_yes5.setOnClickListener(this);
        iv_no5.setOnClickListener(this);
        tv_no5.setOnClickListener(this);
        iv_yes6.setOnClickListener(this);
        tv_yes6.setOnClickListener(this);
        iv_no6.setOnClickListener(this);
        tv_no6.setOnClickListener(this);

        et_message4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Recomputes the counter from the whole field on each change, e.g. 12 characters
                // show "12/200"; here the 200 is only displayed text.
                tv_num4.setText(String.format("%d/200", et_message4.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_message5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same live counter for the second text box.
                tv_num5.setText(String.format("%d/200", et_message5.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_message6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same live counter for the third text box.
                tv_num6.setText(String.format("%d/200", et_message6.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRecyclerView5() {
        addImageAdapter5 = new AddImageAdapter(context, list5, new AddImageAdapter.onItemClickListener() {
            @Override
            public void onItemImageClick(View view, int position) {

                // Both guards drop taps on an empty list or at a position past its end.
                if (ListUtils.isNoEmpty(list5))
                    if (position < list5.size()) {
                        // The add tile opens the picker and tags the result for this grid with
                        // type 5.
                        if (list5.get(position).isAddIcon()) {
                            addImageType = 5;
                            selectImages();
                        } else {//跳转至图片预览
                            List<String> list = new ArrayList<>();
                            // Stops at size - 1 to leave out the trailing add tile, so [img, img,
                            // add] passes two URLs and a tapped position of 1 opens the second
                            // image directly.
                            for (int i = 0; i < list5.size() - 1; i++) {
                                list.add(list5.get(i).getImageUrl());
                            }
                            ImagePreview.getInstance()
                                    // 上下文
                                    .setContext(context)
                                    // 从第几张图片开始，索引从0开始;
                                    .setIndex(position)
                                    .setImageList(list)
                                    // 设置是否启用上拉/下拉关闭;
                                    .setEnableDragClose(true)
                                    // 打开预览
                                    .start();
                        }
                    }
            }

            @Override
            public void onItemDeleteImageClick(View view, int position) {
                if (ListUtils.isNoEmpty(list5))
                    if (position < list5.size()) {
                        // Later images shift down one index, and the whole grid is redrawn.
                        list5.remove(position);
                        addImageAdapter5.notifyDataSetChanged();
                    }
            }
        });
        // Three columns, and the adapter receives the value 3 through setMaxIcon.
        rv_list5.setLayoutManager(new GridLayoutManager(context, 3));
        addImageAdapter5.setMaxIcon(3);
        rv_list5.setAdapter(addImageAdapter5);
    }

    private void initRecyclerView6() {
        // Works like the first grid, but previews through GPreviewBuilder, wrapping each URL in
        // UserViewInfo and showing a numeric page indicator.
        addImageAdapter6 = new AddImageAdapter(context, list6, new AddImageAdapter.onItemClickListener() {
            @Override
            public void onItemImageClick(View view, int position) {

                if (ListUtils.isNoEmpty(list6))
                    if (position < list6.size()) {
                        if (list6.get(position).isAddIcon()) {
                            addImageType = 6;
                            selectImages();
                        } else {//跳转至图片预览
                            List<UserViewInfo> list = new ArrayList<>();
                            // Same exclusion of the trailing add tile as in the first grid.
                            for (int i = 0; i < list6.size() - 1; i++) {
                                list.add(new UserViewInfo(list6.get(i).getImageUrl()));
                            }
                            GPreviewBuilder.from(context)
                                    .setData(list)
                                    //设置起始位置
                                    .setCurrentIndex(position)
                                    .setSingleFling(true)
                                    .setDrag(true)
                                    .setType(GPreviewBuilder.IndicatorType.Number)
                                    .start();
                        }
                    }
            }

            @Override
            public void onItemDeleteImageClick(View view, int position) {
                if (ListUtils.isNoEmpty(list6))
                    if (position < list6.size()) {
                        list6.remove(position);
                        addImageAdapter6.notifyDataSetChanged();
                    }
            }
        });
        rv_list6.setLayoutManager(new GridLayoutManager(context, 3));
        addImageAdapter6.setMaxIcon(3);
        rv_list6.setAdapter(addImageAdapter6);
    }

    private void initRecyclerView7() {
        // Check changes arrive here, but nothing in this activity reacts to them.
        applyConsultationAdapter = new ApplyConsultationAdapter(context, list7, new ApplyConsultationAdapter.onItemClickListener() {
            @Override
            public void onCheckedChanged(View view, boolean ischeck, int position) {

            }
        });
        rv_list7.setLayoutManager(new GridLayoutManager(context, 3));
        rv_list7.setAdapter(applyConsultationAdapter);
    }

    /**
     * The single add tile is the only entry until images are picked.
     */
    private void setData5() {
        AddConsultationImageInfo addConsultationImageInfo = new AddConsultationImageInfo();
        addConsultationImageInfo.setAddIcon(true);
        addConsultationImageInfo.setImageRes(R.mipmap.ic_add_icon);
        list5.add(addConsultationImageInfo);
        addImageAdapter5.notifyDataSetChanged();
    }

    private void setData6() {
        AddConsultationImageInfo addConsultationImageInfo = new AddConsultationImageInfo();
        addConsultationImageInfo.setAddIcon(true);
        addConsultationImageInfo.setImageRes(R.mipmap.ic_add_icon);
        list6.add(addConsultationImageInfo);
        addImageAdapter6.notifyDataSetChanged();
    }

    private void setData7() {
        // Six fixed options, each starting unchecked.
        list7.add(new ConsultationPurposeInfo("明确诊断", false));
        list7.add(new ConsultationPurposeInfo("后续指导方案", false));
        list7.add(new ConsultationPurposeInfo("用药指导", false));
        list7.add(new ConsultationPurposeInfo("康复指导", false));
        list7.add(new ConsultationPurposeInfo("预约门诊/手术", false));
        list7.add(new ConsultationPurposeInfo("其他", false));
        applyConsultationAdapter.notifyDataSetChanged();
    }

    private void setData() {

        // Only the first character turns red, so the title text must have at least one character
        // or setSpan throws for the range 0 to 1.
        SpannableString spannableString = new SpannableString(tv_title4.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_title4.setText(spannableString);
    }

    @Override
    public void onClick(View view) {

        // Each yes/no option responds to its icon and its label; the choice exists only as which
        // icon shows button_selected, since no field records it.
        if (view.getId() == R.id.tv_name) {//选择就诊人
            startActivity(new Intent(context, ConsultationPatientListActivity.class));
        } else if (view.getId() == R.id.iv_yes5 || view.getId() == R.id.tv_yes5) {
            iv_yes5.setImageResource(R.drawable.button_selected);
            iv_no5.setImageResource(R.drawable.button_normal);
        } else if (view.getId() == R.id.iv_no5 || view.getId() == R.id.tv_no5) {
            iv_yes5.setImageResource(R.drawable.button_normal);
            iv_no5.setImageResource(R.drawable.button_selected);
        } else if (view.getId() == R.id.iv_yes6 || view.getId() == R.id.tv_yes6) {
            iv_yes6.setImageResource(R.drawable.button_selected);
            iv_no6.setImageResource(R.drawable.button_normal);
        } else if (view.getId() == R.id.iv_no6 || view.getId() == R.id.tv_no6) {
            iv_yes6.setImageResource(R.drawable.button_normal);
            iv_no6.setImageResource(R.drawable.button_selected);
        }
    }

    /**
     * These overrides are hooks for XActivity: getLayoutId supplies the form layout, and the
     * others return false, null or do nothing.
     */
    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_consultation;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public Object newP() {
        return null;
    }

    private void selectImages() {
        // The options are rebuilt and passed to the shared PictureConfig instance on every tap, so
        // both grids open the picker with the same settings.
        FunctionOptions options = new FunctionOptions.Builder()
                .setType(1) // 选择类型
                .setCompress(false)  //是否压缩
                .setEnablePixelCompress(true) // 是否启用像素压缩
                .setEnableQualityCompress(true) // 是否启质量压缩
                .setMaxSelectNum(1)  //最大选择数量
                .setSelectMode(1)  //选择模式
                .setShowCamera(true)   //是否显示拍照按钮
                .setEnablePreview(false) //是否开启预览
                .setEnableCrop(false)   //是否开启裁剪
                .setCheckNumMode(false) //是否显示数字标记
                .setCompressQuality(100) // 压缩质量
                .setImageSpanCount(3)
                .setSelectMedia(selectMedia)//传入已选图片
                .setCompressFlag(1)
                .setCompressW(0)
                .setCompressH(0)
                .create();

        PictureConfig.getInstance().init(options);
        PictureConfig.getInstance().openPhoto(context, new PictureConfig.OnSelectResultCallback() {

            @Override
            public void onSelectSuccess(LocalMedia resultMedia) { //单图回调

            }

            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) {   //多图回调
                // Only the list callback acts; it uses just the first result, which matches the
                // limit of one, and ignores a null or empty list.
                if (null != resultList && resultList.size() > 0) {
                    LogUtils.i(TAG, resultList.get(0).getPath());

                    if (addImageType == 5) {

                        if (null != list5) {

                            // Inserting at size - 1 keeps the add tile last; the else branch
                            // appends when the grid is empty, e.g. after its add tile was deleted.
                            if (list5.size() > 0) {
                                list5.add(list5.size() - 1, new AddConsultationImageInfo(resultList.get(0).getPath(), false));
                            } else {
                                list5.add(new AddConsultationImageInfo(resultList.get(0).getPath(), false));
                            }
                        }
                        // The grid is redrawn even when nothing was added.
                        addImageAdapter5.notifyDataSetChanged();
                    } else if (addImageType == 6) {
                        if (null != list6) {

                            if ((list6.size()) > 0) {
                                list6.add(list6.size() - 1, new AddConsultationImageInfo(resultList.get(0).getPath(), false));
                            } else {
                                list6.add(new AddConsultationImageInfo(resultList.get(0).getPath(), false));
                            }
                        }
                        addImageAdapter6.notifyDataSetChanged();
                    }
                }
            }
        });
    }

}
