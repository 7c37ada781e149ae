/*
 * Fragment that adds no view of its own. onCreateView returns the base Fragment's result, which is
 * null by default, and the click handler does nothing.
 */
package shipin.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class VideoTextureFragment extends Fragment implements View.OnClickListener {


    public VideoTextureFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        return view;

    }
    @Override
    public void onClick(View v) {

    }

}
