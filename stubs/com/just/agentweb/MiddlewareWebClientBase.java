// Stand-in for AgentWeb (com.just.agentweb.MiddlewareWebClientBase): a WebViewClient the page may put before its own (the code's ones override nothing).
package com.just.agentweb;

import android.webkit.WebViewClient;

public class MiddlewareWebClientBase extends WebViewClient {
}
