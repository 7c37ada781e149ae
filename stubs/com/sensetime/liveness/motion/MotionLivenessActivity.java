// Stand-in for SenseTime motion liveness SDK (com.sensetime.liveness.motion): returns the face images a tester put in RESULT_PATH.
package com.sensetime.liveness.motion;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;

/**
 * No camera check runs here. The tester puts the liveness frames (.jpg) in RESULT_PATH; the screen
 * answers RESULT_OK when there are some and RESULT_CANCELED when there are none.
 */
public class MotionLivenessActivity extends Activity {

    public static final String RESULT_PATH = Environment.getExternalStorageDirectory().getPath() + "/sensetime/liveness/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = new File(RESULT_PATH).list((dir, name) -> name.endsWith(".jpg"));
        setResult(names != null && names.length > 0 ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
