/*
 * Kicks an online player through Core.kickPlayer with a one-word reason. It works for any command
 * sender that holds kick.use, the console included. Players who hold kick.bypass are not kicked:
 * the admins are told of the attempt and its reason through Core.giveAdminMSG, and the sender is
 * told the target can't be kicked.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kick implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.hasPermission(Core.getPerm("kick.use"))) {
            // The reason is args[1] alone, so a reason of several words makes the count differ
            // from two and yields the usage text. For example "/kick Alex spam" passes but "/kick
            // Alex too much spam" does not.
            if (args.length == 2) {
                Player target = Bukkit.getPlayer(args[0]);
                if (target != null) {
                    String reason = args[1];
                    if(target.getName() == sender.getName()) {
                        sender.sendMessage(Core.getPrefix() + Core.getLanguageText("cantKickYourself", false));
                    }else if(target.hasPermission(Core.getPerm("kick.bypass"))) {
                        Core.giveAdminMSG("§e" + sender.getName() + " §7" + Core.getLanguageText("triedToKick", false));
                        Core.giveAdminMSG("§e" + Core.getLanguageText("reason", false) + ": §7" + reason);
                        sender.sendMessage(Core.getPrefix() + Core.getLanguageText("youCan", false) + " §e" + target.getName() + " §7" + Core.getLanguageText("cantKick", false));
                    }else {
                        // Core.kickPlayer gets the sender as well as the target and reason. The
                        // sender's two confirmation lines follow only on this path.
                        Core.kickPlayer(sender, target, reason);
                        sender.sendMessage(Core.getPrefix() + Core.getLanguageText("youHave", false) + " §e" + target.getName() + "§7 " + Core.getLanguageText("kicked", false));
                        sender.sendMessage(Core.getPrefix() + "§eGrund: §7" + reason);
                    }
                } else {
                    sender.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
                }
            } else {
                sender.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <Name> <Grund>");
            }
        } else {
            sender.sendMessage(Core.getLanguageText("noPerm", true));
        }
        return true;
    }
}
