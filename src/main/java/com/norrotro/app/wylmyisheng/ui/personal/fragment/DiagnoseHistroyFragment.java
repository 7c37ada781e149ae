/*
 * Shows one patient's health records as a list, newest first, with a header row pinned on top.
 * initData builds the adapter over the shared list field, then getData fetches records for the
 * patient id stored in MMKV and appends them to that same list. completeGet then reorders the list
 * in place and sends message 1, and the handler attaches the empty view and tells the adapter to
 * redraw. A row click is routed to one of four detail activities chosen by the record's regiType
 * and sourceFlag.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cjj.MaterialRefreshLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.SpaceItemDecoration;
import com.norrotro.app.wylmyisheng.common.util.DimenUtils;
import com.norrotro.app.wylmyisheng.http.model.HealthModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.personal.activity.HealthPictureDetailActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.HealthStateListActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.LHealthStateListActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.PharmacistHealthUserDetailActivity;
import com.norrotro.app.wylmyisheng.util.GsonUtils;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DiagnoseHistroyFragment extends XFragment {
    /**
     * Log tag, used only when an item is clicked.
     */
    private String TAG = "DiagnoseHistroyFragmentLog";


    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerview;
    /**
     * Wraps the same list object as the field below, so reordering that list in place becomes
     * visible after notifyDataSetChanged.
     */
    private HealthTreasureAdapter adapter;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    private MaterialRefreshLayout materialRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_normal_recyclerview;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The recycler setup must come first: the fetch ends in a handler message that calls
        // adapter.notifyDataSetChanged, and the adapter is only created in initrecycle.
        initrecycle();
        getData();
    }

    /**
     * Shared by the adapter, the fetch callback and completeGet; it is always modified in place
     * and never reassigned.
     */
    private List<HealthModel> list = new ArrayList<>();
    private void getData() {
        // The request goes through the API transformer, the scheduler transformer and a lifecycle
        // binding, so the subscription is tied to this fragment's lifecycle.
        Api.getService().getUserhealByUserId(MMKVUtil.getString("patientId"))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<HealthModel>>>(){

                    @Override
                    public void onNext(BaseResult<List<HealthModel>> BaseResult) {
                        // A null result returns without posting anything, so completeGet and the
                        // handler are not run and the list is left untouched.
                        if (BaseResult == null)
                            return;
                        list.addAll(BaseResult.getResultValue());

                        // Sorting is posted to the main thread through the handler, so the list is
                        // never changed while the adapter reads it.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                completeGet();
                            }
                        });
                    }

                    // On failure the list stays empty and the empty view is attached.
                    @Override
                    protected void onFail(NetError error) {
                        handler.sendEmptyMessage(1);
                    }
                });
    }

    /**
     * Orders the records by createTime, newest first. Each parsed time becomes epoch milliseconds
     * and is stored as the item's infotime string; an empty or unparsable time falls back to the
     * item's index. Example: A at 5000, B unparsable at index 1, C at 3000 gives times [5000, 1,
     * 3000], sorted [1, 3000, 5000], rebuilt [B, C, A], reversed [A, C, B]. Index keys are small,
     * so such items end up at the bottom.
     */
    private void completeGet() {

        // With no records, the sorting is skipped and message 1 is still sent, so the empty view
        // is shown.
        if (list!=null&&list.size()>0) {
            List<Long> listtime = new ArrayList<>();
            // Times must match this pattern in the device's default locale; anything else raises
            // ParseException and takes the index fallback below.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            for (int s = 0; s < list.size(); s++) {
                Date date = null;
                try {
                    if(!TextUtils.isEmpty(list.get(s).getCreateTime())) {
                        date = sdf.parse(list.get(s).getCreateTime().toString());
                        long timetem = date.getTime();
                        list.get(s).setInfotime(timetem+"");
                        listtime.add(timetem);
                    }else{
                        // The index is stored both as the sort key and as infotime, so the rebuild
                        // loop can match this item by string.
                        listtime.add((long)s);
                        list.get(s).setInfotime(s+"");
                    }
                } catch (ParseException e) {
                    listtime.add((long)s);
                    list.get(s).setInfotime(s+"");
                    e.printStackTrace();
                }

            }

            // Ascending sort; equal keys stay adjacent, which the duplicate check in the next loop
            // depends on.
            Collections.sort(listtime);

            List<HealthModel> listtp = new ArrayList<>();
            // For each distinct key, every item whose infotime string equals that key is appended
            // in its original order, so each item is added exactly once.
            for (int s = 0; s < listtime.size(); s++) {
                // equal times already picked up every matching item on the previous pass
                if (s > 0 && listtime.get(s).equals(listtime.get(s - 1))) {
                    continue;
                }
                for (int j = 0; j < list.size(); j++) {
                    if ((listtime.get(s) + "").equals(list.get(j).getInfotime())) {
                        listtp.add(list.get(j));
                    }
                }
            }

            // The list is refilled rather than replaced, because the adapter holds this same
            // object.
            list.clear();
            list.addAll(listtp);
            listtp.clear();

            // Turns the ascending order into newest first.
            Collections.reverse(list);

            boolean isex = false;
            for (int k = 0; k < list.size(); k++) {
                if ("lj".equals(list.get(k).getSourceFlag())) {
                    isex = true;
                }
            }
            // When no "lj" item exists, a blank HealthModel flagged "lj" is inserted; the adapter
            // gives it layout index 2, the item_health_top row.
            if (!isex && list.size() > 0) {
                HealthModel inforAseesmentModel = new HealthModel();
                inforAseesmentModel.setSourceFlag("lj");
                list.add(0, inforAseesmentModel);
            }

            // Moves "lj" entries to index 0 so the header row sits above all records.
            for (int k = 0; k < list.size(); k++) {
                if ("lj".equals(list.get(k).getSourceFlag())) {
                    HealthModel informationModel = list.get(k);
                    list.remove(k);
                    list.add(0, informationModel);
                }
            }
            handler.sendEmptyMessage(1);
        }else {
            handler.sendEmptyMessage(1);
        }

    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment. Only what == 1 is acted on; other messages just reach the default handling.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Set again on every refresh, so the list shows emptyView whenever the adapter has
                // no items.
                lRecyclerview.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Pull-to-refresh is off, so records load only once, in initData. The three layouts are
     * indexed 0, 1 and 2, matching the values that HealthTreasureAdapter.checkLayoutIndex returns.
     */
    private void initrecycle() {
        lRecyclerview.setPullRefreshEnabled(false);
        adapter = new HealthTreasureAdapter(list, getActivity(),
                R.layout.item_health_1,
                R.layout.item_health_2,
                R.layout.item_health_top);
        // Routing checks regiType first: "52" or "51" always opens LHealthStateListActivity,
        // whatever the sourceFlag. "hos" and "medicalRecord" rows with an empty rid do nothing.
        // Pharmacist rows ("1") and "medicalRecord" rows open PharmacistHealthUserDetailActivity,
        // other "hos" rows open HealthStateListActivity, and "user" rows pass the whole model
        // under "HEALTH". An "lj" row matches none of these branches.
        adapter.setOnItemClickListener(new OnListItemClickListener<HealthModel>() {

            @Override
            public void onItemClick(View view, int position, HealthModel healthModel) {

                LogUtils.i(TAG, "HealthModel = " + GsonUtils.toJson(healthModel));
                if (StringUtils.isNoEmpty(healthModel.getRegiType())
                        && ("52".equals(healthModel.getRegiType()) || "51".equals(healthModel.getRegiType()))) {
                    Intent intent = new Intent(getActivity(), LHealthStateListActivity.class);
                    intent.putExtra("IntentStringType", healthModel.getRid());
                    startActivity(intent);
                }else if("hos".equals(healthModel.getSourceFlag())
                        || "medicalRecord".equals(healthModel.getSourceFlag())) {
                    if(TextUtils.isEmpty(healthModel.getRid())){
                        return;
                    }
                    if("1".equals(healthModel.getIspharmacist())
                            || "medicalRecord".equals(healthModel.getSourceFlag())){
                        Intent intentMedical = new Intent(getActivity(), PharmacistHealthUserDetailActivity.class);
                        intentMedical.putExtra("RID", healthModel.getRid());
                        startActivity(intentMedical);
                        getActivity().overridePendingTransition(R.anim.slide_in_right,
                                R.anim.slide_out_left);
                    }else {
                        Intent intent = new Intent(getActivity(), HealthStateListActivity.class);
                        intent.putExtra("RID", healthModel.getRid());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right,
                                R.anim.slide_out_left);
                    }
                }else if ("user".equals(healthModel.getSourceFlag())) {
                    Intent intent = new Intent(getActivity(), HealthPictureDetailActivity.class);//跳细节
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("HEALTH", healthModel);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        lRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is wrapped, so the list's notifications come from calls on the inner
        // adapter.
        lRecyclerview.setAdapter(new LRecyclerViewAdapter(adapter));
        lRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // Zero spacing, so rows are drawn edge to edge.
        lRecyclerview.addItemDecoration(new SpaceItemDecoration(DimenUtils.dpToPxInt(0)));
    }

}
