/*
 * Callback reporting a click on a drag frame layout, carrying one boolean flag.
 */
package shipin.InterfaceBack;

public interface OnDragFrameLayoutClickListener {
    void onDragFrameLayoutClick(boolean onDragFrameLayoutClick);
}
