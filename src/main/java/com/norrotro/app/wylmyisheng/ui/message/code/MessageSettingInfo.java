package com.norrotro.app.wylmyisheng.ui.message.code;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class MessageSettingInfo {
    private int imageResId;
    private String msg;
    private String title;
    private boolean check;
    private boolean enable;

    public MessageSettingInfo(int imageResId, String title, String msg, boolean check, boolean enable) {
        this.imageResId = imageResId;
        this.title = title;
        this.msg = msg;
        this.check = check;
        this.enable = enable;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
