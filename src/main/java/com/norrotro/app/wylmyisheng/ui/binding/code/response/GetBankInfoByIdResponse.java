/*
 * Holds one card record on top of BaseResponse: card id, holder name and certificate, bank code,
 * type and names, an account bank number, phone, two status flags and a province, city and town.
 * Nine getters substitute an empty string for a null field, so their results can be shown or
 * concatenated directly. The getters for id, certificatesType, bankType and accountBanknumber, and
 * the two flag getters, return the stored value, which may be null.
 */
package com.norrotro.app.wylmyisheng.ui.binding.code.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 遍历银行卡
 */
public class GetBankInfoByIdResponse extends BaseResponse {

    private String id;//银行卡号
    private String accountName;//银行卡持卡人姓名
    private String bankCode;//银行卡缴费银行代码
    private String certificatesType;//个人01
    private String certificatesCode;//身份证号 银行卡绑定的
    private String bankType;//银行类型
    private String accountBankname;//开户行名称
    private String accountBanknumber;//开户行卡号
    private String bankname;//银行名称
    private String accountPhone;//手机号码
    /**
     * These two flags are typed Object rather than String, so a value stored here keeps its
     * runtime type; callers must check or cast it, and equals against a string returns false if it
     * holds a number or boolean.
     */
    private Object isuntie;//解绑
    private Object isAuth;//是否认证
    private String province;//省份
    private String city;//城市
    private String town;//区县


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * An unset holder name returns an empty string, so a length check gives 0 instead of throwing.
     */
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

    public String getBankCode() {
        String code = "";
        if (this.bankCode != null){
            code = this.bankCode;
        }
        return code;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCertificatesType() {
        return certificatesType;
    }

    public void setCertificatesType(String certificatesType) {
        this.certificatesType = certificatesType;
    }

    /**
     * The certificate number defaults to empty while certificatesType does not, so code reading
     * both must still guard the type against null.
     */
    public String getCertificatesCode() {
        String code = "";
        if (this.certificatesCode != null){
            code = this.certificatesCode;
        }
        return code;
    }

    public void setCertificatesCode(String certificatesCode) {
        this.certificatesCode = certificatesCode;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getAccountBankname() {
        String name = "";
        if (this.accountBankname != null){
            name = this.accountBankname;
        }
        return name;
    }

    public void setAccountBankname(String accountBankname) {
        this.accountBankname = accountBankname;
    }

    public String getAccountBanknumber() {
        return accountBanknumber;
    }

    public void setAccountBanknumber(String accountBanknumber) {
        this.accountBanknumber = accountBanknumber;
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

    public Object getIsuntie() {
        return isuntie;
    }

    public void setIsuntie(Object isuntie) {
        this.isuntie = isuntie;
    }

    public Object getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(Object isAuth) {
        this.isAuth = isAuth;
    }

    /**
     * Province, city and town each default to empty on their own, so joining all three with no
     * separator when only the province is set yields just the province, with no "null" text.
     */
    public String getProvince() {
        String provinces = "";
        if (this.province != null){
            provinces = this.province;
        }
        return provinces;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        String citys = "";
        if (this.city != null){
            citys = this.city;
        }
        return citys;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTown() {
        String towns = "";
        if (this.town != null){
            towns = this.town;
        }
        return towns;
    }

    public void setTown(String town) {
        this.town = town;
    }
}
