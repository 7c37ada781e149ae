/*
 * Screen that creates or edits one inspection (检验) or check (检查) order tied to the record id
 * `rid`, and drives it through to signing. `initData` reads the intent extras, then `initView`
 * either loads an existing order by `chuFangId` or fetches the diagnosis first and, if one exists,
 * asks the presenter to create a new order. The presenter answers each request by calling one of
 * the public `*Result` methods here, which fill the shared state `chuFangId`, `resultValue`,
 * `isInit` and `inspectionItemList` that the click handlers read. Items are edited in
 * `AddInspectionItemActivity` (request 102), and signing runs save, then real-name check, then
 * signature-file lookup, then `SignatureActivty` (request 201); both requests reload the order
 * when they return.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.request.JudgeIsRealNameRequest;
import com.norrotro.app.wylmyisheng.http.request.SaveAllDocRecipesRequest;
import com.norrotro.app.wylmyisheng.model.DiagnoseModel;
import com.norrotro.app.wylmyisheng.model.NewRecipeModel;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureActivty;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.adapter.InspectionItemAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.activity.presenter.AddInspectionPresenter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.response.JianChaProjectResponse;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every network call goes through the presenter returned by `getP()`, built once by `newP()`, and
 * each one reports back through a public result method of this class.
 */
