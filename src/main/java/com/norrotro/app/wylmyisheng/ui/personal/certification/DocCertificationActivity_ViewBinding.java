/*
 * Assigns nine views of DocCertificationActivity to its fields by id: the next button text, inputs
 * for name, ID card and phone number, the sex and birth-date texts, a tip text, the title bar and
 * a ConstraintLayout. unbind sets every field back to null. The one-argument constructor searches
 * the window's decor view, so the layout must already be set when it runs.
 */
package com.norrotro.app.wylmyisheng.ui.personal.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class DocCertificationActivity_ViewBinding implements Unbinder {
    private DocCertificationActivity target;

    public DocCertificationActivity_ViewBinding(DocCertificationActivity target) {
        // Delegates to the two-argument constructor, using the decor view as the root of every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    public DocCertificationActivity_ViewBinding(DocCertificationActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view's type does not match the field, so
        // a missing or changed layout fails at bind time.
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvBornDate = Utils.findRequiredViewAsType(source, R.id.tv_born_date, "field 'tvBornDate'", TextView.class);
        // et_phoneNum is the only phone input bound here. Its id and field share the same name.
        target.et_phoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'et_phoneNum'", EditText.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.cons_group = Utils.findRequiredViewAsType(source, R.id.cons_group, "field 'cons_group'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        DocCertificationActivity target = this.target;
        // Unbinding is allowed only once. The second call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here. A view added above must also be
        // added to this list.
        target.tvNext = null;
        target.etName = null;
        target.etIdCard = null;
        target.tvSex = null;
        target.tvBornDate = null;
        target.et_phoneNum = null;
        target.tv_tip = null;
        target.myTitleBar = null;
        target.cons_group = null;
    }
}
