package com.norrotro.app.wylmyisheng.model;

import java.io.Serializable;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class ImageBDInfo implements Serializable {
public float x;
public float y;
public float width;
public float height;
}
