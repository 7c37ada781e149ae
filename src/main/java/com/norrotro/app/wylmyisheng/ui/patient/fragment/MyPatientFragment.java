/*
 * Shows the signed-in doctor's patients in pages of ten, with a category filter popup and a
 * top-right menu popup. initData wires the views, starts the first page load and fetches the
 * category list. The presenter answers through getPatFamilyDoctorShipListResult and
 * getCrowdCategoryListResult, which fill myPatientList and classificationList and refresh their
 * adapters. Pull-to-refresh, a confirmed category and both bus events restart at page 1, while
 * load-more advances currentPage. getData reads currentPage, pageSize and classificationInfo each
 * time it runs, so callers set those first.
 */
package com.norrotro.app.wylmyisheng.ui.patient.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientAddActivity;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientInfoActivity;
import com.norrotro.app.wylmyisheng.ui.patient.SearchPatientActivity;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.ClassificationAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.MyPatientAdapter2;
import com.norrotro.app.wylmyisheng.ui.patient.code.ClassificationInfo;
import com.norrotro.app.wylmyisheng.ui.patient.event.MyPatientUpdateNumberEvent;
import com.norrotro.app.wylmyisheng.ui.patient.event.UpdatePatientInformationEvent;
import com.norrotro.app.wylmyisheng.ui.patient.presenter.MyPatientFragmentPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.request.GetPatFamilyDoctorShipListRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.CrowdCategoryResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatFamilyDoctorShipListResponse;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPatientFragment extends XFragment<MyPatientFragmentPresenter> {

    /**
     * Anchor under which the top-right access menu popup drops down.
     */
    @BindView(R.id.v_view)
    View v_view;
    @BindView(R.id.rv_list)
    LRecyclerView rv_list;
    /**
     * Shown in place of rv_list whenever myPatientList is empty. It holds the SwipeRefreshLayout
     * srl, so an empty screen can still be pulled to reload.
     */
    @BindView(R.id.noData)
    View noData;

    @BindView(R.id.rl_back_layer)
    View rl_back_layer;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.right_iv_icon)
    ImageView right_iv_icon;
    @BindView(R.id.tv_right)
    ImageView tv_right;

    /**
     * Category filter popup, built on first open and reused afterwards, so its adapter keeps
     * pointing at the same classificationList.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.ll_menu)
    View ll_menu;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_classification)
    TextView tv_classification;
    @BindView(R.id.tv_number)
    TextView tv_number;

    /**
     * Top-right menu popup, also built once and reused.
     */
    private PopupWindow accessPopupWindow;

    /**
     * tv_classification is drawn in color_328afc after confirming a category that has an id, and
     * in color333 after confirming one without.
     */
    private int color333;
    private int color_328afc;

    //分类
    private List<ClassificationInfo> classificationList = new ArrayList<>();
    private ClassificationAdapter classificationAdapter;
    /**
     * The confirmed filter that getData sends with each request; null until the first confirm, and
     * then no category id is set.
     */
    private ClassificationInfo classificationInfo;
    /**
     * The entry last tapped in the popup. It is copied into classificationInfo only when the
     * confirm button is pressed.
     */
    private ClassificationInfo pendingClassificationInfo;

    //数据
    private List<GetPatFamilyDoctorShipListResponse.ResultBean> myPatientList = new ArrayList<>();
    private MyPatientAdapter2 myPatientAdapter;

    private SwipeRefreshLayout srl;

    /**
     * A response shorter than this marks the end of the list, and stopRefresh passes it to
     * refreshComplete.
     */
    private int pageSize = 10;

    private TextView tv_setHome;

    /**
     * State 2 is set by getCrowdCategoryList. State 1 is set by a tap that found no categories.
     * getCrowdCategoryListResult opens the popup in state 1 and then resets to 0.
     */
    private int isShowClassification = 0;//是否显示分类 0.不需要显示，1.需要显示，2.正在请求分类列表

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_patient;
    }

    @Override
    public MyPatientFragmentPresenter newP() {
        return new MyPatientFragmentPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView must run before initListener, because srl is looked up there and gets its
        // refresh listener in initListener. initRecyclerView must run before rv_list.refresh so
        // the adapter and the page listeners exist when the first load starts.
        initView();
        setData();
        initListener();
        initRecyclerView();
        rv_list.refresh();
        // Puts isShowClassification into state 2, so a filter tap before the result arrives only
        // asks for the popup to open and does not send a second request.
        getCrowdCategoryList();
    }

    private void initView() {
        tv_middle.setText("我的患者");
        // srl sits inside the noData layout rather than around rv_list, which has its own
        // pull-to-refresh.
        srl = noData.findViewById(R.id.srl);

        color333 = getResources().getColor(R.color.color_333);
        color_328afc = getResources().getColor(R.color.color_328afc);
    }

    @Override
    protected String getMessage() {
        return null;
    }

    private void setData() {

    }

    private void initListener() {
        rl_back_layer.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        //搜索
        right_iv_icon.setOnClickListener(clickView -> startActivity(new Intent(context, SearchPatientActivity.class)));

        //右上角
        tv_right.setOnClickListener(clickView -> showAccessPopWindow(context, v_view));

        //分类选择
        tv_classification.setOnClickListener(clickView -> {
            // Once any category result has arrived the list holds at least the leading "all"
            // entry, so from then on this branch opens the popup directly.
            if (ListUtils.isNoEmpty(classificationList)) {
                showClassificationPopWindow(context, ll_menu);
            } else {
                // Example: a tap in state 2 skips the fetch and only sets 1, so the pending result
                // opens the popup. A tap in state 0 starts a fetch, which sets 2, and is then
                // overwritten with 1.
                if (isShowClassification == 0) {//需要获取分类列表
                    getCrowdCategoryList();
                }
                isShowClassification = 1;//网络请求分类列表返回后需要显示分类列表
            }
        });

        //数据
        srl.setOnRefreshListener(() -> {
            // Same reset as the list's own refresh: back to page 1 and re-enable load-more before
            // fetching.
            currentPage = 1;
            rv_list.setNoMore(false);
            getData();
        });
    }

    private void initRecyclerView() {

        myPatientAdapter = new MyPatientAdapter2(context, myPatientList,
                new MyPatientAdapter2.onItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Guards against a stale position after the list was cleared or shortened
                        // by a page-1 reload.
                        if (ListUtils.isNoEmpty(myPatientList) && position < myPatientList.size()) {
                            if (StringUtils.isNoEmpty(myPatientList.get(position).getPatientName())) {
                                Intent intent = new Intent(context, MyPatientInfoActivity.class);
                                // The record id and the patient's user id go out under two
                                // separate extras. Rows without a patient name only show a
                                // message.
                                intent.putExtra("IntentStringType", myPatientList.get(position).getId());//id
                                intent.putExtra("IntentStringType1", myPatientList.get(position).getPatUserId());//id
                                startActivity(intent);
                            } else {
                                showMessage("该用户没有维护信息，无法进行操作");
                            }
                        }
                    }
                });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(new LRecyclerViewAdapter(myPatientAdapter));


        rv_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances before the request, so getData asks for the next page. Example: after
                // page 2, a scroll to the bottom requests page 3.
                currentPage++;
                getData();
            }
        });

        rv_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                rv_list.setNoMore(false);
                getData();
            }
        });


        // Footer texts for the loading, end-of-list and no-network states.
        rv_list.setFooterViewHint("加载中...", "没有更多了", "无网络连接");
    }

    private void showClassificationPopWindow(Context context, View view) {
        // Built only once. Later calls just toggle the visibility of the existing popup.
        if (popupWindow == null) {

            View contentView = LayoutInflater.from(context).inflate(R.layout.item_my_patient_classification2, null, false);

            // This local list shadows the field, which is why the confirm handler below names
            // MyPatientFragment.this.rv_list explicitly.
            RecyclerView rv_list = contentView.findViewById(R.id.rv_list);
            rv_list.setLayoutManager(new GridLayoutManager(context, 3));
            setPopWindowRecyclerView(rv_list);

            contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    // Confirming without tapping any entry keeps the previous filter but still
                    // reloads page 1.
                    if (pendingClassificationInfo != null) {
                        classificationInfo = pendingClassificationInfo;
                    }
                    currentPage = 1;
                    MyPatientFragment.this.rv_list.setNoMore(false);
                    getData();

                    if (classificationInfo != null) {
                        // Colour follows the confirmed entry: blue when it has a non-empty id,
                        // grey otherwise.
                        if (StringUtils.isNoEmpty(classificationInfo.getId())) {
                            tv_classification.setTextColor(color_328afc);
                        } else {
                            tv_classification.setTextColor(color333);
                        }
                    }
                }
            });

            //点击空白区域关闭
            contentView.findViewById(R.id.view).setOnClickListener(view1 -> popupWindow.dismiss());

            popupWindow = new PopupWindow(contentView,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        // Repeated taps on tv_classification toggle the popup open and closed.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(view);
        }
    }

    /**
     * Works on classificationList in place, so getCrowdCategoryListResult only needs to notify
     * this adapter after refilling the list.
     */
    private void setPopWindowRecyclerView(RecyclerView rv_list) {
        classificationAdapter = new ClassificationAdapter(context, classificationList,
                new ClassificationAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (ListUtils.isNoEmpty(classificationList) && position < classificationList.size()) {
                            // Single selection: exactly one entry is marked. The choice is held
                            // until confirmed, then stored in classificationInfo and used by every
                            // later getData call.
                            for (int i = 0; i < classificationList.size(); i++) {
                                if (i == position) {
                                    classificationList.get(i).setSelect(true);
                                } else {
                                    classificationList.get(i).setSelect(false);
                                }
                            }
                            // Dismissing the popup without confirming leaves this value and the
                            // select marks as they are, so a later confirm still applies them.
                            pendingClassificationInfo = classificationList.get(position);
                            classificationAdapter.notifyDataSetChanged();
                        }
                    }
                });
        rv_list.setAdapter(classificationAdapter);
    }

    private void showAccessPopWindow(Context context, View view) {

        // Built lazily on first tap. tv_setHome is assigned only here, which is why setHomeText
        // checks it for null.
        if (accessPopupWindow == null) {

            View contentView = LayoutInflater.from(context).inflate(R.layout.item_my_patient_access_menu, null, false);


            //添加
            contentView.findViewById(R.id.tv_add).setVisibility(View.GONE);
            contentView.findViewById(R.id.tv_add).setOnClickListener(clickView -> {
                accessPopupWindow.dismiss();
                startActivity(new Intent(context, MyPatientAddActivity.class));
            });

            //设为主页
            tv_setHome = contentView.findViewById(R.id.tv_setHome);
            setHomeText();
            tv_setHome.setOnClickListener(clickView -> {
                accessPopupWindow.dismiss();

                // Flips the stored flag. Example: 1 becomes 0, and any other stored value becomes
                // 1. The label is then rewritten to match.
                int key_set_home_type = (int) SPUtils.get(context, "key_set_home_type", 0);

                if (key_set_home_type == 1) {
                    key_set_home_type = 0;
                } else {
                    key_set_home_type = 1;
                }
                SPUtils.put(context, "key_set_home_type", key_set_home_type);
                setHomeText();
            });


            accessPopupWindow = new PopupWindow(contentView,
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            accessPopupWindow.setOutsideTouchable(true);
            accessPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            accessPopupWindow.setFocusable(true);
            // Restores the window brightness dimmed by lightOff before showing, whether the popup
            // closes by a tap outside, the back key or a menu item.
            accessPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //设置背景颜色变亮
                    WindowUtils.lightOn(getActivity());
                }
            });
        }
        if (accessPopupWindow.isShowing()) {
            accessPopupWindow.dismiss();
        } else {
            // Refreshes the label from storage before every show, so it matches the stored flag
            // even if it was changed elsewhere.
            setHomeText();
            //设置背景颜色变暗
            WindowUtils.lightOff(getActivity());
            accessPopupWindow.showAsDropDown(view);
        }
    }

    private void setHomeText() {
        if (tv_setHome != null) {
            int key_set_home_type = (int) SPUtils.get(context, "key_set_home_type", 0);

            if (key_set_home_type == 1) {
                tv_setHome.setText("取消主页");
            } else {
                tv_setHome.setText("设为主页");
            }
        }

    }

    /**
     * Builds one page request from the current fields. It is called by refresh, load-more,
     * pull-to-refresh and confirm.
     */
    private void getData() {
        GetPatFamilyDoctorShipListRequest getPatFamilyDoctorShipListRequest = new GetPatFamilyDoctorShipListRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // Without stored user info the request goes out with no doctor id.
        if (userInfo != null) {
            getPatFamilyDoctorShipListRequest.setDocUserId(userInfo.getUserId());
        }
        getPatFamilyDoctorShipListRequest.setIsDelete(0);
        getPatFamilyDoctorShipListRequest.setPageNum(currentPage);
        getPatFamilyDoctorShipListRequest.setPageSize(pageSize);
        //分类
        if (classificationInfo != null) {
            // Only set once a category has been confirmed. Before that the request carries no
            // category id.
            getPatFamilyDoctorShipListRequest.setCrowdCategoryId(classificationInfo.getId());
        }
        getP().getPatFamilyDoctorShipList(getPatFamilyDoctorShipListRequest);
    }

    private void getCrowdCategoryList() {
        // Marks a fetch as in flight. getCrowdCategoryListResult resets the state to 0.
        isShowClassification = 2;
        getP().getCrowdCategoryList();
    }

    /**
     * Ends both refresh indicators, the empty-view srl and the list header and footer, whichever
     * started the load.
     */
    public void stopRefresh() {
        if (srl != null && srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
        rv_list.refreshComplete(pageSize);
    }

    public void getPatFamilyDoctorShipListResult(GetPatFamilyDoctorShipListResponse response) {
        // Shows the server's total count, not the number of rows loaded so far.
        tv_number.setText(String.format("%d人", response.getTotal()));


        List<GetPatFamilyDoctorShipListResponse.ResultBean> result = response.getResult();
        // Example: with pageSize 10, page 3 returning 4 rows disables further load-more and shows
        // "no more". A short first page disables it silently.
        if (ListUtils.isEmpty(result) || result.size() < pageSize) {
            if (currentPage > 1) {
                showMessage("没有更多了");
            }
            rv_list.setNoMore(true);
        }

        // Page 1 replaces the list, so a refresh or filter change drops old rows. Later pages
        // append.
        if (currentPage == 1) {
            if (ListUtils.isNoEmpty(myPatientList)) {
                myPatientList.clear();
            }
            if (ListUtils.isNoEmpty(result)) {
                myPatientList.addAll(result);
            }
        } else {
            if (ListUtils.isNoEmpty(result)) {
                myPatientList.addAll(result);
            }
        }

        // Toggles between the list and the noData view, which carries its own pull-to-refresh.
        if (ListUtils.isNoEmpty(myPatientList)) {
            rv_list.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        } else {
            rv_list.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }


        if (myPatientAdapter != null) {
            myPatientAdapter.notifyDataSetChanged();
        }
    }

    public void getCrowdCategoryListResult(List<CrowdCategoryResponse> responses) {
        // Rebuilds the whole list on each result, starting with an "all" entry that is marked
        // selected.
        if (ListUtils.isNoEmpty(classificationList)) {
            classificationList.clear();
        }
        //全部
        classificationList.add(new ClassificationInfo("全部", true, true));


        if (ListUtils.isNoEmpty(responses)) {
            for (CrowdCategoryResponse response : responses) {
                if (StringUtils.isNoEmpty(response.getName()) && StringUtils.isNoEmpty(response.getId())) {
                    // Entries missing a name or an id are skipped. The rest are labelled as the
                    // name followed by the short name in parentheses.
                    classificationList.add(new ClassificationInfo(response.getName() + " (" + response.getShortName() + ")",
                            false, true, response.getId()));
                }
            }
        }

        // Null until the popup has been opened once, since the adapter is created together with
        // the popup.
        if (classificationAdapter != null) {
            classificationAdapter.notifyDataSetChanged();
        }

        //需要显示
        if (isShowClassification == 1) {
            showClassificationPopWindow(context, ll_menu);
        }
        isShowClassification = 0;//重置
    }


    //更新患者信息通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdatePatientInformationEvent event) {
        // Both events reload from the first page through the list's refresh path, which is the
        // same path initData uses.
        rv_list.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyPatientUpdateNumberEvent event) {
        rv_list.refresh();
    }

}
