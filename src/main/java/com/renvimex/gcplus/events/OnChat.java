/*
 * Routes chat into group rooms. A message starting with a room's prefix and a space goes to that
 * room, otherwise to the sender's default room, and only if the sender may write there. Any other
 * message stays in normal chat.
 */
package com.renvimex.gcplus.events;

import com.renvimex.gcplus.main.GCPlus;
import com.renvimex.gcplus.rooms.ChatRoom;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class OnChat implements Listener{

	private GCPlus plugin;
	
	public OnChat(GCPlus _plugin){
		this.plugin = _plugin;
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){

		List<ChatRoom> rooms = plugin.getRooms();
		// The addressed pass runs first, so a prefix wins over the default room.
		for(boolean addressed : new boolean[]{true, false}){
			for(ChatRoom room : rooms){
				if(addressed ? e.getMessage().toLowerCase().startsWith(room.getPreStringID() + " ") : ChatRoom.isDefaultFor(e.getPlayer(), room.getID())){
					if(room.isWriter(e.getPlayer())){

						e.getRecipients().clear();
						room.sendMessage(e);
						e.setCancelled(true);
						return;
					}
				}
			}
		}
	}
	
}
