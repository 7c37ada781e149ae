/*
 * Shows a file URL in a WebView under a title and, when a code extra is present, offers a sign
 * button. The static actionStart overloads pack the URL, title, code, business id, business type
 * and an optional content value into intent extras. onCreate builds the whole layout in code from
 * those extras. The sign button forwards the last four extras to SignatureActivty for a result,
 * and onActivityResult passes an OK result back to this viewer's caller and closes the viewer.
 */
package com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureActivty;

/**
 * Shows a signed or to-be-signed file (PDF or image URL). When a business code is given, a sign button
 * opens the handwritten signature step for that document; a successful signing closes the viewer.
 * Route "/app/FileDisplayActivity" (extras fileUrl, fileName).
 */
public class FileDisplayActivity extends AppCompatActivity {
    /**
     * Request code that ties the signature screen's result to onActivityResult; a result with any
     * other code is passed over there.
     */
    private static final int REQUEST_SIGN = 301;
    TextView titleView;
    WebView webView;
    Button signButton;

    /**
     * Opens the viewer with a null code, so the sign button is hidden and the file can only be
     * viewed.
     */
    public static void actionStartWithoutS(Context context, String url, String title) {
        actionStart(context, url, title, null, null, null, null);
    }

    public static void actionStart(Context context, String url, String title, String code, String businessId, String businessType) {
        actionStart(context, url, title, code, businessId, businessType, null);
    }

    /**
     * The content argument travels as the otherId extra, which the sign button hands on to the
     * signature screen unchanged.
     */
    public static void actionStart(Context context, String url, String title, String code, String businessId, String businessType, String content) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("fileUrl", url);
        intent.putExtra("fileName", title);
        intent.putExtra("code", code);
        intent.putExtra("businessId", businessId);
        intent.putExtra("businessType", businessType);
        intent.putExtra("otherId", content);
        // A context that is not an Activity, such as the application context, has no task to start
        // into, so NEW_TASK is needed or startActivity throws.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setTextSize(18);
        titleView.setPadding(24, 24, 24, 24);
        titleView.setText(intent.getStringExtra("fileName"));
        root.addView(titleView);
        webView = new WebView(this);
        // JavaScript and built-in zoom are turned on because the page shows whatever URL the
        // caller passes, such as a PDF or image viewer page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient());
        // A height of 0 with weight 1 lets the WebView fill all the space left between the title
        // and the sign button.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        signButton = new Button(this);
        signButton.setText("签名");
        signButton.setOnClickListener(v -> {
            Intent sign = new Intent(this, SignatureActivty.class);
            sign.putExtra("code", intent.getStringExtra("code"));
            sign.putExtra("businessId", intent.getStringExtra("businessId"));
            sign.putExtra("businessType", intent.getStringExtra("businessType"));
            sign.putExtra("otherId", intent.getStringExtra("otherId"));
            startActivityForResult(sign, REQUEST_SIGN);
        });
        // The button shows only when the code extra is non-empty. With null or an empty string it
        // is GONE and takes no space.
        signButton.setVisibility(TextUtils.isEmpty(intent.getStringExtra("code")) ? android.view.View.GONE : android.view.View.VISIBLE);
        root.addView(signButton);
        setContentView(root);
        String url = intent.getStringExtra("fileUrl");
        // A null or empty URL is not loaded, which leaves the page blank.
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the signing request counts; a cancel keeps the viewer open. On OK
        // the viewer sets OK itself, so a caller that started it for a result learns that the
        // signing succeeded.
        if (requestCode == REQUEST_SIGN && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
