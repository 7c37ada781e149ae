package com.norrotro.app.wylmyisheng.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norrotro.libbase.http.common.NetConfig;

/**
 * Loads pictures with Glide. A path that is not a URL, a content/file uri or an absolute file path
 * is taken as relative to the image server.
 */
public class ImageLoadUtil {

    private static Object source(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("content:")
                || url.startsWith("file:") || url.startsWith("/")) {
            return url;
        }
        return NetConfig.getImageBaseUrl() + url;
    }

    /** A round head picture; placeholder while loading and when there is none. */
    public static void loadHeadImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(source(url))
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).transform(new CircleCrop()))
                .into(imageView);
    }

    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(source(url)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    public static void loadBaseImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(source(url)).into(imageView);
    }

    public static void loadImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(source(path)).into(imageView);
    }

    /** Scaled to width x height and centre-cropped. */
    public static void loadCropBaseImage(Context context, String url, ImageView imageView, int width, int height) {
        Glide.with(context).load(source(url)).apply(new RequestOptions().override(width, height).centerCrop()).into(imageView);
    }
}
