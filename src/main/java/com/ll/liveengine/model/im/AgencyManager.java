/*
 * Keeps an in-memory map from agency id to agency name. The engine's parsers fill it through
 * AddAgency, and callers look entries up in either direction. Lookups scan the entries one by one
 * and return the first match, or -1 or null when nothing matches.
 */
package com.ll.liveengine.model.im;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AgencyManager {
    private Map<Integer, String> _agency_map = new HashMap<Integer, String>();

    public void AddAgency(Integer id, String name) {
        _agency_map.put(id, name);
    }

    /**
     * If several ids share a name, which id comes back depends on HashMap iteration order.
     */
    public Integer GetAgencyIdByAgencyName(String name) {
        for (Map.Entry<Integer, String> entry : _agency_map.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return -1;
    }

    public Integer GetAgencyIdByIdentify(String identify) {
        try {
            int last_dot = identify.lastIndexOf('.');
            String agency_name = identify.substring(last_dot + 1, identify.length());
            return GetAgencyIdByAgencyName(agency_name);
        } catch (Exception e) {
            return -1;
        }
    }

    public String GetAgencyName(Integer agency_id) {
        for (Map.Entry<Integer, String> entry : _agency_map.entrySet()) {
            if (Objects.equals(entry.getKey(), agency_id)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public void Clear() {
        _agency_map.clear();
    }

    /**
     * Renders every pair in map order, so {3:"a", 5:"b"} gives "{[3,a][5,b]}" and an empty map
     * gives "{}".
     */
    public String visit_agency() {
        String agency = new String();
        agency = "{";
        for (Map.Entry<Integer, String> entry : _agency_map.entrySet()) {
            agency += "[";
            agency += entry.getKey().toString();
            agency += ",";
            agency += entry.getValue();
            agency += "]";
        }
        agency += "}";
        return agency;
    }
}
