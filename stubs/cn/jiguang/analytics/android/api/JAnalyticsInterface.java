// Stand-in for JAnalytics (cn.jiguang.analytics): page statistics are not uploaded anywhere; the calls do nothing.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
