// Stand-in for versionchecklib v2 (com.allenliu.versionchecklib.v2.callback): installs the downloaded APK the app's own way.
package com.allenliu.versionchecklib.v2.callback;

import android.content.Context;
import android.net.Uri;

public interface CustomInstallListener {
    void install(Context context, Uri apk);
}
