// Stand-in for SenseID OCR SDK (com.sensetime.senseid): scan result codes.
package com.sensetime.senseid.sdk.ocr.common.type;

public enum ResultCode {
    OK,
    STID_E_CAMERA,
    STID_E_LICENSE_INVALID,
    STID_E_MODEL_INVALID,
    STID_E_TIMEOUT,
    STID_E_CANCELED,
    STID_E_SERVER_ACCESS
}
