package com.norrotro.app.wylmyisheng.ui.binding.code.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class BindRelateAcctUnionPayResponse extends BaseResponse {
}
