/*
 * Fragment whose only behavior is to inflate R.layout.fragment_text without attaching it, passing
 * a null parent so the container's layout params are not applied.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.wylmyisheng.R;

public class TestFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_text,null,false);
    }
}
