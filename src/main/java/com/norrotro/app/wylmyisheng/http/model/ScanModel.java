package com.norrotro.app.wylmyisheng.http.model;

import java.io.Serializable;

/**
 * ScanModel.
 */
public class ScanModel extends BaseModel implements Serializable {
}
