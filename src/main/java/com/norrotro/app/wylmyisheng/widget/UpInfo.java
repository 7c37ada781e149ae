package com.norrotro.app.wylmyisheng.widget;

import com.norrotro.libbase.http.model.BaseResult;

/**
 * The version check answer: the latest version of the app, its notes and download address.
 */
public class UpInfo extends BaseResult<UpInfo.ResultValueBean> {

    public static class ResultValueBean {
        private int versionCode;
        private String versionName;
        private String versionContent;
        private String versionUrl;
        /** "1": the update is mandatory. */
        private String isMustupdate;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionContent() {
            return versionContent;
        }

        public String getVersionUrl() {
            return versionUrl;
        }

        public String getIsMustupdate() {
            return isMustupdate;
        }
    }
}
