package com.norrotro.app.wylmyisheng.ui.account.code;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class AccountInfo {
    private int iconId;
    private String name;

    public AccountInfo(int iconId, String name) {
        this.iconId = iconId;
        this.name = name;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
