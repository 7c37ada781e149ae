/*
 * Shows a web page in a WebView. The URL comes from the intent's "url" extra, and an optional
 * title from IntentString.TITLE. initData looks up the views and attaches a MyWebChromeClient
 * bound to this activity. It then configures JavaScript, caching, file access and zoom, and
 * finally loads the page. onActivityResult forwards every result to that client, so an image
 * picked for the page's upload gets back to the waiting page.
 */
package com.norrotro.app.wylmyisheng.ui.web;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

/**
 * 描述:WebView
 */
public class H5Activity extends XActivity {

    private WebView mWebView;
    private MyTitleBar myTitleBar;
    private MyWebChromeClient chromeClient;


    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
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
    protected void setSettings() {
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mWebView = findViewById(R.id.webview);
        myTitleBar = findViewById(R.id.myTitleBar);

        // The title bar text changes only when the extra is present; otherwise the layout's own
        // text stays.
        if (getIntent().hasExtra(IntentString.TITLE)) {
            myTitleBar.setMiddleText(getIntent().getStringExtra(IntentString.TITLE));
        }

        //绑定WebChromeClient
        chromeClient = new MyWebChromeClient(this, null);
        // The client holds this activity so it can start the image picker; its result comes back
        // through onActivityResult below.
        mWebView.setWebChromeClient(chromeClient);


        WebSettings webSettings = mWebView.getSettings();
        // 启用javascript
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        webSettings.setAppCacheEnabled(true);//开启应用缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式

        //用于设置webview访问文件的权限操作
        webSettings.setAllowFileAccess(false);
        //用于开启或者禁用从file scheme下加载的js是否可以访问其他同样是file scheme下的内容
        webSettings.setAllowFileAccessFromFileURLs(false);
        //用于开启或者禁用从file scheme下加载的js是否可以访问其他scheme下的内容
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        //webview缩放支持
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(true);

        // SINGLE_COLUMN moves the content into one column as wide as the view.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Loading starts only after all the settings above are applied, so the first page already
        // uses them.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The file chooser's result reaches the chrome client before the superclass sees it.
        chromeClient.onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

}
