/*
 * Handles the groupchat command, which changes the room a player chats in by default. A room id
 * argument toggles that room in ChatRoom's shared default map, but only after a write-access
 * check. No argument, or "global", clears the default. Senders that are not players get false.
 */
package com.renvimex.gcplus.commands;

import com.renvimex.gcplus.main.GCPlus;
import com.renvimex.gcplus.rooms.ChatRoom;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GroupChat implements CommandExecutor{

	GCPlus plugin;
	
	public GroupChat(GCPlus _plugin){
		this.plugin = _plugin;
	}
	
	public boolean onCommand(CommandSender _sender, Command _command, String _label, String[] _args){
		
		if(!(_sender instanceof Player)){
			return false;
		}
		
		Player player = (Player) _sender;
		boolean found = false;
		
		// "global" falls through to the reset below, so no room lookup happens for it.
		if(_args.length >= 1 && !_args[0].equalsIgnoreCase("global")){
			for(ChatRoom room : plugin.getRooms()){
				if(room.getID().equalsIgnoreCase(_args[0])){
					
					if(room.isWriter(player)){
						ChatRoom.toggleDefault(player, _args[0]);
						sendMoved(player);
					}else{
						player.sendMessage(ChatColor.RED + "You don't have access to " + _args[0] + ".");
					}
					// This is set even when access is denied, so the not-found message only
					// appears for ids that match no room.
					found = true;
				}
				
			}
			
			if(!found){
				player.sendMessage(ChatColor.RED + _args[0] + " chat not found.");
			}
			return true;
		}
		
		ChatRoom.toggleDefault(player);
		sendMoved(player);
		return true;
	}
	
	private void sendMoved(Player _player){
		_player.sendMessage(ChatColor.BLUE + "Moved to the " + ChatRoom.getDefault(_player) + " group chat.");
	}
	
}
