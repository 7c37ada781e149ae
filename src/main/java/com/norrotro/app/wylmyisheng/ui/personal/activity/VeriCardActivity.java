/*
 * Collects a real name and ID number for identity verification, either typed in or filled from an
 * ID-card scan, then hands both to VeriFaceActivity. initData pre-fills the two fields from saved
 * preferences and registers clicks through initView. Tapping a card image starts IdCardActivity
 * for one side, and onActivityResult saves the returned image string under a preference key and
 * passes it to getResultIDCard. getResultIDCard enables and restyles the submit button once both
 * the front and the back have returned a scan, tracked by isFRONT and isBACK. The static instance
 * lets VeriFaceActivity close this screen after a successful check.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.sensetime.sample.common.idcard.IdCardActivity;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.StatusBarUtil;
import com.norrotro.app.wylmyisheng.util.ToastUtil;

/**
 * 身份认证
 */
public class VeriCardActivity extends XActivity implements View.OnClickListener {

    /**
     * Points at the live screen so VeriFaceActivity can finish it after verification succeeds; set
     * in initData and cleared in onDestroy only while it still refers to this object.
     */
    public static VeriCardActivity instance;
    private Button tijiao;
    /**
     * Set once a front-side scan result has been shown; together with isBACK it decides when the
     * submit button is enabled. Neither flag is reset anywhere here, so both stay true for the
     * life of this screen.
     */
    private boolean isFRONT = false;
    private boolean isBACK = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_vericard;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        instance = this;
        EditText editName = findViewById(R.id.editname);
        EditText editCard = findViewById(R.id.editcard);
        // Values saved in earlier sessions, read with empty-string defaults, so a missing key
        // leaves the field as the layout defines it.
        String doctorName = (String) SPUtils.get(VeriCardActivity.this, "key_doctorName", "");
        String idCard = (String) SPUtils.get(VeriCardActivity.this, "key_idcard", "");
        if (!TextUtils.isEmpty(doctorName)) {
            editName.setText(doctorName);
        }
        if (!TextUtils.isEmpty(idCard)) {
            editCard.setText(idCard);
        }

    }

    /**
     * Wires the two card images, the two edit icons and the submit button to onClick; the edit
     * texts themselves get no listener here.
     */
    protected void initView() {
        ImageView iv_front = findViewById(R.id.idzhengpaizhao);
        ImageView iv_back = findViewById(R.id.idfanpaizhao);
        ImageView bianji1 = findViewById(R.id.bianji1);
        ImageView bianji2 = findViewById(R.id.bianji2);
        iv_front.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tijiao = findViewById(R.id.tijiaorenzheng);
        tijiao.setOnClickListener(this);

        bianji1.setOnClickListener(this);
        bianji2.setOnClickListener(this);

    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Built on every click but launched only by the two card-image cases; the edit icons
        // unlock a field and submit validates and moves on.
        Intent intent = new Intent(this, IdCardActivity.class);
        final EditText editName = findViewById(R.id.editname);
        final EditText editCard = findViewById(R.id.editcard);
        switch (view.getId()) {
            case R.id.bianji1:
                // Unlocks and focuses the name field; the focus listener below locks it again
                // (disabled, TYPE_NULL input) as soon as focus leaves, so each tap on the edit
                // icon allows one editing pass. A View keeps a single focus listener, so tapping
                // again replaces it rather than adding another.
                editName.setInputType(InputType.TYPE_CLASS_TEXT);//改成可输入
                editName.setEnabled(true);//文本输入框可见、可编辑、可用
                editName.requestFocus();//获取焦点
                //设置edittext监听事件
                editName.setOnFocusChangeListener(new View.OnFocusChangeListener() { //添加焦点变化监听
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        //焦点变化时执行操作
                        if (!hasFocus) {
                            editName.setEnabled(false);
                            editName.setInputType(InputType.TYPE_NULL);
                        }
                    }
                });
                break;
            case R.id.bianji2:
                // Same unlock-and-relock cycle as the name field, applied to the ID number.
                editCard.setInputType(InputType.TYPE_CLASS_TEXT);//改成可输入
                editCard.setEnabled(true);//文本输入框可见、可编辑、可用
                editCard.requestFocus();//获取焦点
                //设置edittext监听事件
                editCard.setOnFocusChangeListener(new View.OnFocusChangeListener() { //添加焦点变化监听
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        //焦点变化时执行操作
                        if (!hasFocus) {
                            editCard.setEnabled(false);
                            editCard.setInputType(InputType.TYPE_NULL);
                        }
                    }
                });

                break;
            case R.id.idzhengpaizhao:
                // Both sides use request code 1, so onActivityResult tells them apart by the side
                // the result reports, not by requestCode.
                intent.putExtra("extra_scan_mode", 1);//选择身份证正面
                intent.putExtra("extra_scan_side", 1);
                intent.putExtra("extra_key_require", 63);
                startActivityForResult(intent, 1);
                break;

            case R.id.idfanpaizhao:
                intent.putExtra("extra_scan_mode", 1);//选择身份证反面
                intent.putExtra("extra_scan_side", 2);
                intent.putExtra("extra_key_require", 192);
                startActivityForResult(intent, 1);
                break;
            case R.id.tijiaorenzheng:
                // Both fields are trimmed before the empty check, so whitespace-only input is
                // rejected and the trimmed text is what gets forwarded.
                if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                    ToastUtil.showShort(context, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(editCard.getText().toString().trim())) {
                    ToastUtil.showShort(context, "请输入身份证号");
                    return;
                }

                // Starts VeriFaceActivity without finishing this screen; it stays on the back
                // stack until the face check succeeds and finishes it through instance.
                Intent intent1 = new Intent(this, VeriFaceActivity.class);
                intent1.putExtra("realName", editName.getText().toString().trim());
                intent1.putExtra("idCard", editCard.getText().toString().trim());
                startActivity(intent1);

                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps a newer instance that has already replaced the static reference from being cleared
        // when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected boolean IsActivity() {
        return true;
    }


    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected void setSettings() {
        // Status bar colour and light-mode text are applied only on API 23 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, R.color.colorFFF);//状态栏背景色
            StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));//状态栏字体颜色
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode alone; requestCode is not read. On RESULT_OK the reported side
        // picks which image extra to save and show, with side 1 assumed when the extra is absent.
        // Each other listed code only shows a long toast with its message, and unlisted codes do
        // nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // If data is null or any step throws, the exception is caught and the result is
                // dropped without any message.
                try {
                    if (data.getIntExtra("extra_card_side", 1) == 1) {
                        // Removing before putting replaces the previous scan for this side; the
                        // same string is then handed to getResultIDCard, which decodes it with
                        // BitmapFactory.decodeFile.
                        SPUtils.remove(this, "base64Front");
                        SPUtils.put(this, "base64Front", data.getStringExtra("extra_front_result_image"));
                        getResultIDCard(data, false, 1, data.getStringExtra("extra_front_result_image"), null);
                    } else if (data.getIntExtra("extra_card_side", 1) == 2) {
                        SPUtils.remove(this, "base64Back");
                        SPUtils.put(this, "base64Back", data.getStringExtra("extra_back_result_image"));
                        getResultIDCard(data, false, 2, null, data.getStringExtra("extra_back_result_image"));
                    }
                } catch (Exception e) {

                }
                break;
            case Activity.RESULT_CANCELED:
                Toast.makeText(VeriCardActivity.this, "扫描已取消", Toast.LENGTH_LONG).show();
                break;
            case 22:
                Toast.makeText(VeriCardActivity.this, "参数错误", Toast.LENGTH_LONG).show();
                break;
            case 2:
            case 3:
                Toast.makeText(VeriCardActivity.this, "摄像头不可用，或用户拒绝授权使用", Toast.LENGTH_LONG).show();
                break;
            case 8:
                Toast.makeText(VeriCardActivity.this, "检测授权文件失败", Toast.LENGTH_LONG).show();
                break;
            case 4:
                Toast.makeText(VeriCardActivity.this, "未找到授权文件", Toast.LENGTH_LONG).show();
                break;
            case 6:
                Toast.makeText(VeriCardActivity.this, "授权文件已过期", Toast.LENGTH_LONG).show();
                break;
            case 5:
                Toast.makeText(VeriCardActivity.this, "调用API状态错误", Toast.LENGTH_LONG).show();
                break;
            case 12:
                Toast.makeText(VeriCardActivity.this, "账号错误", Toast.LENGTH_LONG).show();
                break;
            case 20:
                Toast.makeText(VeriCardActivity.this, "服务器访问超时", Toast.LENGTH_LONG).show();
                break;
            case 9:
                Toast.makeText(VeriCardActivity.this, "检测扫描超时", Toast.LENGTH_LONG).show();
                break;
            case 10:
                Toast.makeText(VeriCardActivity.this, "检测模型文件失败", Toast.LENGTH_LONG).show();
                break;
            case 11:
                Toast.makeText(VeriCardActivity.this, "未找到模型文件", Toast.LENGTH_LONG).show();
                break;
            case 13:
                Toast.makeText(VeriCardActivity.this, "模型文件已过期", Toast.LENGTH_LONG).show();
                break;
            case 14:
                Toast.makeText(VeriCardActivity.this, "服务器访问出错", Toast.LENGTH_LONG).show();
                break;
            case 7:
                Toast.makeText(VeriCardActivity.this, "授权文件与SDK版本不匹配", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * 刷新UI，显示结果
     *
     * @param num         1识别身份证正面，2识别身份证反面
     * @param frontimgurl 身份证正面图片地址
     * @param backimgurl  身份证反面图片地址
     */
    public void getResultIDCard(Intent data, boolean isBack, Integer num, String frontimgurl, String backimgurl) {


        // Fills the screen from one scan result: side 1 copies the name and number extras into the
        // fields and shows the front image, side 2 shows only the back image. Nothing changes when
        // data is null.
        final EditText editName = findViewById(R.id.editname);
        final EditText editCard = findViewById(R.id.editcard);

        final ImageView iv_front = findViewById(R.id.idzhengpaizhao);
        final ImageView iv_back = findViewById(R.id.idfanpaizhao);
        boolean readySave = false;
        if (data != null) {

            // Example: the front returns first, so isFRONT becomes true while isBACK is still
            // false and the button is left alone; when the back arrives later isFRONT is already
            // true, so the button is enabled and given selector_button. The reverse order ends the
            // same way.
            if (num == 1) {
                // A front scan overwrites whatever was typed or pre-filled from preferences.
                editName.setText(data.getStringExtra("extra_name"));//姓名
                editCard.setText(data.getStringExtra("extra_number"));//身份证号
                iv_front.setImageBitmap(BitmapFactory.decodeFile(frontimgurl));
                readySave = true;
                isFRONT = true;
                if (readySave && isBACK) {
                    tijiao.setEnabled(true);
                    tijiao.setBackgroundResource(R.drawable.selector_button);

                }
            } else if (num == 2) {
                iv_back.setImageBitmap(BitmapFactory.decodeFile(backimgurl));
                readySave = true;
                isBACK = true;
                if (isFRONT && readySave) {
                    tijiao.setEnabled(true);
                    tijiao.setBackgroundResource(R.drawable.selector_button);
                }
            }
        }
    }

}
