/*
 * Plain data holder for an image: two address strings plus a float width and height. toString
 * prints url, width and height but leaves out hdurl.
 */
package com.norrotro.app.wylmyisheng.model;

import java.io.Serializable;

/**
 * 缩略图
 */

public class ImageInfo implements Serializable{
    public String url;// 小图
    public float width;
    public float height;
    public String hdurl;// 原图

    @Override
    public String toString() {
        return "ImageInfo{" +
                "url='" + url + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
