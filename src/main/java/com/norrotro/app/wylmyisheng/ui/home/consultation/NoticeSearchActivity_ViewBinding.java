/*
 * Binds NoticeSearchActivity's six view fields to the views found by id, and clears them again on
 * unbind. Each lookup through Utils.findRequiredViewAsType fails at once if the id is missing or
 * the view has another type, and the error names the field.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class NoticeSearchActivity_ViewBinding
        implements Unbinder {
    private NoticeSearchActivity target;

    public NoticeSearchActivity_ViewBinding(NoticeSearchActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeSearchActivity_ViewBinding(
            NoticeSearchActivity target,
            View source) {
        this.target = target;

        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
        target.lRecyclerview = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerview'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reads and nulls target before touching the fields, so a second unbind throws instead of
        // passing silently.
        NoticeSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_search = null;
        target.tv_empty = null;
        target.et_search = null;
        target.ll_back = null;
        target.emptyView = null;
        target.lRecyclerview = null;
    }
}
