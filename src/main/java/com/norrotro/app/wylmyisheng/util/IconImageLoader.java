/*
 * Gives the zoomable picture-preview library an image loader that hands each path to Glide, which
 * loads it into the given ImageView and ties the request to the context's lifecycle.
 */
package com.norrotro.app.wylmyisheng.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * The picture preview's image loader: Glide.
 */
public class IconImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
