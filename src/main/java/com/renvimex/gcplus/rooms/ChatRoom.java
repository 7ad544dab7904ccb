/*
 * A configured chat room with a message format, an address prefix and lists of who may read and
 * write, plus a static map of each player's default room shared by all rooms. List entries are
 * tagged strings: {user}name, {uuid}id or {group}name, matched by player name, UUID or
 * PermissionsEx group. The listener calls isWriter then sendMessage, and the command changes
 * defaults through toggleDefault.
 */
package com.renvimex.gcplus.rooms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class ChatRoom {

	private String id;
	private String chatFormat;
	private String preString;
	private List<String> readers;
	private List<String> writers;
	/**
	 * A player missing from the map chats in global; values are ids as the player typed them,
	 * compared ignoring case.
	 */
	private static Map<Player, String> defaults = new HashMap<Player, String>();
	
	public ChatRoom(String _id, String _chatFormat, List<String> _readers, List<String> _writers, List<String> _readerAndWriters,  String _preString){
		this.id = _id.toLowerCase();
		this.chatFormat = _chatFormat;
		this.readers = _readers;
		this.writers = _writers;
		// Read-write entries are appended to the passed-in lists themselves.
		this.readers.addAll(_readerAndWriters);
		this.writers.addAll(_readerAndWriters);
		this.preString = _preString;
	}
	
	public void sendMessage(AsyncPlayerChatEvent _message){
		String message = formatMessage(_message);
		List<Player> sent = new ArrayList<Player>();
		List<Player> players = new ArrayList<Player>();
		// players is cleared for each entry, and sent keeps a player who matches several entries
		// from getting the message twice; offline players come back null from Bukkit.getPlayer and
		// are skipped.
		for(String reader : readers){
			players.clear();
			if(reader.contains("{user}")){
				players.add(Bukkit.getPlayer(reader.replace("{user}", "")));
			}else if(reader.contains("{uuid}")){
				players.add(Bukkit.getPlayer(UUID.fromString(reader.replace("{uuid}", ""))));
			}else if(reader.contains("{group}")){
				Set<PermissionUser> users = PermissionsEx.getPermissionManager().getGroup(reader.replace("{group}", "")).getActiveUsers(true);
				for(PermissionUser user : users){
					players.add(user.getPlayer());
				}
			}
			
			for(Player p : players){
				if(p != null && !sent.contains(p)){
					p.sendMessage(message);
					sent.add(p);
				}
			}
		}
		
	}
	
	public static boolean isDefaultFor(Player _player, String _id){
		if(defaults.containsKey(_player)){
			if(defaults.get(_player).equalsIgnoreCase(_id)){
				return true;
			}
			
		}
		return false;
	}
	
	public static String getDefault(Player _player){
		if(defaults.containsKey(_player)){
			return defaults.get(_player);
		}
		return "global";
	}
	
	public static void toggleDefault(Player _player){
		defaults.remove(_player);
	}
	
	/**
	 * Toggling the room that is already set, in any case, clears it, so the same command twice
	 * returns the player to global; a different id replaces the current one.
	 */
	public static void toggleDefault(Player _player, String _id){
		if(defaults.containsKey(_player)){
			if(defaults.get(_player).equalsIgnoreCase(_id)){
				defaults.remove(_player);
			}else{
				defaults.replace(_player, _id);
			}
		}else{
			defaults.put(_player, _id);
		}
	}
	
	private String formatMessage(AsyncPlayerChatEvent _message){
		String name = _message.getPlayer().getName();
		String text = _message.getMessage();
		
		// Strip the room prefix and its following space when the message was addressed with it
		if(text.toLowerCase().startsWith(getPreStringID() + " ")){
			// With prefix "#" and id "staff", "#staff hello" becomes "hello", since seven
			// characters, the prefix id plus its space, are cut.
			text = text.substring(this.getPreStringID().length() + 1, text.length());
		}
		
		// The & swap runs after the player's text is inserted, so an & typed in the message also
		// becomes a section-sign format code.
		return chatFormat.replace("{name}", name).replace("{message}", text).replace('&', '§');
	}
	
	public String getPreStringID(){
		return this.preString + this.id;
	}
	
	public String getID(){
		return this.id;
	}
	
	public boolean isReader(Player _player){
		
		PermissionUser user = PermissionsEx.getUser(_player); 
		String[] groups = user.getGroupNames();
		
		if(readers.contains("{user}" + _player.getName())){
			return true;
		}
		
		if(readers.contains("{uuid}" + _player.getUniqueId())){
			return true;
		}
		
		for(String group : groups){
			if(readers.contains("{group}" + group)){
				return true;
			}
		}
	
		return false;
	}
	
	/**
	 * Access is granted on a match by name, then UUID, then any PermissionsEx group the player
	 * belongs to.
	 */
	public boolean isWriter(Player _player){
		
		PermissionUser user = PermissionsEx.getUser(_player); 
		String[] groups = user.getGroupNames();
		
		if(writers.contains("{user}" + _player.getName())){
			return true;
		}
		
		if(writers.contains("{uuid}" + _player.getUniqueId())){
			return true;
		}
		
		for(String group : groups){
			if(writers.contains("{group}" + group)){
				return true;
			}
		}
		
		return false;
	}
	
}
