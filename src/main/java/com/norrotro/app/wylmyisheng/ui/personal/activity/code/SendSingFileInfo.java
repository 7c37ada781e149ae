package com.norrotro.app.wylmyisheng.ui.personal.activity.code;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class SendSingFileInfo {
    private String rid;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
