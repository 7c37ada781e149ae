// Stand-in for AgentWeb (com.just.agentweb.PermissionInterceptor): a hook on a page's permission requests (the code passes none).
package com.just.agentweb;

public interface PermissionInterceptor {
}
