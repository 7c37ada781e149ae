package com.norrotro.libbase.base;

import java.io.Serializable;

/**
 * Base of the EventBus events.
 */
public class BaseEvent implements Serializable {
}
