/*
 * Callback pair for an ExID lookup: onSuccess receives the ExID string, and onFailure receives a
 * message.
 */
package shipin.enter;

public interface OnGetRoomExIDListener {
    /**
     * 获取ExID成功
     * @param ExID
     */
    void onSuccess(String ExID);

    void onFailure(String mes);
}
