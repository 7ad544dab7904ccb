// Stand-in for PermissionsEx's user.
package ru.tehkode.permissions;

import org.bukkit.entity.Player;

public class PermissionUser{

	private Player player;
	private String[] groups;

	/**
	 * Groups stay as given here, while PermissionsEx users can gain or lose groups.
	 */
	public PermissionUser(Player _player, String[] _groups){
		this.player = _player;
		this.groups = _groups;
	}

	public Player getPlayer(){
		return this.player;
	}

	public String[] getGroupNames(){
		return this.groups;
	}

}
