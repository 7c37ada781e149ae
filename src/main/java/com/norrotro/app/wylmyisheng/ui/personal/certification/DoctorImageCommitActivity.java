/*
 * Lets a doctor or nurse view and replace three certification images whose paths are kept in MMKV.
 * initData reads the stored user type and review status and builds a tip message from them. It
 * then either loads the saved images and locks the three slots so a tap only shows the tip, or
 * wires each slot to choiseImages. choiseImages opens a one-image picker and, on success, shows
 * the chosen file in the tapped slot and saves its path under a key picked by that slot's id. The
 * next button always opens DocApplyActivity, and a BackToHomepageEvent closes the screen.
 */
package com.norrotro.app.wylmyisheng.ui.personal.certification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.eventbus.event.BackToHomepageEvent;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.ui.feedback.code.FeedbackImageInfo;
import com.norrotro.app.wylmyisheng.ui.personal.AddImageAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.certification.adapter.PracticingCertificateImageAdapter;
import com.norrotro.app.wylmyisheng.util.ImageLoadUtil;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorImageCommitActivity extends XActivity {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tv_next)
    protected TextView tvNext;
    @BindView(R.id.iv__tip_1)
    protected ImageView iv__tip_1;
    @BindView(R.id.iv__tip_2)
    protected ImageView iv__tip_2;
    @BindView(R.id.iv__tip_work)
    protected ImageView iv__tip_work;

    @BindView(R.id.iv_head)
    protected ImageView ivHead;
    @BindView(R.id.iv_work)
    protected ImageView iv_work;
    @BindView(R.id.iv_work_img)
    protected ImageView iv_work_img;

    @BindView(R.id.rv_head)
    RecyclerView rv_head;
    @BindView(R.id.rv_work)
    RecyclerView rv_work;
    @BindView(R.id.rv_work_img)
    RecyclerView rv_work_img;
    /**
     * Column count used both for the picker's grid and for the rv_head grid layout.
     */
    private final int spanCount = 3;
    private List<FeedbackImageInfo> headList = new ArrayList<>();
    private List<FeedbackImageInfo> workList = new ArrayList<>();
    private List<FeedbackImageInfo> workImageList = new ArrayList<>();
    private PracticingCertificateImageAdapter headAdapter;
    /**
     * Caps the picker at one image, which is why the result callback only reads index 0.
     */
    private final int MAX_COUNT = 1;
    /**
     * Handed to the picker options as its selected-media list on every choiseImages call.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Built once in initData from status and user type, then shown as a toast whenever a locked
     * slot is tapped.
     */
    private String tips;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doc_img_commit;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //护师
        String userType = (String) SPUtils.get(context, "key_userType", "");
        // User type "9" gets its own page title here and its own tip wording below; any other or
        // missing type keeps the default title.
        if (StringUtils.isNoEmpty(userType) && userType.equals("9")) {
            myTitleBar.setMiddleText("护师执业证照");
        }

        // Status defaults to "0" when nothing is stored. "-2", "-3" and "-4" give the failure tip,
        // "4" gives the success tip, and anything else, including the default "0", gives the
        // under-review tip.
        String status = MMKVUtil.getString("status", "0");
        boolean result = "-2".equals(status) || "-3".equals(status) || "-4".equals(status);
        if (result) {
            if (StringUtils.isNoEmpty(userType) && userType.equals("9")) {
                tips = "认证失败，如需修改资料，请点击“护师认证”页右上角“重新认证”";
            } else {
                tips = "认证失败，如需修改资料，请点击“医生认证”页右上角“重新认证”";
            }

        } else if ("4".equals(status)) {
            if (StringUtils.isNoEmpty(userType) && userType.equals("9")) {
                tips = "认证成功，如需修改资料，请点击“护师认证”页右上角“修改资料”";
            } else {
                tips = "认证成功，如需修改资料，请点击“医生认证”页右上角“修改资料”";
            }
        } else {
            tips = "资质认证审核中，不可编辑";
        }

        // 未提交过资料时可直接选择图片
        if (!("0".equals(status) && TextUtils.isEmpty(MMKVUtil.getString(DocInfoConst.idCard)))) {
            bindData();
            // With canEdit set, the pickers are attached on top of the loaded images. Otherwise
            // the slots stay read-only and each tap only shows the tip.
            if (MMKVUtil.getBoolean(DocInfoConst.canEdit)) {
                initView();
            } else {
                tvNext.setText("下一步，申请事项");
                ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast(tips);
                    }
                });
                iv_work_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast(tips);
                    }
                });
                iv_work.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast(tips);
                    }
                });
            }
        } else {
            initView();
        }
        // Attached in every branch, so the user can move on whether or not the images are
        // editable.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DoctorImageCommitActivity.this, DocApplyActivity.class));
            }
        });
        // Each of the three tip icons opens an info dialog with the image requirements; its
        // confirm callback does nothing further.
        iv__tip_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showTipsConfirmDialog(DoctorImageCommitActivity.this, "1. 个人正面免冠头像\n2. 清晰易辨识", "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });
        iv__tip_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showTipsConfirmDialog(DoctorImageCommitActivity.this, "1. 请确保证书上姓名、照片、编号等信息清晰可见\n2. 上传资料仅用于认证", "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });
        iv__tip_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showTipsConfirmDialog(DoctorImageCommitActivity.this, "1. 请确保证书上姓名、照片、编号等信息清晰可见\n2. 上传资料仅用于认证", "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });

    }

    /**
     * Loads the three stored paths into their slots; it runs before initView so a later edit
     * replaces what is shown.
     */
    private void bindData() {
        ImageLoadUtil.loadBaseImage(this, MMKVUtil.getString(DocInfoConst.docHeadImage), ivHead);
        ImageLoadUtil.loadBaseImage(this, MMKVUtil.getString(DocInfoConst.docZhiYeImage), iv_work);
        ImageLoadUtil.loadBaseImage(this, MMKVUtil.getString(DocInfoConst.docZhiChenImage), iv_work_img);

    }

    /**
     * Points every slot at choiseImages, passing the slot itself so the result lands in the view
     * that was tapped.
     */
    private void initView() {
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiseImages(ivHead);
            }
        });

        iv_work_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiseImages(iv_work_img);
            }
        });

        iv_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiseImages(iv_work);
            }
        });

    }

    ArrayList<String> listhp = new ArrayList<>();

    /**
     * The parameter shadows the ivHead field. It is the tapped slot, used both as the display
     * target and, through its id, to choose the storage key.
     */
    private void choiseImages(ImageView ivHead) {
        FunctionOptions options = new FunctionOptions.Builder().setType(1)
                .setCompress(false)//是否压缩
                .setEnablePixelCompress(true)//是否启用像素压缩
                .setEnableQualityCompress(true)//是否启质量压缩
                .setMaxSelectNum(MAX_COUNT)//可选择图片的数量
                .setSelectMode(1)
                .setShowCamera(true)//是否显示拍照按钮
                .setEnablePreview(false)//是否打开预览选项
                .setEnableCrop(false)//是否打开剪切选项
                .setCheckNumMode(false)//选择图片时是显示数字还是图标
                .setCompressQuality(100)//压缩质量
                .setImageSpanCount(spanCount)//每行显示个数
                .setSelectMedia(selectMedia)
                .setCompressFlag(1)
                .setCompressW(0)
                .setCompressH(0)
                .create();

        // Options go onto the shared PictureConfig instance before openPhoto, so each tap
        // reconfigures the picker before opening it.
        PictureConfig.getInstance().init(options);
        PictureConfig.getInstance().openPhoto(this, new PictureConfig.OnSelectResultCallback() {
            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) {
                // A null or empty result leaves the slot and the stored path unchanged.
                if (resultList != null && resultList.size() > 0) {
                    LogUtils.i("imageUrl", resultList.get(0).getPath());
                    ImageLoadUtil.loadImage(DoctorImageCommitActivity.this, resultList.get(0).getPath(), ivHead);
                    // The view id decides the key: the head slot uses the DocInfoConst key, and
                    // the other two slots use literal key strings. An id outside these three is
                    // displayed but not saved.
                    if (ivHead.getId() == R.id.iv_head) {
                        MMKVUtil.saveValue(DocInfoConst.docHeadImage, resultList.get(0).getPath());
                    } else if (ivHead.getId() == R.id.iv_work) {
                        MMKVUtil.saveValue("docZhiYeImage", resultList.get(0).getPath());
                    } else if (ivHead.getId() == R.id.iv_work_img) {
                        MMKVUtil.saveValue("docZhiChenImage", resultList.get(0).getPath());
                    }
                }
            }

            // The single-media callback is left empty; only the list callback acts on the
            // selection.
            @Override
            public void onSelectSuccess(LocalMedia media) {

            }
        });
    }


    /**
     * Builds a Wylm/image folder path under external storage. The mkdirs result is not acted on,
     * so the path is returned whether or not the folder was created or already existed.
     */
    private String getPath() {
        String dbPath = Environment.getExternalStorageDirectory() + "/Wylm" + "/image/";
        File appDir = new File(dbPath);
        if (appDir.mkdirs()) {
        }
        return dbPath;
    }


    @Override
    protected String getMessage() {
        return null;
    }

    /**
     * The click handler treats the last headList entry as the add tile. Example: with 2 photos
     * plus the tile (size 3), tapping position 0 previews the 2 photo paths starting at index 0,
     * while tapping position 2 does nothing.
     */
    private void initRecyclerView() {
        rv_head.setLayoutManager(new GridLayoutManager(context, spanCount));
        headAdapter = new PracticingCertificateImageAdapter(context, headList, new PracticingCertificateImageAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(headList)) {
                    if (position < headList.size()) {
                        // This passes when the list holds more than 5 entries or the tap is not on
                        // the last entry. The loop below always leaves out the last entry.
                        if (headList.size() > 5 || position != headList.size() - 1) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < headList.size() - 1; i++) {
                                list.add(headList.get(i).getPath());
                            }
                            ImagePreview.getInstance()
                                    .setContext(context)
                                    .setIndex(position)
                                    .setImageList(list)
                                    .setEnableDragClose(true)
                                    .start();
                        }
                    }
                }
            }
        });
        rv_head.setAdapter(headAdapter);
    }

    //加号
    private void setImageData() {
        // Appends the add tile as a resource-only entry at the end of headList, which is why the
        // preview logic skips the last position.
        headList.add(new FeedbackImageInfo(R.mipmap.icon_upload_photos));
        headAdapter.notifyDataSetChanged();
    }


    /**
     * 处理点击加号
     */
    private AddImageAdapter.onAddPicClickListener onAddPicClickListener = new AddImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // Only type 0 acts, opening the picker for the head slot; types 1 and 2 fall through
            // with no effect.
            switch (type) {
                case 0:

                    choiseImages(ivHead);
                    break;
                case 1:
                    break;
                case 2:
                    break;
            }
        }
    };


    @Override
    protected void setSettings() {
    }


    /**
     * Runs on the main thread and closes this screen whenever a BackToHomepageEvent is delivered
     * to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackToHomepageEvent backToHomepageEvent) {
        finish();
    }


}
