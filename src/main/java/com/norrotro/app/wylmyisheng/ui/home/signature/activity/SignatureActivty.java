/*
 * Screen where a user draws a signature, saves it as a JPEG in app-private storage, and then
 * confirms with a password before uploading the image and encrypted password as a multipart
 * request. initData reads the business identifiers from the launching Intent and wires the pad so
 * Save and Clear are enabled only while strokes exist. Save writes the file into the photo field
 * and then opens the password dialog, whose OK button picks the prescription or the general upload
 * by type. A success reply posts a refresh event, returns RESULT_OK and finishes.
 */
package com.norrotro.app.wylmyisheng.ui.home.signature.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.net.XApi;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.BaseActivity;
import com.norrotro.app.wylmyisheng.eventbus.event.SignatureRefreshEvent;
import com.norrotro.app.wylmyisheng.http.model.VerificationCodeModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.net.MyService;
import com.norrotro.app.wylmyisheng.util.AESUtil;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.StatusBarUtil;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * CancelAdapt is the AutoSize marker that turns off screen-size adaptation for this activity.
 */
public class SignatureActivty extends BaseActivity implements CancelAdapt {

    @BindView(R.id.signature_pad)
    SignaturePad mSignaturePad;

    @BindView(R.id.tv_clean)
    Button tvClean;

    @BindView(R.id.tv_save)
    Button tvSave;

    @BindView(R.id.tv_return)
    Button tvReturn;

    /**
     * Set by addSignatureToGallery on each save and read by both upload methods, which run only
     * after a save has succeeded.
     */
    private File photo;

    /**
     * Created by showPwd; the upload callbacks dismiss whichever dialog was created last.
     */
    private Dialog dialog;

    private String businessId;
    private String businessType;

    private String trecode;
    private String otherId;

    /**
     * Chooses the upload path: PRESCRIPTION_SIGNATURE_TYPE (2) uses electronicSignaturePres, and
     * any other value, including the default 0 when the extra is absent, uses
     * electronicSignatureNew.
     */
    private int type;

    public static final int DEFAULT_TYPE = 0;
    public static final int PRESCRIPTION_SIGNATURE_TYPE = 2;

    private String preDoctorId;
    /**
     * Filled only when electronicSignatureNew finds the pharmacist flag equal to "1".
     */
    private RequestBody otherIdBody;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The permission request is not awaited, so the rest of setup runs whatever the user
        // answers.
        getPermission();

        Intent intent = getIntent();
        trecode = intent.getStringExtra("code");
        businessId = intent.getStringExtra("businessId");
        businessType = intent.getStringExtra("businessType");
        otherId = intent.getStringExtra("otherId");
        preDoctorId = intent.getStringExtra("doctorId");
        // Any missing string extra leaves its field null.
        type = intent.getIntExtra("IntentIntegerType",DEFAULT_TYPE);
        LogUtils.i("SignatureActivtyLog", "trecode = " + trecode + " businessId = " + businessId + " businessType = " + businessType);

