/*
 * Collects a feedback report (title, description, optional contact name and phone, and photos) and
 * passes it to FeedbackPresenter for submission. initData wires the text counters and submit
 * button, builds both grids, then fills them: six toggleable categories and an image list whose
 * last cell is always an upload icon. Tapping that icon opens a reusable bottom popup that, once
 * the storage and camera permissions are held, launches the camera or the gallery.
 * onActivityResult inserts the returned photo before the icon. commit validates the fields, builds
 * a string map, shows the loading state and hands the map to the presenter. toFeedbackSuccess
 * toasts and closes the screen.
 */
package com.norrotro.app.wylmyisheng.ui.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.feedback.adapter.FeedbackImageAdapter;
import com.norrotro.app.wylmyisheng.ui.feedback.adapter.FeedbackTypeAdapter;
import com.norrotro.app.wylmyisheng.ui.feedback.code.FeedbackImageInfo;
import com.norrotro.app.wylmyisheng.ui.feedback.code.FeedbackTypeInfo;
import com.norrotro.app.wylmyisheng.ui.feedback.presenter.FeedbackPresenter;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.utils.WylmFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class FeedbackActivity extends XActivity<FeedbackPresenter> {

    private String TAG = "FeedbackActivityLog";

    /**
     * Request codes that let onActivityResult tell a camera capture from a gallery pick.
     */
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.rv_typeList)
    RecyclerView rv_typeList;
    /**
     * The six fixed categories added in setData; each item's selected flag is flipped on tap.
     */
    private List<FeedbackTypeInfo> typeList = new ArrayList<>();
    private FeedbackTypeAdapter typeAdapter;
    @BindView(R.id.tv_contentTip)
    TextView tv_contentTip;
    @BindView(R.id.et_feedbackContent)
    EditText et_feedbackContent;
    @BindView(R.id.tv_contentNumber)
    TextView tv_contentNumber;
    @BindView(R.id.et_feedbackTitle)
    EditText et_feedbackTitle;
    @BindView(R.id.tv_titleNumber)
    TextView tv_titleNumber;

    @BindView(R.id.rv_imageList)
    RecyclerView rv_imageList;
    /**
     * Photo entries in pick order, always followed by the upload-icon entry, so photos occupy
     * indices 0 to size-2.
     */
    private List<FeedbackImageInfo> imageList = new ArrayList<>();
    private FeedbackImageAdapter imageAdapter;

    @BindView(R.id.tv_contactPersonInfo)
    EditText tv_contactPersonInfo;
    @BindView(R.id.tv_contactPhoneInfo)
    EditText tv_contactPhoneInfo;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Both permissions are checked before either the camera or the gallery option is launched.
     */
    private String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Created on the first showPopWindow call and reused after that.
     */
    private PopupWindow popupWindow;
    /**
     * Set just before the camera launches and read back when its result arrives. It is kept in the
     * saved instance state so the result can still be matched if the activity is recreated in
     * between.
     */
    private String cameraFilePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedbackPresenter newP() {
        return new FeedbackPresenter();
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //选择反馈意见(吐槽)页面类型
        String intentStringType = getIntent().getStringExtra("IntentStringType");
        // The extra replaces the title bar text and the content hint only when it is non-empty;
        // otherwise the layout's text stays.
        if (StringUtils.isNoEmpty(intentStringType)) {
            myTitleBar.setMiddleText(intentStringType);
            tv_contentTip.setText(intentStringType);
        }

        initListener();

        // Must run before setData and setImageData, because those call notifyDataSetChanged on the
        // adapters created here; reversing the order would hit null adapters.
        initRecyclerView();

        setData();

        setImageData();
    }

    private void initListener() {
        //文字输入编辑监听
        et_feedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Shows the current length against 240, e.g. 12 typed characters gives
                    // "12/240"; the counter only displays the length and does not cap input.
                    tv_contentNumber.setText(s.length() + "/240");
                } else {
                    tv_contentNumber.setText("0/240");
                }
            }
        });

        //文字输入编辑监听
        et_feedbackTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Same counter idea for the title, measured against 30.
                    tv_titleNumber.setText(s.length() + "/30");
                } else {
                    tv_titleNumber.setText("0/30");
                }
            }
        });

        myTitleBar.setOnRightTextClickListener(view -> {
        });

        //提交反馈
        tv_commit.setOnClickListener(v -> commit());
    }

    private void initRecyclerView() {
        rv_typeList.setLayoutManager(new GridLayoutManager(this, 3));
        typeAdapter = new FeedbackTypeAdapter(context, typeList, new FeedbackTypeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores taps when the list is empty or the position is past its end.
                if (!ListUtils.isNoEmpty(typeList) || position >= typeList.size()) {
                    return;
                }
                // Toggles rather than sets, so several categories can be selected at once and a
                // second tap clears one.
                typeList.get(position).setSelect(!typeList.get(position).isSelect());
                typeAdapter.notifyItemChanged(position);
            }
        });
        rv_typeList.setAdapter(typeAdapter);

        rv_imageList.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new FeedbackImageAdapter(context, imageList, new FeedbackImageAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same empty-list and out-of-range guard as the category grid.
                if (!ListUtils.isNoEmpty(imageList) || position >= imageList.size()) {
                    return;
                }
                //最后一个为添加小图标
                if (imageList.size() <= 5 && position == imageList.size() - 1) {
                    //打开选择图片
                    showPopWindow(context);
                } else {
                    //查看大图
                    List<String> photoList = new ArrayList<>();
                    // Stops before the last entry so the upload icon is left out; photo positions
                    // match their preview indices directly.
                    for (int i = 0; i < imageList.size() - 1; i++) {
                        photoList.add(imageList.get(i).getPath());
                    }
                    ImagePreview.getInstance()
                            .setContext(context)
                            .setIndex(position)
                            .setImageList(photoList)
                            .setEnableDragClose(true)
                            .start();
                }
            }
        });
        rv_imageList.setAdapter(imageAdapter);
    }

    private void setData() {
        typeList.add(new FeedbackTypeInfo("功能异常", false));
        typeList.add(new FeedbackTypeInfo("加载速度慢", false));
        typeList.add(new FeedbackTypeInfo("经常闪退", false));
        typeList.add(new FeedbackTypeInfo("新功能建议", false));
        typeList.add(new FeedbackTypeInfo("安全问题", false));
        typeList.add(new FeedbackTypeInfo("其他", false));
        typeAdapter.notifyDataSetChanged();
    }

    private void setImageData() {
        // The icon entry is built from a drawable resource rather than a file path, which is how
        // it differs from photo entries.
        imageList.add(new FeedbackImageInfo(R.mipmap.icon_upload_photos));
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 显示选择图片的pop
     */
    private void showPopWindow(Activity context) {
        // The view and its listeners are built only once; later calls only show or hide the same
        // popup.
        if (popupWindow == null) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_feedback_popup_window, null, false);

            view.findViewById(R.id.tv_takePictures).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first fires the dismiss listener, so the window is un-dimmed
                    // before the camera, the gallery or the permission prompt appears.
                    popupWindow.dismiss();
                    if (EasyPermissions.hasPermissions(context, perms)) {
                        selectPicFromCamera();
                    } else {
                        EasyPermissions.requestPermissions(context, "获取摄像头需要的权限", 0, perms);
                    }
                }
            });

            view.findViewById(R.id.tv_chooseAlbum).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (EasyPermissions.hasPermissions(context, perms)) {
                        selectPicFromLocal();
                    } else {
                        EasyPermissions.requestPermissions(context, "获取摄像头需要的权限", 0, perms);
                    }
                }
            });

            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });

            // Spans the full width and wraps its content height; it is anchored at the bottom of
            // the window below.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            // Together with setOutsideTouchable, a background drawable lets a touch outside the
            // popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            // Every way of closing the popup (either option, cancel or an outside touch) restores
            // full window brightness here.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
        }
        // Calling this again while the popup is visible closes it instead of opening it a second
        // time.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            lightoff();
            popupWindow.showAtLocation(myTitleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Sets the whole window to 50% opacity while the popup is shown; lighton resets it to 1.
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * 拍照获取
     * 需要{@link android.Manifest.permission#WRITE_EXTERNAL_STORAGE}，{@link android.Manifest.permission#CAMERA}权限
     */
    protected void selectPicFromCamera() {
        // Stops with a toast when no external storage is present, before any file path is made.
        if (!WylmFileUtils.isSdcardExist()) {
            showToast("SD卡不存在，无法拍照");
            return;
        }

        // If the external cache directory is unavailable, nothing is launched and no message is
        // shown.
        if (context.getExternalCacheDir() != null) {
            // A unique name comes from the current time in milliseconds plus ".jpg", placed in the
            // app's external cache directory.
            cameraFilePath =
                    context.getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera writes the image to this Uri, so the result Intent's
            // data is never read for camera captures.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    WylmFileUtils.getUriForFile(context, new File(cameraFilePath)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  //添加这一句表示对目标应用临时授权该Uri所代表的文件
            }
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    /**
     * 相册获取
     * 需要{@link android.Manifest.permission#WRITE_EXTERNAL_STORAGE}权限
     */
    protected void selectPicFromLocal() {
        Intent intent;
        // Older platforms use a generic content picker filtered to images; newer ones pick
        // directly from the media store's external images.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /**
     * 拍照及相册回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped without any change to the list.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                File imageFile = new File(cameraFilePath);
                // Confirms the camera actually wrote the file before it is added to the list.
                if (imageFile.exists()) {
                    // Inserting at size-1 keeps the icon last; for example, [icon] becomes [photo,
                    // icon].
                    imageList.add(imageList.size() - 1, new FeedbackImageInfo(cameraFilePath));
                    imageAdapter.notifyDataSetChanged();
                } else {
                    Log.e(TAG, "cameraFilePath is not exists.");
                }
            } else if (requestCode == REQUEST_CODE_LOCAL) {
                if (data == null) {
                    Log.e(TAG, "data is null.");
                    return;
                }
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    // Turns the picked content Uri into a file path, because list entries store
                    // paths.
                    String filePathByUri = WylmFileUtils.getFilePathByUri(context, selectedImage);
                    Log.i(TAG, "filePathByUri = " + filePathByUri);
                    imageList.add(imageList.size() - 1, new FeedbackImageInfo(filePathByUri));
                    imageAdapter.notifyDataSetChanged();
                } else {
                    Log.e(TAG, "selectedImage is null.");
                }
            }
        }
    }

    /**
     * Shows the given message, or a default success text when it is empty, then closes the screen.
     */
    public void toFeedbackSuccess(String msg) {
        if (StringUtils.isNoEmpty(msg)) {
            showToast(msg);
        } else {
            showToast("提交成功");
        }
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera path so a capture that finishes after the activity is recreated
        // can still find its file.
        outState.putString("cameraFilePath", cameraFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraFilePath = savedInstanceState.getString("cameraFilePath");
    }

    @Override
    protected String getMessage() {
        return "正在提交...";
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    /**
     * Checks run in order (title, then content, then phone length), and the first failure shows a
     * toast and returns without sending anything.
     */
    private void commit() {
        //情况描述标题
        String title = et_feedbackTitle.getText().toString();
        //情况描述
        String feedbackContent = et_feedbackContent.getText().toString();
        //联系人姓名
        String Name = tv_contactPersonInfo.getText().toString();
        //联系人电话
        String Phone = tv_contactPhoneInfo.getText().toString();

        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(feedbackContent)) {
            showToast("请输入建议内容");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("title", title); //标题
        // Contact name and phone are optional and are added to the map only when non-empty.
        if (StringUtils.isNoEmpty(Name)) map.put("creator", Name); //联系人
        if (StringUtils.isNoEmpty(Phone)) { //联系人手机
            // Checks only the length: exactly 11 characters passes, so "1380013800" (10
            // characters) is rejected, and the characters themselves are not checked.
            if (Phone.length() != 11) {
                showToast("请输入正确的手机号");
                return;
            }
            map.put("contact", Phone);
        }
        map.put("message", feedbackContent); //内容
        // The loading state is shown before the presenter request starts; nothing in this method
        // hides it again.
        showLoading();
        getP().toFeedback(map);
    }
}
