// Stand-in for ZoomPreviewPicture (com.previewlibrary): loads a preview image into a view.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
