package com.norrotro.app.wylmyisheng.ui.account.code;

/**
 * A row of the account screen: its icon and name.
 */
public class AccountInfo {
    private final int iconId;
    private final String name;

    public AccountInfo(int iconId, String name) {
        this.iconId = iconId;
        this.name = name;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }
}
