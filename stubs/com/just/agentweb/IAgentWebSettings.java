// Stand-in for AgentWeb (com.just.agentweb.IAgentWebSettings): applies settings to the page's WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings {
    void toSetting(WebView webView);
}
