package com.norrotro.app.wylmyisheng.http.model;

import java.io.Serializable;

/**
 * FaceModel.
 */
public class FaceModel extends BaseModel implements Serializable {
}