        mSignaturePad.setMinWidth(10f);
        mSignaturePad.setMaxWidth(12f);
        // Save and Clear follow the pad's content: onSigned enables both buttons and onClear
        // disables both.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                tvSave.setEnabled(true);
                tvClean.setEnabled(true);
            }

            @Override
            public void onClear() {
                tvSave.setEnabled(false);
                tvClean.setEnabled(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signa;
    }

    /**
     * No presenter is used; the uploads are made directly from this activity.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected void setSettings() {
        // On API 23 and above the status bar is tinted, and its icon mode is set from the result
        // of StatusBarLightMode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, R.color.colorFFF);
            boolean isLight = StatusBarUtil.StatusBarLightMode(this);
            StatusBarUtil.StatusBarLightMode(this, isLight);
        }
    }
    @Override
    protected boolean IsActivity() {
        return true;
    }

    private void getPermission() {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, permission)) {
            // Request code 1; the text is the rationale EasyPermissions shows when asking.
            EasyPermissions.requestPermissions(this, "需要获取您的存储权限才能正常使用", 1, permission);
        }
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }

    @OnClick({R.id.tv_clean, R.id.tv_return, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clean:
                mSignaturePad.clear();
                break;
            case R.id.tv_save:
                // The transparent bitmap is flattened and written to disk first. The password
                // prompt opens only if that succeeds, so photo points at a freshly written file
                // whenever an upload starts.
                if (addSignatureToGallery(mSignaturePad.getTransparentSignatureBitmap())) {
                    showPwd();

                } else {
                    Toast.makeText(SignatureActivty.this, "Unable to store the signature", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_return:
                finish();
                break;
        }
    }

    /**
     * 输入密码的dialog
     */
    private void showPwd() {

        // A new dialog is built on every Save and replaces the dialog field, so later callbacks
        // dismiss the newest one.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.view_edit_pwd, null);
        final EditText et_pwd = view.findViewById(R.id.et_pwd);
        TextView tvCancel = view.findViewById(R.id.tv_cancle);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        dialog = builder.create();
        // The custom view is put on the window after show(), which replaces the builder's default
        // alert content.
        dialog.show();

        // 对话框高度设为屏幕高度的一半，水平居中
        Display d = getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // Half the display height; for example a 2000-pixel display gives a 1000-pixel dialog,
            // and the cast drops any fraction.
            p.height = (int) (d.getHeight() * 0.5);
            p.gravity = Gravity.CENTER_HORIZONTAL;
            dialog.getWindow().setAttributes(p);     //设置生效
            // Clearing FLAG_ALT_FOCUSABLE_IM and forcing the soft input visible lets the password
            // field take focus and raise the keyboard.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialog.getWindow().setContentView(view);
        }


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each outcome of the chosen upload hides this loader, including the early return
                // when encryption yields null.
                showLoading();
                String password = et_pwd.getText().toString();

                if (type == PRESCRIPTION_SIGNATURE_TYPE) {
                    electronicSignaturePres(password);
                } else {
                    electronicSignatureNew(password);
                }
            }
        });
    }

    private void electronicSignaturePres(String password) {

        // Every text field is sent as a text/plain multipart part. Here the doctor id comes from
        // the Intent.
        RequestBody businessIdBodyopt = RequestBody.create(MediaType.parse("text/plain"), businessId);
        RequestBody businessTypeBody = RequestBody.create(MediaType.parse("text/plain"), businessType);
        RequestBody trecodeBodyo = RequestBody.create(MediaType.parse("text/plain"), trecode);
        RequestBody preDoctorIdBody = RequestBody.create(MediaType.parse("text/plain"), preDoctorId);

        // A null from AESUtil.encrypt is treated as bad password input: the loader is hidden, a
        // message is shown, and the dialog stays open for another try.
        String encryptPWD = AESUtil.encrypt(password, "YOUR_AES_KEY");
        if (null == encryptPWD) {
            hideLoading();
            showMessage("密码输入格式错误！");
            return;
        }
        RequestBody passwordBody = RequestBody.create(MediaType.parse("text/plain"), encryptPWD);
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), photo);
        // The saved JPEG goes as an octet-stream part named files, under its generated file name.
        MultipartBody.Part imgBody = MultipartBody.Part.createFormData("files", photo.getName(), fileBody);

        // enqueue runs the call asynchronously. On Android, Retrofit delivers the callbacks on the
        // main thread, which is why they touch the UI directly.
        XApi.getInstance().getRetrofit(Api.Wylm_SingaTrueServer,true).create(MyService.class).electronicSignaturePres(preDoctorIdBody, passwordBody, businessIdBodyopt, trecodeBodyo, businessTypeBody, imgBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                try {
                    // The body is read as a string and parsed with Gson; isBizError false means
                    // success. If parsing yields null, as Gson does for an empty body, nothing is
                    // shown and the dialog stays open.
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        VerificationCodeModel model = gson.fromJson(response.body().string(), VerificationCodeModel.class);
                        if (model != null) {
                            if (!model.isBizError()) {
                                ToastUtil.showShort(SignatureActivty.this, "签名成功");
                                dialog.dismiss();
                                EventBus.getDefault().post(new SignatureRefreshEvent(true));
                                // The refresh event posted just before lets other screens reload
                                // their signature state.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                dialog.dismiss();
                                ToastUtil.showShort(SignatureActivty.this, model.getResultMsg());
                            }
                        }
                    } else {
                        dialog.dismiss();
                        ToastUtil.showShort(SignatureActivty.this, "数据格式异常，请稍后重试");
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                    ToastUtil.showShort(SignatureActivty.this, "数据格式异常，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure closes the dialog, so the user must tap Save again, which
                // writes a new file.
                hideLoading();
                dialog.dismiss();
                ToastUtil.showShort(SignatureActivty.this, "网络连接失败，请稍后重试");
            }
        });
    }

    private void electronicSignatureNew(String password) {


        RequestBody businessIdBodyopt = RequestBody.create(MediaType.parse("text/plain"), businessId);
        RequestBody businessTypeBody = RequestBody.create(MediaType.parse("text/plain"), businessType);
        RequestBody trecodeBodyo = RequestBody.create(MediaType.parse("text/plain"), trecode);
        // Both values are read through SPUtils with the given key and default. isPharNum decides
        // whether otherId is attached.
        String isPharNum = (String) SPUtils.get(context, "key_ispharmacist", "doctorId");
        // Unlike the prescription path, this path takes the doctor id from SPUtils, not from the
        // Intent.
        RequestBody preDoctorIdBody = RequestBody.create(MediaType.parse("text/plain"), (String) SPUtils.get(context, "DoctorId", "key_doctorId"));

        String encryptPWD = AESUtil.encrypt(password, "YOUR_AES_KEY");
        if (null == encryptPWD) {
            hideLoading();
            showMessage("密码输入格式错误！");
            return;
        }
        RequestBody passwordBody = RequestBody.create(MediaType.parse("text/plain"), encryptPWD);
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), photo);
        MultipartBody.Part imgBody = MultipartBody.Part.createFormData("files", photo.getName(), fileBody);

        // When the flag equals "1", the otherId part is added and the seven-argument overload is
        // used. Any other value, including null, takes the six-argument call without it.
        if ("1".equals(isPharNum)) {
            otherIdBody = RequestBody.create(MediaType.parse("text/plain"), otherId);
            XApi.getInstance().getRetrofit(Api.Wylm_SingaTrueServer,true).create(MyService.class).electronicSignatureNew(preDoctorIdBody, passwordBody, businessIdBodyopt, trecodeBodyo, businessTypeBody, otherIdBody, imgBody).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideLoading();
                    try {
                        if (response.body() != null) {
                            Gson gson = new Gson();
                            VerificationCodeModel model = gson.fromJson(response.body().string(), VerificationCodeModel.class);
                            if (model != null) {
                                if (!model.isBizError()) {
                                    ToastUtil.showShort(SignatureActivty.this, "签名成功");
                                    dialog.dismiss();
                                    EventBus.getDefault().post(new SignatureRefreshEvent(true));
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    dialog.dismiss();
                                    ToastUtil.showShort(SignatureActivty.this, model.getResultMsg());
                                }
                            }
                        } else {
                            dialog.dismiss();
                            ToastUtil.showShort(SignatureActivty.this, "数据格式异常，请稍后重试");
                        }
                    } catch (Exception e) {
                        dialog.dismiss();
                        e.printStackTrace();
                        ToastUtil.showShort(SignatureActivty.this, "数据格式异常，请稍后重试");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideLoading();
                    dialog.dismiss();
                    ToastUtil.showShort(SignatureActivty.this, "网络连接失败，请稍后重试");
                }
            });
        } else {
            // This branch uses context for its toasts and otherwise handles replies like the
            // branch above.
            XApi.getInstance().getRetrofit(Api.Wylm_SingaTrueServer, true).create(MyService.class).electronicSignatureNew(
                    preDoctorIdBody,
                    passwordBody,
                    businessIdBodyopt,
                    trecodeBodyo,
                    businessTypeBody,
                    imgBody).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideLoading();
                    try {
                        if (response.body() != null) {
                            Gson gson = new Gson();
                            VerificationCodeModel model = gson.fromJson(response.body().string(), VerificationCodeModel.class);
                            if (model != null) {
                                if (!model.isBizError()) {
                                    ToastUtil.showShort(context, "签名成功");
                                    dialog.dismiss();
                                    EventBus.getDefault().post(new SignatureRefreshEvent(true));
                                    setResult(RESULT_OK);
                                    finish();

                                } else {
                                    hideLoading();
                                    dialog.dismiss();
                                    ToastUtil.showShort(context, model.getResultMsg());
                                }
                            }
                        } else {
                            dialog.dismiss();
                            ToastUtil.showShort(context, "数据格式异常，请稍后重试");
                        }
                    } catch (Exception e) {
                        dialog.dismiss();
                        e.printStackTrace();
                        ToastUtil.showShort(context, "数据格式异常，请稍后重试");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideLoading();
                    dialog.dismiss();
                    ToastUtil.showShort(context, "网络连接失败，请稍后重试");
                }
            });
        }
    }


    public File getAlbumStorageDir(String albumName) {
        // The folder sits under the app's internal files directory. The result of mkdirs is
        // ignored, so an existing folder is fine and a failed create surfaces later as an
        // IOException when the file is opened.
        File file = new File(getFilesDir(), albumName);
        file.mkdirs();
        return file;
    }

    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        // JPEG has no alpha channel, so the transparent pad bitmap is first drawn over a white
        // ARGB_8888 canvas of the same size; otherwise its transparent areas would not come out
        // white.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        // JPEG quality is 80 out of 100.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    public boolean addSignatureToGallery(Bitmap signature) {
        boolean result = false;
        try {
            // The name embeds the current time in milliseconds, for example
            // Signature_123456789.jpg, so repeated saves create new files instead of overwriting.
            photo = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
            saveBitmapToJPG(signature, photo);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
