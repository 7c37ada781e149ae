package com.norrotro.app.wylmyisheng.ui.business.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * UserPlatBusiRecordResponse.
 */
public class UserPlatBusiRecordResponse extends BaseResponse {
}
