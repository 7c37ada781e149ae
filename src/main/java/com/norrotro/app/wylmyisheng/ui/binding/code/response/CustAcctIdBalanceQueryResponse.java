/*
 * Carries two amounts, an available balance and a cash amount, as strings on top of BaseResponse;
 * they are not parsed, so callers must convert them before any arithmetic.
 */
package com.norrotro.app.wylmyisheng.ui.binding.code.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 认证卡余额查询
 */
public class CustAcctIdBalanceQueryResponse extends BaseResponse {

    private String acctAvailBal;//账户可用余额
    private String cashAmt;//取款额度


    public String getAcctAvailBal() {
        return acctAvailBal;
    }

    public void setAcctAvailBal(String acctAvailBal) {
        this.acctAvailBal = acctAvailBal;
    }

    public String getCashAmt() {
        return cashAmt;
    }

    public void setCashAmt(String cashAmt) {
        this.cashAmt = cashAmt;
    }
}
