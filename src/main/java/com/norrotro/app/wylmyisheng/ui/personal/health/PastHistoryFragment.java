/*
 * Shows the patient's past history, meaning family, disease and allergy records, through
 * PastHistoryAdapter. The fragment keeps one list of lists, shared by reference with the adapter.
 * getData requests health info with type "1" and, on success, replaces its contents with three
 * lists in that order. Loading starts from initData, from lazyLoad once both flags are true, or
 * from onActivityResult when resultCode is 1.
 */
package com.norrotro.app.wylmyisheng.ui.personal.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.http.model.PastModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 既往史界面
 *
 */
public class PastHistoryFragment extends XFragment {
    /**
     * Looked up by hand in initEvent. No view binding is used here.
     */
    private ListView lv_hstory;//绑定布局ListView

    /**
     * Index 0 holds family history, 1 disease history and 2 allergy history, matching the order
     * getData adds them. The adapter pairs each index with its title by position.
     */
    private List<List<String>> list = new ArrayList<>();
    private ArrayList<String> list1 = new ArrayList<>();
    private PastHistoryAdapter pastHistoryAdapter;//显示item数据适配器
    private View rootView;
    private boolean isViewCreated = false;
    private boolean isVisibleToUser = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once, so later calls reuse the same view tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_past_hstory, container, false);
        }
        // Called both here and from initData. Each call finds the ListView again and attaches a
        // new adapter over the same list, so both adapters show identical data.
        initEvent();
        return rootView;
    }

    private void initEvent() {
        lv_hstory = rootView.findViewById(R.id.lv_hstory);

        pastHistoryAdapter = new PastHistoryAdapter(getActivity(), list);
        lv_hstory.setAdapter(pastHistoryAdapter);
        lv_hstory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    private void getData() {

        Api.getService().getHealthInfo2(MMKVUtil.getString("patientId"), "1")
                .compose(XApi.<BaseResult<PastModel>>getApiTransformer())
                .compose(XApi.<BaseResult<PastModel>>getScheduler())
                .compose(this.<BaseResult<PastModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<PastModel>>() {
                    @Override
                    public void onNext(BaseResult<PastModel> pastModelBaseResult) {
                        if (pastModelBaseResult == null)
                            return;
                        if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(pastModelBaseResult.getResultCode())) {
                            // Cleared before adding, so reloads keep exactly three entries. noNull
                            // turns a missing history into an empty list, which the adapter shows
                            // as "暂无记录.".
                            list.clear();
                            list.add(noNull(pastModelBaseResult.getResultValue().getFamilyhistory()));
                            list.add(noNull(pastModelBaseResult.getResultValue().getDiseasehistory()));
                            list.add(noNull(pastModelBaseResult.getResultValue().getAllergyhistory()));
                        }
                        // Called on every non-null result. On a non-OK code the earlier contents
                        // stay on screen.
                        pastHistoryAdapter.notifyDataSetChanged();

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    private void lazyLoad() {
        if (isVisibleToUser == true && isViewCreated == true) {

            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 triggers a reload. The requestCode is not checked.
        if (1 == resultCode) {
            getData();
        }
    }

    /**
     * Returns the same list when it is non-null, and a new empty ArrayList otherwise, so the
     * adapter never receives a null inner list.
     */
    private List<String> noNull(List<String> list) {
        if (list != null)
            return list;
        return new ArrayList<>();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initEvent();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_past_hstory;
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
