// Stand-in for JPush (cn.jpush.android.api): no push service on this host; init and channel are accepted and do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setChannel(Context context, String channel) {
    }
}
