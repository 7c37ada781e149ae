/*
 * Lists the prescriptions of one record, identified by rid, with two tabs that choose between the
 * west and the Chinese prescription lists of a single RecipeListModel. getData runs on every
 * resume and every tab tap. It fetches the whole model, builds a fresh adapter for whichever tab
 * is selected, and rebinds the add button to that tab's type. Adding a prescription may first pass
 * a server check of the patient and then an age warning before AddWestMedicineRecipeActivity
 * opens; the same activity also shows details. The selected state of tv_west decides which list is
 * drawn, and the MMKV RecipeType value is written alongside it.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.ConstString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.RecipeListModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.AddWestMedicineRecipeActivity;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.CHRecipeAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.WestRecipeAdapter;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Tab clicks are handled here through onClick, while row and add-button listeners are anonymous
 * and replaced on each load.
 */
public class RecipeFragment extends XFragment implements View.OnClickListener {

    @BindView(R.id.tv_add_recipe)
    TextView tv_add_recipe;
    @BindView(R.id.tv_west)
    TextView tv_west;
    @BindView(R.id.tv_zhongYi)
    TextView tv_zhongYi;
    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerview;  //处方

    /**
     * Record id sent to getRecipe and forwarded as the rid extra to every activity opened here;
     * null when no arguments were given.
     */
    private String rid;
    /**
     * Passed through unchanged as the orderNo extra.
     */
    private String orderNo;
    /**
     * Kept as text and read only by the add flow, which ignores it unless it parses as an integer.
     */
    private String patientAge;
    /**
     * Sent as patiId in the patient check.
     */
    private String patientUserId;
    /**
     * When true, adding a prescription first goes through checkPatientIsWanShanZiLiao; it defaults
     * to false.
     */
    private boolean isCheckPatient;

    /**
     * Type codes sent as the recipeType extra; their values match the "1" and "5" written to MMKV
     * under RecipeType.
     */
    public static final int WEST_RECIPE_TYPE = 1;
    public static final int CHINESE_RECIPE_TYPE = 5;

    /**
     * Last non-null model from getData; a null response leaves it as it was, and before the first
     * load it is null, which makes addRecipe send num 0.
     */
    private RecipeListModel recipeListModel;

