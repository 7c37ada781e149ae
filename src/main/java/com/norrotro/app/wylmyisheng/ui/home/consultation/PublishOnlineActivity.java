/*
 * Screen where a doctor turns a consultation or a notice into a published question-and-answer
 * entry with a title, a price and keywords, or updates an entry that already exists. initData
 * reads the intent extras. initView then sets up both adapters and wires the publish button for
 * the chosen path. getData runs last and loads the consultation or notice detail, plus the
 * existing entry when editing. Keywords live in two parallel lists that the grid adapter and an
 * edit dialog change. Submitting joins them with commas. Every request is tied to the activity
 * lifecycle, and a successful response closes the screen.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.util.ToastUtils;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.ChatRecord;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.NoticeDetailModel;
import com.norrotro.app.wylmyisheng.model.NoticeModel;
import com.norrotro.app.wylmyisheng.model.PatientConsulInfo;
import com.norrotro.app.wylmyisheng.ui.business.response.DocApplyPlatBusiValidRuleResponse;
import com.norrotro.app.wylmyisheng.ui.home.FindFaqDescResponse;
import com.norrotro.app.wylmyisheng.ui.home.adapter.AddTextAdapter;
import com.norrotro.app.wylmyisheng.ui.home.adapter.RecordAdapter2;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishOnlineActivity extends XActivity {

    /**
     * Log tag used only by the image-click handler when it traces chat records and the preview
     * index.
     */
    private String TAG = "PublishOnlineActivityLog";
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.tv_doctor_name)
    TextView tv_doctor_name;
    @BindView(R.id.recyclerView_annex)
    RecyclerView recyclerView_annex;
    @BindView(R.id.tv_demand)
    TextView tv_demand;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.tv_title_num)
    TextView tv_title_num;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Keyword grid adapter, created in initView; findFaqDesc and addText push the keyword list
     * into it.
     */
    private AddTextAdapter adapter;
    /**
     * Chat-record adapter. Each loader replaces its data only when it receives a non-empty record
     * list.
     */
    private RecordAdapter2 recordAdapter;
    private String orderId;
    /**
     * Initial text for the demand view, shown until a detail response overwrites it.
     */
    private String des;
    /**
     * Filled only by a successful findFaqDesc; updateFaqById needs its id and refuses to submit
     * while it is null.
     */
    private FindFaqDescResponse descResponse;
    /**
     * 1 means edit an existing entry, but only on the type "2" path; other values publish a new
     * one.
     */
    private int itemType;
    /**
     * "2" selects the consultation path and anything else the notice path. initData overwrites the
     * default, and a missing extra becomes null, which takes the notice branches. The value is
     * also sent to addOneFaq.
     */
    String type = "1";
    /**
     * keyWord and list receive the same strings in the same order, and a delete removes the same
     * index from both. list is what gets displayed and joined for submission.
     */
    private List<String> keyWord = new ArrayList<>();
    private List<String> list = new ArrayList<>();

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("id");
        des = getIntent().getStringExtra("des");
        itemType = getIntent().getIntExtra("itemType", 0);
        tv_demand.setText(des);

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the current length against 30, for example "12/30"; nothing here
                // truncates the text.
                tv_title_num.setText(s.toString().length() + "/30");
            }
        });
        // initView must come first because the network callbacks started by getData use
        // recordAdapter and adapter.
        initView();
        getData();

    }

    private void getData() {
        if ("2".equals(type)) {
            getOnlineDataById();
            // When editing a consultation entry, relabel the button and fetch the stored entry to
            // prefill the form.
            if (itemType == 1) {
                tv_publish.setText("更新");
                findFaqDesc();
            }
        } else {
            getNoticeDataById();
        }
    }

    /**
     * Loads notice detail by orderId and the userId stored in MMKV, then shows its content and
     * chat records. Failures are swallowed, so the intent-supplied data stays on screen.
     */
    private void getNoticeDataById() {
        Api.getRxbService().findNoticeDesc(orderId, MMKVUtil.getString(DocInfoConst.userId))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.<NoticeDetailModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<NoticeDetailModel>() {
                    @Override
                    public void onNext(NoticeDetailModel result) {
                        NoticeModel noticeModel = result.getResultValue();
                        if (noticeModel == null) {
                            return;
                        }
                        tv_demand.setText(noticeModel.getContentStr());

                        // An empty or null record list leaves whatever initView took from the
                        // intent.
                        if (noticeModel.getChatRecords() != null && noticeModel.getChatRecords().size() > 0) {
                            recordAdapter.setDataList(noticeModel.getChatRecords());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    //问题详情
    private void getOnlineDataById() {
        UserInfo user = SaveUserInfoUtils.getInstance().getUserInfo();
        // With no saved user the request goes out with an empty user id instead of failing
        // locally.
        String userId = user != null ? user.getUserId() : "";
        Api.getRxbService().docViewConsultInfo(orderId,
                userId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.<PatientConsulInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<PatientConsulInfo>() {
                    @Override
                    public void onNext(PatientConsulInfo result) {
                        // Either level may be null; both cases leave the view unchanged.
                        if (result == null || result.getResultValue() == null) {
                            return;
                        }
                        PatientConsulInfo.ResultValueBean resultBean = result.getResultValue();
                        tv_demand.setText(resultBean.getIllnessDesc());
                        if (resultBean.getChatRecords() != null && resultBean.getChatRecords().size() > 0) {
                            recordAdapter.setDataList(resultBean.getChatRecords());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Prefills title, price and keywords from the stored entry for the edit path.
     */
    private void findFaqDesc() {
        Api.getRxbService().findFaqDesc(orderId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.<BaseResult<FindFaqDescResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindFaqDescResponse>>() {
                    @Override
                    public void onNext(BaseResult<FindFaqDescResponse> result) {
                        if (result != null && result.getResultValue() != null) {
                            descResponse = result.getResultValue();
                            et_title.setText(descResponse.getFaqTitle());
                            // The title is locked because updateFaqById sends only id, price and
                            // keywords.
                            et_title.setEnabled(false);
                            et_price.setText(descResponse.getPrice());
                            if (ListUtils.isNoEmpty(descResponse.getKeyWordList())) {
                                // Both lists are cleared together so a response replaces any
                                // keywords already held instead of appending, and the two stay
                                // index-aligned.
                                if (ListUtils.isNoEmpty(list)) {
                                    list.clear();
                                    keyWord.clear();
                                }
                                for (FindFaqDescResponse.KeyWordBean item : descResponse.getKeyWordList()) {
                                    list.add(item.getDictName());
                                    keyWord.add(item.getDictName());
                                }
                                adapter.setList(list);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Submits an edit. It requires a non-empty price and a loaded descResponse, and either missing
     * value stops with a toast.
     */
    private void updateFaqById() {
        String price = et_price.getText().toString();
        if (TextUtils.isEmpty(et_price.getText().toString()) ) {
            ToastUtils.showShortToast("请输入问答集锦金额");
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Joins with commas and no trailing separator, for example ["a","b","c"] gives "a,b,c"; an
        // empty list gives "".
        for (int i=0;i < list.size();i++) {
            builder.append(list.get(i));
            if (i<list.size() - 1) builder.append(",");
        }
        Map<String, String> map = new HashMap<>();
        // Pressing the button before findFaqDesc has returned lands here with descResponse still
        // null.
        if (descResponse != null) {
            map.put("id", descResponse.getId());
            map.put("price", price);
            map.put("keyWord", builder.toString());
        } else {
            ToastUtils.showShortToast("参数错误");
            return;
        }
        Api.getRxbService().updateFaqById(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.<BaseResult<DocApplyPlatBusiValidRuleResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DocApplyPlatBusiValidRuleResponse>>() {
                    @Override
                    public void onNext(BaseResult<DocApplyPlatBusiValidRuleResponse> result) {
                        // The response body is not inspected; any onNext counts as success and
                        // closes the screen.
                        ToastUtil.showShort(PublishOnlineActivity.this, "更新成功");
                        finish();
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }


    private void initView() {
        // Header reads stored name and position joined by a hyphen.
        tv_doctor_name.setText(MMKVUtil.getString(DocInfoConst.doctorName) + "-" + MMKVUtil.getString(DocInfoConst.doctorPosition));
        recyclerView_annex.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecordAdapter2(context, new RecordAdapter2.onItemClickListener() {
            @Override
            public void onImageClick(View view, int position) {
                // Ignores clicks whose position is outside the current record list.
                if (ListUtils.isNoEmpty(recordAdapter.getList()) && position < recordAdapter.getList().size()) {
                    List<String> item = new ArrayList<>();
                    int index = 0;
                    // Builds a list of only the image messages (msgtype "imag" with a non-empty
                    // msg) so the preview can page through them.
                    for (int i = 0; i < recordAdapter.getItemCount(); i++) {
                        ChatRecord record = recordAdapter.getList().get(i);
                        LogUtils.i(TAG, "ChatRecord = " + record.toString());
                        if ("imag".equals(record.getMsgtype()) && StringUtils.isNoEmpty(record.getMsg())) {
                            // Absolute URLs are used as they are, and relative paths are prefixed
                            // with NetConfig.getWapPatUrl().
                            if (record.getMsg().startsWith("http://") || record.getMsg().startsWith("https://")) {
                                item.add(record.getMsg());
                            } else {
                                item.add(NetConfig.getWapPatUrl() + record.getMsg());
                            }
                            // Converts the adapter position into a position within the image-only
                            // list. For records [text, image, text, image], clicking position 3
                            // gives two URLs and index 1. If the clicked row is not an image,
                            // index stays 0.
                            if (i == position) {
                                index = item.size() - 1;
                            }
                        }
                    }
                    LogUtils.i(TAG, "index = " + index + " list.size() = " + item.size());
                    if (ListUtils.isNoEmpty(item)) {
                        ImagePreview
                                .getInstance()
                                .setContext(context)
                                .setIndex(index)
                                .setImageList(item)
                                .setEnableDragClose(true)
                                .start();
                    }
                }

            }

            @Override
            public void onItemClick(View view, int index) {

            }
        });
        recyclerView_annex.setAdapter(recordAdapter);

        // Consultation path: the button updates when itemType is 1 and publishes otherwise.
        if ("2".equals(type)) {
            tv_publish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemType == 1) { //修改问答
                        updateFaqById();
                    } else {
                        publish();
                    }
                }
            });
        } else {
            // Notice path: the notice passed in the intent under IntentString.KEY supplies the
            // initial chat records and the entry state.
            NoticeModel model = (NoticeModel) getIntent().getSerializableExtra(IntentString.KEY);
            if (model.getChatRecords() != null && model.getChatRecords().size() > 0) {
                recordAdapter.setDataList(model.getChatRecords());
            }

            // Publishing is wired only when faqState is "0". For any other state the button is
            // relabeled and the activity finishes at once.
            if ("0".equals(model.getFaqState())) {
                tv_publish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publish();
                    }
                });
            } else {
                tv_publish.setText("返回");
                finish();
            }
        }
        // Keyword grid of three columns; its add and delete taps arrive through
        // onAddPicClickListener.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AddTextAdapter(this, onAddPicClickListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Type 0 opens the add dialog and type 1 deletes. The position is checked against keyWord,
     * then the same index is removed from both lists so they stay aligned.
     */
    private AddTextAdapter.onAddPicClickListener onAddPicClickListener = new AddTextAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                case 0://添加
                    addText();
                    break;
                case 1://删除
                    if (position >= 0 && position <= keyWord.size() - 1) {
                        keyWord.remove(position);
                        list.remove(position);
                        // The backing list has already been changed, so only a removal
                        // notification is sent instead of resetting the whole list.
                        adapter.notifyItemRemoved(position);
                    }
                    break;
            }
        }
    };

    private void addText() {
        DialogUtils.showEditDialog(this, "", 5, "确定", new DialogUtils.OnEditClickListener() {
            @Override
            public void onClick(String name, View view) {
                // Empty input is rejected with a toast. Other input, including a keyword already
                // present, is appended to both lists.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort(PublishOnlineActivity.this, "请输入关键字");
                    return;
                }
                list.add(name);
                keyWord.add(name);
                adapter.setList(list);
            }
        });
    }

    // 发布问答
    private void publish() {

        // Title and price are required and checked in that order; keywords are optional and may be
        // sent as an empty string.
        if (TextUtils.isEmpty(et_title.getText().toString())) {
            ToastUtils.showShortToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(et_price.getText().toString()) ) {
            ToastUtils.showShortToast("请输入问答集锦金额");
            return;
        }

        StringBuilder builder = new StringBuilder();
        for (int i=0;i < list.size();i++) {
            builder.append(list.get(i));
            if (i<list.size() - 1) builder.append(",");
        }

        // New entries are keyed by the source orderId and the current type, with keywords, price
        // and title as entered.
        Api.getRxbService().addOneFaq(orderId, type, builder.toString(), et_price.getText().toString(), et_title.getText().toString())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel result) {
                        ToastUtil.showShort(PublishOnlineActivity.this, "发布成功");
                        finish();
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    /**
     * No presenter is used; every request in this screen goes through Api directly.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_online;
    }
}
