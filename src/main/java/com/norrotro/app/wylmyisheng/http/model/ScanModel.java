package com.norrotro.app.wylmyisheng.http.model;

/**
 * Answer to confirming a PC web login from a scanned code: only the result code and message.
 */
public class ScanModel extends BaseModel {
}
