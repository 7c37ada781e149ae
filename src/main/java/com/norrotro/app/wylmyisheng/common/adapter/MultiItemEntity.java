/*
 * Declares one method that reports an item's view type as an int.
 */
package com.norrotro.app.wylmyisheng.common.adapter;

/**
 * Description: 多类型Item
 */

public interface MultiItemEntity {
    int getItemType();
}
