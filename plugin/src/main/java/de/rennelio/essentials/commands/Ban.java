/*
 * Bans an online player named in the first argument, using the second argument as the reason. The
 * sender may be a player or the console. Targets with the bypass permission are refused, and the
 * attempt is reported to admins. Otherwise the ban is stored through BanData.setBanned, the sender
 * and the admins are told, and Core.banPlayer is called. A database error ends the command before
 * any success message.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.mysql.BanData;

import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ban implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Works from the console too. The argument count is checked before the permission, so
        // anyone with the wrong count sees the usage.
        if(args.length == 2) {
            // Bukkit.getPlayer looks the name up among online players and returns null when none
            // matches.
            Player target = Bukkit.getPlayer(args[0]);
            if (sender.hasPermission(Core.getPerm("ban.use"))) {
                // Only online players can be banned.
                if (target != null) {
                    // The bypass attempt and its reason are reported to the admins.
                    if (target.hasPermission(Core.getPerm("ban.bypass"))) {
                        sender.sendMessage("§c§lBan §8§l> §7" + Core.getLanguageText("cantBanned", false));
                        Core.giveAdminMSG("§e" + sender.getName() + " §7" + Core.getLanguageText("tried", false) + " §e" + target.getName() + "§7 " + Core.getLanguageText("toBan", false));
                        Core.giveAdminMSG(Core.getLanguageText("reason", false)+": §e" + args[1]);

                    } else {
                        // If storing fails, the sender gets the cannot-ban message and the method
                        // returns. No success message, admin notice or banPlayer call follows.
                        try {
                            BanData.setBanned(target.getUniqueId().toString(), 1, args[1], sender.getName());
                        } catch (SQLException e) {
                            e.printStackTrace();
                            sender.sendMessage("§c§lBan §8§l> §7" + Core.getLanguageText("cantBanned", false));
                            return true;
                        }
                        sender.sendMessage("§c§lBan §8§l> §7" + Core.getLanguageText("thePlayer", false) + " §e" + target.getName() + " §7" + Core.getLanguageText("wasBanned", false));
                        sender.sendMessage("§c§lBan §8§l> §7" + Core.getLanguageText("reason", false) + ": §e" + args[1]);
                        // The admin notice spans three lines through \n: the target, the reason,
                        // and who issued the ban.
                        Core.giveAdminMSG("§e" + target.getName() + " §7" + Core.getLanguageText("bannedFromNetwork", false) + ".\n§e" + Core.getLanguageText("reason", false) + ": §7" + args[1] + "\n§eVon: §7" + sender.getName());
                        // The ban record is written before Core.banPlayer is called.
                        Core.banPlayer(sender.getName(), target, args[1]);

                    }
                } else {
                    sender.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
                }
            } else {
                sender.sendMessage(Core.getLanguageText("noPerm", true));
            }
        } else {
            sender.sendMessage(Core.getLanguageText("pleaseUse", true)+label+" <name> <reason>");
        }

        return true;
    }
}
