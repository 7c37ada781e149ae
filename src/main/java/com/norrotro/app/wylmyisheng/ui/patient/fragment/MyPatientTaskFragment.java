/*
 * Hosts the task screen: a ViewPager holding one CalendarTaskFragment, and a header text button
 * that toggles a cached popup menu. The popup reuses the access-menu layout but turns its three
 * entries into links to add a task, manage tasks and view task statistics. Each entry dismisses
 * the menu before starting its activity. Opening the menu dims the activity, and any dismissal
 * restores it.
 */
package com.norrotro.app.wylmyisheng.ui.patient.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.ui.patient.task.AddTaskSetActivity;
import com.norrotro.app.wylmyisheng.ui.patient.task.TaskManageActivity;
import com.norrotro.app.wylmyisheng.ui.patient.task.TaskStatisticsActivity;
import com.norrotro.libbase.base.BaseFragmentPagerAdapter;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPatientTaskFragment extends XFragment {

    private String TAG = "MyPatientTaskFragmentLog";
    @BindView(R.id.v_view)
    View v_view;
    @BindView(R.id.rl_back_layer)
    View rl_back_layer;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.right_iv_icon)
    ImageView right_iv_icon;

    @BindView(R.id.tv_right)
    ImageView tv_right;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private PopupWindow accessPopupWindow;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initListener();
    }

    private void initView() {
        tv_middle.setText("我的任务");
        // There is a single page, so setCurrentItem(0) selects the only page and the listener only
        // logs selections.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CalendarTaskFragment());

        // The child fragment manager ties the page fragment's lifecycle to this fragment rather
        // than to the activity.
        BaseFragmentPagerAdapter mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i(TAG, "onPageSelected = " + position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initListener() {
        rl_back_layer.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        // Both icon slots are hidden in favour of the text button shown next.
        right_iv_icon.setVisibility(View.GONE);
        tv_right.setVisibility(View.GONE);

        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("任务管理");
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup anchors under v_view rather than under the tapped text.
                showAccessPopWindow(context, v_view);
            }
        });
    }

    private void showAccessPopWindow(Context context, View view) {
        // Built on first use and kept, so the three entries are configured once and later taps
        // only toggle the window.
        if (accessPopupWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.item_my_patient_access_menu, null, false);

            TextView addView = contentView.findViewById(R.id.tv_add);
            // Visibility is forced on for all three entries instead of relying on the shared
            // layout's defaults. tv_setHome is relabelled here to open task management instead of
            // toggling a home flag.
            addView.setVisibility(View.VISIBLE);
            addView.setText("添加任务");
            addView.setOnClickListener(v -> {
                accessPopupWindow.dismiss();
                Intent intent = new Intent(context, AddTaskSetActivity.class);
                startActivity(intent);
            });

            TextView setHomeView = contentView.findViewById(R.id.tv_setHome);
            setHomeView.setVisibility(View.VISIBLE);
            setHomeView.setText("任务管理");
            setHomeView.setOnClickListener(v -> {
                accessPopupWindow.dismiss();
                Intent intent = new Intent(context, TaskManageActivity.class);
                startActivity(intent);
            });

            TextView otherView = contentView.findViewById(R.id.tv_other);
            otherView.setVisibility(View.VISIBLE);
            otherView.setText("任务统计");
            otherView.setOnClickListener(v -> {
                accessPopupWindow.dismiss();
                Intent intent = new Intent(context, TaskStatisticsActivity.class);
                startActivity(intent);
            });

            // 创建PopupWindow对象
            accessPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            accessPopupWindow.setOutsideTouchable(true);
            // The background, outside touchability and focus together let an outside tap or the
            // back key dismiss the menu.
            accessPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            accessPopupWindow.setFocusable(true);
            // Runs on every dismissal, including the entries' own dismiss calls, so the dimming
            // applied when the menu opens is undone.
            accessPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //pop消失时背景透明度变回来
                    WindowUtils.lightOn(getActivity());
                }
            });
        }

        // Tapping the header button again while the menu is open closes it instead of reopening
        // it.
        if (accessPopupWindow.isShowing()) {
            accessPopupWindow.dismiss();
        } else {
            WindowUtils.lightOff(getActivity());//pop显示时背景透明度变暗
            accessPopupWindow.showAsDropDown(view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_patient_task;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }
}
