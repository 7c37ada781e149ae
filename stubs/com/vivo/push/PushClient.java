// Stand-in for vivo push (com.vivo.push.PushClient): no vivo push service on this host; turning push on reports a failure state and no regId.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    /** The state reported when the device has no vivo push service. */
    private static final int STATE_NOT_SUPPORTED = 101;
    private static final PushClient INSTANCE = new PushClient();

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }

    public String getRegId() {
        return null;
    }
}
