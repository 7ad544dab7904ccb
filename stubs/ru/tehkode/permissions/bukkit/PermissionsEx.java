// Stand-in for PermissionsEx, its permission manager and its groups in one.
package ru.tehkode.permissions.bukkit;

import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx{

	public static final Map<Player, PermissionUser> users = new HashMap<Player, PermissionUser>();
	private String group;

	public static PermissionUser getUser(Player _player){
		return users.get(_player);
	}

	public static PermissionsEx getPermissionManager(){
		return new PermissionsEx();
	}

	public PermissionsEx getGroup(String _name){
		this.group = _name;
		return this;
	}

	/**
	 * _inherited is ignored, so only users naming the group directly count.
	 */
	public Set<PermissionUser> getActiveUsers(boolean _inherited){
		return users.values().stream().filter(user -> Arrays.asList(user.getGroupNames()).contains(group)).collect(Collectors.toSet());
	}

}
