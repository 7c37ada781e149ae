/*
 * Looks up the six views of the share page by id, stores them into the activity's fields, and
 * clears them again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.artifact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class HealthArtifactActivity_ViewBinding implements Unbinder {
	private HealthArtifactActivity target;

	public HealthArtifactActivity_ViewBinding(HealthArtifactActivity target) {
		// Uses the window's decor view as root, so ids are searched across the whole activity
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	public HealthArtifactActivity_ViewBinding(HealthArtifactActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has another type, naming the field
		// in the message.
		target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
		target.iv_shareQRCode = Utils.findRequiredViewAsType(source, R.id.iv_shareQRCode, "field 'iv_shareQRCode'", ImageView.class);
		target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
		target.tv_uncertifiedHint = Utils.findRequiredViewAsType(source, R.id.tv_uncertifiedHint, "field 'tv_uncertifiedHint'", TextView.class);
		target.tv_tv_uncertifiedHint2 = Utils.findRequiredViewAsType(source, R.id.tv_tv_uncertifiedHint2, "field 'tv_tv_uncertifiedHint2'", TextView.class);
		target.tv_hint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'tv_hint3'", TextView.class);
	}

	@Override
	public void unbind() {
		HealthArtifactActivity target = this.target;
		// A second unbind throws; target is dropped first so the binding keeps no reference to the
		// activity.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.myTitleBar = null;
		target.iv_shareQRCode = null;
		target.tv_invite = null;
		target.tv_uncertifiedHint = null;
		target.tv_tv_uncertifiedHint2 = null;
		target.tv_hint3 = null;
	}
}
