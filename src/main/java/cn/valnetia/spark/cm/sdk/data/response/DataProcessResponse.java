package cn.valnetia.spark.cm.sdk.data.response;

/**
 * Result of a PKI operation: ret 0 on success, and the result text (a Base64 signature, cipher
 * text or plain text).
 */
public class DataProcessResponse extends BaseResponse {

    private String result;

    public DataProcessResponse(int ret, String message, String result) {
        setRet(ret);
        setMessage(message);
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
