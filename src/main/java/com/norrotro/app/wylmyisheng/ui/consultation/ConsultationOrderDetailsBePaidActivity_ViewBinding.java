/*
 * Fills the eight views of ConsultationOrderDetailsBePaidActivity from its window or a given root
 * view and clears them on unbind. The one-argument constructor searches the window's decor view,
 * which holds the whole content the activity has set. Every lookup is required, so the layout must
 * provide each id with the matching view type. unbind may run only once and throws on a second
 * call.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class ConsultationOrderDetailsBePaidActivity_ViewBinding implements Unbinder {
  private ConsultationOrderDetailsBePaidActivity target;

  public ConsultationOrderDetailsBePaidActivity_ViewBinding(ConsultationOrderDetailsBePaidActivity target) {
    // The activity's decor view is the root searched, so this constructor needs the content view
    // to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationOrderDetailsBePaidActivity_ViewBinding(ConsultationOrderDetailsBePaidActivity target, View source) {
    this.target = target;

    // Throws if R.id.tb_time is missing or is not a TextView; the same applies to each lookup
    // below.
    target.tb_time = Utils.findRequiredViewAsType(source, R.id.tb_time, "field 'tb_time'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    target.tv_totalFees = Utils.findRequiredViewAsType(source, R.id.tv_totalFees, "field 'tv_totalFees'", TextView.class);
    target.tv_CreationTime = Utils.findRequiredViewAsType(source, R.id.tv_CreationTime, "field 'tv_CreationTime'", TextView.class);
    target.tv_consultationTime = Utils.findRequiredViewAsType(source, R.id.tv_consultationTime, "field 'tv_consultationTime'", TextView.class);
    target.tv_payTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_payTimeTip, "field 'tv_payTimeTip'", TextView.class);
    target.tv_payTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tv_payTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultationOrderDetailsBePaidActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_time = null;
    target.rv_list = null;
    target.tv_orderNumber = null;
    target.tv_totalFees = null;
    target.tv_CreationTime = null;
    target.tv_consultationTime = null;
    target.tv_payTimeTip = null;
    target.tv_payTime = null;
  }
}
