/*
 * Declares a feedback-record screen with a pull-to-refresh layout and a record list. It uses no
 * presenter, as newP returns null. initData leaves the list empty, and the refresh listener has an
 * empty body.
 */
package com.norrotro.app.wylmyisheng.ui.feedback;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;

public class FeedbackRecordActivity extends XActivity {

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    @BindView(R.id.rv_recordList)
    RecyclerView rv_recordList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_record;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Sets an empty refresh callback on the swipe layout; initData does not call this method.
     */
    private void initListener(){
        srl.setOnRefreshListener(() -> {

        });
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
}
