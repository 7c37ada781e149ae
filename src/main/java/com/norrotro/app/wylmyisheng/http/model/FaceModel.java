package com.norrotro.app.wylmyisheng.http.model;

import java.io.Serializable;

/**
 * Platform response: resultCode and resultMsg from BaseModel, and its resultValue.
 */
public class FaceModel extends BaseModel implements Serializable {
}
