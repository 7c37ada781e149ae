/*
 * Shows an upload progress dialog holding a preview bitmap, a text label and a 0–100 number
 * progress bar. The caller keeps the public textView and squareProgressBar fields to push updates.
 * These stay null until onCreate runs on first show. The cancel control does not dismiss the
 * dialog itself; it only forwards the click to the supplied CancelCallBack.
 */
package shipin.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.norrotro.app.wylmyisheng.R;

public class UpPhotoProgressDialog extends Dialog {

    /**
     * Invoked on cancel clicks; the receiver decides whether to dismiss.
     */
    public  CancelCallBack mCancelCallBack;
    private ImageView imageView;
    private Bitmap bitmap;
    private TextView cancel;
    public TextView textView;
    public NumberProgressBar squareProgressBar;

    public UpPhotoProgressDialog(Context context,Bitmap bitmap, CancelCallBack mCancelCallBack) {
        super(context, R.style.ActionProgressDialogStyle);
        this.bitmap = bitmap;
        this.mCancelCallBack = mCancelCallBack;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xsp_up_photo_progress_dialog_layout);
        // These ids come from library R classes, so the inflated layout must contain views with
        // those exact ids.
        textView=findViewById(com.cjj.R.id.text);
        cancel = findViewById(com.ll.liveengine.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelCallBack.cancelOnClick();
            }
        });
        imageView = findViewById(com.cjj.R.id.image);
        imageView.setImageBitmap(bitmap);
        squareProgressBar = findViewById(com.ll.liveengine.R.id.progressBar);
        // With max fixed at 100, callers should pass percentages to setProgress.
        squareProgressBar.setMax(100);
        squareProgressBar.setProgress(0);
    }

    public interface CancelCallBack{
        public void cancelOnClick();
    }
}
