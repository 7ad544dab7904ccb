// Stand-in for Bukkit's plug-in base.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin{

	public File dataFolder;

	public void onEnable(){
	}

	public void onDisable(){
	}

	public void saveDefaultConfig(){
		File config = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		try{
			if(!config.exists()){
				Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
			}
		}catch(IOException e){
			throw new Error(e);
		}
	}

	public ConfigurationSection getConfig(){
		// Rereads the file on each call and throws if it is missing, whereas Bukkit caches the
		// config and starts empty instead.
		try(FileInputStream in = new FileInputStream(new File(dataFolder, "config.yml"))){
			return new ConfigurationSection(new Yaml().load(in));
		}catch(IOException e){
			throw new Error(e);
		}
	}

	public Bukkit getServer(){
		return new Bukkit();
	}

	public Command getCommand(String _name){
		return Bukkit.commands.get(_name);
	}

}
