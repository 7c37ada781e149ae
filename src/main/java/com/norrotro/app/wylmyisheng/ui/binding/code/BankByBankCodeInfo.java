package com.norrotro.app.wylmyisheng.ui.binding.code;

/**
 * BankByBankCodeInfo.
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
