/*
 * Connects the five view fields of AddInspectionItemActivity to a view tree and clears them again.
 * The one-argument constructor searches the activity's decor view. Each lookup requires that the
 * id exists and that the view has the stated type.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class AddInspectionItemActivity_ViewBinding implements Unbinder {
    private AddInspectionItemActivity target;

    public AddInspectionItemActivity_ViewBinding(AddInspectionItemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddInspectionItemActivity_ViewBinding(AddInspectionItemActivity target, View source) {
        this.target = target;

        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_unit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'et_unit'", EditText.class);
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    }

    @Override
    public void unbind() {
        AddInspectionItemActivity target = this.target;
        // unbind can run only once. A second call throws because the target was set to null by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views once the bindings are
        // released.
        target.myTitleBar = null;
        target.et_name = null;
        target.et_unit = null;
        target.et_number = null;
        target.tv_save = null;
    }
}
