/*
 * Maps group ids to group code strings, such as the "g:id@..." text DataParser builds, and looks
 * them up in either direction.
 */
package com.ll.liveengine.model.im;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class GroupManager {
    private Map<Integer, String> _group_map = new HashMap<Integer, String>();

    public void AddGroup(Integer id, String code) {
        _group_map.put(id, code);
    }

    public String GetGroupCode(Integer id) {
        for (Map.Entry<Integer, String> entry : _group_map.entrySet()) {
            if (Objects.equals(entry.getKey(), id)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Scans the values; if several ids share a code, HashMap iteration order decides which one is
     * returned, and -1 means no match.
     */
    public Integer GetGroupId(String code) {
        for (Map.Entry<Integer, String> entry : _group_map.entrySet()) {
            if (entry.getValue().equals(code)) {
                return entry.getKey();
            }
        }
        return -1;
    }
}
