/*
 * Single callback with no arguments, invoked through onWebClick.
 */
package shipin.InterfaceBack;

public interface OnWebClickListener {
    void onWebClick();
}
