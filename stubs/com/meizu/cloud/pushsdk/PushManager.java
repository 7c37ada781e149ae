// Stand-in for Meizu push (com.meizu.cloud.pushsdk): no Meizu push service on this host; registration does nothing.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }
}
