/*
 * Lets a doctor choose which home-screen functions appear, using two four-column grids backed by
 * myFunctionList (chosen entries) and allFunctionList (available entries). initData reads the
 * doctor id, wires the save button, builds both adapters, then fills the available list and starts
 * an asynchronous database read of the saved choices. When that read returns, the available list
 * is rebuilt so it drops any entry already chosen. Tapping an item moves it from one list to the
 * other and refreshes both adapters. Saving writes the chosen list back under the doctor id and
 * closes the screen.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.home.adapter.HomeFunctionAdapter;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libcore.database.home.HomeDatabaseImpl;
import com.norrotro.libcore.info.HomeInfo;
import com.norrotro.libcore.info.HomeInfo.HomeInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 功能编辑
 */
public class HomeFunctionEditActivity extends XActivity {

    private String TAG = "HomeFunctionEditActivityLog";
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.rv_myFunction)
    RecyclerView rv_myFunction;
    @BindView(R.id.rv_allFunction)
    RecyclerView rv_allFunction;
    private HomeFunctionAdapter myFunctionAdapter;
    private HomeFunctionAdapter allFunctionAdapter;
    /**
     * Key for both the database search and the saved record; it is read once in initData.
     */
    private String doctorId;
    private List<HomeInfoItem> myFunctionList = new ArrayList<>();
    private List<HomeInfoItem> allFunctionList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        doctorId = getIntent().getStringExtra("IntentStringType");
        // A missing extra aborts setup: only the toast appears, no adapter or listener is created
        // and saving is never wired.
        if (doctorId == null) {
            showToast("-1001 参数错误");
            return;
        }
        ARouter.getInstance().inject(this);

        myTitleBar.setOnRightTextClickListener(view -> {
            save();
        });
        // Both adapters must exist before the loaders run, because the loaders and the tap
        // handlers call notifyDataSetChanged on them.
        initMyFunctionRecyclerView();
        initAllFunctionTipRecyclerView();
        // The database callback calls getAllFunctionData again, so the call on the next line only
        // shows the unfiltered defaults until the saved choices arrive.
        getLocalData();
        getAllFunctionData();
    }

    private void initMyFunctionRecyclerView() {
        myFunctionAdapter = new HomeFunctionAdapter(context, myFunctionList, (view, position) -> {
            // Ignores a stale position, e.g. a tap reported at position 2 after the list has
            // shrunk to two items.
            if (!ListUtils.isNoEmpty(myFunctionList) || position >= myFunctionList.size()) {
                return;
            }
            HomeInfoItem homeInfoItem = myFunctionList.remove(position);
            // The moved item gets the same icon the defaults are created with, so it matches the
            // other available entries.
            homeInfoItem.setIconResId(R.mipmap.icon_successful_operation);
            allFunctionList.add(homeInfoItem);
            myFunctionAdapter.notifyDataSetChanged();
            allFunctionAdapter.notifyDataSetChanged();
        });
        rv_myFunction.setLayoutManager(new GridLayoutManager(context, 4));
        rv_myFunction.setAdapter(myFunctionAdapter);
    }

    private void initAllFunctionTipRecyclerView() {
        allFunctionAdapter = new HomeFunctionAdapter(context, allFunctionList, (view, position) -> {
            if (!ListUtils.isNoEmpty(allFunctionList) || position >= allFunctionList.size()) {
                return;
            }
            HomeInfoItem homeInfoItem = allFunctionList.remove(position);
            // Items entering the chosen grid switch to the other icon, which the reverse move
            // swaps back.
            homeInfoItem.setIconResId(R.mipmap.icon_operation_failed);
            myFunctionList.add(homeInfoItem);
            myFunctionAdapter.notifyDataSetChanged();
            allFunctionAdapter.notifyDataSetChanged();

            //点击处理


             LogUtils.i(TAG, "item.getActivityName() = " + homeInfoItem.getActivityName());
             // Besides moving the item, a tap in the available grid also opens the route stored as
             // the item's activity name.
             ARouter.getInstance().build(homeInfoItem.getActivityName()).navigation();

        });
        rv_allFunction.setLayoutManager(new GridLayoutManager(context, 4));
        rv_allFunction.setAdapter(allFunctionAdapter);
    }

    private void getLocalData() {
        if (ListUtils.isNoEmpty(myFunctionList)) {
            myFunctionList.clear();
        }
        // Results arrive in a callback; the chosen list is refilled from them and the available
        // list is then recomputed against it. A null or empty result leaves nothing chosen and
        // every default available.
        HomeDatabaseImpl.getInstance().search(context, doctorId, modelCallback -> {
            if (modelCallback != null && ListUtils.isNoEmpty(modelCallback.getList())) {
                myFunctionList.addAll(modelCallback.getList());
            }
            getAllFunctionData();
            if (myFunctionAdapter != null) {
                myFunctionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Each of the two default entries is added unless myFunctionList already holds an entry with
     * the same activity name.
     */
    private void getAllFunctionData() {
        if (ListUtils.isNoEmpty(allFunctionList)) {
            // Rebuilt from scratch on each call, so calling it twice does not duplicate entries.
            allFunctionList.clear();
        }
        if (!isSelected("/app/OnlineConsultationActivity")) {
            allFunctionList.add(new HomeInfoItem(R.mipmap.icon_online, R.mipmap.icon_successful_operation, "在线咨询", 0,"/app/OnlineConsultationActivity"));
        }
        if (!isSelected("/app/OnVideoConsultationActivity")) {
            allFunctionList.add(new HomeInfoItem(R.mipmap.icon_onvideo, R.mipmap.icon_successful_operation, "视频咨询", 0,"/app/OnVideoConsultationActivity"));
        }
        if (allFunctionAdapter != null) {
            allFunctionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear scan by activity-name equality that skips null items. With one chosen item
     * "/app/OnlineConsultationActivity", only the video entry stays available.
     */
    private boolean isSelected(String activityName) {
        for (HomeInfoItem item : myFunctionList) {
            if (item != null && activityName.equals(item.getActivityName())) {
                return true;
            }
        }
        return false;
    }

    private void save() {
        HomeInfo homeInfo = new HomeInfo();
        homeInfo.setDoctorId(doctorId);
        // The live list is handed over, so the record holds the chosen items in their current tap
        // order.
        homeInfo.setList(myFunctionList);
        // Toast and finish run only in the completion callback, so the screen stays open until the
        // update reports back.
        HomeDatabaseImpl.getInstance().update(context, homeInfo, () -> {
            showToast("保存成功");
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_function_edit;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }
}
