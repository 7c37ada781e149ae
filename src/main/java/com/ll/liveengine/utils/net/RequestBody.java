package com.ll.liveengine.utils.net;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named request fields, posted by HttpUtil as one JSON object.
 */
public class RequestBody {
    private final Map<String, Object> mParams = new LinkedHashMap<>();

    public RequestBody put(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return new Gson().toJson(mParams);
    }
}
