/*
 * Shows a two-tab record screen: tapping a tab restyles both tab views and swaps the fragment in
 * R.id.frame. The first fragment is added at start and the second only on the first tap of its
 * tab; after that, tabs hide and show the existing fragments. mFragment tracks the one currently
 * visible. No presenter is created.
 */
package com.norrotro.app.wylmyisheng.ui.artifact;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.ShareFragmentOne;
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.ShareFragmentTwo;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享记录
 */
public class ShareRecordsActivity extends XActivity {
	@BindView(R.id.myTitleBar)
	MyTitleBar myTitleBar;
	@BindView(R.id.tv_sharePoints)
	TextView tv_sharePoints;
	@BindView(R.id.tv_consumptionCommission)
	TextView tv_consumptionCommission;

	/**
	 * Index 0 is the share points fragment and index 1 the consumption commission one; the click
	 * listeners rely on this order.
	 */
	private List<XFragment> fragments = new ArrayList<>();
	private XFragment mFragment;

	@Override
	public int getLayoutId() {
		return R.layout.activity_share_records;
	}

	@Override
	public Object newP() {
		return null;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		initFragment();
		initClickListener();
	}

	private void initClickListener() {
		tv_sharePoints.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectSharePoints();
				// Styling runs before the switch, so tapping the current tab restyles it while
				// switchFragment does nothing.
				switchFragment(fragments.get(0));
			}
		});
		tv_consumptionCommission.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectConsumptionCommission();
				switchFragment(fragments.get(1));
			}
		});
	}


	/**
	 * 点击分享积分
	 */
	private void selectSharePoints() {
		tv_sharePoints.setBackgroundResource(R.drawable.bg_shape_blue_left_half_5);
		tv_sharePoints.setTextColor(getResources().getColor(R.color.white));
		tv_consumptionCommission.setBackgroundResource(R.drawable.bg_shape_stroke_blue_right_half_5);
		tv_consumptionCommission.setTextColor(getResources().getColor(R.color.color_328afc));
	}

	/**
	 * 点击消费提成
	 */
	private void selectConsumptionCommission() {
		tv_sharePoints.setBackgroundResource(R.drawable.bg_shape_stroke_blue_left_half_5);
		tv_sharePoints.setTextColor(getResources().getColor(R.color.color_328afc));
		tv_consumptionCommission.setBackgroundResource(R.drawable.bg_shape_blue_right_half_5);
		tv_consumptionCommission.setTextColor(getResources().getColor(R.color.white));
	}

	/**
	 * Must run before any tab click, since the listeners index into fragments.
	 */
	private void initFragment() {
		XFragment xFragmentOne = new ShareFragmentOne();
		XFragment xFragmentTwo = new ShareFragmentTwo();
		fragments.add(xFragmentOne);
		fragments.add(xFragmentTwo);
		getSupportFragmentManager().beginTransaction().add(R.id.frame, xFragmentOne).commit();
		mFragment = xFragmentOne;
	}

	private void switchFragment(XFragment fragment) {
		if (mFragment != fragment) {
			// Adding only when not yet added keeps a fragment from being added twice; the current
			// one is hidden, not removed, so its state survives.
			if (!fragment.isAdded()) {
				getSupportFragmentManager().beginTransaction().hide(mFragment).add(R.id.frame, fragment).commit();
			} else {
				getSupportFragmentManager().beginTransaction().hide(mFragment).show(fragment).commit();
			}
			mFragment = fragment;
		}
	}

	@Override
	protected boolean IsActivity() {
		return false;
	}

	@Override
	protected String getMessage() {
		return null;
	}

	@Override
	protected void setSettings() {

	}
}
