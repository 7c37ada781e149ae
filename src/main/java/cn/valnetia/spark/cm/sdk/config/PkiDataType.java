package cn.valnetia.spark.cm.sdk.config;

/**
 * How the data handed to a PKI operation is written.
 */
public enum PkiDataType {
    /** plain text */
    DATA_STRING_TYPE,
    /** Base64 of text */
    DATA_BASE64_STRING_TYPE,
    /** Base64 of raw bytes */
    DATA_BYTE_ARRAY_BASE64_STRING,
    /** Base64 of a digest */
    DATA_HASH_BASE64_STRING
}
