/*
 * Answers a player's status command by comparing the running plugin version with the free and
 * premium versions that Core reports, then showing whether the key is paid or free. The player
 * needs status.use and must give no arguments; otherwise a usage or noPerm text is sent, and
 * non-player senders get noPlayer. Core.isPaid() decides whether the premium or the free version
 * is compared, and each mismatch is followed by a download list. An IOException from the Core
 * calls ends the report early and only prints a stack trace.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.main.Main;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Reports the running version against the versions Core returns, split by whether Core.isPaid()
 * holds.
 */
public class CheckStatus implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission(Core.getPerm("status.use"))) {
				boolean uptodate = false;
				if(args.length == 0) {
					try {
						// Each version value is fetched again at every use rather than stored
						// once, so the number used in a comparison and the number printed come
						// from separate calls.
						if(Core.isPaid()) {
							// A running version exactly 0.5 above the premium version is shown as
							// a developer build. For example, premium 2.0 with running 2.5 takes
							// this branch.
							if((Core.checkPremiVersion() + 0.5) == Main.getVersion()) {
								player.sendMessage(
										Core.getPrefix() + "\n" +
										Core.getLanguageText("version", false) + ": §b" + Core.getLanguageText("developer", false) + "\n" + 
										"§7" + Core.getLanguageText("upToDateVers", false) + ": §e" + Core.checkVersion() + "\n" + 
										"§7" + Core.getLanguageText("premiVers", false) + ": §e" + Core.checkPremiVersion() + "\n" + 
										"§7" + Core.getLanguageText("key", false) + ": §a" + Core.getLanguageText("paid", false));
							} else if(Core.checkPremiVersion() == Main.getVersion()) {
								// Premium 2.0 with running 2.0 reaches this branch and shows
								// UpToDate instead of the premium number.
								uptodate = true;
								player.sendMessage(
										Core.getPrefix() + "\n" +  
										Core.getLanguageText("version", false) + ": §e" + Main.getVersion() + "\n" + 
										"§7" + Core.getLanguageText("newestVer", false) + ": §e" + Core.checkVersion() + "\n" + 
										"§7Premi-Version: §aUpToDate" + "\n" + 
										"§7" + Core.getLanguageText("key", false) + ": §a" + Core.getLanguageText("paid", false));
							} else {
								// Any other running version, such as 1.5 or 3.0 against premium
								// 2.0, lands here, and the premium number is shown before the
								// download list.
								uptodate = false;
								player.sendMessage(
										Core.getPrefix() + "\n" +  
										Core.getLanguageText("version", false) + ": §e" + Main.getVersion() + "\n" + 
										"§7" + Core.getLanguageText("newestVer", false) + ": §e" + Core.checkVersion() + "\n" + 
										"§7Premi-Version: §e" + Core.checkPremiVersion() + "\n" + 
										"§7" + Core.getLanguageText("key", false) + ": §a" + Core.getLanguageText("paid", false));
								player.sendMessage("§7§l-------§eDownloads§7------");
								// Core.PREMI decides whether the premium link is listed besides
								// the free one.
								if(Core.PREMI) {
									player.sendMessage("Premi: §e" + Core.checkPremiLink());
									player.sendMessage("Free: §ehttps://www.spigotmc.org/resources/lessentials.100797/");
								} else {
									player.sendMessage("Free: §ehttps://www.spigotmc.org/resources/lessentials.100797/");
								}
							}
						} else {
							// Without payment, only the free version from Core.checkVersion() is
							// compared.
							if(Core.checkVersion() == Main.getVersion()) {
								// The match is exact, so free 2.0 with running 2.0 counts as
								// current while running 2.5 does not.
								uptodate = true;
								player.sendMessage(
										Core.getPrefix() + "\n" +   
										Core.getLanguageText("version", false) + ": §e" + Main.getVersion() + "\n" + 
										"§7" + Core.getLanguageText("upToDateVers", false) + ": §a" + Core.getLanguageText("uptodate", false) + "\n" + 
										"§7" + Core.getLanguageText("key", false) + ": §e" + Core.getLanguageText("free", false));
							} else {
								uptodate = false;
								// The second line labels the free version from Core.checkVersion()
								// with the same "version" text as the running version.
								player.sendMessage(
										Core.getPrefix() + "\n" +  
										Core.getLanguageText("version", false) + ": §e" + Main.getVersion() + "\n" + 
										"§7" + Core.getLanguageText("version", false) + ": §e" + Core.checkVersion() + "\n" + 
										"§7" + Core.getLanguageText("key", false) + ": §e" + Core.getLanguageText("free", false));
								// Unlike the paid branch, these download lines use language texts
								// for the premi and free labels.
								player.sendMessage("§7§l-------|§eDownloads§7|------");
								if(Core.PREMI) {
									player.sendMessage(Core.getLanguageText("premi", false) + ": §e" + Core.checkPremiLink());
									player.sendMessage(Core.getLanguageText("free", false) + ": §ehttps://www.spigotmc.org/resources/lessentials.100797/");
								} else {
									player.sendMessage(Core.getLanguageText("free", false) + ": §ehttps://www.spigotmc.org/resources/lessentials.100797/");
								}
							}
						}
					} catch (IOException e) {
						// Messages already sent before the failure stay, and the rest of the
						// report is skipped.
						e.printStackTrace();
					}
				} else {
					// Any argument at all gets the usage line, since the command takes none.
					player.sendMessage(Core.getLanguageText("pleaseUse", true) + label);
				}
			} else {
				player.sendMessage(Core.getLanguageText("noPerm", true));			
			}
		} else {
			sender.sendMessage(Core.getLanguageText("noPlayer", true));						
		}
		// Returning true keeps Bukkit from also sending the command's usage text.
		return true;
	}

}
