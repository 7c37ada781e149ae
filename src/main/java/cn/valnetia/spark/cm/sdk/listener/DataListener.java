/*
 * Callback through which a list of certificates is delivered to the implementer.
 */
package cn.valnetia.spark.cm.sdk.listener;

import cn.valnetia.spark.cm.sdk.data.entity.Certificate;

import java.util.List;

public interface DataListener {

    /**
     * 对象数据回调
     * @param data 证书列表
     */
    void onData(List<Certificate> data);

}
