/*
 * Five consecutive integer event codes, 4114 to 4118, one per kind of completed certificate fetch:
 * signing, encryption or both lists, or a single signing or encryption certificate.
 */
package cn.valnetia.spark.cm.sdk.constant;

public class UnitidCMEvent {

    /**
     * 获取证书列表完成
     */
    public static final int GET_SIGNATURE_CERT_LIST_CODE = 4114;

    /**
     * 获取证书列表完成
     */
    public static final int GET_ENC_CERT_LIST_CODE = 4115;

    /**
     * 获取证书列表完成
     */
    public static final int GET_SIGNATURE_ENC_CERT_LIST_CODE = 4116;

    /**
     * 获取指定签名证书完成
     */
    public static final int GET_SINGLE_SIGNATURE_CERT_CODE = 4117;

    /**
     * 获取指定加密证书完成
     */
    public static final int GET_SINGLE_ENC_CERT_CODE = 4118;

}
