// Stand-in for the Bukkit server and its plug-in manager; main loads the plug-in and plays it from the console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Bukkit{

	public static final Map<String, Command> commands = new HashMap<String, Command>();
	private static final List<Listener> listeners = new ArrayList<Listener>();
	private static final List<Player> players = new ArrayList<Player>();

	/**
	 * Matches the whole name only, unlike Bukkit, which also falls back to a name prefix.
	 */
	public static Player getPlayer(String _name){
		return players.stream().filter(player -> player.getName().equalsIgnoreCase(_name)).findFirst().orElse(null);
	}

	public static Player getPlayer(UUID _id){
		return players.stream().filter(player -> player.getUniqueId().equals(_id)).findFirst().orElse(null);
	}

	public Bukkit getPluginManager(){
		return this;
	}

	public void registerEvents(Listener _listener, JavaPlugin _plugin){
		listeners.add(_listener);
	}

	public static void main(String[] _args) throws Exception{
		commands.clear();
		listeners.clear();
		players.clear();
		PermissionsEx.users.clear();
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.dataFolder = new File(System.getProperty("bukkit.plugins", "plugins"), (String) description.get("name"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
		plugin.onEnable();
		for(String arg : _args){
			String[] part = arg.split("[:,]");
			Player player = new Player(part[0]);
			players.add(player);
			PermissionsEx.users.put(player, new PermissionUser(player, Arrays.copyOfRange(part, 1, part.length)));
		}
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] part = in.nextLine().split(" ", 2);
			CommandSender sender = part[0].equals("console") ? System.out::println : getPlayer(part[0]);
			if(part.length < 2 || sender == null){
				continue;
			}else if(part[1].startsWith("/")){
				String[] words = part[1].substring(1).split(" ");
				commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}else if(sender instanceof Player){
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender, part[1], new HashSet<Player>(players));
				for(Listener listener : listeners){
					for(Method method : listener.getClass().getMethods()){
						if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == AsyncPlayerChatEvent.class){
							method.invoke(listener, event);
						}
					}
				}
				if(!event.isCancelled()){
					for(Player recipient : event.getRecipients()){
						// Recipients get the name in angle brackets and the line as typed, whereas
						// Bukkit builds this line from the event's format and message.
						recipient.sendMessage("<" + event.getPlayer().getName() + "> " + part[1]);
					}
				}
			}
		}
	}

}
