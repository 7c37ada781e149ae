package com.norrotro.app.wylmyisheng.ui.personal.certification;

import com.norrotro.libbase.base.BaseResponse;

/**
 * DetectionResponse.
 */
public class DetectionResponse extends BaseResponse {
}
