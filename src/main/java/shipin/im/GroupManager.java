/*
 * Keeps a map from numeric group id to a group string, with lookups in both directions. Both
 * lookups scan every entry linearly. GetGroupCode returns null for an unknown id, and GetGroupId
 * returns -1 for an unknown string.
 */
package shipin.im;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class GroupManager {
	
	private Map<Integer, String> _group_map;
	
	public GroupManager() {
		_group_map = new HashMap<Integer, String>();
	}
	
	/**
	 * A repeated group_id overwrites its string, and different ids may share the same string.
	 */
	public void AddGroup(Integer group_id, String group_code) {
		_group_map.put(group_id, group_code);
	}
	
	@SuppressWarnings("rawtypes")
	public String GetGroupCode(Integer group_id) {
		Iterator iter = _group_map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry)  iter.next();
			if (entry.getKey() == null ? group_id == null : entry.getKey().equals(group_id)) {
				return  (String) entry.getValue();
			}
		}
		return null;
	}

	@SuppressWarnings("rawtypes")
	public Integer GetGroupId(String group_code) {
		Iterator iter = _group_map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry)  iter.next();
			if (((String)entry.getValue()).equals(group_code)) {
				return (Integer) entry.getKey();
			}
		}
		return -1;
	}
}
