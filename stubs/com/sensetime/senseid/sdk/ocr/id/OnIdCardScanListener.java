// Stand-in for SenseID OCR SDK (com.sensetime.senseid): ID-card scan callbacks.
package com.sensetime.senseid.sdk.ocr.id;

import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;

public interface OnIdCardScanListener {
    void onSuccess(String requestId, IdCardInfo info);

    void onOneSideSuccess(IdCardInfo info);

    void onError(String message, ResultCode code);

    void onOnlineCheckBegin();
}
