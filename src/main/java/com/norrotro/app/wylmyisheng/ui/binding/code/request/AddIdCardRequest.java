/*
 * Gathers the settlement card and ID-document data for one add or edit call and turns them into a
 * flat string map in getParams. Setters only store values, and the map is built fresh on each
 * call, so it reflects the fields at the moment the request is sent.
 */
package com.norrotro.app.wylmyisheng.ui.binding.code.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class AddIdCardRequest extends BaseRequest {
    private String accountBankname;
    private String accountBanknumber;
    private String accountName;
    private String accountPhone;
    private String bankCode;
    private String bankType;
    /**
     * A field separate from accountBankname; both go out under their own keys.
     */
    private String bankname;
    private String certificatesCode;
    private String certificatesType;
    /**
     * Left null for a new card; getParams depends on that null to decide whether the key is sent
     * at all.
     */
    private String id;
    private String userId;

    public String getAccountBankname() {
        return accountBankname;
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

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountPhone() {
        return accountPhone;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getCertificatesCode() {
        return certificatesCode;
    }

    public void setCertificatesCode(String certificatesCode) {
        this.certificatesCode = certificatesCode;
    }

    public String getCertificatesType() {
        return certificatesType;
    }

    public void setCertificatesType(String certificatesType) {
        this.certificatesType = certificatesType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() {
        // HashMap takes null values, so any unset field other than id still appears as a key
        // mapped to null.
        Map<String, String> map = new HashMap<>();
        map.put("accountBankname", accountBankname);
        map.put("accountBanknumber", accountBanknumber);
        map.put("accountName", accountName);
        map.put("accountPhone", accountPhone);
        map.put("bankCode", bankCode);
        map.put("bankType", bankType);
        map.put("bankname", bankname);
        map.put("certificatesCode", certificatesCode);
        map.put("certificatesType", certificatesType);
        // a new card has no id yet
        if (id != null) {
            // With id set, for example to "17", the map has 11 entries; with id null it has 10,
            // and there is no "id" key at all.
            map.put("id", id);
        }
        map.put("userId", userId);
        return map;
    }
}
