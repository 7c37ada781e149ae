// Stand-in for Agora RTC 3.x (io.agora.rtc.video.VideoCanvas): a view bound to a local (uid 0) or remote stream.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
