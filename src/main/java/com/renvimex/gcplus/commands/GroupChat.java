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
	
	public boolean onCommand(CommandSender _sender, Command _command, String _args, String[] _argument){
		
		if(!(_sender instanceof Player)){
			return false;
		}
		
		Player player = (Player) _sender;
		boolean moved = false;
		
		if(_argument.length >= 1 && !_argument[0].equalsIgnoreCase("global")){
			for(ChatRoom room : plugin.getRooms()){
				if(room.getID().equalsIgnoreCase(_argument[0])){
					
					if(room.isWriter(player)){
						ChatRoom.toggleDefault(player, _argument[0]);
						sendMoved(player);
					}else{
						player.sendMessage(ChatColor.RED + "You don't have access to " + _argument[0] + ".");
					}
					moved = true;
				}
				
			}
			
			if(!moved){
				player.sendMessage(ChatColor.RED + _argument[0] + " chat not found.");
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
