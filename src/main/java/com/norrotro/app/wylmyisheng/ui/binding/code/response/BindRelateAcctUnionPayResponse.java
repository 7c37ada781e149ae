package com.norrotro.app.wylmyisheng.ui.binding.code.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * BindRelateAcctUnionPayResponse.
 */
public class BindRelateAcctUnionPayResponse extends BaseResponse {
}
