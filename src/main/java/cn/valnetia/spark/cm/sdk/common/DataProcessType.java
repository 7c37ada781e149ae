/*
 * Processing kinds: two signature forms and one verification.
 */
package cn.valnetia.spark.cm.sdk.common;

public enum DataProcessType {
    SIGNATURE_P1,
    SIGNATURE_P7,
    VERIFY_P1
}
