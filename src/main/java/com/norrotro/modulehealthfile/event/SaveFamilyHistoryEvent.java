package com.norrotro.modulehealthfile.event;

import com.norrotro.libbase.base.BaseEvent;

/**
 * 保存家族史
 *
 */
public class SaveFamilyHistoryEvent extends BaseEvent {
}
