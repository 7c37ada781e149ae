/*
 * Holds one UploadVideoInfoRequest for the whole process behind a lazily created singleton from
 * getInstance. A value set from one screen is what any later getter sees until it is replaced, and
 * the getter returns null before the first set.
 */
package com.norrotro.libbase.utils;

import com.norrotro.libbase.request.UploadVideoInfoRequest;

public class SaveDataInfoUtils {

    private static SaveDataInfoUtils instance;

    private SaveDataInfoUtils() {
    }

    public static SaveDataInfoUtils getInstance() {
        // Double-checked: the lock is taken only while instance is still null, and the inner check
        // stops a second thread from creating another object.
        if (instance == null) {
            synchronized (SaveDataInfoUtils.class) {
                if (instance == null) {
                    instance = new SaveDataInfoUtils();
                }
            }
        }
        return instance;
    }

    private UploadVideoInfoRequest uploadVideoInfoRequest;

    public UploadVideoInfoRequest getUploadVideoInfoRequest() {
        return uploadVideoInfoRequest;
    }

    public void setUploadVideoInfoRequest(UploadVideoInfoRequest uploadVideoInfoRequest) {
        this.uploadVideoInfoRequest = uploadVideoInfoRequest;
    }
}
