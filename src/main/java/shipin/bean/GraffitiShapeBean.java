/*
 * Plain holder for one shape's kind, colour, text and four float edges. Each has a getter and
 * setter, and nothing is checked.
 */
package shipin.bean;

/**
 * One whiteboard shape or text as received: its kind, colour, text and the rect it fills, in
 * content coordinates.
 */
public class GraffitiShapeBean {
    /**
     * shape and color are free strings, so any value the sender uses is kept as is.
     */
    private String shape;
    private String color;
    private String text;
    /**
     * The four edges are independent floats. Width is right minus left and height is bottom minus
     * top: left 10 and right 60 give a width of 50. Nothing prevents a negative result.
     */
    private float left;
    private float top;
    private float right;
    private float bottom;

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }
}