public class AddInspectionActivity extends XActivity<AddInspectionPresenter> implements View.OnClickListener {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.tv_diagnose_num)
    TextView tv_diagnose_num;
    @BindView(R.id.tv_doctor_name)
    TextView tv_doctor_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.group_sign)
    Group group_sign;
    @BindView(R.id.group_unsign)
    Group group_unsign;
    @BindView(R.id.tv_doctor_sign)
    TextView tv_doctor_sign;
    @BindView(R.id.tv_look_sign_file)
    TextView tv_look_sign_file;
    @BindView(R.id.tv_back)
    TextView tv_back;


    /**
     * Holds 1 or 2 from the "IntentIntegerType" extra; with any other value, `initView` sets no
     * `chuFangType` and starts no load.
     */
    private int addType;
    /**
     * True makes `initView` load an existing order; false makes it create a new one after checking
     * the diagnosis.
     */
    private boolean isEdit;
    private String rid;
    /**
     * Comes from the intent when editing; when empty, it is filled from the first load or create
     * response and then used by every load, delete, save and item call.
     */
    private String chuFangId;//处方id
    /**
     * Set to true by either the load or the create callback; until then the add button only shows
     * an error toast.
     */
    private boolean isInit = false;
    /**
     * Server-side type string derived from `addType`: 1 becomes "3" and 2 becomes "2".
     */
    private String chuFangType;

    /**
     * Latest loaded order, set only by a non-null `findDocRecipesResult`; a freshly created order
     * leaves it null until a reload, such as the one after adding an item.
     */
    private JianChaProjectResponse resultValue;

    @Override
    public AddInspectionPresenter newP() {

        return new AddInspectionPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no extras, the screen falls back to a new inspection order.
        addType = getIntent().getIntExtra("IntentIntegerType", TYPE_ADD_INSPECTION);
        isEdit = getIntent().getBooleanExtra("IntentBooleanType", false);
        chuFangId = getIntent().getStringExtra("chufangId");
        rid = getIntent().getStringExtra("rid");
        initView();
        initRecyclerView();
    }

    private void initView() {
        if (addType == TYPE_ADD_INSPECTION) {
            chuFangType = TYPE_FIND_INSPECTION;
            if (isEdit) {
                myTitleBar.setMiddleText("修改检验单");
                // Editing loads the saved order directly, while creating first checks the
                // diagnosis in `getDiagnose`.
                findDocRecipesById();
                tv_title.setText("检验单");
            } else {
                myTitleBar.setMiddleText("新增检验单");
                tv_title.setText("检验单");
                getDiagnose();
            }
        } else if (addType == TYPE_ADD_CHECK) {
            chuFangType = TYPE_FIND_CHECK;
            if (isEdit) {
                myTitleBar.setMiddleText("修改检查单");
                findDocRecipesById();
                tv_title.setText("检查单");
            } else {
                myTitleBar.setMiddleText("新增检查单");
                tv_title.setText("检查单");
                getDiagnose();
            }
        }
        // Lets the list scroll together with its surrounding layout instead of on its own.
        rv_list.setNestedScrollingEnabled(false);

        tv_add.setOnClickListener(this);
        tv_sign.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tv_look_sign_file.setOnClickListener(this);
    }

    private InspectionItemAdapter inspectionItemAdapter;
    /**
     * The same list object is handed to the adapter and is only cleared and refilled, never
     * replaced, so the adapter always sees the current items.
     */
    private List<JianChaProjectResponse.JianChaProjectDescVosBean> inspectionItemList = new ArrayList<>();//检验项目

    private void initRecyclerView() {
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        inspectionItemAdapter = new InspectionItemAdapter(context, inspectionItemList, new InspectionItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(inspectionItemList)) {
                    // Ignores taps whose position no longer exists in the list.
                    if (position >= inspectionItemList.size()) {
                        return;
                    }
                    boolean canEdit = true;
                    if (StringUtils.isNoEmpty(resultValue.getIsSignaTrue())) {
                        canEdit = !"1".equals(resultValue.getIsSignaTrue());
                    }
                    // Positions are 0-based but order numbers are 1-based, so tapping position 0
                    // edits item number 1.
                    addOrEditCheckItem(false, inspectionItemList.get(position), position + 1);
                }
            }

            @Override
            public void onDeleteClick(View view, int position) {
                if (ListUtils.isNoEmpty(inspectionItemList)) {
                    if (position >= inspectionItemList.size()) {
                        return;
                    }
                    // The cancel handler does nothing; confirming deletes the item by its `wmId`,
                    // and `deleteDocRecipesDtlResult` then reloads the order.
                    DialogUtils.showMessageDialog(context, "提示", "确认删除该项目吗?", "取消", "确认",
                            Gravity.CENTER, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteDocRecipesDtlById(inspectionItemList.get(position).getWmId());
                                }
                            });

                }
            }
        });
        rv_list.setAdapter(inspectionItemAdapter);
    }

    /**
     * Intent values for `addType`; they map to the server type strings below in crossed order, so
     * inspection 1 goes with "3" and check 2 goes with "2".
     */
    public static final int TYPE_ADD_INSPECTION = 1;//检验
    public static final int TYPE_ADD_CHECK = 2;//检查

    public static final String TYPE_FIND_CHECK = "2";//检查
    public static final String TYPE_FIND_INSPECTION = "3";//检验


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            if (addType == TYPE_ADD_INSPECTION) {
                if (isInit) {
                    // A new item gets the next order number, so with 3 items listed it is opened
                    // as item 4.
                    addOrEditCheckItem(true, null, inspectionItemList.size() + 1);
                } else {
                    showToast("参数错误");
                }
            } else if (addType == TYPE_ADD_CHECK) {
                if (isInit) {
                    addOrEditCheckItem(true, null, inspectionItemList.size() + 1);
                } else {
                    showToast("参数错误");
                }
            }
        } else if (v.getId() == R.id.iv_delete) {
            // Deleting the whole order needs a known id; after confirmation,
            // `deleteDocRecipesResult` closes the screen.
            if (StringUtils.isNoEmpty(chuFangId)) {
                DialogUtils.showMessageDialog(context, "提示", "确认删除该检验检查单吗?", "取消", "确认",
                        Gravity.CENTER, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDocRecipesById(chuFangId);
                            }
                        });
            } else {
                showToast("参数错误");
            }
        } else if (v.getId() == R.id.tv_sign) {
            saveRecipe();
        } else if (v.getId() == R.id.tv_back) {
            finish();
        } else if (v.getId() == R.id.tv_look_sign_file) {
            UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            if (resultValue != null && userInfo != null) {
                // The signed file is looked up by doctor id and order id, and `lookSignFileResult`
                // chooses how to show it.
                getP().lookSignFile(userInfo.getDoctorId(), resultValue.getPresId(), "2");
            } else {
                showToast("参数错误");
                // Reloads the order so that a later tap has data to work with.
                findDocRecipesById();
            }
        }
    }

    private void findDocRecipesById() {
        getP().findDocRecipesById(chuFangId, chuFangType);
    }

    /**
     * Marks the screen initialised even when the response is null; a non-null response replaces
     * the header fields and the item list, picking the inspection or check items by `addType`.
     */
    public void findDocRecipesResult(JianChaProjectResponse resultValue) {
        isInit = true;
        if (resultValue != null) {
            this.resultValue = resultValue;
            if (TextUtils.isEmpty(chuFangId)) {
                chuFangId = resultValue.getPresId();
            }
            tv_diagnose_num.setText(resultValue.getPresCode());
            tv_doctor_name.setText(resultValue.getDoctorName());
            tv_time.setText(resultValue.getCreateDate());
            // Clears before refilling so that reloads do not duplicate items.
            if (ListUtils.isNoEmpty(inspectionItemList)) {
                inspectionItemList.clear();
            }
            if (addType == TYPE_ADD_INSPECTION) {
                if (ListUtils.isNoEmpty(resultValue.getJianYanProjectDescVos())) {
                    inspectionItemList.addAll(resultValue.getJianYanProjectDescVos());
                }
            } else if (addType == TYPE_ADD_CHECK) {
                if (ListUtils.isNoEmpty(resultValue.getJianChaProjectDescVos())) {
                    inspectionItemList.addAll(resultValue.getJianChaProjectDescVos());
                }
            }
            if (inspectionItemAdapter != null) {
                // Makes the adapter redraw from the refilled shared list.
                inspectionItemAdapter.notifyDataSetChanged();
            }
            if (ListUtils.isNoEmpty(inspectionItemList)) {
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }
            // A signed order ("1") switches to read-only mode: add and sign are hidden and the
            // signer name is shown.
            if (StringUtils.isNoEmpty(resultValue.getIsSignaTrue()) && "1".equals(resultValue.getIsSignaTrue())) {
                group_sign.setVisibility(View.VISIBLE);
                tv_add.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
                group_unsign.setVisibility(View.GONE);
                tv_doctor_sign.setText(resultValue.getDoctorName());
                //签名状态修改
                if (ListUtils.isNoEmpty(inspectionItemList)) {
                    // Flags each item as signed so the adapter can show it that way.
                    for (JianChaProjectResponse.JianChaProjectDescVosBean itemBean : inspectionItemList) {
                        itemBean.setSign(true);
                    }
                }
            } else {
                group_sign.setVisibility(View.GONE);
                tv_sign.setVisibility(View.VISIBLE);
                group_unsign.setVisibility(View.VISIBLE);
                // While unsigned, the add button shows only when the list is empty, so an order
                // with one item hides it.
                if (ListUtils.isNoEmpty(inspectionItemList)) {
                    tv_add.setVisibility(View.GONE);
                } else {
                    tv_add.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 删除检查记录
     */
    private void deleteDocRecipesDtlById(String ids) {
        getP().deleteDocRecipesDtlById(ids);
    }

    public void deleteDocRecipesDtlResult() {
        // Reloads so the deleted item disappears from the list and the empty hint is updated.
        findDocRecipesById();
    }

    /**
     * 删除一个检验检查单
     */
    private void deleteDocRecipesById(String ids) {
        getP().deleteDocRecipesById(ids);
    }

    public void deleteDocRecipesResult() {
        // The order no longer exists, so the screen closes.
        finish();
    }

    private void newRecipe(String type) {
        getP().newRecipe(rid, type);
    }

    /**
     * 获取诊断
     */
    private void getDiagnose() {
        // The diagnosis is requested for the same `rid` that `newRecipe` later uses.
        getP().getDiagnose(rid, "2");
    }

    public void getDiagnoseResult(DiagnoseModel.ResultValueBean resultValueBean) {
        if (resultValueBean != null) {
            // Creating an order needs at least one Western or Chinese diagnosis; otherwise the
            // user is prompted and the screen closes.
            if ((resultValueBean.getWestDiagnosisList() != null && resultValueBean.getWestDiagnosisList().size() > 0) ||
                    (resultValueBean.getChineseDiagnosisList() != null && resultValueBean.getChineseDiagnosisList().size() > 0)) {
                newRecipe(chuFangType);
            } else {
                showToast("请先下诊断，才可以开检验检查单哦");
                finish();
            }
        } else {
            showToast("请先下诊断，才可以开检验检查单哦");
            finish();
        }
    }

    public void addDocRecipesResult(NewRecipeModel resultValue) {
        // Closes the screen when creation fails, since every later action needs an order id.
        if (resultValue == null) {
            showToast("创建处方失败，请重新创建");
            finish();
            return;
        }
        isInit = true;
        // Keeps an id passed in by the intent and adopts the new order's `rid` only when none was
        // given.
        if (TextUtils.isEmpty(chuFangId)) {
            chuFangId = resultValue.getRid();
        }
        tv_diagnose_num.setText(resultValue.getRecipecode());
        // Doctor name is read from stored preferences under "key_doctorName" and defaults to an
        // empty string.
        tv_doctor_name.setText((String) SPUtils.get(context, "key_doctorName", ""));
        tv_time.setText(resultValue.getCreatetime());
        group_sign.setVisibility(View.GONE);
        tv_add.setVisibility(View.VISIBLE);
        tv_sign.setVisibility(View.VISIBLE);
    }

    private void saveRecipe() {
        // Saving needs a loaded order and at least one item; the toast text depends on `addType`.
        if (resultValue == null) {
            showToast("参数错误");
            return;
        }
        if (addType == TYPE_ADD_INSPECTION) {
            if (ListUtils.isEmpty(inspectionItemList)) {
                showToast("请新增检验项目");
                return;
            }
        } else {
            if (ListUtils.isEmpty(inspectionItemList)) {
                showToast("请新增检查项目");
                return;
            }
        }
        // The request is logged locally before the save is sent, and the loading dialog is shown
        // after the call is made.
        saveLocalLog();
        getP().saveRecipe(chuFangId);
        showLoading("正在保存检验检查单...");
    }

    public void saveAllDocRecipesResult() {
        // A successful save starts the signing chain with the real-name check.
        signature();
    }

    private void signature() {
        JudgeIsRealNameRequest judgeIsRealNameRequest = new JudgeIsRealNameRequest();
        // With no stored user, the request is logged and sent with its user fields left unset.
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            judgeIsRealNameRequest.setUserId(userInfo.getUserId());
            judgeIsRealNameRequest.setUserType(userInfo.getUserType());
        }
        FileSaveUserInfo.saveLocalLog(context, judgeIsRealNameRequest.toString(), "dmz_041");
        getP().signature(judgeIsRealNameRequest);
    }

    public void realNameAuthenticationResult(boolean isSQ) {
        // A verified user moves on to the signature-file step; otherwise `VeriCardActivity` opens.
        if (isSQ) {
            UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            if (resultValue != null && userInfo != null) {
                getP().findSignaTrueFile(userInfo.getDoctorId(), resultValue.getPresId(), "2");
            } else {
                showToast("参数错误");
                findDocRecipesById();
            }
        } else {
            Router.newIntent(context).to(VeriCardActivity.class).launch();
        }
    }

    public void findSignaTrueFileResult() {
        if (resultValue != null) {
            // Passes the order code, order id and business type to `SignatureActivty`; request 201
            // triggers a reload on any result.
            Intent intent = new Intent(context, SignatureActivty.class);
            intent.putExtra("code", resultValue.getPresCode());
            intent.putExtra("businessId", resultValue.getPresId());
            intent.putExtra("businessType", "2");
            startActivityForResult(intent, 201);
        } else {
            showToast("参数错误");
            findDocRecipesById();
        }
    }

    public void lookSignFileResult(SignFileModel signFileModel) {
        // Three cases: both paths empty shows a toast; only `filePath` opens it with the business
        // fields; a `signaFilePath` opens that file alone. Each path is appended to
        // `Api.Wylm_SingaTrueServer`.
        if (TextUtils.isEmpty(signFileModel.getFilePath()) && TextUtils.isEmpty(signFileModel.getSignaFilePath())) {
            showToast("请先保存处方");
        } else if (TextUtils.isEmpty(signFileModel.getSignaFilePath())) {
            FileDisplayActivity.actionStart(context,
                    Api.Wylm_SingaTrueServer + signFileModel.getFilePath(), "电子签名", signFileModel.getBusinessCode(),
                    signFileModel.getBusinessId(), signFileModel.getBusinessType());
        } else {
            FileDisplayActivity.actionStartWithoutS(context,
                    Api.Wylm_SingaTrueServer + signFileModel.getSignaFilePath(), "电子签名");
        }
    }


    private void saveLocalLog() {
        // The logged request carries only the order id.
        SaveAllDocRecipesRequest saveAllDocRecipesRequest = new SaveAllDocRecipesRequest();
        saveAllDocRecipesRequest.setId(chuFangId);
        FileSaveUserInfo.saveLocalLog(context, saveAllDocRecipesRequest.toString(), "dmz_04");
    }

    /**
     * 增加/编辑检验项目
     *
     * @param isAdd   是否新增
     * @param orderNo 序号
     */
    private void addOrEditCheckItem(boolean isAdd, JianChaProjectResponse.JianChaProjectDescVosBean jianyanProjectDescVosBean, int orderNo) {
        // Passes the order id, type and order number; an existing item is attached only when
        // editing, so a null bean means add.
        Intent intent = new Intent(context, AddInspectionItemActivity.class);
        intent.putExtra("chufangId", chuFangId);
        if (addType == TYPE_ADD_INSPECTION) {
            intent.putExtra("IntentIntegerType", TYPE_ADD_INSPECTION);//检验
        } else {
            intent.putExtra("IntentIntegerType", TYPE_ADD_CHECK);//检查
        }
        intent.putExtra("orderNo", orderNo);

        intent.putExtra("IntentBooleanType", isAdd);
        if (jianyanProjectDescVosBean != null) {
            intent.putExtra("IntentSerializableType", jianyanProjectDescVosBean);
        }
        // Request 102 reloads the order on `RESULT_OK`.
        startActivityForResult(intent, 102);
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

    @Override
    public int getLayoutId() {
        // Layout supplying every view bound in `AddInspectionActivity_ViewBinding`.
        return R.layout.activity_add_inspection;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Item edits reload only when confirmed, while signing (201) reloads whatever the result,
        // so the signed state is picked up.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                //检验或检查项目
                findDocRecipesById();
            }
        }
        if (requestCode == 201) {
            findDocRecipesById();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
