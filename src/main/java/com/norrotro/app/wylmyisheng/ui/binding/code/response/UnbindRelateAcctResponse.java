/*
 * Holds the same five strings as BackfillVerificationCodeResponse (return code, return message,
 * reserved message and the FrontSeqNo and CnsmrSeqNo sequence numbers) on top of BaseResponse,
 * with plain accessors.
 */
package com.norrotro.app.wylmyisheng.ui.binding.code.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 解绑健康卡
 */
public class UnbindRelateAcctResponse extends BaseResponse {

    /**
     * No getter here substitutes a default, so an absent return code reads as null; a comparison
     * against a literal should call equals on the literal to avoid a NullPointerException.
     */
    private String TxnReturnCode;
    private String TxnReturnMsg;
    private String FrontSeqNo;
    private String ReservedMsg;
    private String CnsmrSeqNo;

    public String getTxnReturnCode() {
        return TxnReturnCode;
    }

    public void setTxnReturnCode(String TxnReturnCode) {
        this.TxnReturnCode = TxnReturnCode;
    }

    public String getTxnReturnMsg() {
        return TxnReturnMsg;
    }

    public void setTxnReturnMsg(String TxnReturnMsg) {
        this.TxnReturnMsg = TxnReturnMsg;
    }

    public String getFrontSeqNo() {
        return FrontSeqNo;
    }

    public void setFrontSeqNo(String FrontSeqNo) {
        this.FrontSeqNo = FrontSeqNo;
    }

    public String getReservedMsg() {
        return ReservedMsg;
    }

    public void setReservedMsg(String ReservedMsg) {
        this.ReservedMsg = ReservedMsg;
    }

    public String getCnsmrSeqNo() {
        return CnsmrSeqNo;
    }

    public void setCnsmrSeqNo(String CnsmrSeqNo) {
        this.CnsmrSeqNo = CnsmrSeqNo;
    }
}
