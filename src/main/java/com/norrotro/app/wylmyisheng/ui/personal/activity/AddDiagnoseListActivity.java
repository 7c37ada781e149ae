/*
 * Shows the saved diagnoses of one record as a list and lets the user open, add or delete entries.
 * The western or the Chinese list is shown, depending on the diagnosis type stored in MMKV. The
 * list is fetched in onResume, so it is rebuilt each time the screen comes back to the foreground,
 * including after the add/detail screen closes. Each load replaces the adapter, and the delete and
 * look listeners find their row by position in that adapter's current data list. Adding and
 * viewing both go through startAddDiagnoseInfoActivity, which forwards the intent's rid and a type
 * code.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.allen.library.SuperButton;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.ConstString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DiagnoseModel;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.DiagnoseListAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.WestDiagnoseListAdapter;
import com.norrotro.libbase.http.model.BaseResult;

public class AddDiagnoseListActivity extends XActivity {


    @BindView(R.id.cons_top)
    View cons_top;
    @BindView(R.id.tv_clean)
    SuperButton tvClean;
    @BindView(R.id.tv_save)
    SuperButton tv_save;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tv_new_diagnose)
    TextView tvNewDiagnose;
    @BindView(R.id.tv_back)
    SuperButton tv_back;
    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerview;


    /**
     * Only the adapter matching isWest is ever created, and the other stays null, so showDelete
     * must get the type that matches the current mode.
     */
    private DiagnoseListAdapter diagnoseListAdapter;
    private WestDiagnoseListAdapter westDiagnoseListAdapter;
    /**
     * Read from the launching intent and only passed on to AddDiagnoseInfoActivity; the list query
     * reads its id from MMKV instead.
     */
    private String rid;
    /**
     * Defaults to western, but initData sets it from MMKV before the first load, since onResume
     * runs after onCreate.
     */
    private boolean isWest = true;
    private PopupWindow mPopupWindow;

    @Override
    protected boolean IsActivity() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_diagnose;
    }

    /**
     * No presenter is used; the network calls are made directly from this activity.
     */
    @Override
    public Object newP() {
        return null;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Any stored value other than TYPE_CHEASE selects the western mode.
        if(ConstString.TYPE_CHEASE.equals(MMKVUtil.getString(ConstString.DIAGNOSETYPE))){
            isWest=false;
        }else{
            isWest=true;
        }
        rid = getIntent().getStringExtra("rid");

        // The top area and the save button are hidden here. The list has pull-to-refresh turned
        // off and reloads only in onResume or after a failed delete.
        cons_top.setVisibility(View.GONE);
        myTitleBar.setMiddleText(isWest?"查看西医诊断":"查看中医诊断");
        tv_save.setVisibility(View.GONE);
        lRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerview.setPullRefreshEnabled(false);
        // One PopupWindow is kept for the whole activity, and initPop reconfigures it each time it
        // runs.
        mPopupWindow = new PopupWindow(this);

        tvNewDiagnose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Western diagnoses open the editor directly with type "3". Chinese ones first
                // offer a choice through the popup, which gives type "1" or "2".
                if (isWest) {
                    // 新增西医诊断
                    startAddDiagnoseInfoActivity("3");
                } else {
                    initPop();
                }

            }
        });

        tvClean.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                DialogUtils.showCommonDialog(context, "确定清空当前编辑内容", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Re-inflates pop_add and rebinds both item listeners on every call, so the popup never reuses
     * views from an earlier showing.
     */
    private void initPop() {
        // 设置PopupWindow布局
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_add, null));
        // 设置PopupWindow宽高
        mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow的背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 设置PopupWindow是否获取焦点
        mPopupWindow.setFocusable(true);
        // 设置PopupWindow是否能响应点击事件
        mPopupWindow.setTouchable(true);
        // 设置PopupWindow以外部分的点击是否有效
        mPopupWindow.setOutsideTouchable(true);
        // Anchored below the button and shifted 100 pixels left; the item listeners are attached
        // after showing, which works because the content view is already set.
        mPopupWindow.showAsDropDown(tvNewDiagnose, -100, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Each choice starts a new entry with no existing data and then closes the popup.
        mPopupWindow.getContentView().findViewById(R.id.tv_add_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAddDiagnoseInfoActivity("1");
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.getContentView().findViewById(R.id.tv_add_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAddDiagnoseInfoActivity("2");
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * showDelete has already removed the row locally when this runs; on failure the list is
     * reloaded so the row reappears.
     */
    private void deleteDiagnose(String diagId) {
        Api.getService()
                .deleteDocDiagnose(diagId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(this.bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                        getDiagnoseList();
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up entries added, changed or deleted on AddDiagnoseInfoActivity
        // once the user returns.
        getDiagnoseList();
    }

    private void getDiagnoseList() {
        // The record id comes from MMKV under "rid", with an empty string when absent. The request
        // is tied to the activity through bindToLifecycle.
        Api.getService()
                .getDiagnose(MMKVUtil.getString("rid", ""), "2")
                .compose(XApi.<BaseResult<DiagnoseModel.ResultValueBean>>getApiTransformer())
                .compose(XApi.<BaseResult<DiagnoseModel.ResultValueBean>>getScheduler())
                .compose(this.bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DiagnoseModel.ResultValueBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseResult<DiagnoseModel.ResultValueBean> resultValueBeanBaseResult) {
                        // A null body returns early and leaves the previous list on screen.
                        if (resultValueBeanBaseResult == null)
                            return;
                        // A fresh adapter and wrapper are built on every load instead of refilling
                        // the old one. The adapter fields therefore point at the adapter currently
                        // shown, and the listeners look up rows through its data list.
                        if (isWest) {
                            westDiagnoseListAdapter = new WestDiagnoseListAdapter(context);
                            lRecyclerview.setAdapter(new LRecyclerViewAdapter(westDiagnoseListAdapter));
                            westDiagnoseListAdapter.setDataList(resultValueBeanBaseResult.getResultValue().getWestDiagnosisList());
                            westDiagnoseListAdapter.setDeleteListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int i) {
                                    DiagnoseModel.ResultValueBean.DiagnosisListBean diagnosisListBean = westDiagnoseListAdapter.getDataList().get(i);
                                    // Type 1 tells showDelete to remove the row from the western
                                    // adapter.
                                    showDelete(diagnosisListBean.getDiagId(), i,1);
                                }
                            });
                            westDiagnoseListAdapter.setLookListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int i) {
                                    DiagnoseModel.ResultValueBean.DiagnosisListBean diagnoseModel = westDiagnoseListAdapter.getDataList().get(i);
                                    // Existing western entries open with type "3", the same code
                                    // used for new western ones.
                                    startAddDiagnoseInfoActivity(diagnoseModel,"3");
                                }
                            });

                        } else {
                            diagnoseListAdapter = new DiagnoseListAdapter(context);
                            lRecyclerview.setAdapter(new LRecyclerViewAdapter(diagnoseListAdapter));
                            diagnoseListAdapter.setDataList(resultValueBeanBaseResult.getResultValue().getChineseDiagnosisList());
                            diagnoseListAdapter.setDeleteListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int i) {
                                    DiagnoseModel.ResultValueBean.DiagnosisListBean diagnosisListBean = diagnoseListAdapter.getDataList().get(i);
                                    // Type 2 tells showDelete to remove the row from the Chinese
                                    // adapter.
                                    showDelete(diagnosisListBean.getDiagId(), i,2);
                                }
                            });
                            diagnoseListAdapter.setLookListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int i) {
                                    DiagnoseModel.ResultValueBean.DiagnosisListBean diagnoseModel = diagnoseListAdapter.getDataList().get(i);
                                    // Existing Chinese entries always open with type "2",
                                    // whichever popup option was used to create them.
                                    startAddDiagnoseInfoActivity(diagnoseModel,"2");
                                }
                            });
                        }
                    }
                });
    }

    /**
     * On "删除" it sends the delete request and at once removes the row at index from the adapter
     * chosen by type: 1 for western, 2 for Chinese, and any other value removes nothing. Cancel is
     * given a null listener. For example, confirming on the third western row calls deleteDiagnose
     * with that row's id, then westDiagnoseListAdapter.remove(2).
     */
    private void showDelete(String diagId, int index, int type) {
        DialogUtils.showCommonDialog(context, "提示", "是否删除当前诊断信息？","取消", "删除", null, view -> {
            deleteDiagnose(diagId);
            if(type == 1) {
                westDiagnoseListAdapter.remove(index);
            }else if(type == 2) {
                diagnoseListAdapter.remove(index);
            }
        }).show();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }


    /**
     * Used for new entries: with a null bean, no "key" extra is added.
     */
    private void startAddDiagnoseInfoActivity(String type) {
        startAddDiagnoseInfoActivity(null, type);
    }

    /**
     * The bean goes under "key" only when an existing entry is opened. "type" and rid are always
     * sent; rid is null if the launching intent had no "rid" extra.
     */
    private void startAddDiagnoseInfoActivity(DiagnoseModel.ResultValueBean.DiagnosisListBean diagnosisListBean, String type) {
        Intent intent = new Intent(context, AddDiagnoseInfoActivity.class);
        if (diagnosisListBean != null) {
            intent.putExtra("key", diagnosisListBean);
        }
        intent.putExtra("type", type);
        intent.putExtra("rid", rid);
        startActivity(intent);
    }
}
