/*
 * Shows one notice fetched from the server and lets the doctor claim it, then moves them into a
 * chat group tied to that notice. Each time the screen resumes, getData refills the text views and
 * the 5-column image grid, and getGroupList fills groupMap with the chat groups the user belongs
 * to; the two calls complete independently. Claiming runs as a chain: pickNotice posts the claim,
 * importAccount registers the patient account, and checkTuiKitActivity looks the notice id up in
 * groupMap. A known group opens the notice screen directly; otherwise createGroup runs, and on
 * error code 10021 it falls back to joinGroup.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.PriceUtil;
import com.norrotro.app.wylmyisheng.http.model.BaseWapPatResult;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.ImageModel;
import com.norrotro.app.wylmyisheng.model.NoticeDetailModel;
import com.norrotro.app.wylmyisheng.model.NoticeModel;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.ImageAdapter;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//公告详情界面
public class NoticeDetailActivity extends XActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_pickUp)
    TextView tv_pickUp;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_dept)
    TextView tv_dept;
    @BindView(R.id.tv_sanshi)
    TextView tv_sanshi;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initView and given the notice's ImageModel list in getData; its item positions
     * line up with imageList.
     */
    private ImageAdapter imageAdapter;
    @BindView(R.id.tv_look_health_record)
    TextView tv_look_health_record;
    /**
     * Full image URLs in the same order as the adapter's items, so a tapped position indexes
     * straight into this list for the preview.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Last notice loaded by getData; the health-record click listener reads this field when
     * clicked, not when it was set.
     */
    private NoticeModel resultValue;
    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public Object newP() {
        return null;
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

    /**
     * Only sets up the grid here; loading happens in onResume so the data refreshes every time the
     * screen returns to the foreground.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }
    /**
     * Both requests run on every resume, for example after returning from another screen, so the
     * notice state and the group map are reloaded each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
        getGroupList();
    }
    private void initView() {
        // Five images per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        imageAdapter = new ImageAdapter(this);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the preview at the tapped index of imageList; this relies on imageList
                // being rebuilt in the same order as the adapter's list.
                ImagePreview.getInstance()
                        .setContext(NoticeDetailActivity.this)
                        .setIndex(position)
                        .setImageList(imageList)
                        .setEnableDragClose(true)
                        .start();
            }
        });
    }

    /**
     * Requests the notice whose id came in under IntentString.KEY, together with the stored user
     * id.
     */
    private void getData() {
        Api.getRxbService().findNoticeDesc(getIntent().getStringExtra(IntentString.KEY), MMKVUtil.getString(DocInfoConst.userId))
                .compose(XApi.<NoticeDetailModel>getApiTransformer())
                .compose(XApi.<NoticeDetailModel>getScheduler())
                .compose(this.<NoticeDetailModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<NoticeDetailModel>() {
                    @Override
                    public void onNext(NoticeDetailModel data) {
                        resultValue = data.getResultValue();
                        // A null notice leaves every view untouched.
                        if (resultValue == null) return;
                        LogUtils.i("NetError" + resultValue.toString());
                        // Images are replaced only when the list is non-empty, so an empty or null
                        // list keeps whatever the grid and imageList already held.
                        if (resultValue.getNoticeImgDtls() != null && resultValue.getNoticeImgDtls().size() > 0) {
                            List<ImageModel> list = resultValue.getNoticeImgDtls();
                            imageAdapter.setDataList(list);
                            // Clearing before refilling keeps imageList the same length as the
                            // adapter data after each reload.
                            imageList.clear();
                            for (int i =0;i<list.size();i++){
                                // Plain concatenation with no separator added: a base of "X" and a
                                // path of "a.png" give "Xa.png".
                                imageList.add(Api.API_BASE_URL+list.get(i).getImgpath());
                            }
                        }
                        // Stores the notice's user id under the key "patientId" for use elsewhere.
                        MMKVUtil.saveValue("patientId",resultValue.getUserId());
                        tv_look_health_record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (resultValue!=null){
                                    StartActivityUtils.startBasicInformationActivity(context,resultValue.getUserId());
                                }

                            }
                        });
                        tv_name.setText(resultValue.getUserName());
                        tv_time.setText(resultValue.getNoticeTime());
                        tv_title.setText(resultValue.getTitle());
                        tv_content.setText(resultValue.getContentStr());
                        // The reward is turned into a string by concatenation before PriceUtil
                        // formats it.
                        PriceUtil.setTextPrice(tv_price,resultValue.getReward()+"");
                        String position = "";
                        // Joins profession names, each followed by one space; two names "A" and
                        // "B" give "A B ".
                        for (int i = 0; i < resultValue.getNoticeProfessions().size(); i++) {
                            position += resultValue.getNoticeProfessions().get(i).getProfessionName() + " ";
                        }
                        tv_position.setText(position);
                        String dept = "";
                        // Joins department names with two trailing spaces each; a null department
                        // list leaves the text empty.
                        for (int i = 0; resultValue.getNoticeDepts() != null && i < resultValue.getNoticeDepts().size(); i++) {
                            dept += resultValue.getNoticeDepts().get(i).getDepartName() + "  ";
                        }
                        tv_dept.setText(dept);

                        // The label comes from the first department's type or, when there are no
                        // departments, from the first profession's type; codes "6" to "9" each
                        // pick one of four labels, and any other code leaves the text unchanged.
                        if (resultValue.getNoticeDepts() != null && resultValue.getNoticeDepts().size() > 0) {
                            String code = resultValue.getNoticeDepts().get(0).getDeptType();
                            if ("6".equals(code)) {
                                tv_sanshi.setText("不限");
                            } else if ("7".equals(code)) {
                                tv_sanshi.setText("医师");
                            } else if ("8".equals(code)) {
                                tv_sanshi.setText("药师");
                            } else if ("9".equals(code)) {
                                tv_sanshi.setText("护师");
                            }
                        } else if (resultValue.getNoticeProfessions() != null && resultValue.getNoticeProfessions().size() > 0) {
                            String sanshi = resultValue.getNoticeProfessions().get(0).getProfessionType();
                            if ("6".equals(sanshi)) {
                                tv_sanshi.setText("不限");
                            } else if ("7".equals(sanshi)) {
                                tv_sanshi.setText("医师");
                            } else if ("8".equals(sanshi)) {
                                tv_sanshi.setText("药师");
                            } else if ("9".equals(sanshi)) {
                                tv_sanshi.setText("护师");
                            }
                        }


                        // The claim button is shown only when the notice state is "2" and hidden
                        // for every other state.
                        if ("2".equals(resultValue.getNoticeState())) {
                            tv_pickUp.setVisibility(View.VISIBLE);
                            tv_pickUp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Claims the notice from this same response, not the
                                    // resultValue field.
                                    pickNotice(data.getResultValue());
                                }
                            });
                        } else {
                            tv_pickUp.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    //领取订单
    private void pickNotice(NoticeModel data) {
        Api.getRxbService().publishNotice(data.getId(),
                MMKVUtil.getString(DocInfoConst.userId))
                .compose(XApi.<BaseResult>getApiTransformer())
                .compose(XApi.<BaseResult>getScheduler())
                .compose(this.<BaseResult>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>() {
                    @Override
                    public void onNext(BaseResult result) {
                        if (MTuiUtils.isLogin()) {
                            importAccount(data, data.getUserId(), data.getUserName());
                        } else {
                            showToast("图文诊室登录失败,请重新登录");
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {
                        LogUtils.i("NetError" + error.getMessage());

                    }
                });
    }


    /**
     * Finishing after the start takes this detail screen off the back stack.
     */
    private void startNoticeActivity(NoticeModel data) {
        StartActivityUtils.startNoticeActivity(context, data);
        finish();
    }

    /**
     * Skipped when not logged in to chat. On success each group is put into groupMap by id;
     * entries are only added here, and errors are ignored.
     */
    private void getGroupList() {
        if (MTuiUtils.isLogin()) {
            MTuiUtils.getGroupListTui(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess(List<TIMGroupBaseInfo> groupInfoList) {
                    isInitGroupList = true;
                    if (ListUtils.isNoEmpty(groupInfoList)) {
                        for (TIMGroupBaseInfo groupBaseInfo : groupInfoList) {
                            groupMap.put(groupBaseInfo.getGroupId(), groupBaseInfo);
                        }
                    }
                }
            });
        }
    }


    //导入用户
    private void importAccount(NoticeModel data, String account, String username) {
        showLoading("正在进入图文诊室...");
        Api.getWapPatService().importAccount(account, username)
                .compose(XApi.<BaseWapPatResult<Integer>>getApiTransformer())
                .compose(XApi.<BaseWapPatResult<Integer>>getScheduler())
                .compose(this.<BaseWapPatResult<Integer>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseWapPatResult<Integer>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                    }

                    @Override
                    public void onNext(BaseWapPatResult<Integer> baseWapPatResult) {
                        hideLoading();
                        checkTuiKitActivity(data);
                        List<String> strings = new ArrayList<>();
                        strings.add(account);
                        MTuiUtils.getUsersProfile(strings, null);
                    }
                });
    }

    /**
     * Group id to group info, filled by getGroupList; notice ids are used as group ids in the
     * lookups and group creation below.
     */
    private Map<String, TIMGroupBaseInfo> groupMap = new HashMap<>();
    private boolean isInitGroupList = false;

    /**
     * A miss in groupMap, including one that happens before getGroupList has returned, leads to
     * createGroup; a hit opens the notice screen.
     */
    private void checkTuiKitActivity(NoticeModel data) {
        TIMGroupBaseInfo timGroupBaseInfo = groupMap.get(data.getId());
        if (timGroupBaseInfo == null) {
            // Default name card used when the notice has no user name.
            String name = "患者";
            if (StringUtils.isNoEmpty(data.getUserName())) {
                name = data.getUserName();
            }
            String nameCard = name;
            String docNameCard = MMKVUtil.getString(DocInfoConst.doctorName);
            // The notice id is passed as the group id, which is what lets checkTuiKitActivity find
            // the group later by notice id.
            createGroup("张榜", data.getId(), data.getUserId(), nameCard, docNameCard, data);
        } else {
            startNoticeActivity(data);
        }
    }


    //创建群聊
    private void createGroup(String docName, String noticeId, String userId, String nameCard, String docNameCard,NoticeModel notice) {
        // On success it reloads the group list, opens the notice screen and sets name cards for
        // both the patient and the current logged-in user.
        MTuiUtils.createGroupTui(docName, noticeId, userId,nameCard, new MTuiUtils.OnCreateGroupListener() {
            @Override
            public void onSuccess(String groupId) {
                getGroupList();
                startNoticeActivity(notice);
                setGroupMemberInfo(groupId, userId, nameCard);
                String mUserId  = V2TIMManager.getInstance().getLoginUser();
                setGroupMemberInfo(groupId,mUserId,docNameCard);

            }

            @Override
            public void onError(int code, String desc) {
                // Only error code 10021 is handled, by joining the group whose id is the notice
                // id; every other error is ignored.
                if (code == 10021) {
                    joinGroup(noticeId, docName + " " + nameCard,notice);
                }
            }


        });
    }


    //修改用户群备注
    private void setGroupMemberInfo(String groupId, String userId, String namecard) {
        MTuiUtils.setGroupMemberInfo(groupId, userId, namecard);
    }

    //申请进入群聊
    private void joinGroup(String groupId, String reason, NoticeModel notice) {
        MTuiUtils.joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getGroupList();
                startNoticeActivity(notice);
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

}
