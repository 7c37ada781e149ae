/*
 * Holds the icon resource, title, description and two switch flags of one settings row. All five
 * are set once by the constructor and only read afterwards, since the class has no setters.
 */
package com.norrotro.app.wylmyisheng.ui.message.code;

/**
 * One row of the message settings: icon, title, description, and its switch's state.
 */
public class MessageSettingInfo {
    private int imageResId;
    private String title;
    private String msg;
    /**
     * check and enable are two independent flags given to the constructor; nothing here ties one
     * to the other.
     */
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

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isEnable() {
        return enable;
    }
}
