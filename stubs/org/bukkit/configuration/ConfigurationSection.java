// Stand-in for Bukkit's configuration section.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection{

	private Map<String, Object> values;

	public ConfigurationSection(Map<String, Object> _values){
		this.values = _values;
	}

	private Object get(String _path){
		Object value = values;
		for(String key : _path.split("\\.")){
			value = ((Map<String, Object>) value).get(key);
		}
		return value;
	}

	public ConfigurationSection getConfigurationSection(String _path){
		return new ConfigurationSection((Map<String, Object>) get(_path));
	}

	/**
	 * _deep is ignored, so only direct keys come back, while Bukkit with true also lists nested
	 * paths.
	 */
	public Set<String> getKeys(boolean _deep){
		return values.keySet();
	}

	public String getString(String _path){
		return (String) get(_path);
	}

	public List<String> getStringList(String _path){
		Object list = get(_path);
		return list == null ? new ArrayList<String>() : new ArrayList<String>((List<String>) list);
	}

}
