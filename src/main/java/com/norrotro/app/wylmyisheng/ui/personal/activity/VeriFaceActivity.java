/*
 * Runs the face liveness step of real-name verification and submits its result. initData takes the
 * name and ID number passed in by VeriCardActivity, and the yanzheng button starts
 * MotionLivenessActivity. onActivityResult picks one saved .jpg frame from the liveness result
 * folder, Base64-encodes it with bitmapToBase64 and posts it through Retrofit along with the
 * user's stored id and type. A reply without a business error closes both this screen and
 * VeriCardActivity; failure codes from the liveness screen are mapped to toast messages.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.net.XApi;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sensetime.liveness.motion.MotionLivenessActivity;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.http.model.FaceModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.net.MyService;
import com.norrotro.app.wylmyisheng.util.FileUtil;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.StatusBarUtil;
import com.norrotro.app.wylmyisheng.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VeriFaceActivity extends XActivity {

    /**
     * Set once in initData from the launching intent; null if the extra was absent, and sent to
     * the server as is.
     */
    private String realName;
    private String idCard;
    @BindView(R.id.yanzheng)
    Button yanzheng;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_veriface;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        realName = getIntent().getStringExtra("realName");
        idCard = getIntent().getStringExtra("idCard");
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return true;
    }

    @Override
    protected void setSettings() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, R.color.colorFFF);//状态栏背景色
            StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));//状态栏字体颜色
        }
    }

    /**
     * 开启认证
     */
    private void startLiveness() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The notice preference defaults to true, so voice prompts stay on unless turned off.
        boolean isPlaySound = sharedPreferences.getBoolean("notice", true);
        Intent intent = new Intent(this, MotionLivenessActivity.class);

        // The difficulty and the four-entry action sequence are raw values read by the liveness
        // screen; request code 1 is not checked when the result comes back.
        intent.putExtra("extra_difficulty", 2);
        intent.putExtra("extra_voice", isPlaySound);
        intent.putExtra("extra_sequences", new int[]{0, 1, 2, 3});
        
        startActivityForResult(intent, 1);
    }

    /**
     * 认证完成，回调下面这个函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK leads to an upload; every other code shows a toast, and unlisted codes
        // fall through to a generic short one.
        switch (resultCode) {
            case Activity.RESULT_OK:
                File path = new File(MotionLivenessActivity.RESULT_PATH);
                // A missing folder, or a listing that returns null, ends here without any message.
                if (!path.exists() || path.list() == null) {
                    return;
                }
                //判断文件后缀名是否为图片
                String fileEnd;
                List<String> picNames = new ArrayList<>();
                for (String fileName : path.list()) {
                    // namePos > 0 skips names without a dot and names whose only dot is the first
                    // character; only an exact lowercase jpg suffix is kept. Example: a.jpg is
                    // kept, while .jpg and a.JPG are not.
                    int namePos = fileName.lastIndexOf('.');
                    if (namePos > 0) {
                        //跳过以.开头的文件
                        fileEnd = fileName.substring(namePos + 1);
                        if (fileEnd.equals("jpg")) {
                            picNames.add(fileName);
                        }
                    }
                }
                // Takes the fourth collected name (index 3) in the order File.list returned them,
                // appended to RESULT_PATH by plain string concatenation.
                Bitmap bitmap = FileUtil.getLocalBitmap(MotionLivenessActivity.RESULT_PATH + picNames.get(3));
                // A null bitmap ends this branch with no request and no message.
                if (null != bitmap) {
                    ToastUtil.showShort(context, "正在拼命验证中...");
                    showLoading();
                    // The same file is decoded a second time here, then recompressed as JPEG at
                    // quality 80 before encoding.
                    String imageBase64 = bitmapToBase64(FileUtil.getLocalBitmap(MotionLivenessActivity.RESULT_PATH + picNames.get(3)));

                    // The defaults are the key names themselves, so a missing entry sends that
                    // literal text rather than an empty value.
                    String userId = (String) SPUtils.get(this, "key_userId", "key_userId");
                    String userType = (String) SPUtils.get(this, "key_userType", "key_userType");
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", userId);
                    map.put("userType", userType);
                    map.put("realName", realName);
                    map.put("idCard", idCard);
                    map.put("selfImg", imageBase64);
                    // The call runs asynchronously; showLoading above is matched by hideLoading at
                    // the start of both callbacks.
                    XApi.getInstance().getRetrofit(Api.Wylm_SingaTrueServer, true).create(MyService.class).realNameAuthentication(map)
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    hideLoading();
                                    try {
                                        Gson gson = new Gson();
                                        // Retrofit leaves body() null for non-success HTTP
                                        // statuses, so those are reported as a service error here.
                                        if (response == null || response.body() == null) {
                                            ToastUtil.showShort(VeriFaceActivity.this.context, "服务异常，请稍后重试");
                                            return;
                                        }
                                        // string() reads the whole body once; the text is parsed
                                        // into FaceModel, and an IOException or malformed JSON
                                        // lands in the catch below. A null model, as Gson returns
                                        // for empty text, shows nothing.
                                        FaceModel model = gson.fromJson(response.body().string(), FaceModel.class);

                                        if (model != null) {
                                            if (!model.isBizError()) {
                                                //实名认证成功
                                                ToastUtil.showShort(VeriFaceActivity.this.context,"验证成功");
                                                // Finishing the card screen through its static
                                                // reference takes the user back past both
                                                // verification screens.
                                                if (VeriCardActivity.instance != null) {
                                                    VeriCardActivity.instance.finish();
                                                }
                                                VeriFaceActivity.this.context.finish();
                                            } else {
                                                // On a business error the server's message is shown
                                                // and this screen stays open for another attempt.
                                                ToastUtil.showShort(VeriFaceActivity.this.context,model.getResultMsg());
                                                return;
                                            }
                                        }


                                    } catch (IOException | JsonSyntaxException e) {
                                        e.printStackTrace();
                                        ToastUtil.showShort(VeriFaceActivity.this, "数据格式异常，请稍后重试");
                                        return;
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    hideLoading();
                                    ToastUtil.showShort(VeriFaceActivity.this, "网络连接失败，请稍后重试");
                                }
                            });

                }
                break;
            case Activity.RESULT_CANCELED:
                Toast.makeText(VeriFaceActivity.this, "扫描已取消", Toast.LENGTH_LONG).show();
                break;
            case 22:
                Toast.makeText(VeriFaceActivity.this, "参数错误", Toast.LENGTH_LONG).show();
                break;
            case 2:
            case 3:
                Toast.makeText(VeriFaceActivity.this, "摄像头不可用，或用户拒绝授权使用", Toast.LENGTH_LONG).show();
                break;
            case 8:
                Toast.makeText(VeriFaceActivity.this, "检测授权文件失败", Toast.LENGTH_LONG).show();
                break;
            case 4:
                Toast.makeText(VeriFaceActivity.this, "未找到授权文件", Toast.LENGTH_LONG).show();
                break;
            case 6:
                Toast.makeText(VeriFaceActivity.this, "授权文件已过期", Toast.LENGTH_LONG).show();
                break;
            case 5:
                Toast.makeText(VeriFaceActivity.this, "调用API状态错误", Toast.LENGTH_LONG).show();
                break;
            case 12:
                Toast.makeText(VeriFaceActivity.this, "账号错误", Toast.LENGTH_LONG).show();
                break;
            case 20:
                Toast.makeText(VeriFaceActivity.this, "服务器访问超时", Toast.LENGTH_LONG).show();
                break;
            case 9:
                Toast.makeText(VeriFaceActivity.this, "检测扫描超时", Toast.LENGTH_LONG).show();
                break;
            case 10:
                Toast.makeText(VeriFaceActivity.this, "检测模型文件失败", Toast.LENGTH_LONG).show();
                break;
            case 11:
                Toast.makeText(VeriFaceActivity.this, "未找到模型文件", Toast.LENGTH_LONG).show();
                break;
            case 13:
                Toast.makeText(VeriFaceActivity.this, "模型文件已过期", Toast.LENGTH_LONG).show();
                break;
            case 14:
                Toast.makeText(VeriFaceActivity.this, "服务器访问出错", Toast.LENGTH_LONG).show();
                break;
            case 7:
                Toast.makeText(VeriFaceActivity.this, "授权文件与SDK版本不匹配", Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(VeriFaceActivity.this, "认证失败，请重新认证。", Toast.LENGTH_SHORT).show();

                break;
        }
    }

    /**
     * Compresses the bitmap as JPEG at quality 80 into memory and returns the bytes as single-line
     * Base64 (NO_WRAP adds no line breaks). Returns null for a null bitmap or when an IOException
     * occurs.
     */
    public String bitmapToBase64(Bitmap bitmap) {//将bitmap转换为string
        String result = null;
        ByteArrayOutputStream bos = null;
        try {
            if (bitmap != null) {
                bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);// 将bitmap 放入字节数组流中

                bos.flush();// 将bos流缓存在内存中的数据全部输出，清空缓存
                bos.close();

                // Closing a ByteArrayOutputStream has no effect, so reading its bytes after close
                // still returns everything written.
                byte[] bytes = bos.toByteArray();// 将bos 流转化成字节数组
                result = Base64.encodeToString(bytes, Base64.NO_WRAP);// 将字节数组转换成String 类型的数据
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    bos.flush();
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reached through the debounced click listener set up in VeriFaceActivity_ViewBinding.
     */
    @OnClick(R.id.yanzheng)
    public void onClick() {
        startLiveness();
    }
}
