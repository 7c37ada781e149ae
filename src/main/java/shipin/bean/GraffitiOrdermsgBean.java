package shipin.bean;

/**
 * One whiteboard command kept in drawing order: the object id, its kind ("L" a line or shape,
 * "T" a text) and the message as sent.
 */
public class GraffitiOrdermsgBean {
    private String objId;
    private String type;
    private String orderMsg;

    public GraffitiOrdermsgBean(String objId, String type, String orderMsg) {
        this.objId = objId;
        this.type = type;
        this.orderMsg = orderMsg;
    }

    public String getObjId() {
        return objId;
    }

    public String getType() {
        return type;
    }

    public String getOrderMsg() {
        return orderMsg;
    }
}
