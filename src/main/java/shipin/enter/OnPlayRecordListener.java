/*
 * Callbacks for playing a recording: show or hide progress, then report success with the video
 * URL, or report failure.
 */
package shipin.enter;

public interface OnPlayRecordListener {
    void showProgress();

    void hideProgress();

    void playRecordSuc(String videoUrl);
    void playRecordFal();
}
