package shipin.view.Graffiti;

/**
 * Where the whiteboard cursor stands, in bitmap coordinates.
 */
public class CursorLocation {
    public float x;
    public float y;

    public CursorLocation(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
