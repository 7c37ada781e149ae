/*
 * Holds a server reply's ret code, message and status, parsed from a JSON string that is also kept
 * verbatim.
 */
package cn.valnetia.spark.cm.sdk.data.response;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse implements Serializable {

    private static final String RET_KEY = "ret";
    private static final String MSG_KEY = "msg";
    private static final String STATUS_KEY = "status";
    /**
     * Public result codes, -1 for failure and 0 for success, against which ret can be compared.
     */
    public static final int MSG_FAILURE = -1;

    public static final int MSG_SUCCESS = 0;


    private int ret;

    private String message;

    private String jsonString;

    private int status;

    public BaseResponse() {

    }

    /**
     * Invalid JSON throws JSONException; an absent or JSON-null key leaves its field at 0 or null,
     * so {"msg":"ok"} gives ret 0 and status 0.
     */
    public BaseResponse(String json) throws JSONException {
        this.jsonString = json;
        JSONObject jsonObj = new JSONObject(json);
        if (!jsonObj.isNull(RET_KEY)) {
            this.ret = jsonObj.getInt(RET_KEY);
        }
        if (!jsonObj.isNull(MSG_KEY)) {
            this.message = jsonObj.getString(MSG_KEY);
        }
        if (!jsonObj.isNull(STATUS_KEY)) {
            // optInt yields 0 for a non-numeric status instead of throwing, unlike getInt for ret.
            this.status = jsonObj.optInt(STATUS_KEY);
        }
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getJSONString() {
        return this.jsonString;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
