/*
 * Holds one bound card's details on top of BaseResponse: holder name, phone, certificate type and
 * code, card id, bank name and code, a sub-account number, two flags and a creation time, all kept
 * as strings. Four getters (bank code, phone, holder name, bank name) replace a null field with an
 * empty string; the others return the stored value, which may be null.
 */
package com.norrotro.app.wylmyisheng.ui.binding.code.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 绑定卡
 */
public class BindingBankInfoResponse extends BaseResponse {

    /**
     * isAuth and isuntie are strings here, so callers compare them as text; this class gives their
     * values no meaning of its own.
     */
    private String isAuth;
    private String accountPhone;
    private String subacctno;
    private String accountName;
    private String certificatesCode;//身份证
    private String id;//银行卡号
    private String bankname;//银行名称
    private String certificatesType;//个人01
    private String isuntie;//解绑

    private String bankCode;//银行代码
    /**
     * Kept as a plain string; no parsing or format check happens here.
     */
    private String createtime;//绑卡时间

    /**
     * Defaulting to empty lets callers display the value or call string methods on it without a
     * null check, but an empty result cannot be told apart from a code that arrived as an empty
     * string.
     */
    public String getBankCode() {
        String bank = "";
        if (this.bankCode != null){
            bank = this.bankCode;
        }
        return bank;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getAccountPhone() {
        String phone = "";
        if (this.accountPhone != null){
            phone = this.accountPhone;
        }
        return phone;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public String getSubacctno() {
        return subacctno;
    }

    public void setSubacctno(String subacctno) {
        this.subacctno = subacctno;
    }

    public String getAccountName() {
        String name = "";
        if (this.accountName != null){
            name = this.accountName;
        }
        return name;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCertificatesCode() {
        return certificatesCode;
    }

    public void setCertificatesCode(String certificatesCode) {
        this.certificatesCode = certificatesCode;
    }

    /**
     * Returns null when unset, unlike the defaulting getters.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankname() {
        String name = "";
        if (this.bankname != null){
            name = this.bankname;
        }
        return name;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getCertificatesType() {
        return certificatesType;
    }

    public void setCertificatesType(String certificatesType) {
        this.certificatesType = certificatesType;
    }

    public String getIsuntie() {
        return isuntie;
    }

    public void setIsuntie(String isuntie) {
        this.isuntie = isuntie;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
