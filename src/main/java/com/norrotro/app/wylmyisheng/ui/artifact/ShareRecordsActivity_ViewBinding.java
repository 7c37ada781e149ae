/*
 * Looks up the title bar and the two tab views by id, assigns them to the activity's fields, and
 * clears them on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.artifact;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

/**
 * 分享记录
 */
public class ShareRecordsActivity_ViewBinding implements Unbinder {
	private ShareRecordsActivity target;

	public ShareRecordsActivity_ViewBinding(ShareRecordsActivity target) {
		// Binds against the window's decor view, so any view in the activity layout can be found.
		this(target, target.getWindow().getDecorView());
	}

	public ShareRecordsActivity_ViewBinding(ShareRecordsActivity target, View source) {
		this.target = target;

		// Each lookup throws if the view is absent or of another type, naming the field.
		target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
		target.tv_sharePoints = Utils.findRequiredViewAsType(source, R.id.tv_sharePoints, "field 'tv_sharePoints'", TextView.class);
		target.tv_consumptionCommission = Utils.findRequiredViewAsType(source, R.id.tv_consumptionCommission, "field 'tv_consumptionCommission'", TextView.class);
	}

	@Override
	public void unbind() {
		ShareRecordsActivity target = this.target;
		// Guards against unbinding twice; the activity reference is dropped before the fields are
		// cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.myTitleBar = null;
		target.tv_sharePoints = null;
		target.tv_consumptionCommission = null;
	}
}
