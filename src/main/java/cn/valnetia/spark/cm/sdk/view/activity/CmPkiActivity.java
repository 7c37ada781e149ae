/*
 * An Android screen that receives data through an Intent, shows it for confirmation, and on submit
 * runs one PKI operation on it through an SDK service: P1 signing of a scan-login challenge, P1 or
 * P7 signing, public-key encryption, or envelope sealing. onCreate binds the views and calls
 * getParameters, which reads the extras and then either builds the UI at once or first fetches the
 * operation description over HTTP. Network work runs on ThreadPool, and results come back as
 * Messages to MyHandler on the main thread, which updates fields, shows toasts and finishes the
 * activity. The fields action, dataType, data, callBackUrl and desc are shared state read by
 * setUI, onClick and the operation methods; a REQUEST_FINISHED message overwrites four of them
 * before setUI runs.
 */
package cn.valnetia.spark.cm.sdk.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.valnetia.spark.cm.sdk.R;
import cn.valnetia.spark.cm.sdk.business.service.EncryptionService;
import cn.valnetia.spark.cm.sdk.business.service.EnvelopeSealService;
import cn.valnetia.spark.cm.sdk.business.service.SignatureP1Service;
import cn.valnetia.spark.cm.sdk.business.service.SignatureP7Service;
import cn.valnetia.spark.cm.sdk.common.DataProcessType;
import cn.valnetia.spark.cm.sdk.config.PkiDataType;
import cn.valnetia.spark.cm.sdk.data.response.BaseResponse;
import cn.valnetia.spark.cm.sdk.data.response.DataProcessResponse;
import cn.valnetia.spark.cm.sdk.exception.CmSdkException;
import cn.valnetia.spark.cm.sdk.listener.ProcessListener;
import cn.valnetia.spark.cm.sdk.utils.HttpUtils;
import cn.valnetia.spark.cm.sdk.utils.ThreadPool;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CmPkiActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Message.what codes read by MyHandler: AUTH_LOGIN_CODE follows the login callback post,
     * REQUEST_FINISHED follows the data fetch, and POST_DATA_TO_SERVER follows a result post by
     * the P1, P7, encryption or envelope-seal flows.
     */
    private static final int AUTH_LOGIN_CODE = 0x1002;
    private static final int REQUEST_FINISHED = 0x1003;
    private static final int POST_DATA_TO_SERVER = 0x1004;

    /**
     * Created in getParameters, which runs from onCreate on the main thread, so the handler uses
     * the main Looper and its messages may touch views.
     */
    private MyHandler mHandler;

    /**
     * Filled in by setUI from a string resource that depends on action, then copied into titleTV.
     */
    private String title = "";
    /**
     * Container that setData fills with one inflated row per JSON item; shown only for dataType 5.
     */
    private LinearLayout dataLayout;
    private Button submit;
    private Button cancelBtn;
    private TextView titleTV;
    private ProgressDialog progressDialog;
    private TextView descTV;
    private TextView dataSourceTV;
    private TextView dataTitle;

    /**
     * Shows the raw data for dataType 1 to 4; it is registered with the click listener, but
     * onClick acts only on the submit and cancel ids.
     */
    private View dataDetailLayout;
    /**
     * Visible only when the "confirm" extra is true; setUI hides it again for action 0.
     */
    private View contentLayout;

    //扫码认证的活动，action = 0
    //1:p1签名，2:p7签名，3:公钥加密，5:信封印章，7:P1验签，8:P7验签
    private int action;
    private String fingerprint;
    /**
     * Selects how data is shown (1 to 4 as plain text, 5 as a JSON array of rows) and which
     * PkiDataType and encoding each operation passes to its service; replaced by the fetched
     * "type" when operationType is 2.
     */
    private int dataType;
    //数据来源
    private String data;
    private String desc;

    /**
     * When empty, each operation only toasts its outcome and finishes; otherwise the result and
     * certificate are posted here as form data.
     */
    private String callBackUrl;

    /**
     * 1 builds the UI straight from the extras; 2 fetches the operation description from the URL
     * held in data before building the UI.
     */
    private int operationType;

    /**
     * Passed to every service constructor in this class.
     */
    private String userId;

    /**
     * Reuses the single dialog created in onCreate, so it must not be called before onCreate has
     * run.
     */
    public void showLoading(String msg) {
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Cancels only when the dialog is showing, so the many error and finish paths can call it more
     * than once without side effects.
     */
    public void hideLoading() {
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cm_pki);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The user can dismiss the spinner with back; this does not stop any service call or
        // background post already started.
        progressDialog.setCancelable(true);

        titleTV = findViewById(R.id.title);
        dataDetailLayout = findViewById(R.id.data_detail);
        descTV = findViewById(R.id.data_desc);
        dataSourceTV = findViewById(R.id.data);
        dataTitle = findViewById(R.id.data_title);
        submit = findViewById(R.id.btn_submit);
        cancelBtn = findViewById(R.id.btn_cancel);
        dataLayout = findViewById(R.id.envelope_seal_data);
        contentLayout = findViewById(R.id.data_layout);
        dataDetailLayout.setOnClickListener(this);
        submit.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        // Called last because getParameters sets visibility and text on the views found above and
        // may finish the activity.
        getParameters();
    }

    /**
     * Reads the Intent extras into fields, rejects empty data, and chooses between building the UI
     * now and fetching its description first.
     */
    private void getParameters() {
        // Created before any background task is submitted, since those tasks obtain their messages
        // from it.
        mHandler = new MyHandler(this);
        Intent intent = getIntent();
        action = intent.getIntExtra("api_operation", -1);
        fingerprint = intent.getStringExtra("fingerprint");
        dataType = intent.getIntExtra("data_type", -1);
        data = intent.getStringExtra("data");
        callBackUrl = intent.getStringExtra("call_back_url");
        if (intent.getBooleanExtra("confirm", false)) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }

        userId = intent.getStringExtra("user_id");
        // An empty or missing "data" extra ends the screen; the return stops the fetch from
        // starting after finish. When operationType is 2 this checks the URL, not the payload.
        if (data == null || data.length() == 0) {
            Toast.makeText(CmPkiActivity.this, R.string.string_data_can_not_be_empty, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        desc = intent.getStringExtra("description");
        // Default cancel label; setUI replaces it for action 0.
        cancelBtn.setText(R.string.string_cancel_opertion);

        operationType = intent.getIntExtra("operationType", -1);
        // With action 0 and operationType 1, setUI runs twice; with action 0 and operationType 2,
        // it runs once here and again after the fetch.
        if (action == 0) {
            setUI();
        }

        if (operationType == 1) {
            //直接调起接口进入
            setUI();
        } else if (operationType == 2) {
            //data 为获取数据的地址
            final String requestUrl = intent.getStringExtra("data");
            showLoading(getString(R.string.string_geting_data));
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Blocking GET on a pool thread; only the Message crosses back to the main
                    // thread.
                    String s = HttpUtils.doGet(requestUrl);
                    Message message = mHandler.obtainMessage();
                    // A null or empty body is sent as a null obj, which MyHandler treats as a
                    // failed fetch and finishes.
                    if (!TextUtils.isEmpty(s)) {
                        message.obj = s;
                    } else {
                        Log.e("spark-cm-sdk", "-----" + s);
                        message.obj = null;
                    }
                    message.what = REQUEST_FINISHED;
                    message.sendToTarget();
                }
            });

        }
    }


    /**
     * Sets the title, button labels and data area for the current action. The blocks for actions
     * 1, 2, 3 and 5 differ only in their strings, and each chooses the data area by dataType.
     */
    private void setUI() {
        submit.setVisibility(View.VISIBLE);
        cancelBtn.setVisibility(View.VISIBLE);
        // Scan login shows a logo instead of the data area; submit will call authLogin.
        if (action == 0) {
            contentLayout.setVisibility(View.GONE);
            findViewById(R.id.auth_logo).setVisibility(View.VISIBLE);
            submit.setText(R.string.string_login_now);
            title = getString(R.string.string_scan_login);
            titleTV.setText(title);
            cancelBtn.setText(R.string.string_cancel_login);
            cancelBtn.setVisibility(View.VISIBLE);
        } else if (1 == action) {
            title = getString(R.string.string_p1_signature);
            submit.setText(R.string.string_sign_immediately);

            dataTitle.setText(R.string.string_sign_data);
            setText(descTV, desc);


            titleTV.setText(title);
            // Types 1 to 4 show the raw string; type 5 hides that view and renders rows through
            // setData. Any other dataType leaves both containers in their layout state.
            if (1 == dataType
                    || 2 == dataType
                    || 3 == dataType
                    || 4 == dataType) {
                dataSourceTV.setText(data);
                dataLayout.setVisibility(View.GONE);
                dataDetailLayout.setVisibility(View.VISIBLE);
            } else if (5 == dataType) {   //JSON

                dataLayout.setVisibility(View.VISIBLE);
                dataDetailLayout.setVisibility(View.GONE);
                // setData may finish the activity when the JSON cannot be parsed.
                setData();
            }
        } else if (2 == action) {
            title = getString(R.string.string_p7_signature);
            submit.setText(R.string.string_sign_immediately);
            dataTitle.setText(R.string.string_sign_data);
            setText(descTV, desc);
            titleTV.setText(title);
            if (1 == dataType
                    || 2 == dataType
                    || 3 == dataType
                    || 4 == dataType) {
                dataSourceTV.setText(data);
                dataLayout.setVisibility(View.GONE);
                dataDetailLayout.setVisibility(View.VISIBLE);
            } else if (5 == dataType) {   //JSON

                dataLayout.setVisibility(View.VISIBLE);
                dataDetailLayout.setVisibility(View.GONE);
                setData();
            }
        } else if (3 == action) {
            title = getString(R.string.string_encrypt);
            submit.setText(R.string.string_enc_immediately);
            dataTitle.setText(R.string.string_enc_data);
            setText(descTV, desc);
            titleTV.setText(title);
            if (1 == dataType
                    || 2 == dataType
                    || 3 == dataType
                    || 4 == dataType) {
                dataSourceTV.setText(data);
                dataLayout.setVisibility(View.GONE);
                dataDetailLayout.setVisibility(View.VISIBLE);
            } else if (5 == dataType) {   //JSON

                dataLayout.setVisibility(View.VISIBLE);
                dataDetailLayout.setVisibility(View.GONE);
                setData();
            }
        } else if (4 == action) {
            if (1 == dataType) {

            }
        } else if (5 == action) {
            title = getString(R.string.string_envelope_seal);
            submit.setText(R.string.string_seal_immediately);
            dataTitle.setText(R.string.string_seal_data);
            setText(descTV, desc);
            titleTV.setText(title);
            if (1 == dataType
                    || 2 == dataType
                    || 3 == dataType
                    || 4 == dataType) {
                dataSourceTV.setText(data);
                dataLayout.setVisibility(View.GONE);
                dataDetailLayout.setVisibility(View.VISIBLE);
            } else if (5 == dataType) {   //JSON
                dataLayout.setVisibility(View.VISIBLE);
                dataDetailLayout.setVisibility(View.GONE);
                setData();
            }

        } else if (6 == action) {
            if (1 == dataType) {
            }
        } else if (7 == action) {
            if (1 == dataType) {

            }
        } else if (8 == action) {
        }

    }

    /**
     * Signs the scan challenge held in data as a plain string with the P1 service, then posts the
     * signature, certificate and challenge, each URL-encoded, to callBackUrl.
     */
    private void authLogin() {
        showLoading(getString(R.string.string_authing));
        new SignatureP1Service(CmPkiActivity.this, userId, new ProcessListener<DataProcessResponse>() {
            @Override
            public void doFinish(DataProcessResponse result, String cert) {
                // A non-success result hides the spinner and toasts the service message, but
                // leaves the activity open so the user can press submit again.
                if (result.getRet() == BaseResponse.MSG_SUCCESS) {
                    ThreadPool.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Capacity of 3 matches the three form fields put below.
                            Map<String, Object> params = new HashMap<>(3);
                            try {
                                params.put("signature", URLEncoder.encode(result.getResult(), "UTF-8"));
                                params.put("certificate", URLEncoder.encode(cert, "UTF-8"));
                                params.put("challengeCode", URLEncoder.encode(data, "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // Blocking form post on the pool thread; its response body decides the
                            // toast MyHandler shows.
                            String s = HttpUtils.doFormPost(callBackUrl, params);
                            Message message = mHandler.obtainMessage();
                            message.what = AUTH_LOGIN_CODE;
                            Log.e("----", "授权登录返回结果：" + s);
                            // An empty response body is reported as login success; any non-empty
                            // body is reported as failure.
                            if (TextUtils.isEmpty(s)) {
                                message.obj = true;
                            } else {
                                message.obj = false;
                            }
                            message.sendToTarget();
                        }
                    });
                } else {
                    hideLoading();
                    Toast.makeText(CmPkiActivity.this, getString(R.string.string_auth_login_failed) + result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void doCancel() {
                hideLoading();
            }

            @Override
            public void doException(CmSdkException e) {
                hideLoading();
            }
        }).p1Signature(data, PkiDataType.DATA_STRING_TYPE, null);
    }

    /**
     * Parses data as a JSON array of objects with optional label, value, text and type, and adds
     * one label/value row per object. For example, {"label":"Name","type":"text","value":"A"}
     * gives the row Name / A.
     */
    private void setData() {
        try {
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemO = jsonArray.getJSONObject(i);
                if (itemO != null) {
                    String label = null;
                    String value = null;
                    String text = null;
                    String type = null;
                    if (itemO.has("label")) {
                        label = itemO.getString("label");
                    }
                    if (itemO.has("value")) {
                        value = itemO.getString("value");
                    }
                    if (itemO.has("text")) {
                        text = itemO.getString("text");
                    }
                    if (itemO.has("type")) {
                        type = itemO.getString("type");
                    }
                    // Inflated with attachToRoot false so that the parent supplies layout params,
                    // and added explicitly below once its text is set.
                    View itemView = LayoutInflater.from(this).inflate(R.layout.scan_info_list_item, dataLayout, false);
                    TextView labelTV = itemView.findViewById(R.id.scan_info_label);
                    TextView valueTV = itemView.findViewById(R.id.scan_info_value);
                    setText(labelTV, label);

                    // Only "text", "singleSelect", "multiSelect" and "file" fill the value view;
                    // any other type leaves it as the layout defines it.
                    if ("text".equals(type)) {//文本
                        setText(valueTV, value);
                    }
                    if ("singleSelect".equals(type)//单选
                            || "multiSelect".equals(type)//多选
                    ) {
                        // For select types, "options" must be present or a JSONException ends the
                        // screen. Options [{"text":"x"},{"text":"y"}] give the value "x y " with a
                        // trailing space.
                        JSONArray options = itemO.getJSONArray("options");
                        String valueS = "";
                        for (int j = 0; j < options.length(); j++) {
                            valueS += options.getJSONObject(j).getString("text") + " ";
                        }
                        setText(valueTV, valueS);
                    }
                    if ("file".equals(type)) {//附件
                        setText(valueTV, text);
                    }
                    dataLayout.addView(itemView);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            Toast.makeText(this, R.string.string_request_data_failed, Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * Null or empty text is skipped, so the view keeps whatever text it already had instead of
     * being cleared.
     */
    private void setText(TextView dataTV, String data) {
        if (!TextUtils.isEmpty(data)) {
            dataTV.setText(data);
        }
    }

    @Override
    public void onClick(View v) {
        // Routes submit to the operation for the current action; an action with no branch here
        // does nothing on submit.
        if (v.getId() == R.id.btn_submit) {
            if (1 == action) {
                p1Signature(data);
            } else if (2 == action) {
                p7Signature(data);
            } else if (3 == action) {
                pubEncrypt(data);
            } else if (5 == action) {
                //信封印章
                envelopSeal(data);
            } else if (7 == action) {
                //P1 验签
                signatureVerify(DataProcessType.SIGNATURE_P1);
            } else if (8 == action) {
                //P7 验签
                signatureVerify(DataProcessType.SIGNATURE_P7);
            } else if (action == 0) {
                authLogin();
            }
        } else if (v.getId() == R.id.btn_cancel) {
            // Cancel closes the screen without running any operation or posting anything.
            finish();
        }
    }


    //p1签名
    private void p1Signature(String data) {
        // Runs a P1 signature on data. Empty data returns before the spinner is shown.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        showLoading(getString(R.string.string_operating));

        // Without a callback URL, the result is toasted and the screen finishes. With a URL, a
        // failed or null result toasts and finishes, and a success hands the signature and
        // certificate to p1SignatureCallback, leaving the screen open until POST_DATA_TO_SERVER
        // arrives.
        SignatureP1Service signatureP1Service = new SignatureP1Service(CmPkiActivity.this, userId, new ProcessListener<DataProcessResponse>() {
            @Override
            public void doFinish(DataProcessResponse result, String cert) {

                hideLoading();
                if (TextUtils.isEmpty(callBackUrl)) {

                    if (result != null && result.getRet() == BaseResponse.MSG_SUCCESS) {
                        Toast.makeText(CmPkiActivity.this, "success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CmPkiActivity.this, "failed", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                } else if (result == null || result.getRet() != BaseResponse.MSG_SUCCESS) {
                    Toast.makeText(CmPkiActivity.this, "failed", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    String sign = result.getResult();
                    p1SignatureCallback(cert, sign);
                }
            }

            @Override
            public void doCancel() {
                // Cancel only hides the spinner; the screen stays open so submit can be pressed
                // again.
                hideLoading();
            }

            @Override
            public void doException(CmSdkException e) {
                hideLoading();
                Toast.makeText(CmPkiActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        // Type 1 and type 5 pass the string unchanged. Type 3 passes Base64 of the
        // platform-default bytes as DATA_BYTE_ARRAY_BASE64_STRING, and type 2 the same Base64 as
        // DATA_BASE64_STRING_TYPE. For example, "ab" becomes "YWI=" followed by a newline, because
        // Base64.DEFAULT adds line breaks.
        if (1 == dataType) {
            signatureP1Service.p1Signature(data, PkiDataType.DATA_STRING_TYPE, null);
        } else if (3 == dataType) {

            byte[] encode = Base64.encode(data.getBytes(), Base64.DEFAULT);
            signatureP1Service.p1Signature(new String(encode), PkiDataType.DATA_BYTE_ARRAY_BASE64_STRING, null);

        } else if (2 == dataType) {
            signatureP1Service.p1Signature(Base64.encodeToString(data.getBytes(), Base64.DEFAULT), PkiDataType.DATA_BASE64_STRING_TYPE, null);
        } else if (5 == dataType) {   //JSON
            signatureP1Service.p1Signature(data, PkiDataType.DATA_STRING_TYPE, null);

        }

    }

    /**
     * Posts the P1 signature and certificate, both URL-encoded as UTF-8, as form fields on a pool
     * thread. An empty response body is reported to MyHandler as true.
     */
    private void p1SignatureCallback(String cert, final String result) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Capacity of 2 matches the signature and certificate fields.
                Map<String, Object> params = new HashMap<>(2);
                try {
                    params.put("signature", URLEncoder.encode(result, "UTF-8"));
                    params.put("certificate", URLEncoder.encode(cert, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String s = HttpUtils.doFormPost(callBackUrl, params);
                Message message = mHandler.obtainMessage();
                if (TextUtils.isEmpty(s)) {
                    message.obj = true;
                } else {
                    message.obj = false;
                }
                message.what = POST_DATA_TO_SERVER;
                message.sendToTarget();
            }
        });
    }

    //p7签名
    private void p7Signature(String data) {
        // Runs a P7 signature on data with the same result handling as p1Signature, but finishes
        // through p7SignatureCallback.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        showLoading(getString(R.string.string_operating));

        SignatureP7Service signatureP7Service = new SignatureP7Service(CmPkiActivity.this, userId, new ProcessListener<DataProcessResponse>() {

            @Override
            public void doFinish(DataProcessResponse result, String cert) {
                hideLoading();
                if (TextUtils.isEmpty(callBackUrl)) {

                    if (result != null && result.getRet() == BaseResponse.MSG_SUCCESS) {
                        Toast.makeText(CmPkiActivity.this, "success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CmPkiActivity.this, "failed", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                } else if (result == null || result.getRet() != BaseResponse.MSG_SUCCESS) {
                    Toast.makeText(CmPkiActivity.this, "failed", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    String sign = result.getResult();
                    p7SignatureCallback(cert, sign);
                }
            }


            @Override
            public void doCancel() {
                hideLoading();
            }

            @Override
            public void doException(CmSdkException e) {
                hideLoading();
                Toast.makeText(CmPkiActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        // Uses the same dataType-to-encoding mapping as p1Signature: type 3 goes to
        // DATA_BYTE_ARRAY_BASE64_STRING, and type 2 to DATA_BASE64_STRING_TYPE.
        if (1 == dataType) {
            signatureP7Service.p7Signature(data, PkiDataType.DATA_STRING_TYPE, null);
        } else if (3 == dataType) {

            byte[] encode = Base64.encode(data.getBytes(), Base64.DEFAULT);
            signatureP7Service.p7Signature(new String(encode), PkiDataType.DATA_BYTE_ARRAY_BASE64_STRING, null);

        } else if (2 == dataType) {
            signatureP7Service.p7Signature(Base64.encodeToString(data.getBytes(), Base64.DEFAULT), PkiDataType.DATA_BASE64_STRING_TYPE, null);
        } else if (5 == dataType) {   //JSON
            signatureP7Service.p7Signature(data, PkiDataType.DATA_STRING_TYPE, null);

        }
    }


    /**
     * Posts the P7 signature and certificate as form fields without the URL encoding the P1 path
     * applies. An empty response is reported as true.
     */
    private void p7SignatureCallback(String cert, final String result) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>(2);
                params.put("signature", result);
                params.put("certificate", cert);
                String s = HttpUtils.doFormPost(callBackUrl, params);
                Message message = mHandler.obtainMessage();
                if (TextUtils.isEmpty(s)) {
                    message.obj = true;
                } else {
                    message.obj = false;
                }
                message.what = POST_DATA_TO_SERVER;
                message.sendToTarget();
            }
        });
    }

    //公钥加密
    private void pubEncrypt(String data) {
        // Encrypts data with the public-key service and follows the same callback and finish rules
        // as the signing methods.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        showLoading(getString(R.string.string_operating));

        EncryptionService encryptionService = new EncryptionService(CmPkiActivity.this, userId, new ProcessListener<DataProcessResponse>() {

            @Override
            public void doFinish(DataProcessResponse result, String cert) {
                hideLoading();
                if (TextUtils.isEmpty(callBackUrl)) {

                    if (result != null && result.getRet() == BaseResponse.MSG_SUCCESS) {
                        Toast.makeText(CmPkiActivity.this, "success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CmPkiActivity.this, "failed", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                } else if (result == null || result.getRet() != BaseResponse.MSG_SUCCESS) {
                    Toast.makeText(CmPkiActivity.this, "failed", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    String sign = result.getResult();
                    pubEncryptCallback(cert, sign);
                }
            }

            @Override
            public void doCancel() {
                hideLoading();
            }

            @Override
            public void doException(CmSdkException e) {
                hideLoading();
                Toast.makeText(CmPkiActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        // The mapping here differs from the signing methods: type 2 is sent as
        // DATA_BYTE_ARRAY_BASE64_STRING, and type 3 as DATA_BASE64_STRING_TYPE.
        if (1 == dataType) {
            encryptionService.encrypt(data, PkiDataType.DATA_STRING_TYPE, null);
        } else if (2 == dataType) {

            byte[] encode = Base64.encode(data.getBytes(), Base64.DEFAULT);
            encryptionService.encrypt(new String(encode), PkiDataType.DATA_BYTE_ARRAY_BASE64_STRING, null);
        } else if (3 == dataType) {
            encryptionService.encrypt(Base64.encodeToString(data.getBytes(), Base64.DEFAULT), PkiDataType.DATA_BASE64_STRING_TYPE, null);
        } else if (5 == dataType) {   //JSON
            encryptionService.encrypt(data, PkiDataType.DATA_STRING_TYPE, null);

        }
    }


    /**
     * Posts the encryption result under the "signature" field together with the certificate,
     * unencoded; an empty response is reported as true.
     */
    private void pubEncryptCallback(String cert, final String result) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>(2);
                params.put("signature", result);
                params.put("certificate", cert);
                String s = HttpUtils.doFormPost(callBackUrl, params);
                Message message = mHandler.obtainMessage();
                if (TextUtils.isEmpty(s)) {
                    message.obj = true;
                } else {
                    message.obj = false;
                }
                message.what = POST_DATA_TO_SERVER;
                message.sendToTarget();
            }
        });
    }


    //信封印章
    private void envelopSeal(String data) {
        // Seals data with the envelope-seal service and follows the same callback and finish rules
        // as the other operations, with the post done inline.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        showLoading(getString(R.string.string_operating));
        EnvelopeSealService envelopeSealService = new EnvelopeSealService(CmPkiActivity.this, userId, new ProcessListener<DataProcessResponse>() {
            @Override
            public void doFinish(DataProcessResponse result, String cert) {
                hideLoading();
                if (TextUtils.isEmpty(callBackUrl)) {

                    if (result != null && result.getRet() == BaseResponse.MSG_SUCCESS) {
                        Toast.makeText(CmPkiActivity.this, "success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CmPkiActivity.this, "failed", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                } else if (result == null || result.getRet() != BaseResponse.MSG_SUCCESS) {
                    Toast.makeText(CmPkiActivity.this, "failed", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    String sign = result.getResult();
                    // Same post as pubEncryptCallback: the result goes under "signature" and the
                    // certificate under "certificate", unencoded, and an empty body means success.
                    ThreadPool.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, Object> params = new HashMap<>(2);
                            params.put("signature", sign);
                            params.put("certificate", cert);
                            String s = HttpUtils.doFormPost(callBackUrl, params);
                            Message message = mHandler.obtainMessage();
                            if (TextUtils.isEmpty(s)) {
                                message.obj = true;
                            } else {
                                message.obj = false;
                            }
                            message.what = POST_DATA_TO_SERVER;
                            message.sendToTarget();
                        }
                    });
                }
            }

            @Override
            public void doCancel() {
                hideLoading();
            }

            @Override
            public void doException(CmSdkException e) {
                hideLoading();
                Toast.makeText(CmPkiActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        // Uses the encryption mapping: type 2 is sent as DATA_BYTE_ARRAY_BASE64_STRING, and type 3
        // as DATA_BASE64_STRING_TYPE.
        if (1 == dataType) {
            envelopeSealService.envelopSeal(data, PkiDataType.DATA_STRING_TYPE, null);
        } else if (2 == dataType) {

            byte[] encode = Base64.encode(data.getBytes(), Base64.DEFAULT);
            envelopeSealService.envelopSeal(new String(encode), PkiDataType.DATA_BYTE_ARRAY_BASE64_STRING, null);

        } else if (3 == dataType) {
            envelopeSealService.envelopSeal(Base64.encodeToString(data.getBytes(), Base64.DEFAULT), PkiDataType.DATA_BASE64_STRING_TYPE, null);
        } else if (5 == dataType) {   //JSON
            envelopeSealService.envelopSeal(data, PkiDataType.DATA_STRING_TYPE, null);


        }

    }


    //验签，暂未实现
    private void signatureVerify(final DataProcessType signatureType) {
    }


    /**
     * Receives the results of the background tasks on the main thread and applies them to the
     * activity. The activity is held through a WeakReference, so a queued message does not keep it
     * strongly reachable.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<CmPkiActivity> weakReference;

        public MyHandler(CmPkiActivity weakActivity) {
            weakReference = new WeakReference<>(weakActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AUTH_LOGIN_CODE:
                    weakReference.get().hideLoading();
                    // obj is the Boolean set by authLogin: true when the callback response body
                    // was empty.
                    if ((Boolean) msg.obj) {
                        Toast.makeText(weakReference.get(), R.string.string_auth_login_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(weakReference.get(), R.string.string_auth_login_failed_tip, Toast.LENGTH_SHORT).show();
                    }
                    weakReference.get().finish();
                    break;
                case REQUEST_FINISHED:
                    weakReference.get().hideLoading();
                    // A null obj means the GET returned nothing; the screen closes after a toast.
                    if (msg.obj == null) {
                        Toast.makeText(weakReference.get(), R.string.string_request_data_failed, Toast.LENGTH_SHORT).show();
                        weakReference.get().finish();
                        return;
                    }
                    String s = (String) msg.obj;
                    JSONObject jsonObject = null;
                    try {
                        // The fetched body must be a JSON object with "type" (int), "value",
                        // "callback" and "description". A missing key makes getInt or getString
                        // throw, and the catch closes the screen. Example:
                        // {"type":5,"value":"[...]","callback":"...","description":"..."} sets
                        // dataType 5 and renders rows.
                        jsonObject = new JSONObject(s);
                        weakReference.get().dataType = jsonObject.getInt("type");
                        weakReference.get().data = jsonObject.getString("value");
                        weakReference.get().callBackUrl = jsonObject.getString("callback");
                        weakReference.get().desc = jsonObject.getString("description");
                        // Called only after all four fields are replaced, so the UI shows the
                        // fetched data rather than the URL.
                        weakReference.get().setUI();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(weakReference.get(), R.string.string_request_data_failed, Toast.LENGTH_SHORT).show();
                        weakReference.get().finish();
                    }

                    break;
                case POST_DATA_TO_SERVER:
                    // obj is the Boolean set by the result post: an empty response body shows
                    // "success", anything else "failure", and the screen then closes.
                    if ((Boolean) msg.obj) {
                        Toast.makeText(weakReference.get(), "success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(weakReference.get(), "failure", Toast.LENGTH_SHORT).show();
                    }
                    weakReference.get().finish();
                    break;
                default:
                    break;
            }
            // Passes the message to the base Handler after the switch, including for codes this
            // handler ignores.
            super.handleMessage(msg);
        }
    }

}
