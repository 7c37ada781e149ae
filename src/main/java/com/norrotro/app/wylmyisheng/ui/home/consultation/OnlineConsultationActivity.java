package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.os.Bundle;

/**
 * 在线咨询 (图文): the same three tabs of OnlineListFragment as the phone consultations, under its
 * own title. Route /app/OnlineConsultationActivity.
 */
public class OnlineConsultationActivity extends OnPhoneConsultationActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        myTitleBar.setMiddleText("在线咨询");
    }
}
