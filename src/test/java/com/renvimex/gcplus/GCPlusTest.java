/*
 * Runs the plug-in end to end on the stub server: start writes an optional room config, replays
 * chat and command lines from standard input through Bukkit.main, and sent reads what a stub
 * player received. Each start resets the server's shared lists. The players are alice in Admin,
 * bob in Moderator, and carol and dave in no group.
 */
package com.renvimex.gcplus;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.renvimex.gcplus.rooms.ChatRoom;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class GCPlusTest{

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private void start(String _rooms, String _lines) throws Exception{
		File config = new File(plugins.getRoot(), "GCPlus/config.yml");
		if(_rooms != null){
			config.getParentFile().mkdirs();
			// Rooms sit under gcplus.group-chats at four spaces, so any further room in _rooms
			// needs a newline and four spaces, as the last test shows.
			Files.write(config.toPath(), ("gcplus:\n  group-chats:\n    " + _rooms).getBytes());
		}
		System.setProperty("bukkit.plugins", plugins.getRoot().getPath());
		System.setIn(new ByteArrayInputStream(_lines.getBytes()));
		Bukkit.main(new String[]{"alice:Admin", "bob:Moderator", "carol", "dave"});
		assertTrue(config.exists());
	}

	private List<String> sent(String _player){
		return Bukkit.getPlayer(_player).messages;
	}

	@Test
	public void enableWritesConfigAndRefusesGlobalRoom() throws Exception{
		start(null, "");
		// The second start overwrites the config with a room named Global, and enabling must then
		// throw an Error with this message.
		assertEquals("Cannot redefine global chat.", assertThrows(Error.class, () -> start("Global: {}", "")).getMessage());
	}

	@Test
	public void addressedMessageReachesReadersOnlyFromWriters() throws Exception{
		// Bob is not a staff writer, so his line stays plain chat for everyone, while alice's line
		// reaches only staff readers.
		start(null, "alice #staff hi\nbob #staff yo\n");
		assertEquals(asList("§9[Staff] §falice: hi", "<bob> #staff yo"), sent("bob"));
		assertEquals(asList("<bob> #staff yo"), sent("carol"));
	}

	@Test
	public void groupChatMovesWritersThereAndBack() throws Exception{
		start(null, "alice /groupchat STAFF\nalice hi\nalice /groupchat global\nalice /groupchat staff\nalice /groupchat staff\nalice yo\n"
				+ "bob /groupchat staff\ncarol /groupchat town\n");
		assertEquals(asList("§9Moved to the STAFF group chat.", "§9[Staff] §falice: hi", "§9Moved to the global group chat.",
				"§9Moved to the staff group chat.", "§9Moved to the global group chat.", "<alice> yo"), sent("alice"));
		// Index 2, because bob first received alice's staff line and her global line.
		assertEquals("§cYou don't have access to staff.", sent("bob").get(2));
		assertEquals(asList("<alice> yo", "§ctown chat not found."), sent("carol"));
	}

	@Test
	public void readersAndWritersNamedByUserUuidOrGroup() throws Exception{
		String carol = "{uuid}" + new org.bukkit.entity.Player("carol").getUniqueId();
		// Carol is a team reader twice, by uuid and by name, yet receives go only once.
		start("a: {pre-string: '!', format: a, read: ['{user}carol'], write: ['{user}bob']}\n    team: {pre-string: '!', format: '{message}', read: ['" + carol + "', '{user}carol'], write: ['{user}bob']}", "bob /groupchat a\nbob !team go\n");
		assertEquals(asList("go"), sent("carol"));
		ChatRoom room = new ChatRoom("x", "", new ArrayList<>(), new ArrayList<>(), asList("{user}alice", carol, "{group}Moderator"), "#");
		for(String name : new String[]{"alice", "bob", "carol", "dave"}){
			assertEquals(!name.equals("dave"), room.isReader(Bukkit.getPlayer(name)) && room.isWriter(Bukkit.getPlayer(name)));
		}
	}

}
