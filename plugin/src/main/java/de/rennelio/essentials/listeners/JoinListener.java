/*
 * Handles a player joining: it hides the join message, hands the player to Core.joining, logs the
 * join, applies any stored mute and ban, and last applies the maintenance rule. The mute and ban
 * lookups run only while Core.mysql reports a connection and Core.isPaid is true; otherwise a
 * notice goes to standard error.
 */
package de.rennelio.essentials.listeners;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.mysql.BanData;
import de.rennelio.essentials.mysql.MuteData;

import java.io.IOException;
import java.sql.SQLException;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener  implements Listener{

	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// An empty string suppresses the join broadcast.
		e.setJoinMessage("");
		Core.joining(e.getPlayer());
		try {
			// Any exception from the log call is printed, and the join goes on.
			Core.logDiscord("Joining", e.getPlayer().getName() + " joined");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String UUID = e.getPlayer().getUniqueId().toString();
				
				if(Core.mysql.hasConnection()) {
					try {
						if(Core.isPaid()) {
							
								// A stored mute of 1 adds the player to Core.mute. A stored ban of
								// 1 goes to Core.banPlayer with the stored issuer and reason.
								// IOException and SQLException are only printed.
								if(MuteData.getMuted(UUID) == 1) {
									Core.mute.add(e.getPlayer());
									e.getPlayer().sendMessage("§c§lMute §8§l> §7Du wurdest aus dem Chat gebannt!");
								}
								
								if(BanData.getBanned(UUID) == 1) {
									Core.banPlayer(BanData.getWho(UUID), e.getPlayer(), BanData.getReason(UUID));
							}
							
						}else System.err.println("Only works for Premium");
					}  catch (IOException|SQLException e1) {
						e1.printStackTrace();
					}
				}else {
					System.err.println("WARNING");
					System.err.println("Banned and Muted System only works with MySQL");
				}
				// Maintenance is checked after the ban lookup. Holders of maintenance.join stay and
				// get a notice, while everyone else is kicked with the language's message, with &
				// converted to §.
				if(Core.isWartung()) {
					
					if(e.getPlayer().hasPermission(Core.getPerm("maintenance.join"))) {
						e.getPlayer().sendMessage("§c§lWARTUNG §8§l> §7Der Server ist aktuell in §cWartung");
						return;
					}else {
						String convKickMsg = Core.getLanguageText("maintanence.kickMsg", false).replaceAll("&", "§");
						e.getPlayer().kickPlayer(convKickMsg);
						return;
					}
				}
	}
}
