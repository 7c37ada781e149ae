/*
 * Callback that receives one graffiti data entry through onDrawData.
 */
package shipin.InterfaceBack;

import shipin.bean.GraffitiInfo;

public interface OnDrawTouchListener {
    void onDrawData(GraffitiInfo.GraffitiPageBean.GraffitiDataBean listBean);
}
