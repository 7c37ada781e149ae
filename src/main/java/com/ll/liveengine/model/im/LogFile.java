/*
 * Appends timestamped lines to a text file on external storage that is named after the date. The
 * file is chosen once in the constructor, so an instance keeps writing to the file of the day it
 * was created. Each WriteLine opens the file in append mode, writes one line that starts with
 * HH:mm:ss and ends with CRLF, and closes it again.
 */
package com.ll.liveengine.model.im;

import android.os.Environment;

import com.ll.liveengine.utils.LogUtil;
import com.ll.liveengine.utils.security.SecurityUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogFile {
    private File mLogFile;

    public LogFile() {
        CreateLogFile();
    }

    /**
     * The file path is built from today's date. An existing file is kept, and WriteLine appends
     * to it. Returns false only if createNewFile fails.
     */
    public boolean CreateLogFile() {
        // This is the absolute path of "log" under the working directory, and it is inserted into
        // the storage path as it is; with "/" as the working directory it adds "/log".
        String dir = new File("log").getAbsolutePath();
        String fileName = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String path = Environment.getExternalStorageDirectory() + "/Android/data/liveengine" + dir + "/" + fileName + ".txt";
        mLogFile = new File(path);
        LogUtil.e("logFile", path);
        // Missing parent directories are created before the file.
        if (!mLogFile.getParentFile().exists()) {
            mLogFile.getParentFile().mkdirs();
        }
        if (!mLogFile.exists()) {
            try {
                mLogFile.createNewFile();
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    public boolean WriteLine(String log) {
        return this.WriteLine(log, false);
    }

    public boolean WriteLine(String log, boolean encryptflag) {
        try {
            if (encryptflag) {
                // Only the message is encoded; the timestamp written before it stays plain.
                log = SecurityUtil.encode(log);
            }
            FileWriter writer = new FileWriter(mLogFile, true);
            try {
                String timefmt = new SimpleDateFormat("HH:mm:ss").format(new Date());
                writer.write(timefmt);
                writer.write(" ");
                writer.write(log);
                writer.write("\r\n");
            } finally {
                // Closed in finally so the file handle is released even when a write throws.
                writer.close();
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }
}
