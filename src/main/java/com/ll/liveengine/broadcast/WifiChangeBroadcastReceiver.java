/*
 * Reacts to connectivity broadcasts by sorting the active network into wifi, mobile or none and
 * keeping the IM connection in step with it. onReceive stores the context and asks getNetWorkType
 * for the type. When the network is lost it shows a tip, sets cutNet and tears down the IM helper.
 * When wifi or mobile comes back after such a loss it clears cutNet and asks the IM helper to
 * reconnect. On wifi, getWifiInfo also warns about a weak signal, at most once a minute, using
 * mShowWifiMsgTime.
 */
package com.ll.liveengine.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.widget.Toast;

import com.ll.liveengine.R;
import com.ll.liveengine.model.IMHelper;

public class WifiChangeBroadcastReceiver extends BroadcastReceiver {
    private final String TAG = WifiChangeBroadcastReceiver.class.getSimpleName();
    private Context mContext ;
    private final int NETWORKTYPE_WIFI = 0;
    private final int NETWORKTYPE_MOBILE = 1;
    /**
     * The type codes are 0, 1 and 3. getNetWorkType returns -1 for a connected network that is
     * neither wifi nor mobile, and onReceive ignores that through its default branch.
     */
    private final int NETWORKTYPE_NONE = 3;

    /**
     * Time in milliseconds of the last weak-signal toast. It starts at zero, so the first weak
     * reading always shows a toast.
     */
    private long mShowWifiMsgTime;
    /**
     * Set when connectivity is lost, so that only the first wifi or mobile broadcast after the
     * loss starts an IM reconnect.
     */
    private boolean cutNet;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        switch (getNetWorkType(context)) {
            case NETWORKTYPE_NONE:
                cutNet = true;
                Toast.makeText(mContext, mContext.getString(R.string.net_cut_tip), Toast.LENGTH_SHORT).show();
                Log.e(TAG, "NETWORKTYPE_NONE:");
                IMHelper.getInstance().destroy();
                break;
            case NETWORKTYPE_MOBILE:
                // The mobile tip shows on every mobile broadcast, not only after a loss.
                Toast.makeText(mContext, mContext.getString(R.string.wifi_tip), Toast.LENGTH_SHORT).show();
                if (cutNet) {
                    cutNet = false;
                    Log.e(TAG, "NETWORKTYPE_MOBILE:");
                    IMHelper.getInstance().reconnectIM();
                }
                break;
            case NETWORKTYPE_WIFI:
                getWifiInfo();
                if (cutNet) {
                    cutNet = false;
                    Log.e(TAG, "NETWORKTYPE_WIFI:");
                    IMHelper.getInstance().reconnectIM();
                }
                break;
            default:
                break;
        }
    }

    public int getNetWorkType(Context context) {
        int networkState = -1;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null active network, or one that is not connected, counts as none. A connected
        // network's type name is compared ignoring case.
        if (info != null && info.isConnected()) {
            String typeName = info.getTypeName();
            if (typeName.equalsIgnoreCase("WIFI")) {
                networkState = NETWORKTYPE_WIFI;
            } else if (typeName.equalsIgnoreCase("MOBILE")) {
                networkState = NETWORKTYPE_MOBILE;
            }
        } else {
            networkState = NETWORKTYPE_NONE;
        }

        return networkState;
    }

    private void getWifiInfo() {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        String bssid = connectionInfo.getBSSID();
        // A null BSSID means no access point is associated, so no signal check is made.
        if (bssid != null) {
            String ssid = connectionInfo.getSSID();
            int rssi = connectionInfo.getRssi();
            int level = WifiManager.calculateSignalLevel(rssi, 5);
            int linkSpeed = connectionInfo.getLinkSpeed();
            long time = System.currentTimeMillis();
            // The RSSI is mapped onto levels 0 to 4, and levels 0 to 2 count as weak. The toast
            // repeats at most once per 60 seconds: weak readings at 0 s and 45 s give one toast,
            // and a third at 61 s gives another.
            if (level < 3 && time - mShowWifiMsgTime > 60 * 1000) {
                mShowWifiMsgTime = time;
                Toast.makeText(mContext, mContext.getString(R.string.net_bad_tip), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
