/*
 * Carries a ret code, message and arbitrary object, built without JSON.
 */
package cn.valnetia.spark.cm.sdk.data.response;

public class ObjectResponse extends BaseResponse {

    private Object object = null;

    public ObjectResponse(int ret, String message, Object object) {
        this.setRet(ret);
        this.setMessage(message);
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /**
     * Always throws, even when called through a BaseResponse reference.
     */
    @Override
    public String getJSONString() throws UnsupportedOperationException {
        throw new UnsupportedOperationException("");
    }
}
