package com.norrotro.app.wylmyisheng.model;

import java.io.Serializable;

/**
 * Where a tapped image sits on screen (left, top, width, height), handed to the picture preview.
 */
public class ImageBDInfo implements Serializable {
    public float x;
    public float y;
    public float width;
    public float height;
}
