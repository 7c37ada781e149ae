/*
 * Stores app data as files in the app's private internal storage. data.txt is overwritten whole on
 * each save and read back either as raw text or parsed from JSON into a LoginUserInfoList.
 * LocalLog.log and userInfo.log are append-only, and each has its own fair lock shared by its
 * writer and reader. saveLocalLog builds a timestamped JSON entry with getContent, adds a newline
 * and appends it on a new thread. getLocalLog reads the joined entries on another thread and
 * passes them to a listener.
 */
package com.norrotro.app.wylmyisheng.util;

import android.content.Context;

import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.model.LocalLogRequest;
import com.norrotro.app.wylmyisheng.model.LoginUserInfoList;
import com.norrotro.libbase.utils.DateUtils;
import com.norrotro.libbase.utils.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class FileSaveUserInfo {

//    保存用户信息，data.txt文件
    public static boolean saveUserInfo(Context context, String content) {

        try {
            // MODE_PRIVATE without MODE_APPEND truncates the file, so each call replaces all
            // earlier contents rather than adding to them.
            FileOutputStream fileOS = context.openFileOutput("data.txt", Context.MODE_PRIVATE);
            // The bytes use the platform default charset, which matches the new String(buffer)
            // decoding in the readers below.
            fileOS.write(content.getBytes());

            fileOS.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

//    读取登录账号信息，data.txt文件
    public static String getUserInfo(Context context) {

        try {
            FileInputStream fileInputStream = context.openFileInput("data.txt");
            // The buffer is sized from available() and filled by a single read call.
            byte[] buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
            String result = new String(buffer);
            fileInputStream.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when the file does not exist or reading fails, which callers can tell apart
        // from an empty file's empty string.
        return null;
    }

    public static LoginUserInfoList getUserInfoList(Context context){
        try {
            FileInputStream fileInputStream = context.openFileInput("data.txt");
            byte[] buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
            String result = new String(buffer);
            fileInputStream.close();
            Gson gson = new Gson();
            // Gson returns null for empty input, so an empty file yields a new empty list.
            // Malformed JSON throws, is caught below, and the method returns null.
            LoginUserInfoList loginUserInfoList = gson.fromJson(result,LoginUserInfoList.class);
            if(loginUserInfoList == null){
                loginUserInfoList = new LoginUserInfoList();
            }
            return loginUserInfoList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存日志文件，可以通过模式，判断是否将此碎片添加到文件末尾
     */
    static Lock lock = new ReentrantLock(true);
    private static String TAG = "FileSaveUserInfo";
    /**
     * Appends content exactly as given with no separator, so callers must end each entry with a
     * newline, as saveLocalLog does. An IOException is only printed.
     */
    public static void saveLog(Context context, String content){
        // The lock is taken before the try block, so the finally block unlocks only a lock this
        // thread actually holds.
        lock.lock();
        try {
            LogUtils.i(TAG,"saveLog content = "+content);
            FileOutputStream fileOS = context.openFileOutput("LocalLog.log",Context.MODE_PRIVATE|Context.MODE_APPEND);
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fileOS));

            bw.write(content);
            bw.flush();
            bw.close();
            LogUtils.i(TAG,"saveLog end = ");
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
        lock.unlock();

        }
    }

    /**
     * Joins the file's lines with commas. Two lines {"a":1} and {"b":2} become {"a":1},{"b":2}. A
     * missing file gives an empty string.
     */
    public static String getLog(Context context) {
        lock.lock();
        StringBuilder stringBuilder = new StringBuilder();
        try {
            FileInputStream fileInputStream = context.openFileInput("LocalLog.log");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            String line = "";
            while ((line=bufferedReader.readLine()) != null){
                LogUtils.i(TAG,"getLog = "+line);
                stringBuilder.append(line).append(",");
            }
            LogUtils.i(TAG,"BufferedReader end");
            bufferedReader.close();
            // Each line adds a trailing comma, so the last one is removed. An empty result has no
            // comma and is left unchanged.
            if(stringBuilder.toString().endsWith(",")){
                stringBuilder.delete(stringBuilder.length()-1,stringBuilder.length());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            lock.unlock();

        }

        return stringBuilder.toString();
    }

    /**
     * param1 is stored as the request's param, param2 as its business, and the current time is
     * formatted by DateUtils.
     */
    public static String getContent(String param1,String param2){
        LocalLogRequest localLogRequest  = new LocalLogRequest();
        localLogRequest.setParam(param1);
        localLogRequest.setBusiness(param2);
        localLogRequest.setTime(DateUtils.convertLongToTime3(System.currentTimeMillis()));
        return GsonUtils.toJson(localLogRequest);
    }

    public static void saveLocalLog(final Context context,String param1,String param2){

        // The newline keeps each entry on its own line, so getLog reads one entry per line.
        final String content = getContent(param1,param2)+"\n";
        // A new thread is started for each call. Concurrent entries are appended in the order
        // their threads acquire the lock, not necessarily in call order.
        new Thread(){
            @Override
            public void run() {
                super.run();
                saveLog(context,content);
            }
        }.start();
    }
    /**
     * The listener runs on the background thread, not on the caller's thread.
     */
    public static void getLocalLog(final Context context, final onGetLocalLogListener listener){
        new Thread(){
            @Override
            public void run() {
                super.run();
                LogUtils.i(TAG,"getLocalLog(Context context) start");
                String content = getLog(context);
                LogUtils.i(TAG,"getLocalLog(Context context) end = "+content);
                if(listener != null){
                    listener.onLocalLog(content);
                }else{
                    LogUtils.e(TAG,"listener is null.");
                }
            }
        }.start();
    }
    public interface onGetLocalLogListener{
        void onLocalLog(String logContent);
    }

    /**
     * Removes the file without taking the lock. The next saveLog call recreates it through
     * openFileOutput.
     */
    public static void deleteLocalLog(Context context){
        File file = context.getFilesDir();
        File localLog = new File(file,"LocalLog.log");
        if(localLog.exists()){
            localLog.delete();
        }
    }

    /**
     * This is a separate lock from the log lock, so user-file and log-file operations never wait
     * on each other.
     */
    static Lock userLock = new ReentrantLock(true);

    public static void saveUser(Context context, String content){
        userLock.lock();
        try {
            LogUtils.i(TAG,"saveUser content = "+content);
            FileOutputStream fileOS = context.openFileOutput("userInfo.log", Context.MODE_PRIVATE|Context.MODE_APPEND);
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fileOS));

            bw.write(content);
            bw.flush();
            bw.close();
            LogUtils.i(TAG,"saveLog end = ");
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            userLock.unlock();

        }
    }


    /**
     * Unlike getLog, lines are concatenated with no separator, so line breaks written to the file
     * are lost in the result.
     */
    public static String getUser(Context context) {
        userLock.lock();
        StringBuilder stringBuilder = new StringBuilder();
        try {
            FileInputStream fileInputStream = context.openFileInput("userInfo.log");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            String line = "";
            while ((line=bufferedReader.readLine()) != null){
                LogUtils.i(TAG,"getLog = "+line);
                stringBuilder.append(line);
            }
            LogUtils.i(TAG,"BufferedReader end");
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            userLock.unlock();

        }

        return stringBuilder.toString();
    }

    /**
     * Works like deleteLocalLog but targets userInfo.log, again without taking userLock.
     */
    public static void deleteUserLog(Context context){
        File file = context.getFilesDir();
        File localLog = new File(file,"userInfo.log");
        if(localLog.exists()){
            localLog.delete();
        }
    }
}
