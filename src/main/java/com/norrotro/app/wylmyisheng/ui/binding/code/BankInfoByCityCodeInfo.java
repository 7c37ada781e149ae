package com.norrotro.app.wylmyisheng.ui.binding.code;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class BankInfoByCityCodeInfo {
    private String bankclscode;
    private String bankname;
    private String bankno;

    public String getBankclscode() {
        return bankclscode;
    }

    public void setBankclscode(String bankclscode) {
        this.bankclscode = bankclscode;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankno() {
        return bankno;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
    }
}
