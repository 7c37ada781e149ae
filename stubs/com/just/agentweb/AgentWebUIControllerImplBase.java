// Stand-in for AgentWeb (com.just.agentweb.AgentWebUIControllerImplBase): the page's dialog controller (the code passes none; the WebView's own is used).
package com.just.agentweb;

public class AgentWebUIControllerImplBase {
}
