/*
 * Shows the patient's three lifestyle habits as toggleable rows. initData builds a
 * LifeHabitAdapter over the fragment's own list, so any change to that list shows up after
 * notifyDataSetChanged. A click flips one entry between "1" and "0" in memory only. Loading
 * requests health info with type "2" for the patientId stored in MMKV and, on success, rebuilds
 * the list in a fixed three-item order.
 */
package com.norrotro.app.wylmyisheng.ui.personal.health;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.Util;
import com.norrotro.app.wylmyisheng.http.model.LifeHabitMode;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class LifeHabitFragment extends XFragment {
    /**
     * Shared by reference with the adapter and the click listener. Position n pairs with names[n]
     * in the adapter.
     */
    private List<String> list = new ArrayList<>();
    @BindView(R.id.lv_life)
    ListView lv_life;
    private View rootView;
    private LifeHabitAdapter lifeHabitAdapter;
    private boolean isViewCreated = false;
    private boolean isVisibleToUser = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    private void initView() {

    }

    private void getData() {
        lifeHabitAdapter = new LifeHabitAdapter(getActivity(), list);
        lv_life.setAdapter(lifeHabitAdapter);
        lv_life.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only "1" flips to "0". Anything else, such as "0" or a value from stateOrZero,
                // becomes "1". Example: ["0","1","0"] becomes ["1","1","0"] after clicking row 0.
                // Nothing is sent back to the server.
                if ("1".equals(list.get(position))) {
                    list.set(position, "0");
                } else
                    list.set(position, "1");

                lifeHabitAdapter.notifyDataSetChanged();
            }
        });

        Api.getService().getHealthInfo(MMKVUtil.getString("patientId"), "2")
                .compose(XApi.<BaseResult<LifeHabitMode>>getApiTransformer())
                .compose(XApi.<BaseResult<LifeHabitMode>>getScheduler())
                .compose(this.<BaseResult<LifeHabitMode>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<LifeHabitMode>>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(BaseResult<LifeHabitMode> listBaseResult) {
                        if (listBaseResult == null)
                            return;
                        if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(listBaseResult.getResultCode())) {
                            // Cleared first so a repeated load never grows the list past three
                            // entries. Each value goes through Util.stateOrZero before it is
                            // added.
                            list.clear();
                            list.add( Util.stateOrZero( listBaseResult.getResultValue().getIssmoke()));
                            list.add( Util.stateOrZero(listBaseResult.getResultValue().getIsdrink()));
                            list.add(Util.stateOrZero( listBaseResult.getResultValue().getIsexercise()));

                        } else if (list.isEmpty()) {
                            list.add("0");
                            list.add("0");
                            list.add("0");
                        }
                        // Runs for both branches. A null result returns before this line, and
                        // onFail leaves the list untouched.
                        lifeHabitAdapter.notifyDataSetChanged();

                    }

                });

    }
    private void lazyLoad() {
        // Both flags come from the visibility hint and from onViewCreated, so this check passes
        // only once the view exists and the page is visible, whichever happens last.
        if (isVisibleToUser == true && isViewCreated == true) {

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_life_habit;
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
        // getData must run after the view binding, because it uses lv_life right away.
        initView();
        getData();
    }
}
