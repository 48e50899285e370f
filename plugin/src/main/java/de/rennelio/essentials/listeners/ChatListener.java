/*
 * Filters and rewrites chat messages as they are sent. For players with the chatcolor permission,
 * every & becomes the § color prefix before any check runs, so the later comparisons see the
 * converted text. Several fixed phrases cancel the message and answer the sender instead, and a
 * configured blacklist word or a database mute flag also cancels it. The checks are not exclusive,
 * so one message can match several of them and collect every reply.
 */
package de.rennelio.essentials.listeners;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.main.Main;
import de.rennelio.essentials.mysql.MuteData;

import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener{

	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		if(e.getPlayer().hasPermission(Core.getPerm("chatcolor"))) {
			e.setMessage(e.getMessage().replaceAll("&", "§"));
		}
		if(e.getMessage().equalsIgnoreCase("servername.example")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage("§f§lServer§b§lName§f§l.§b§lexample §8§l> §b:´( §7Schön das du uns noch kennst.");
		}
		
		if(e.getMessage().equalsIgnoreCase("#credit")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Core.getPrefix() + "Das Plugin §eLEssentials §7ist von PluginDev#0000");
		}
		
		if(e.getMessage().equalsIgnoreCase("kalmo stinkt")) {
			e.setCancelled(true);
			for(int i = 0;i < 150; i++) {
				e.getPlayer().sendMessage("§a§lKALMO STINKT §c§lNICHT!");
			}
		}
		
		// A message containing this substring is cancelled and announced to everyone, and the
		// sender is banned by a console command with a fixed reason.
		if(e.getMessage().contains("nigga")) {
			e.setCancelled(true);
			Core.broadcast("§e" + e.getPlayer().getName() + "§7 ist ein §crassist");
			// Commands may only run on the server thread, so the ban waits for the next tick.
			Bukkit.getScheduler().runTask(Main.getInstance(), new Runnable() {
				@Override
				public void run() {
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "ban " + e.getPlayer().getName() + " Rassismus");
				}
			});
		}
		// The "blacklist.message" list is read again on each pass. Matching is a case-sensitive
		// substring test, and the loop stops at the first hit, so the sender gets one notice.
		for(int i = 0; i < Core.getBlacklistWords().getStringList("blacklist.message").size(); i++) {
			if(e.getMessage().contains(Core.getBlacklistWords().getStringList("blacklist.message").get(i))) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(Core.getLanguageText("wordIsBlacklisted", true));
				break;
			}
		}
		//Mute System
		try {
			// A value of 1 means muted. An SQLException is only printed, and the message then goes
			// out unless an earlier check already cancelled it.
			if(MuteData.getMuted(e.getPlayer().getUniqueId().toString()) == 1) {
				e.setCancelled(true);
				e.getPlayer().sendMessage("§c§lMute §8§l> §7Du wurdest aus dem Chat gebannt");
				e.getPlayer().sendMessage("§c§lMute §8§l> §7Grund: §e" + MuteData.getReason(e.getPlayer().getUniqueId().toString()));
			}
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}
}
