// Stand-in for AgentWeb (com.just.agentweb.IWebLayout): a custom layout for the WebView (the code passes none).
package com.just.agentweb;

public interface IWebLayout {
}
