/*
 * On creation, checks whether any running process has the app's package name as its process name
 * and, if none does, starts the app's launch activity with clear-top and clear-task flags. It
 * refuses binding and does all its work once in onCreate.
 */
package com.norrotro.app.wylmyisheng.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.norrotro.libbase.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

public class KeepLifeService extends Service {

    private ActivityManager mActivityManager;
    private String TAG = "KeepLifeService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        getProcessName();
        String packageName = getPackageName();
        // The package name is used as the process name to look for, so a match means a process
        // with exactly that name is alive.
        boolean isServiceRun = isRunningProcess(mActivityManager, packageName);
        LogUtils.i(TAG, "KeepLifeService onCreate()  " + isServiceRun);
        if (!isServiceRun) {
            Intent i = getPackageManager().getLaunchIntentForPackage(packageName);
            // A null launch intent means the package declares no launcher activity, and nothing is
            // started.
            if (null != i) {
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        }
    }

    private void log() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                int i = 0, num = 0;
                while (true) {
                    try {
                        sleep(100);
                    } catch (InterruptedException e) {
                        LogUtils.e(TAG, "e = " + e.getMessage());
                    }
                    if (++i > 20) {
                        num++;
                        LogUtils.i(TAG, "num = " + num);
                        if (num > 20) {
                            break;
                        }
                        i = 0;
                    }
                }
            }
        }.start();
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline for this process; trim also strips the NUL bytes
     * that pad that file, since they sort below a space. Returns null on any failure, including an
     * empty file where readLine gives null.
     */
    public static String getProcessName() {
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns false for a null manager or a null process list; otherwise true only on an exact,
     * case-sensitive name match, and TextUtils.equals treats two nulls as equal.
     */
    public static boolean isRunningProcess(ActivityManager activityManager, String processName) {
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
        if (processList != null) {
            for (ActivityManager.RunningAppProcessInfo info : processList) {
                if (TextUtils.equals(info.processName, processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
