/*
 * Shows a doctor's field of expertise and personal description, loaded once from the server when
 * the fragment initialises, each with an icon that toggles the text between six lines and its full
 * length. initData fills params2 from the stored user and doctor organisation, attaches the icon
 * click listeners, then calls getNetData. The response handler fills both TextViews, resets the
 * expanded flags and shows each icon only when its text runs past six lines. The isPress and
 * isDescPress flags are shared by the click handlers and the response handler.
 */
package com.norrotro.app.wylmyisheng.ui.myhome.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.response.DocDetailResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心-擅长信息
 */

public class MyHomeFragmentTwo extends XFragment {

    /**
     * Log tag used by the LogUtils calls in the response handler.
     */
    private String TAG = "MyHomeFragmentTwo";

    @BindView(R.id.tv_field)
    TextView tv_field;
    @BindView(R.id.tv_doctorDesc)
    TextView tv_doctorDesc;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_doctorDescImage)
    ImageView iv_doctorDescImage;

    /**
     * Query parameters for getDocDetail, filled in initData before the request; a key is absent
     * when its source object is null.
     */
    private Map<String, String> params2 = new HashMap<String,String>();

    /**
     * Expanded state of tv_field: true means every line is shown, false means at most six.
     */
    private boolean isPress = false;
    /**
     * Same expanded state as isPress, but for tv_doctorDesc.
     */
    private boolean isDescPress = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_home_two;
    }

    @Override
    public Object newP() {
        // No presenter; the request is issued directly from getNetData.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no stored user, doctorId is left out of params2 and the request is still sent.
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            params2.put("doctorId", userInfo.getDoctorId());
        }
        MulitOrgIdModel.DoctorOrgListBean doctorOrg = SaveUserInfoUtils.getInstance().getDoctorOrg();
        if (doctorOrg != null) {
            params2.put("deptId", doctorOrg.getDeptId());
            params2.put("orgId", doctorOrg.getOrgId());
        }

        // Fixed value sent with every request from this fragment.
        params2.put("type", "2"); // 详情类型

        // Listeners are attached before the request so they are in place when the icons become
        // visible.
        initListener();

        getNetData();
    }

    private void initListener() {
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag, so taps alternate between expanded and collapsed.
                isPress = !isPress;
                setShowLines();
            }
        });
        iv_doctorDescImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isDescPress = !isDescPress;
                setDescShowLines();
            }
        });
    }

    /**
     * Example: isPress true gives icon_up_more and no line limit; false gives icon_down_more and a
     * six-line limit.
     */
    private void setShowLines() {
        if (isPress) {
            iv_image.setImageResource(R.mipmap.icon_up_more);
            tv_field.setMaxLines(Integer.MAX_VALUE);
        } else {
            iv_image.setImageResource(R.mipmap.icon_down_more);
            tv_field.setMaxLines(6);
        }
    }

    /**
     * Mirrors setShowLines for the description text, driven by isDescPress.
     */
    private void setDescShowLines() {
        if (isDescPress) {
            iv_doctorDescImage.setImageResource(R.mipmap.icon_up_more);
            tv_doctorDesc.setMaxLines(Integer.MAX_VALUE);
        } else {
            iv_doctorDescImage.setImageResource(R.mipmap.icon_down_more);
            tv_doctorDesc.setMaxLines(6);
        }
    }

    /**
     * 返回TextView的行数
     */
    private int getTextLine(TextView mTextView) {
        // getLayout is null until the view has been laid out; the 0 returned then makes onNext
        // hide the toggle icon.
        if (mTextView.getLayout() != null) {
            return mTextView.getLayout().getLineCount();
        } else {
            return 0;
        }
    }

    /**
     * 详情请求
     */
    private void getNetData() {
        Api.getRxbService()
                .getDocDetail(params2)
                .compose(XApi.<BaseResult<DocDetailResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<DocDetailResponse>>getScheduler())
                .subscribe(new ApiSubscriber<BaseResult<DocDetailResponse>>() {
                    @Override
                    public void onNext(BaseResult<DocDetailResponse> data) {
                        // Both the wrapper and its result value are checked before either text is
                        // set; otherwise the texts keep their old content.
                        if (data != null && data.getResultValue() != null) {
                            tv_field.setText(data.getResultValue().getField());
                            tv_doctorDesc.setText(data.getResultValue().getDoctorDesc());

                            LogUtils.i(TAG, "data.getData().getField() = " +
                                    data.getResultValue().getField());

                            LogUtils.i(TAG, "data.getData().getDoctorDesc() = " +
                                    data.getResultValue().getDoctorDesc());
                        } else {
                            LogUtils.e(TAG, "data is null.");
                        }

                        /**
                         * 设置展开状态
                         */
                        isPress = false;
                        // The threshold of six matches the collapsed limit in setShowLines, e.g. 8
                        // laid-out lines show the icon and 6 lines hide it.
                        if (getTextLine(tv_field) > 6) {
                            iv_image.setVisibility(View.VISIBLE);
                        } else {
                            iv_image.setVisibility(View.GONE);
                        }
                        isDescPress = false;
                        // Same rule as for tv_field, applied to the description and its own icon.
                        if (getTextLine(tv_doctorDesc) > 6) {
                            iv_doctorDescImage.setVisibility(View.VISIBLE);
                        } else {
                            iv_doctorDescImage.setVisibility(View.GONE);
                        }
                    }

                    // On failure both texts and icon visibility stay as they were.
                    @Override
                    protected void onFail(NetError error) {

                    }
            });
    }

    @Override
    protected String getMessage() {
        return null;
    }
}
