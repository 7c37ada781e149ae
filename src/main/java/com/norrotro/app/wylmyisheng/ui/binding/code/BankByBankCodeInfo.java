package com.norrotro.app.wylmyisheng.ui.binding.code;

/**
 * A bank found by its bank code.
 */
public class BankByBankCodeInfo {
    private String bankname;

    public String getBankname() {
        return bankname;
    }
}
