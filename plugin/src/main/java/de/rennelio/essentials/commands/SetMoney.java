/*
 * Sets a player's balance to a given amount through Economy.setMoney, for players with
 * setmoney.use. The target must be online. When the target's name and the sender's name are ==
 * equal, the sender's own balance is set and this method sends no confirmation. Otherwise the
 * target's balance is set and the sender is told the new amount.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetMoney implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player){
            Player player = (Player) sender;
            if(player.hasPermission(Core.getPerm("setmoney.use"))){
                // Exactly a name and an amount are accepted. An amount that is no int gets the usage.
                if(args.length == 2){
                    Player target = Bukkit.getPlayer(args[0]);
                    // The try spans both branches, so a failed parse in either one falls through
                    // to the same usage message. Examples are "/setmoney Alex 12x" or an amount
                    // above the int range.
                    try {
                        if(target != null) {
                            if (target.getName() == player.getName()) {
                                Economy.setMoney(Integer.parseInt(args[1]), player);
                            } else {
                                Economy.setMoney(Integer.parseInt(args[1]), target);
                                // The confirmation repeats args[1] as typed, not the parsed int,
                                // so "/setmoney Alex 007" reports 007.
                                player.sendMessage(Core.getLanguageText("moneyPrefix", false) + Core.getLanguageText("youHave", false) + " §e" + target.getName() + " §7" + Core.getLanguageText("hesAccount", false) + " §e" + args[1] + Core.getLanguageText("currency", false) + " §7" +  Core.getLanguageText("set", false));
                            }
                        }else{
                            player.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
                        }
                    } catch (NumberFormatException e) {
                        player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <name> <money>");
                    }
                }else{
                    player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <name> <money>");
                }
            }else{
                player.sendMessage(Core.getLanguageText("noPerm", true));
            }
        }else{
            sender.sendMessage(Core.getLanguageText("noPlayer", true));
        }

        return true;
    }
}
