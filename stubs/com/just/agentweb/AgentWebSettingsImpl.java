// Stand-in for AgentWeb (com.just.agentweb.AgentWebSettingsImpl): the default settings (JavaScript, DOM storage, wide viewport).
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class AgentWebSettingsImpl implements IAgentWebSettings {
    public static AgentWebSettingsImpl getInstance() {
        return new AgentWebSettingsImpl();
    }

    @Override
    public void toSetting(WebView webView) {
        // Only five options are set, while AgentWeb's default settings also configure caching and
        // file access.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
    }
}
