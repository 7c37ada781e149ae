// Stand-in for ZoomPreviewPicture (com.previewlibrary): an image to preview, by URL.
package com.previewlibrary.enitity;

public interface IThumbViewInfo {
    String getUrl();
}
