package com.norrotro.modulehealthfile.healthFile.activity.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class FindSignaTrueFileResponse extends BaseResponse {
    private String filePath;
    private String signaFilePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSignaFilePath() {
        return signaFilePath;
    }

    public void setSignaFilePath(String signaFilePath) {
        this.signaFilePath = signaFilePath;
    }
}
