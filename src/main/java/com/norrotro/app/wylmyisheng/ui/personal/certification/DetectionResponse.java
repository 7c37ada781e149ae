package com.norrotro.app.wylmyisheng.ui.personal.certification;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class DetectionResponse extends BaseResponse {
}
