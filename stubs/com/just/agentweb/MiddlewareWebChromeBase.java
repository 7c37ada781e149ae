// Stand-in for AgentWeb (com.just.agentweb.MiddlewareWebChromeBase): a WebChromeClient the page may put before its own (the code's ones override nothing).
package com.just.agentweb;

import android.webkit.WebChromeClient;

public class MiddlewareWebChromeBase extends WebChromeClient {
}
