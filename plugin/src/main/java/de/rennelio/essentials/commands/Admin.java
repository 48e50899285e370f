/*
 * Lets a permitted player switch admin mode on or off, storing membership as player names in
 * Core.getAdminLog(), the same list AdminChat checks. Joining and leaving are announced to other
 * admins through Core.giveAdminMSG. The tab completer offers the two keywords. Exactly one
 * argument is accepted.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class Admin implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(sender instanceof Player) {
            Player player = (Player)sender;
            if(sender.hasPermission(Core.getPerm("admin.use"))) {

                if(args.length == 1) {
                    // Lowercasing lets ON, On and on all reach the same case.
                    switch (args[0].toLowerCase()) {
                        case "on":
                            // Names, not Player objects, are stored and compared. A player
                            // therefore stays in admin mode as long as the list holds that name.
                            if(Core.getAdminLog().contains(player.getName())) {
                                player.sendMessage("§c§lAdmin §8§l> §7"+Core.getLanguageText("alreadyInAdmin", false));
                                return true;
                            } else {
                                Core.getAdminLog().add(sender.getName());
                                player.sendMessage("§c§lAdmin §8§l> §7"+Core.getLanguageText("nowInAdmin", false));
                                Core.giveAdminMSG("§e"+player.getName()+" §7"+Core.getLanguageText("joinedAdmin", false));
                                return true;
                            }
                        case "off":
                            if(Core.getAdminLog().contains(player.getName())) {
                                player.sendMessage("§c§lAdmin §8§l> §7"+Core.getLanguageText("notAnyMoreAdmin", false));
                                Core.getAdminLog().remove(sender.getName());
                                Core.giveAdminMSG("§e"+player.getName()+" §7"+Core.getLanguageText("leftAdmin", false));
                                return true;
                            } else {
                                player.sendMessage("§c§lAdmin §8§l> §7"+Core.getLanguageText("notRealyAdmin", false));
                                return true;
                            }
                        // An unknown argument falls out of the switch to the final return.
                        default:
                            player.sendMessage(Core.getLanguageText("pleaseUse", true)+label+" <on,off>");
                    }
                } else {
                    // Zero or several arguments, such as "on now", get the same usage line as an
                    // unknown keyword.
                    player.sendMessage(Core.getLanguageText("pleaseUse", true)+label+" <on,off>");
                }
            } else {
                player.sendMessage(Core.getLanguageText("noPerm", true));
            }
        } else {
            sender.sendMessage(Core.getLanguageText("noPlayer", true));
        }

        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Both keywords are offered for any argument position and any typed prefix, since args is
        // not read.
        return Arrays.asList("on", "off");
    }
}
