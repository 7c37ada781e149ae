// Stand-in for SenseID OCR SDK (com.sensetime.senseid): bank-card scan callbacks.
package com.sensetime.senseid.sdk.ocr.bank;

import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;

public interface OnBankCardScanListener {
    void onSuccess(String requestId, BankCardInfo info);

    void onError(String requestId, ResultCode code);

    void onOnlineCheckBegin();
}
