/*
 * Holds an app-update response: the status fields inherited from BaseModel plus a nested
 * ResultValueBean with the latest version's code, name, description text, download address and
 * forced-update flag. Gson reads and writes private fields by their names, so when this class is
 * parsed with Gson a field must keep the name of its JSON key. Renaming a field stops that key
 * from being read.
 */
package com.norrotro.app.wylmyisheng.widget;

import com.norrotro.app.wylmyisheng.http.model.BaseModel;

/**
 * Platform response: resultCode and resultMsg from BaseModel, and its resultValue.
 */
public class UpInfo extends BaseModel {
    private ResultValueBean resultValue;

    public ResultValueBean getResultValue() {
        return resultValue;
    }

    public void setResultValue(ResultValueBean resultValue) {
        this.resultValue = resultValue;
    }

    public static class ResultValueBean {
        /**
         * A String, not a boolean, so its meaning depends on how the text is compared.
         */
        private String isMustupdate;
        /**
         * An int, so a missing key leaves 0, which is below any valid Android version code.
         */
        private int versionCode;
        private String versionContent;
        private String versionName;
        private String versionUrl;

        public String getIsMustupdate() {
            return isMustupdate;
        }

        public void setIsMustupdate(String isMustupdate) {
            this.isMustupdate = isMustupdate;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionContent() {
            return versionContent;
        }

        public void setVersionContent(String versionContent) {
            this.versionContent = versionContent;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionUrl() {
            return versionUrl;
        }

        public void setVersionUrl(String versionUrl) {
            this.versionUrl = versionUrl;
        }
    }
}
