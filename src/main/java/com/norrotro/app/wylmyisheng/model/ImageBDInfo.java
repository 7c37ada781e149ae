package com.norrotro.app.wylmyisheng.model;

import java.io.Serializable;

/**
 * ImageBDInfo.
 */
public class ImageBDInfo implements Serializable {
public float x;
public float y;
public float width;
public float height;
}
