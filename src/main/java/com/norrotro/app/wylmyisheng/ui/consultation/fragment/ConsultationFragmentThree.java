/*
 * Lists unpaid consultation orders vertically on the shared consultation-list layout. initData
 * wires the RecyclerView to an adapter over the list field. It shows the no-data text when that
 * list is empty. Tapping any row opens the screen for an order still to be paid.
 */
package com.norrotro.app.wylmyisheng.ui.consultation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.ui.consultation.ConsultationOrderDetailsBePaidActivity;
import com.norrotro.app.wylmyisheng.ui.consultation.adapter.ConsultationFragmentThreeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发起的 - 待支付: the unpaid consultation orders; a row opens the order to be paid.
 */
public class ConsultationFragmentThree extends XFragment {

    /**
     * The adapter and the empty check both read this one list. It is final, so the adapter keeps
     * the same instance for the fragment's whole life.
     */
    private final List<String> list = new ArrayList<>();

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consultation_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RecyclerView rv_list = rootView.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        // The click handler ignores the position, so every row opens the same detail screen and
        // passes no extras.
        rv_list.setAdapter(new ConsultationFragmentThreeAdapter(context, list,
                (v, position) -> startActivity(new Intent(context, ConsultationOrderDetailsBePaidActivity.class))));
        TextView tv_noData = rootView.findViewById(R.id.tv_noData);
        // Visibility is decided once, here; a later change to the list does not recompute it.
        tv_noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
