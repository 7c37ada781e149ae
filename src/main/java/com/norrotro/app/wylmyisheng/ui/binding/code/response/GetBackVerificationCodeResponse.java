package com.norrotro.app.wylmyisheng.ui.binding.code.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * GetBackVerificationCodeResponse.
 */
public class GetBackVerificationCodeResponse extends BaseResponse {
}
