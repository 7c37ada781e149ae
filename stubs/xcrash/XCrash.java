// Stand-in for xCrash (xcrash): no native crash capture and no uncaught-exception handler is installed.
package xcrash;

import android.content.Context;

public final class XCrash {
    private XCrash() {
    }

    public static int init(Context context) {
        return 0;
    }
}
