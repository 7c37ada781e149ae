/*
 * Forces a single-line marquee to scroll continuously. isFocused always reports true, and
 * focus-loss events are not passed to TextView, so the marquee never stops for lack of focus.
 */
package shipin.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.TextView;

public class LongTextView extends TextView {

    public LongTextView(Context context) {
        this(context,null);
    }

    public LongTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A marquee needs single-line text and focusability before it will run.
        setSingleLine();
        setFocusable(true);
        setFocusableInTouchMode(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {

        // Only gaining focus reaches the superclass; losing it is swallowed so scrolling
        // continues.
        if(focused){
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if(hasWindowFocus){
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }
    @Override
    @ViewDebug.ExportedProperty(category = "focus")
    public boolean isFocused() {
        // TextView starts marquee scrolling only for focused views, so reporting true keeps it
        // running.
        return true;
    }
}
