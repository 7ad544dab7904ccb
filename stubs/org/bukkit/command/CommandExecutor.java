// Stand-in for Bukkit's command executor.
package org.bukkit.command;

public interface CommandExecutor{

	boolean onCommand(CommandSender _sender, Command _command, String _label, String[] _args);

}
