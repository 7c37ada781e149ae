/*
 * Declares no fields of its own, so it carries only what BaseResponse holds.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

public class CancelBindResponse extends BaseResponse {
}
