/*
 * Confirmation screen with two buttons. Each button opens HomeActivity with a "position" extra
 * naming a fragment, posts a BackToHomepageEvent on the default EventBus, and finishes this
 * screen. The buttons differ only in the fragment name they pass.
 */
package com.norrotro.app.wylmyisheng.ui.personal.certification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.eventbus.event.BackToHomepageEvent;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;

import org.greenrobot.eventbus.EventBus;

public class CommitSucessActivity extends XActivity {
    @BindView(R.id.tv_back)
    SuperButton tv_back;
    @BindView(R.id.tv_mine)
    SuperButton tv_mine;
    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sends "mineFragment" as the position extra.
        tv_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommitSucessActivity.this, HomeActivity.class);
                intent.putExtra("position","mineFragment");
                // The order is: start HomeActivity, post the event, then finish. This screen does
                // not stay on the back stack.
                startActivity(intent);
                EventBus.getDefault().post(new BackToHomepageEvent());
                finish();
            }
        });
        // Sends "administrationFragment" as the position extra. Otherwise it follows the same
        // steps as tv_mine.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommitSucessActivity.this, HomeActivity.class);
                intent.putExtra("position","administrationFragment");
                startActivity(intent);
                EventBus.getDefault().post(new BackToHomepageEvent());
                finish();
            }
        });
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_sucess;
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