    /**
     * No presenter is created; requests are made straight from this fragment through Api.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recipe;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The west tab starts selected and the stored type is set to match, so the first getData
        // from onResume draws the west list.
        tv_west.setSelected(true);
        MMKVUtil.saveValue(ConstString.RecipeType, "1");
        initEvent();
        initRecyclerView();
        // Without arguments every field stays null or false, so getRecipe is then called with a
        // null rid.
        if (getArguments() != null) {
            rid = getArguments().getString("rid");
            patientAge = getArguments().getString("patientAge");
            orderNo = getArguments().getString("orderNo");
            patientUserId = getArguments().getString("patientUserId");
            isCheckPatient = getArguments().getBoolean("isCheckPatient", false);
        }
    }

    private void initRecyclerView() {
        lRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh is off; reloading happens on resume and on tab taps instead.
        lRecyclerview.setPullRefreshEnabled(false);
    }

    private void initEvent() {
        tv_west.setOnClickListener(this);
        tv_zhongYi.setOnClickListener(this);
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes the list reflect the server again after returning from
        // any activity opened here.
        getData();
    }

    /**
     * Fetches the whole RecipeListModel for rid and fills the list for the tab that is selected
     * when the response arrives; the "3" argument is passed as is.
     */
    private void getData() {
        Api.getService()
                .getRecipe(rid, "3")
                .compose(XApi.<BaseResult<RecipeListModel>>getApiTransformer())
                .compose(XApi.<BaseResult<RecipeListModel>>getScheduler())
                .compose(this.<BaseResult<RecipeListModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<RecipeListModel>>() {
                    @Override
                    public void onNext(BaseResult<RecipeListModel> recipeListModelBaseResult) {
                        // A null value returns early, keeping the old model, adapter and
                        // add-button listener.
                        RecipeListModel loadedModel = recipeListModelBaseResult.getResultValue();
                        if (loadedModel == null) {
                            return;
                        }
                        recipeListModel = loadedModel;
                        // The branch follows tv_west's selected state at response time, not the
                        // value saved in MMKV, and the add button's listener is replaced on every
                        // load so it always uses the type of the tab just drawn.
                        if (tv_west.isSelected()) {
                            //处方 西药
                            tv_add_recipe.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (isCheckPatient) {
                                        checkPatientIsWanShanZiLiao(WEST_RECIPE_TYPE);
                                    } else {
                                        //新增西药处方
                                        AddWestMedicineRecipeActivityCheck(WEST_RECIPE_TYPE);
                                    }
                                }
                            });

                            // A new adapter is attached before the empty check, so an empty or
                            // missing list clears rows left from the other tab or an earlier load,
                            // and no row listeners are wired.
                            final WestRecipeAdapter westRecipeAdapter = new WestRecipeAdapter(getActivity());
                            lRecyclerview.setAdapter(new LRecyclerViewAdapter(westRecipeAdapter));
                            if (recipeListModel.getWestPrescription() == null || recipeListModel.getWestPrescription().size() < 1) {
                                return;
                            }

                            westRecipeAdapter.setDataList(recipeListModel.getWestPrescription());
                            // Delete asks for confirmation; the cancel listener does nothing, and
                            // confirm deletes the row at the tapped position.
                            westRecipeAdapter.setDeleteOnClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, final int position) {
                                    DialogUtils.showCommonDialog(getActivity(), "确认删除该处方吗?", "取消", "确认", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The bean is read from the adapter when confirm is
                                            // tapped, using the position captured at the row tap,
                                            // and its presId is sent to the server.
                                            RecipeListModel.WestPrescriptionBean westPrescriptionBean = westRecipeAdapter.getDataList().get(position);
                                            deleteRecipe(westRecipeAdapter, westPrescriptionBean.getPresId(), position);
                                        }
                                    });
                                }
                            });
                            // Tapping look opens the detail screen for that row's bean.
                            westRecipeAdapter.setLookOnClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    //查看处方详情
                                    RecipeListModel.WestPrescriptionBean westPrescriptionBean = westRecipeAdapter.getDataList().get(position);
                                    lookDetail(westPrescriptionBean);
                                }
                            });
                        } else {
                            //中药
                            final CHRecipeAdapter chRecipeAdapter = new CHRecipeAdapter(getActivity());
                            // Mirrors the west branch with CHRecipeAdapter, the Chinese list and
                            // CHINESE_RECIPE_TYPE.
                            tv_add_recipe.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //新增中药处方
                                    if (isCheckPatient) {
                                        checkPatientIsWanShanZiLiao(CHINESE_RECIPE_TYPE);
                                    } else {
                                        AddWestMedicineRecipeActivityCheck(CHINESE_RECIPE_TYPE);
                                    }
                                }
                            });
                            lRecyclerview.setAdapter(new LRecyclerViewAdapter(chRecipeAdapter));
                            // As in the west branch, a null or empty list leaves the new adapter
                            // empty and skips wiring its row listeners.
                            if (recipeListModel.getChinesePrescription() == null || recipeListModel.getChinesePrescription().size() < 1) {
                                return;
                            }

                            chRecipeAdapter.setDataList(recipeListModel.getChinesePrescription());
                            chRecipeAdapter.setDeleteOnClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, final int position) {
                                    DialogUtils.showCommonDialog(getActivity(), "确认删除该处方吗?", "取消", "确认", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Same confirm flow as the west list, with the removal
                                            // applied to chRecipeAdapter.
                                            RecipeListModel.ChinesePrescriptionBean chinesePrescriptionBean = chRecipeAdapter.getDataList().get(position);
                                            deleteRecipe(chRecipeAdapter, chinesePrescriptionBean.getPresId(), position);
                                        }
                                    });
                                }
                            });
                            chRecipeAdapter.setLookOnClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    //查看处方详情
                                    RecipeListModel.ChinesePrescriptionBean chinesePrescriptionBean = chRecipeAdapter.getDataList().get(position);
                                    lookChineseDetail(chinesePrescriptionBean);
                                }
                            });
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * 开处方前校验病人信息是否完善，校验通过后才能开处方
     */
    private void checkPatientIsWanShanZiLiao(int recipeType) {
        // patiId is always put, even when patientUserId is null; doctorId is added only when
        // stored user info exists.
        Map<String, String> params = new HashMap<>();
        params.put("patiId", patientUserId);//病患ID
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            params.put("doctorId", userInfo.getDoctorId());//医生id
        }
        // The loading view is hidden in both onNext and onFail.
        showLoading("校验中...");
        Api.getRxbService().checkPatientIsWanShanZiLiao(params)
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(this.<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> result) {
                        hideLoading();
                        // The returned string is not read; reaching onNext lets the add flow
                        // continue to the age check, while onFail stops it there.
                        AddWestMedicineRecipeActivityCheck(recipeType);
                    }

                    @Override
                    protected void onFail(NetError e) {
                        hideLoading();
                    }
                });
    }

    /**
     * Deletes presId on the server and, on a non-null response, removes the row at position from
     * whichever list's adapter was passed in as a ListBaseAdapter.
     */
    private void deleteRecipe(final ListBaseAdapter baseAdapter, String presId, final int position) {
        Api.getService()
                .deleteDocRecipesById(presId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (baseModel == null) {
                            return;
                        }
                        baseAdapter.remove(position);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * The tapped tab is selected and the other cleared, the matching type code is saved to MMKV,
     * and the whole model is fetched again.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_west) {//西药
            tv_west.setSelected(true);
            tv_zhongYi.setSelected(false);
            MMKVUtil.saveValue(ConstString.RecipeType, "1");
            getData();

        } else if (id == R.id.tv_zhongYi) {//中药
            tv_zhongYi.setSelected(true);
            tv_west.setSelected(false);
            MMKVUtil.saveValue(ConstString.RecipeType, "5");
            getData();
        }
    }

    /**
     * addRecipe is bound to the second listener and the first is a no-op, so the add screen opens
     * only through that second action.
     */
    private void showChildPatientDialog(String msg, final int recipeType) {
        DialogUtils.showMessageDialog(context, "提示", msg, null, "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, view -> addRecipe(recipeType));
    }

    private void showNoAgeDialog() {
        DialogUtils.showMessageDialog(context, "提示", "", null, "知道了", null, null);
    }

    //查看处方详情
    private void lookDetail(RecipeListModel.WestPrescriptionBean westPrescriptionBean) {
        // Reuses AddWestMedicineRecipeActivity with the bean under "WestRecipe" and type "1"; the
        // presId is also saved to MMKV under DocInfoConst.recipeId before the activity starts.
        Intent intent = new Intent(getActivity(), AddWestMedicineRecipeActivity.class);
        intent.putExtra("WestRecipe", westPrescriptionBean);
        intent.putExtra("rid", rid);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("recipeType", String.valueOf(WEST_RECIPE_TYPE));
        MMKVUtil.saveValue(DocInfoConst.recipeId, westPrescriptionBean.getPresId());
        startActivity(intent);
    }

    //查看中药处方详情
    private void lookChineseDetail(RecipeListModel.ChinesePrescriptionBean chPre) {
        // Same as lookDetail, with the bean under "ChRecipe" and type "5".
        Intent intent = new Intent(getActivity(), AddWestMedicineRecipeActivity.class);
        intent.putExtra("ChRecipe", chPre);
        intent.putExtra("rid", rid);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("recipeType", String.valueOf(CHINESE_RECIPE_TYPE));
        MMKVUtil.saveValue(DocInfoConst.recipeId, chPre.getPresId());
        startActivity(intent);
    }

    //新增处方
    private void AddWestMedicineRecipeActivityCheck(int recipeType) {
        // Serves both types. Age is checked only if patientAge is non-empty and an integer: "5"
        // gives the warning with the low-age marker (at most 6), "10" gives the plain child
        // warning (at most 14), and "15", "" or "abc" go straight to addRecipe.
        if (StringUtils.isNoEmpty(patientAge) && StringUtils.isInteger(patientAge)) {
            int age = StringUtils.strToInt(patientAge);
            if (age <= 14) {
                StringBuilder sb = new StringBuilder();
                sb.append("该患者为");
                if (age <= 6) {
                    sb.append("（低龄）");
                }
                sb.append("儿童，请酌量填写用药剂量");
                showChildPatientDialog(sb.toString(), recipeType);
                // Returning here leaves addRecipe to the dialog's listener.
                return;
            }
        }
        addRecipe(recipeType);
    }

    //新增处方
    private void addRecipe(int recipeType) {
        Intent intent = new Intent(getActivity(), AddWestMedicineRecipeActivity.class);
        intent.putExtra("rid", rid);
        intent.putExtra("orderNo", orderNo);
        // num is the existing count plus one for the chosen type, so two west prescriptions give
        // "3"; with no model or an empty list it stays 0.
        int size = 0;
        if (recipeType == WEST_RECIPE_TYPE) {
            if (recipeListModel != null && ListUtils.isNoEmpty(recipeListModel.getWestPrescription())) {
                size = recipeListModel.getWestPrescription().size() + 1;
            }
        } else {
            if (recipeListModel != null && ListUtils.isNoEmpty(recipeListModel.getChinesePrescription())) {
                size = recipeListModel.getChinesePrescription().size() + 1;
            }
        }
        // Both extras are sent as strings, in the same form as the recipeType sent by the detail
        // screens.
        intent.putExtra("num", "" + size);
        intent.putExtra("recipeType", "" + recipeType);
        startActivity(intent);
    }
}
