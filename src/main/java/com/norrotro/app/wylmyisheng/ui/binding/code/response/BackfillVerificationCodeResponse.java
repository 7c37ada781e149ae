/*
 * Holds five string fields of a transaction reply (a return code and message, a reserved message
 * and two sequence numbers) on top of BaseResponse, with plain accessors.
 */
package com.norrotro.app.wylmyisheng.ui.binding.code.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 补录解绑卡验证码
 */
public class BackfillVerificationCodeResponse extends BaseResponse {

    /**
     * Field names start with a capital letter while the accessors follow getTxnReturnCode style,
     * so bean introspection names the property txnReturnCode, whereas anything binding by field
     * name sees TxnReturnCode.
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
