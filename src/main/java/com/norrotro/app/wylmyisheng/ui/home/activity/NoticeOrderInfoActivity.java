/*
 * Shows the order number, user name, phone, time and formatted reward of a notice handed over in
 * the intent, with no network call.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.util.PriceUtil;
import com.norrotro.app.wylmyisheng.model.NoticeModel;

//订单详情
public class NoticeOrderInfoActivity extends XActivity {
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_order_info;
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

    @Override
    public void initData(Bundle savedInstanceState) {
        // The caller must put a NoticeModel under IntentString.KEY; it is read and used straight
        // away with no fallback.
        NoticeModel noticeModel = (NoticeModel) getIntent().getSerializableExtra(IntentString.KEY);
        tv_num.setText(noticeModel.getOrderNo());
        tv_name.setText(noticeModel.getUserName());
        tv_phone.setText(noticeModel.getUserPhone());
        tv_time.setText(noticeModel.getNoticeTime());
        // The reward is turned into a string by concatenation before PriceUtil formats it.
        PriceUtil.setTextPrice(tv_reward,noticeModel.getReward()+"");
    }
}
