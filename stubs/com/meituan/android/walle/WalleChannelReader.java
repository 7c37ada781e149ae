// Stand-in for Walle (com.meituan.android.walle): the APK carries no channel block here, so the channel is null as for an unsigned build.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
