package com.norrotro.libbase.base;

import java.io.Serializable;
import java.util.Map;

/**
 * A request whose fields are sent as form or query parameters.
 */
public abstract class BaseRequest implements Serializable {
    public abstract Map<String, String> getParams();
}
