package com.norrotro.app.wylmyisheng.ui.binding.code.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class BackfillVerificationCodeRequest extends BaseRequest {
    @Override
    public Map<String, String> getParams() {
        return new HashMap<>();
    }
}
