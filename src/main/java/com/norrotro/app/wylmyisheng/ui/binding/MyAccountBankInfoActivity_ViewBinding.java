/*
 * Finds each view field of MyAccountBankInfoActivity by id and assigns it, then clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, so the
 * content view must already be set. A missing id or a wrong view type fails at construction rather
 * than at a later use.
 */
package com.norrotro.app.wylmyisheng.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class MyAccountBankInfoActivity_ViewBinding implements Unbinder {
  private MyAccountBankInfoActivity target;

  public MyAccountBankInfoActivity_ViewBinding(MyAccountBankInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountBankInfoActivity_ViewBinding(MyAccountBankInfoActivity target, View source) {
    this.target = target;

    target.rv_cardList = Utils.findRequiredViewAsType(source, R.id.rv_cardList, "field 'rv_cardList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.tv_availableBalance = Utils.findRequiredViewAsType(source, R.id.tv_availableBalance, "field 'tv_availableBalance'", TextView.class);
    target.tv_withdrawBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdrawBalance, "field 'tv_withdrawBalance'", TextView.class);
    target.ll_addCard = Utils.findRequiredView(source, R.id.ll_addCard, "field 'll_addCard'");
  }

  @Override
  public void unbind() {
    MyAccountBankInfoActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.rv_cardList = null;
    target.srl = null;
    target.tv_availableBalance = null;
    target.tv_withdrawBalance = null;
    target.ll_addCard = null;
  }
}
