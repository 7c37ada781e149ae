package com.norrotro.app.wylmyisheng.http.model;

/**
 * Adds nothing to BaseModel; it is a distinct response type carrying only the inherited fields.
 */
public class CheckVerificationCodeModel extends BaseModel {
}
