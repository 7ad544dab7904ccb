// Stand-in for Bukkit's chat event.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's event, this holds no format and offers no way to change the message.
 */
public class AsyncPlayerChatEvent{

	private Player player;
	private String message;
	private Set<Player> recipients;
	private boolean cancelled;

	public AsyncPlayerChatEvent(Player _player, String _message, Set<Player> _recipients){
		this.player = _player;
		this.message = _message;
		this.recipients = _recipients;
	}

	public Player getPlayer(){
		return this.player;
	}

	public String getMessage(){
		return this.message;
	}

	public Set<Player> getRecipients(){
		return this.recipients;
	}

	public boolean isCancelled(){
		return this.cancelled;
	}

	public void setCancelled(boolean _cancelled){
		this.cancelled = _cancelled;
	}

}
