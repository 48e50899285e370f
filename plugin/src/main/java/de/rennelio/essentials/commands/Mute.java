/*
 * Mutes an online player. The target is added to the in-memory set Core.mute and stored through
 * MuteData.setMuted under its UUID string, with the value 1 and the reason. Only players may run
 * it. Targets that hold mute.bypass, or are already in the set, are refused, and a bypass attempt
 * is reported to the admins via Core.giveAdminMSG. After a successful store the target, the sender
 * and the admins are each told, with the reason, and these messages carry their own Mute tag
 * instead of Core.getPrefix().
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.mysql.MuteData;

import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Mute implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player){
            Player player = (Player) sender;
            if(player.hasPermission(Core.getPerm("mute.use"))){
                // The reason is only args[1], so exactly one word is allowed. "/mute Alex spam"
                // works, while "/mute Alex too loud" gets the usage text.
                if(args.length == 2){
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target != null){
                        // A bypass attempt mutes nobody. The admins get the sender's name, the
                        // target's name and the reason.
                        if(target.hasPermission(Core.getPerm("mute.bypass"))){
                            player.sendMessage("§c§lMute §8§l> §7" + Core.getLanguageText("playerCantMuted",false));
                            Core.giveAdminMSG("§e" + player.getName() + " §7" + Core.getLanguageText("triedMute",false) + " §e" + target.getName() + "§7 " + Core.getLanguageText("toMute",false));
                            Core.giveAdminMSG(Core.getLanguageText("reason", false) + ": §e" + args[1]);
                        }else if(Core.mute.contains(target)){
                            player.sendMessage("§c§lMute §8§l> §7" + Core.getLanguageText("alreadyMuted",false));
                        }else {
                            // The in-memory set is updated before the database call. If setMuted
                            // throws SQLException, the stack trace is printed, the player leaves the
                            // set again and the sender is told the mute failed.
                            Core.mute.add(target);
                            try {
                                MuteData.setMuted(target.getUniqueId().toString(), 1, args[1]);
                            } catch (SQLException e) {
                                e.printStackTrace();
                                Core.mute.remove(target);
                                player.sendMessage("§c§lMute §8§l> §7" + Core.getLanguageText("playerCantMuted",false));
                                return true;
                            }
                            // These messages run only when setMuted returned without an exception,
                            // since the catch block returns first.
                            target.sendMessage("§c§lMute §8§l> §7" + Core.getLanguageText("wasMuted",false));
                            target.sendMessage("§c§lMute §8§l> §7" + Core.getLanguageText("reason", false) + ": §e" + args[1]);
                            player.sendMessage("§c§lMute §8§l> §7" + Core.getLanguageText("youHave",false) + " §e" + target.getName() + " §7" + Core.getLanguageText("muted", false));
                            Core.giveAdminMSG("§e" + target.getName() + " §7" + Core.getLanguageText("wasFrom", false) + " §e" + player.getName() + " §7" + Core.getLanguageText("muted",false));
                            Core.giveAdminMSG(Core.getLanguageText("reason", false) + ": §e" + args[1]);
                        }
                    }else{
                        player.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
                    }
                }else{
                    player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <name> <grund>");
                }
            }else{
                player.sendMessage(Core.getLanguageText("noPerm", true));
            }
        }else{
            sender.sendMessage(Core.getLanguageText("noPlayer", true));
        }

        // Returning true on every path keeps Bukkit from printing its own usage text.
        return true;
    }
}
