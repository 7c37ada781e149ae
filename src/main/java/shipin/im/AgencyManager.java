/*
 * Keeps a map from agency id to agency name and answers lookups in both directions. Adding an id
 * again replaces its name. Reverse lookups by name and by identity string scan every entry, so
 * they cost time linear in the map size. They return -1 or null when nothing matches.
 */
package shipin.im;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class AgencyManager {
	private Map<Integer, String> _agency_map;
	
	public AgencyManager() {
		_agency_map = new HashMap<Integer, String>();
	}

	public void AddAgency(Integer agid, String agname) {
		_agency_map.put(agid, agname);
	}
	
	@SuppressWarnings("rawtypes")
	public Integer GetAgencyIdByAgencyName(String agname) {
		Iterator iter = _agency_map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry)  iter.next();
			if (((String)entry.getValue()).equals(agname)) {
				return (Integer) entry.getKey();
			}
		}
		return -1;
	}
	
	public Integer GetAgencyIdByIdentify(String identify) {
		try {
			int pos = identify.lastIndexOf('.');
			return GetAgencyIdByAgencyName(identify.substring(pos+1, identify.length()));
		} catch (Exception e) {
			return -1;
		}
	}
	
	@SuppressWarnings("rawtypes")
	public String GetAgencyName(Integer agencyId) {
		Iterator iter = _agency_map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			if (entry.getKey() == null ? agencyId == null : entry.getKey().equals(agencyId)) {
				return (String)entry.getValue();
			}
		}
		return null;
	}
	
	public void Clear() {
		_agency_map.clear();
	}
	
	@SuppressWarnings("rawtypes")
	public String visit_agency() {
		String text = new String();
		text = "{";
		Iterator iter = _agency_map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			
			text += "[";
			text = text + ((Integer)entry.getKey()).toString();
			text += ",";
			text += (String) entry.getValue();
			text += "]";
		}
		
		text += "}";
		return text;
	}
}
