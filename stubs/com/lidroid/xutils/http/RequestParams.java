// Stand-in for xUtils 2 (com.lidroid.xutils.http.RequestParams): form fields and files of a request body.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    /**
     * A repeated name replaces the earlier value, while xUtils keeps both pairs.
     */
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, File> files = new LinkedHashMap<>();

    public void addBodyParameter(String name, String value) {
        fields.put(name, value == null ? "" : value);
    }

    public void addBodyParameter(String name, File file) {
        if (file != null) {
            files.put(name, file);
        }
    }

    public Map<String, String> getFields() {
        return fields;
    }

    public Map<String, File> getFiles() {
        return files;
    }
}
