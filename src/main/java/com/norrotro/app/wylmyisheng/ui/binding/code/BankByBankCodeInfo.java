package com.norrotro.app.wylmyisheng.ui.binding.code;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class BankByBankCodeInfo {
    private String bankname;

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
