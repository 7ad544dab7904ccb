/*
 * Plugin entry point that builds the room list from the config, then registers the chat listener
 * and the groupchat command. Both share that list through getRooms, so the rooms load before
 * either is registered.
 */
package com.renvimex.gcplus.main;

import com.renvimex.gcplus.commands.GroupChat;
import com.renvimex.gcplus.events.OnChat;
import com.renvimex.gcplus.rooms.ChatRoom;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class GCPlus extends JavaPlugin{

	private List<ChatRoom> rooms = new ArrayList<ChatRoom>();
	
	@Override
	public void onEnable(){
		saveDefaultConfig();
		this.initGroupchats();
		getServer().getPluginManager().registerEvents(new OnChat(this), this);
		getCommand("groupchat").setExecutor(new GroupChat(this));
	}
	
	@Override
	public void onDisable(){
	
	}
	
	/**
	 * Returns the live list itself rather than a copy.
	 */
	public List<ChatRoom> getRooms(){
		return this.rooms;
	}
	
	private void initGroupchats(){
		ConfigurationSection chats = getConfig().getConfigurationSection("gcplus.group-chats");
		for(String key : chats.getKeys(false)){
			// A room keyed global is rejected with a thrown Error, which aborts enabling, because
			// global is the name used when a player has no default room.
			if(key.equalsIgnoreCase("global")){
				Error e = new Error("Cannot redefine global chat.");
				e.printStackTrace();
				throw e;
			}
			rooms.add(new ChatRoom(key,
					chats.getString(key + ".format"),
					chats.getStringList(key + ".read"),
					chats.getStringList(key + ".write"),
					chats.getStringList(key + ".read-write"),
					chats.getString(key + ".pre-string")));
		}
	}
	
}
