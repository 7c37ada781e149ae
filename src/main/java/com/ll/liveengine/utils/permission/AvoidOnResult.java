/*
 * Requests runtime permissions through a UI-less HolderFragment attached to the activity under a
 * fixed tag. Permissions already granted are reported at once through the listener. The rest go
 * out as one system request, whose code is stored with its listener inside the fragment. When the
 * result arrives, the fragment removes that listener and reports each permission as granted,
 * rationale or refused.
 */
package com.ll.liveengine.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through a headless fragment, so the caller gets each result through
 * a listener instead of the activity's onRequestPermissionsResult.
 */
public class AvoidOnResult {
    private static final String TAG = "AvoidOnResult";
    private final HolderFragment mFragment;

    public AvoidOnResult(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // An existing fragment is reused, so several AvoidOnResult objects on one activity share
        // one listener map.
        HolderFragment fragment = (HolderFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new HolderFragment();
            // Commits right away, so the fragment is attached before request runs, and allowing
            // state loss lets it attach even after onSaveInstanceState.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        mFragment = fragment;
    }

    /**
     * Granted permissions are reported at once; the rest are requested and reported one by one.
     * A refusal that the system will no longer ask about (no rationale) comes with isToSetting
     * true: the user must grant it in the settings screen.
     */
    public void getPermissions(Activity activity, String[] permissions, OnPermissionsListener listener) {
        List<String> ask = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) {
                // Reported at once on the caller's thread, before any system dialog appears.
                listener.onPermissionGranted(p, false);
            } else {
                ask.add(p);
            }
        }
        // When every permission is already granted, no request is made.
        if (!ask.isEmpty()) mFragment.request(ask.toArray(new String[0]), listener);
    }

    /**
     * In the shown calls, isToSetting is true only for onPermissionRefuse.
     */
    public interface OnPermissionsListener {
        void onPermissionGranted(String permission, boolean isToSetting);

        void onPermissionRationale(String permission, boolean isToSetting);

        void onPermissionRefuse(String permission, boolean isToSetting);
    }

    public static class HolderFragment extends Fragment {
        private int mNextCode = 1;
        private final android.util.SparseArray<OnPermissionsListener> mListeners = new android.util.SparseArray<>();

        void request(String[] permissions, OnPermissionsListener listener) {
            // Codes run 1 to 255 and then wrap: the 256th request gets 0 and the 257th gets 1. A
            // reused code replaces any listener still stored for it.
            int code = mNextCode++ & 0xff;
            mListeners.put(code, listener);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            OnPermissionsListener listener = mListeners.get(requestCode);
            // Each listener serves one result only.
            mListeners.remove(requestCode);
            // A code with no stored listener is ignored.
            if (listener == null) return;
            for (int i = 0; i < permissions.length; i++) {
                String p = permissions[i];
                // The length check sends a permission with no matching grant result into the
                // denied branches.
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    listener.onPermissionGranted(p, false);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), p)) {
                    listener.onPermissionRationale(p, false);
                } else {
                    // Denied with no rationale, so the system will not ask again and the user must
                    // go to settings.
                    listener.onPermissionRefuse(p, true);
                }
            }
        }
    }
}
