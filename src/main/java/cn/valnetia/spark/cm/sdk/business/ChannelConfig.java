package cn.valnetia.spark.cm.sdk.business;

/**
 * Channel switches. IS_PUHUA routes digests and certificate lookups through the secure-core device
 * channel; off, the SDK's software store does the work.
 */
public class ChannelConfig {
    public static boolean IS_PUHUA = false;
}
