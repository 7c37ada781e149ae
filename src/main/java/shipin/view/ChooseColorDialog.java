/*
 * Offers four color buttons. A click reports the matching hex color string to the callback and
 * then closes the dialog.
 */
package shipin.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.norrotro.app.wylmyisheng.R;

public class ChooseColorDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Index order must match the switch in onClick: 0 red, 1 black, 2 blue, 3 the light
     * pink-orange shade.
     */
    private String[] colors;

    public ChooseCallBack mChooseCallBack;

    public ChooseColorDialog(Context context, ChooseCallBack mChooseCallBack) {
        super(context, R.style.color_choose_dialog);
        this.mChooseCallBack = mChooseCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xsp_choose_color_dialog_layout);
        // Filled in onCreate, so onClick can only run after the dialog has been shown.
        colors = new String[]{"#FF0000", "#000000","#0000FF","#FFB3A9"};
        findViewById(R.id.button_red).setOnClickListener(this);
        findViewById(R.id.button_black).setOnClickListener(this);
        findViewById(R.id.button_blue).setOnClickListener(this);
        findViewById(R.id.button_orange).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, so it can still read dialog state. Clicks from any
        // other view match no case and do nothing.
        switch (v.getId()) {
            case R.id.button_red:
                mChooseCallBack.chooseColorClick(colors[0]);
                dismiss();
                break;
            case R.id.button_black:
                mChooseCallBack.chooseColorClick(colors[1]);
                dismiss();
                break;
            case R.id.button_blue:
                mChooseCallBack.chooseColorClick(colors[2]);
                dismiss();
                break;
            case R.id.button_orange:
                mChooseCallBack.chooseColorClick(colors[3]);
                dismiss();
                break;
        }
    }

    public interface ChooseCallBack{
        public void chooseColorClick(String color);
    }
}
