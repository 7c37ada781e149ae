/*
 * Scans a QR code and forwards its JSON payload to CmPkiActivity. onCreate needs a "user_id" extra
 * and otherwise closes at once. It then checks camera permission: if already granted, onResume
 * starts the camera and scanning; if not, onRequestPermissionsResult starts the camera once the
 * user allows it. A successful scan beeps, stops scanning and passes the text to resolveData.
 * Every path through resolveData ends by finishing this activity, so one scan launches at most one
 * CmPkiActivity.
 */
package cn.valnetia.spark.cm.sdk.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.valnetia.spark.cm.sdk.R;
import cn.valnetia.spark.cm.sdk.zxing.BeepManager;
import cn.valnetia.spark.cm.sdk.zxing.QrCodeView;

import org.json.JSONException;
import org.json.JSONObject;

public class CmScanCodeActivity extends AppCompatActivity implements View.OnClickListener, QrCodeView.Delegate {

    /**
     * Request code that onRequestPermissionsResult compares against to recognise the camera
     * permission reply.
     */
    private static final int REQUEST_CAMERA_CODE = 0x1001;

    /**
     * Read by onResume. On a first run that must ask for permission, onResume sees false and
     * leaves the camera off, and the permission callback starts it instead.
     */
    private boolean isGranted = false;

    private QrCodeView mQrCodeView;
    private TextView closeTV;

    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cm_scan_code);

        closeTV = findViewById(R.id.close_tv);
        closeTV.setOnClickListener(this);

        mQrCodeView = findViewById(R.id.zxingview);
        mQrCodeView.setDelegate(this); //扫码回调

        // Forwarded unchanged as "user_id" by both launch branches of resolveData.
        userId = getIntent().getStringExtra("user_id");

        if (userId == null) {
            Toast.makeText(this, R.string.string_have_not_param, Toast.LENGTH_SHORT).show();
            this.finish();
            // Returning here keeps a finishing activity from also asking for the camera
            // permission.
            return;
        }

        requestPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isGranted) {
            mQrCodeView.startCamera();

            mQrCodeView.showScanRect();

            mQrCodeView.startSpot();
        }
    }

    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int permissionCamera = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA);

            if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                // Only the first entry of the result array is checked in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.CAMERA},
                        REQUEST_CAMERA_CODE);
            } else {
                isGranted = true;
            }
        } else {
            isGranted = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_CODE) {
            // An empty result array, which is what a cancelled request returns, is handled as a
            // denial and closes the activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // onResume has already run with isGranted false, so the camera has to be started
                // here.
                mQrCodeView.startCamera();
                mQrCodeView.showScanRect();
                isGranted = true;
            } else {
                Toast.makeText(this, R.string.string_camera_get_failed, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        // Only the close label is registered with this listener. Tapping it closes the scanner
        // without launching anything.
        if (R.id.close_tv == v.getId()) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        // The camera is released on every stop, and onResume starts it again if permission was
        // granted.
        mQrCodeView.stopSpot();
        mQrCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQrCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i("spark-cm-sdk", "result:" + result);

        BeepManager.playBeepSoundAndVibrate(this);

        // Stops decoding so that further frames don't trigger more callbacks while the result is
        // handled.
        mQrCodeView.stopSpot();

        resolveData(result);
    }

    private void resolveData(String qrContent) {
        if (qrContent != null) {
            try {
                // -1 marks a missing "action" field. A value of 0 takes the first branch, and any
                // other value takes the fingerprint branch.
                int apiOperation = -1;

                // Text that is not a JSON object throws JSONException here and ends in the
                // matching catch.
                JSONObject json = new JSONObject(qrContent);

                if (json.has("action"))
                    apiOperation = json.getInt("action");

                if (apiOperation == -1) {
                    Toast.makeText(this, R.string.string_invalidate_data, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    String callback;
                    // For example, {"action":0,"data":"x","callback":"u"} launches CmPkiActivity
                    // with api_operation 0, data "x" and call_back_url "u". Absent fields are sent
                    // as null.
                    if (apiOperation == 0) {
                        String _data;

                        callback = null;
                        if (json.has("callback")) callback = json.getString("callback");

                        _data = null;
                        if (json.has("data")) _data = json.getString("data");

                        Intent intent = new Intent(this, CmPkiActivity.class);

                        intent.putExtra("api_operation", apiOperation);
                        intent.putExtra("data", _data);
                        intent.putExtra("user_id", userId);
                        intent.putExtra("call_back_url", callback);
                        startActivity(intent);

                        finish();
                    } else {
                        String fingerPrint;
                        String _data;

                        // Defaults are used when a key is absent: confirm false, operationType -1,
                        // dataType -1.
                        boolean confirm = false;

                        int operationType = -1;
                        int dataType = -1;

                        fingerPrint = null;
                        if (json.has("fingerprint")) fingerPrint = json.getString("fingerprint");

                        if (json.has("confirm"))
                            confirm = json.getBoolean("confirm");

                        callback = null;
                        if (json.has("callback")) callback = json.getString("callback");

                        if (json.has("operationType")) {
                            operationType = json.getInt("operationType");
                        }

                        _data = null;
                        if (json.has("data")) {
                            _data = json.getString("data");
                        }

                        String desc = null;
                        // With operationType 1, "data" must itself hold a JSON object. For
                        // example, {"type":2,"description":"d","value":"v"} gives data_type 2,
                        // description "d" and data "v". If "data" is missing or is not JSON, the
                        // error ends in one of the catch blocks.
                        if (operationType == 1) {
                            JSONObject dataJson = new JSONObject(_data);

                            if (dataJson.has("type")) {
                                dataType = dataJson.getInt("type");
                            }

                            if (dataJson.has("description")) {
                                desc = dataJson.getString("description");
                            }

                            if (dataJson.has("value")) {
                                _data = dataJson.getString("value");
                            } else {
                                _data = null;
                            }
                        } else if (operationType != 2) {
                            _data = null;
                        }

                        Intent intent = new Intent(this, CmPkiActivity.class);

                        intent.putExtra("api_operation", apiOperation);
                        intent.putExtra("fingerprint", fingerPrint);
                        intent.putExtra("data_type", dataType);
                        intent.putExtra("description", desc);
                        intent.putExtra("data", _data);
                        intent.putExtra("user_id", userId);
                        intent.putExtra("call_back_url", callback);
                        intent.putExtra("confirm", confirm);
                        intent.putExtra("operationType", operationType);
                        startActivity(intent);

                        finish();
                    }
                }
            } catch (JSONException e) {
                // Also reached when a field has the wrong type, such as "action":"abc". org.json
                // does accept numeric strings like "1" for getInt.
                Toast.makeText(this, R.string.string_invalidate_json_data, Toast.LENGTH_SHORT).show();
                finish();
            } catch (Exception e) {
                // Catches any other runtime failure during parsing or launch, so a bad scan shows
                // a message and closes the activity instead of crashing it.
                Toast.makeText(this, R.string.string_data_resolve_failed, Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            // A null scan result is reported with its own message and closes the scanner.
            Toast.makeText(this, R.string.string_invalidate_qr_code, Toast.LENGTH_SHORT).show();

            finish();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // The camera could not be opened, so there is nothing to scan and the activity closes.
        Toast.makeText(this, R.string.string_camera_get_failed, Toast.LENGTH_SHORT).show();

        finish();
    }
}
