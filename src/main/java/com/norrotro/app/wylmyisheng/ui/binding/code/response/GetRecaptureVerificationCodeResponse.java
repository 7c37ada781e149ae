/*
 * Holds four strings of a transaction reply (return code, return message, reserved message and one
 * sequence number) on top of BaseResponse, with plain accessors that return null for any field not
 * set.
 */
package com.norrotro.app.wylmyisheng.ui.binding.code.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 遍历健康卡验证码
 */
public class GetRecaptureVerificationCodeResponse extends BaseResponse {

    /**
     * Unlike the five-field reply types, this one has no FrontSeqNo, and each getter returns its
     * field unchanged.
     */
    private String TxnReturnCode;
    private String TxnReturnMsg;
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
