// Stand-in for Bukkit's plug-in command.
package org.bukkit.command;

public class Command{

	private String usage;
	private CommandExecutor executor;

	public Command(String _usage){
		this.usage = _usage;
	}

	public void setExecutor(CommandExecutor _executor){
		this.executor = _executor;
	}

	public void execute(CommandSender _sender, String _label, String[] _args){
		// Unlike Bukkit's plug-in command, no permission check comes first.
		if(!executor.onCommand(_sender, this, _label, _args)){
			_sender.sendMessage(usage.replace("<command>", _label));
		}
	}

}
