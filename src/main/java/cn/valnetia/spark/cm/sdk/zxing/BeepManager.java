/*
 * Plays a short beep from a raw resource, optionally with a 200 ms vibration. Each call creates a
 * new MediaPlayer and relies on the shared completion listener to release it.
 */
package cn.valnetia.spark.cm.sdk.zxing;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import cn.valnetia.spark.cm.sdk.R;

public class BeepManager {

    /**
     * No reference to a player is kept after start, so releasing it when playback completes is
     * what frees it.
     */
    private static final MediaPlayer.OnCompletionListener RELEASE_ON_COMPLETION =
            new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            };

    /**
     * Both methods are synchronized on the class, so concurrent calls to either one set up and
     * start their players one at a time.
     */
    public static synchronized void  playBeepSound(Context context) {
        MediaPlayer player = MediaPlayer.create(context, R.raw.beep);
        player.setOnCompletionListener(RELEASE_ON_COMPLETION);
        player.start();
    }

    public static synchronized void playBeepSoundAndVibrate(Context context) {
        MediaPlayer player = MediaPlayer.create(context, R.raw.beep);
        player.setOnCompletionListener(RELEASE_ON_COMPLETION);
        player.start();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200L);
    }
}
