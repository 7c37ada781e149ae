/*
 * Callbacks a presenter uses to report back to a view: room-id lookup results, current and expired
 * course lists, record playback URL or failure, progress visibility, and server error codes.
 */
package shipin.view;

import java.util.ArrayList;

import shipin.bean.ExpiredRoomsBean;
import shipin.bean.RoomsBean;

public interface IBaseView {
    public void getRoomIDSuccess(String roomId);

    public void getRoomIDFailure(String msg);

    public void getCourseLists(ArrayList<RoomsBean> data, ArrayList<ExpiredRoomsBean> expiredData);

    public void playRecordSuc(String url);

    public void playRecordFal();

    public void showProgress();

    public void hideProgress();

    public void showErrorCode(int ret, String msg);
}
