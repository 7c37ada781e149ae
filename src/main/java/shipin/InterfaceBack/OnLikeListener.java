/*
 * Two callbacks keyed by a room ID string; the menu one also takes an int state.
 */
package shipin.InterfaceBack;

public interface OnLikeListener {

    void setLike(String cousreRoomExID);

    void onMenuClick(String cousreRoomExID, int TeachingState);
}
