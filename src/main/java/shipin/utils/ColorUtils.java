package shipin.utils;

/**
 * Whiteboard colours.
 */
public class ColorUtils {

    /**
     * Turns a colour as sent in whiteboard messages ("#FF0000", "0xFF0000", "FF0000") into the
     * "#RRGGBB" form Color.parseColor reads. Empty input gives black.
     */
    public static String chageColor(String color) {
        if (color == null || color.trim().isEmpty()) {
            return "#000000";
        }
        String c = color.trim();
        if (c.startsWith("#")) {
            return c;
        }
        if (c.startsWith("0x") || c.startsWith("0X")) {
            c = c.substring(2);
        }
        return "#" + c;
    }
}
