package shipin.utils;

import com.ll.liveengine.conf.Constants;

/**
 * Whiteboard settings: the document server, which is the room's API base set at room entry, and
 * the folder of the blank whiteboard pages.
 */
public class Constant {
    public static final String WHITEBOARDFILEDIR = "whiteboard";

    public static String getDocUrl() {
        return Constants.getBASEURL();
    }
}
