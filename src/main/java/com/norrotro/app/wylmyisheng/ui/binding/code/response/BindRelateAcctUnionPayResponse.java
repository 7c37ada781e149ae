package com.norrotro.app.wylmyisheng.ui.binding.code.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Bank gateway answer (no platform envelope): return code and message.
 */
public class BindRelateAcctUnionPayResponse extends BaseResponse {
    private String TxnReturnCode;
    private String TxnReturnMsg;

    public String getTxnReturnCode() {
        return TxnReturnCode;
    }

    public String getTxnReturnMsg() {
        return TxnReturnMsg;
    }
}
