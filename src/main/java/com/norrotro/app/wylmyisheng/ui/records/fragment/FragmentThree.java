/*
 * Shows a paged, pull-to-refresh list of a doctor's treatment records and lets the doctor edit a
 * record, view its PDFs or send it back. The first load waits until the views are set up and the
 * fragment is visible. It then starts the refresh layout's auto-refresh, whose listener builds a
 * signed request map and passes it to the presenter. The result methods refill the shared list
 * that the adapters read. While the fragment is resumed, a repeating one-minute timer pushes a
 * "time" update to qualifying rows once a second.
 */
package com.norrotro.app.wylmyisheng.ui.records.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.MyBaseRecyclerAdapter;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.ModifyMedicalRecordsActivity;
import com.norrotro.app.wylmyisheng.ui.personal.event.MedicalRecordSignatureEvent;
import com.norrotro.app.wylmyisheng.ui.records.adapter.FragmentThreeAdapter;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;
import com.norrotro.app.wylmyisheng.ui.records.presenter.Pthree;
import com.norrotro.app.wylmyisheng.util.ImageLoadUtil;
import com.norrotro.app.wylmyisheng.util.Md5Util;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.MyCountDownTimerUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentThree extends XFragment<Pthree> {

    private String TAG = "FragmentThreeLog";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Passed to the adapters when they are built; the result methods only clear and refill it in
     * place and never reassign it, so the adapters keep reading the same object.
     */
    public List<FindDoctorTreatRecordModelResponse> list = new ArrayList<>();
    public MyBaseRecyclerAdapter<FindDoctorTreatRecordModelResponse> adapter;
    private int pageSize = 10;// 每页条目数
    private String doctorId;
    /**
     * Holds the prescription codes of the row whose prescription button was tapped last. The
     * dialog's click handler indexes into it, so it must be set before showDialog is called.
     */
    private List<String> objChuFangCode;
    private TextView emptyView;
    /**
     * Null while paused; a new instance is made on each resume and at the end of each timer cycle.
     */
    private MyCountDownTimerUtils countDownTimerUtils;
    public FragmentThreeAdapter fragmentThreeAdapter;

    // 刷新
    public void startRefresh() {
        // Goes back to the first page and turns load-more on again, because a short earlier page
        // may have switched it off.
        currentPage = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
    }

    /*******************************************懒加载**********************************************/
    // 是否初始化布局
    private boolean isInitView = false;
    // 是否对用户可见
    private boolean isVisible = false;
    // 是否暂停
    private boolean isStop = false;

    /**
     * Asks the refresh layout to auto-refresh, which runs the refresh listener set in initRecycle
     * and so fetches page 1.
     */
    private void lazyLoad() {
        refreshLayout.autoRefresh();
    }

    //isVisibleToUser 这个boolean值表示:该Fragment的UI 用户是否可见，获取该标志记录下来
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility may arrive before or after initData; whichever comes second performs the
        // first load through isCanLoadData.
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            isVisible = false;
        }
    }

    /**
     * Ends both the pull-down and the pull-up animation, so either kind of request can call this
     * when it completes.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 是否可以加载
     */
    private void isCanLoadData() {
        // Both flags must be true. isVisible is cleared after loading, but each later switch to
        // visible sets it again, so the list reloads every time the tab is shown.
        if (isInitView && isVisible) {
            lazyLoad();
            // 防止重复加载数据
            isVisible = false;
        }
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The doctor id is read once here and reused by every request map and ciphertext in this
        // class.
        doctorId = (String) SPUtils.get(context, "DoctorId", "doctorId");
        initRecycle();

        // Set only after the RecyclerView and its listeners exist, so lazyLoad cannot start a
        // refresh before the listeners are in place.
        isInitView = true;
        isCanLoadData();

    }

    private void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initFragmentThreeAdapter();

        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        recyclerView.setAdapter(fragmentThreeAdapter);

        // Load-more moves the page counter forward before fetching. Because the page is then no
        // longer 1, the result method appends the new rows instead of clearing the list.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            currentPage++;
            getData();
        });

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            currentPage = 1;
            refreshLayout.setEnableLoadMore(true);
            getData();
        });
    }

    /**
     * Builds the list request: status is the fixed "2,3", tabType is 3, and page and rows come
     * from currentPage and pageSize, e.g. page 2 with rows 10.
     */
    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("doctorId", doctorId);
        map.put("status", "2,3");
        map.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
        // The ciphertext is the MD5 digest of doctorId, then "2,3", then the stored key, joined in
        // that order. If any of these request values changes, this concatenation has to change
        // with it.
        map.put("ciphertext", Md5Util.md5_32(doctorId + "2,3" + (String) SPUtils.get(context, "KEY", "key")));
        map.put("tabType", String.valueOf(3));
        map.put("page", String.valueOf(currentPage));
        map.put("rows", String.valueOf(pageSize));
        getP().findDoctrTreatrecordNew(map);
    }

    private void initMyBaseRecyclerAdapter() {
        adapter = new MyBaseRecyclerAdapter<FindDoctorTreatRecordModelResponse>(
                R.layout.item_records_three, list) {
            @Override
            protected void convert(BaseViewHolder helper, FindDoctorTreatRecordModelResponse item) {
                helper.setText(R.id.tv_order_number, "" + item.getObjOrderNo())
                        .setText(R.id.tv_name, item.getObjPatiName())
                        .setText(R.id.tv_nickname, item.getObjNick())
                        .setText(R.id.tv_price, StringUtils.formatCheck(item.getObjFee()))
                        .setText(R.id.tv_time, item.getObjStartTime())
                        .addOnClickListener(R.id.rtv_modifyMedicalRecords)
                        .addOnClickListener(R.id.RTextView)
                        .addOnClickListener(R.id.Rtv_ok)
                        .addOnClickListener(R.id.rtv_back);

                ImageLoadUtil.loadHeadImage(context, item.getObjPhotoUrl(), (ImageView) helper.getView(R.id.iv_portrait), StringUtils.isNoEmpty(item.getObjPatiSex()) && ("2".equals(item.getObjPatiSex()) || "女".equals(item.getObjPatiSex())) ? R.mipmap.patient_female : R.mipmap.patient_male);

                helper.setGone(R.id.rtv_time, false);
                // 判断是否已经签名 1 已签  0 未签
                if (StringUtils.isNoEmpty(item.getObjBinLiIsSign()) && "0".equals(item.getObjBinLiIsSign())) {
                    // 判断是否超时 1 已超时  0 未超时
                    if (item.getObjIsOvertime() == 0) {
                        if (StringUtils.isNoEmpty(item.getObjCountry()) && "ko".equals(item.getObjCountry())) {
                            helper.setGone(R.id.rtv_modifyMedicalRecords, false);
                        } else {
                            helper.setGone(R.id.rtv_modifyMedicalRecords, true);
                            helper.setGone(R.id.rtv_time, true);
                            helper.setGone(R.id.RTextView, false);
                        }
                    } else {
                        helper.setGone(R.id.rtv_modifyMedicalRecords, false);
                    }
                } else {
                    helper.setGone(R.id.rtv_modifyMedicalRecords, false);
                }
            }
        };

        //点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ListUtils.isEmpty(list) || position >= list.size()) return;
                switch (view.getId()) {
                    case R.id.rtv_modifyMedicalRecords:
                        if (ListUtils.isNoEmpty(list) && position < list.size()) {
                            FindDoctorTreatRecordModelResponse item = list.get(position);
                            Intent intent = new Intent(context, ModifyMedicalRecordsActivity.class);
                            intent.putExtra("rid", item.getObjId());
                            intent.putExtra("orderNo", item.getObjOrderNo());
                            startActivity(intent);
                        }
                        break;
                    case R.id.Rtv_ok:
                        objChuFangCode = list.get(position).getObjChuFangCode();
                        if (objChuFangCode != null && objChuFangCode.size() > 0) {
                            List<String> benX = new ArrayList<>();
                            for (int i = 0; i < objChuFangCode.size(); i++) {
                                benX.add("处方" + (i + 1));
                            }
                            String[] items = benX.toArray(new String[0]);
                            showDialog("请选择处方", items);
                        } else {
                            ToastUtil.showShort(context, "暂无处方可以查看！");
                        }
                        break;
                    case R.id.RTextView:// 电子病历
                        Map<String, String> map3 = new HashMap<String, String>();
                        map3.put("doctorId", doctorId);
                        map3.put("code", list.get(position).getObjOrderNo());
                        map3.put("type", "1");
                        map3.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
                        map3.put("ciphertext", Md5Util.md5_32(doctorId + list.get(position).getObjOrderNo() + "1" + (String) SPUtils.get(context, "KEY", "key")));
                        getP().getPDF(map3, "电子病历", true);
                        break;
                    case R.id.rtv_back:// 退回
                        Map<String, String> map1 = new HashMap<String, String>();
                        map1.put("rid", list.get(position).getObjId());
                        map1.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
                        map1.put("ciphertext", Md5Util.md5_32(list.get(position).getObjId() + (String) SPUtils.get(context, "KEY", "key")));
                        getP().updateDocTreatOrStatus(map1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initFragmentThreeAdapter() {
        // FragmentThreeAdapter reports each row action here with the row's position, and that
        // position indexes the same list the adapter displays.
        fragmentThreeAdapter = new FragmentThreeAdapter(context, list, new FragmentThreeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

            }

            @Override
            public void onModifyMedicalRecords(View view, int pos) {
                // Opens the record editor with the record id as "rid" and the order number, but
                // only when the position is still inside the current list.
                if (ListUtils.isNoEmpty(list) && pos < list.size()) {
                    FindDoctorTreatRecordModelResponse item = list.get(pos);
                    Intent intent = new Intent(context, ModifyMedicalRecordsActivity.class);
                    intent.putExtra("rid", item.getObjId());
                    intent.putExtra("orderNo", item.getObjOrderNo());
                    startActivity(intent);
                }
            }

            @Override
            public void onMedicalRecords(View view, int pos) {
                // Requests the record PDF for the row's order number with type "1". Its ciphertext
                // is the MD5 of doctorId + order number + "1" + the stored key.
                Map<String, String> map3 = new HashMap<String, String>();
                map3.put("doctorId", doctorId);
                map3.put("code", list.get(pos).getObjOrderNo());
                map3.put("type", "1");
                map3.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
                map3.put("ciphertext", Md5Util.md5_32(doctorId + list.get(pos).getObjOrderNo() + "1" + (String) SPUtils.get(context, "KEY", "key")));
                getP().getPDF(map3, "电子病历", true);
            }

            @Override
            public void onPrescription(View view, int pos) {
                // Stores the row's codes in the shared field for the dialog. The labels are
                // numbered from 1, so two codes give 处方1 and 处方2, and dialog index 0 maps back to
                // the first code.
                objChuFangCode = list.get(pos).getObjChuFangCode();
                if (objChuFangCode != null && objChuFangCode.size() > 0) {
                    List<String> benX = new ArrayList<>();
                    for (int i = 0; i < objChuFangCode.size(); i++) {
                        benX.add("处方" + (i + 1));
                    }
                    String[] items = benX.toArray(new String[0]);
                    showDialog("请选择处方", items);
                } else {
                    ToastUtil.showShort(context, "暂无处方可以查看！");
                }
            }

            @Override
            public void onBack(View view, int pos) {
                Map<String, String> map1 = new HashMap<String, String>();
                // Sends the return request keyed by the record id; its ciphertext covers only the
                // id and the stored key.
                map1.put("rid", list.get(pos).getObjId());
                map1.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
                map1.put("ciphertext", Md5Util.md5_32(list.get(pos).getObjId() + (String) SPUtils.get(context, "KEY", "key")));
                getP().updateDocTreatOrStatus(map1);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_records_one;
    }

    /**
     * Replaces the whole list with the received data whatever the current page is, then refreshes
     * whichever adapters exist. Empty data leaves the list empty.
     */
    public void findDoctrTreatrecordThreeModelResult(List<FindDoctorTreatRecordModelResponse> data) {
        if (ListUtils.isNoEmpty(list)) list.clear();
        if (ListUtils.isNoEmpty(data)) list.addAll(data);
        if (adapter != null) adapter.notifyDataSetChanged();
        if (fragmentThreeAdapter != null) fragmentThreeAdapter.notifyDataSetChanged();
    }

    /**
     * Merges one page into the list: on page 1 the old rows are cleared first, and on later pages
     * the new rows are appended.
     */
    public void findDoctrTreatrecordNewResult(List<FindDoctorTreatRecordModelResponse> data) {
        // 开始加载数据，把之前的数据清空
        if (currentPage == 1 && ListUtils.isNoEmpty(list)) {
            list.clear();
        }
        // 返回条目为空或小于每页条目时，禁止上拉加载
        if (ListUtils.isEmpty(data) || data.size() < pageSize) {
            // A short page ends paging. For example, 7 rows with pageSize 10 turn load-more off
            // until the next refresh turns it back on. A full page of exactly 10 leaves it on, so
            // the next pull may return an empty page.
            refreshLayout.setEnableLoadMore(false);
        }
        if (ListUtils.isNoEmpty(data)) list.addAll(data);
        if (adapter != null) adapter.notifyDataSetChanged();
        if (fragmentThreeAdapter != null) fragmentThreeAdapter.notifyDataSetChanged();
    }

    /**
     * Lists the prescription labels; tapping one fetches that prescription's PDF.
     */
    private void showDialog(String title, String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Map<String, String> map2 = new HashMap<String, String>();
                map2.put("doctorId", doctorId);
                // which is the tapped label's index, and the labels were built one per code in the
                // same order, so it indexes objChuFangCode directly. Type "2" and the ciphertext
                // order doctorId + code + "2" + key follow the same pattern as the record request.
                map2.put("code", objChuFangCode.get(which));
                map2.put("type", "2");
                map2.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
                map2.put("ciphertext", Md5Util.md5_32(doctorId + objChuFangCode.get(which) + "2" + (String) SPUtils.get(context, "KEY", "key")));
                getP().getPDF(map2, "电子处方", false);
            }
        });
        builder.show();
    }

    //有签名
    public void startFile(String url, String title) {

        // Opens FileDisplayActivity with only the URL and the title.
        FileDisplayActivity.actionStartWithoutS(context, url, title);
    }

    //去签名
    public void startFileWithNoSign(String orderNo, String url, String title, String objPatiName, String objBinLiId) {

        // Also passes the order number, patient name and record id to
        // FileDisplayActivity.actionStart along with the URL and title.
        FileDisplayActivity.actionStart(context, orderNo, url, title, objPatiName, objBinLiId);
    }

    @Override
    public void showMessage(String msg) {

        ToastUtil.showShort(context, msg);
    }

    @Override
    public Pthree newP() {
        return new Pthree();
    }

    /* 刷新电子病历 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MedicalRecordSignatureEvent eventMessage) {
        // Runs on the main thread and reloads from page 1 through auto-refresh, so the list picks
        // up the changed signature state.
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the timer starts, so the timer's onFinish is allowed to start the next
        // cycle.
        isStop = false;
        // 开始倒计时
        startCountDown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set so that onFinish does not start a new timer while the fragment is paused.
        isStop = true;
        // 取消倒计时
        cancelCountDown();
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // 开启计时：总时长1分钟，间隔1秒
        countDownTimerUtils = new MyCountDownTimerUtils(1 * 60 * 1000, 1 * 1000);
        // One cycle lasts 60,000 ms with a tick about every 1,000 ms. onFinish starts a new cycle,
        // so the ticks continue for as long as the fragment stays resumed.
        countDownTimerUtils.start();
        // 计时监听
        countDownTimerUtils.setCountDownTimerListener(new MyCountDownTimerUtils.OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {

                // Scans the whole list on every tick and notifies only rows that are unsigned
                // ("0"), not overtime (0), and whose country is not "ko", passing the "time"
                // payload to notifyItemChanged.
                for (int i = 0; i < list.size(); i++) {
                    FindDoctorTreatRecordModelResponse item = list.get(i);
                    // 判断是否已经签名 1 已签  0 未签
                    if (StringUtils.isNoEmpty(item.getObjBinLiIsSign()) && "0".equals(item.getObjBinLiIsSign())) {
                        // 判断是否超时 1 已超时  0 未超时
                        if (item.getObjIsOvertime() == 0) {
                            if (!(StringUtils.isNoEmpty(item.getObjCountry()) && "ko".equals(item.getObjCountry()))) {
                                fragmentThreeAdapter.notifyItemChanged(i, "time");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // Starts a new timer that replaces countDownTimerUtils; once isStop is set, the
                // cycle ends here.
                if (!isStop) {
                    // 开始倒计时
                    startCountDown();
                }
            }
        });
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        // Does nothing when no timer exists; setting the field to null lets startCountDown build a
        // fresh timer.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
