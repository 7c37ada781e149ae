package com.norrotro.app.wylmyisheng.ui.binding.code;

/**
 * A bank branch found by city code: its name, branch number and the code of its bank.
 */
public class BankInfoByCityCodeInfo {
    private String bankname;
    private String bankno;
    private String bankclscode;

    public String getBankname() {
        return bankname;
    }

    public String getBankno() {
        return bankno;
    }

    public String getBankclscode() {
        return bankclscode;
    }
}
