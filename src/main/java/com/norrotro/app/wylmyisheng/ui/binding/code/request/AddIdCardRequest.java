package com.norrotro.app.wylmyisheng.ui.binding.code.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds or updates the doctor's settlement bank card (id set only when updating).
 */
public class AddIdCardRequest extends BaseRequest {

    private String id;
    private String userId;
    private String accountName;
    private String bankCode;
    private String certificatesType;
    private String certificatesCode;
    private String bankType;
    private String bankname;
    private String accountBanknumber;
    private String accountBankname;
    private String accountPhone;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCertificatesType(String certificatesType) {
        this.certificatesType = certificatesType;
    }

    public void setCertificatesCode(String certificatesCode) {
        this.certificatesCode = certificatesCode;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setAccountBanknumber(String accountBanknumber) {
        this.accountBanknumber = accountBanknumber;
    }

    public void setAccountBankname(String accountBankname) {
        this.accountBankname = accountBankname;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (id != null) {
            map.put("id", id);
        }
        map.put("userId", userId);
        map.put("accountName", accountName);
        map.put("bankCode", bankCode);
        map.put("certificatesType", certificatesType);
        map.put("certificatesCode", certificatesCode);
        map.put("bankType", bankType);
        map.put("bankname", bankname);
        map.put("accountBanknumber", accountBanknumber);
        map.put("accountBankname", accountBankname);
        map.put("accountPhone", accountPhone);
        return map;
    }
}
