/*
 * Binds the activity's view fields to views in its layout and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root and hands over to the
 * two-argument one. Each lookup uses the IDs named in the activity's @BindView annotations, and
 * ButterKnife's findRequired calls throw if a view is missing or of the wrong type.
 */
package com.norrotro.app.wylmyisheng.ui.quickConsultation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class QuickConsultationOrderHistoryActivity_ViewBinding implements Unbinder {

        private QuickConsultationOrderHistoryActivity target;

        /**
         * Can only be used once the activity's content view is set, since the views are looked up
         * under the decor view.
         */
        public QuickConsultationOrderHistoryActivity_ViewBinding(QuickConsultationOrderHistoryActivity target) {
            this(target, target.getWindow().getDecorView());
        }

        public QuickConsultationOrderHistoryActivity_ViewBinding(QuickConsultationOrderHistoryActivity target, View source) {
            this.target = target;
            target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'",
                    MyTitleBar.class);
            target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list,
                    "field 'rv_list'", LRecyclerView.class);
            // cl_title is bound as a plain View, so no type is checked.
            target.cl_title = Utils.findRequiredView(source, R.id.cl_title, "field 'cl_title'");
            target.et_order = Utils.findRequiredViewAsType(source, R.id.et_order, "field 'et_order'",
                    EditText.class);
            target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'",
                    EditText.class);
            target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'",
                    TextView.class);
            target.tv_OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_OrderNumber,
                    "field 'tv_OrderNumber'", TextView.class);
            target.tv_OrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_OrderTotal,
                    "field 'tv_OrderTotal'", TextView.class);
            target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'",
                    TextView.class);
        }

        @Override
        public void unbind() {
            QuickConsultationOrderHistoryActivity target = this.target;
            // A second unbind throws, because the target was cleared by the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clearing the target before the fields makes any repeated call fail at the check
            // above.
            this.target = null;

            // Nulling the fields leaves the views unreferenced by the activity after unbind.
            target.myTitleBar = null;
            target.rv_list = null;
            target.cl_title = null;
            target.et_order = null;
            target.et_name = null;
            target.tv_search = null;
            target.tv_OrderNumber = null;
            target.tv_OrderTotal = null;
            target.tv_noData = null;
        }
}
