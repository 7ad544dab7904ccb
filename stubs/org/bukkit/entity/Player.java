// Stand-in for Bukkit's player: prints and keeps what it is sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender{

	public final List<String> messages = new ArrayList<String>();
	private String name;

	public Player(String _name){
		this.name = _name;
	}

	public String getName(){
		return this.name;
	}

	public UUID getUniqueId(){
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}

	@Override
	public void sendMessage(String _message){
		System.out.println("[" + name + "] " + _message);
		messages.add(_message);
	}

}
