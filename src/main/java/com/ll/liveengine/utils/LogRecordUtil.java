/*
 * Appends caller-tagged lines to a single log file on external storage, optionally passing the
 * text through SecurityUtil.encodeLog first. init creates the directory and starts a fresh empty
 * file. record runs init lazily when the file is missing, prefixes each entry with a timestamp and
 * the calling class, method and line found by getFunctionInfo, and opens the file in append mode
 * for each entry.
 */
package com.ll.liveengine.utils;

import com.ll.liveengine.utils.security.SecurityUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogRecordUtil {
    private static final String LOG_DIR = "/mnt/sdcard/WYLMLOG";
    private static final String LOG_NAME = "running_record" + ".log";

    private static File mLogFile;

    public static void init() {
        try {
            File logDir = new File(LOG_DIR);
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
            mLogFile = new File(LOG_DIR, LOG_NAME);
            if (mLogFile.exists()) {
                // An existing file is deleted and recreated, so each init discards earlier
                // entries.
                mLogFile.delete();
                mLogFile.createNewFile();
            } else {
                mLogFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param line 日志内容
     * @param isNeedEncoded 是否加密写入
     */
    public static void record(String line, boolean isNeedEncoded) {
        try {
            if (null == mLogFile || !mLogFile.exists()) {
                init();
            }
            // If init failed, the entry is dropped silently.
            if (null == mLogFile || !mLogFile.exists())
                return;
            String newLine = null;
            if (isNeedEncoded) {
                String encodeLine = SecurityUtil.encodeLog(line);
                newLine = getFunctionInfo() + " \n" + encodeLine;
            } else {
                newLine = getFunctionInfo() + " \n" + line;
            }
            // The writer is opened on each call and closed by try-with-resources, so nothing stays
            // open between entries.
            try (BufferedWriter BW = new BufferedWriter(new FileWriter(mLogFile, true))) {
                BW.write(newLine);
                BW.write("\r\n");
                BW.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("log_record", "ERROR:" + e.toString());
        }
    }

    private static String getFunctionInfo() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();
        if (sts == null) {
            return null;
        }
        // Frames are scanned from the top; after skipping native frames, Thread frames and this
        // class's own frames, the first frame left belongs to the code that called record.
        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }
            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }
            if (st.getClassName().equals(new LogRecordUtil().getClass().getName())) {
                continue;
            }
            return "\n---->[" + new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format( new  Date())
                    +" "+st.getClassName() + " " + st.getMethodName()
                    + " Line:" + st.getLineNumber() + "]";
        }
        // When every frame is skipped, the prefix is null and record writes the text "null" in its
        // place.
        return null;
    }
}
