/*
 * Callback that receives a downloaded bitmap together with its URL and target ImageView.
 */
package shipin.InterfaceBack;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 描述:图片下载完成的回调
 */
public interface OnImageDownload {
    void onDownloadSucc(Bitmap bitmap, String url, ImageView iv);
}
