/*
 * Transfers money from the sending player to another player through Economy.payMoney, along one of
 * two paths. An online target is passed as a Player. An offline name is first checked with
 * CoinData.isInDatabase and then passed as a String. A name found in neither place gets the
 * not-online message.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.Economy;
import de.rennelio.essentials.mysql.CoinData;

import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Pay implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission(Core.getPerm("pay.use"))) {
                if (args.length == 2) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target != null) {
                        // Online targets are paid as a Player. An amount that is no number gets the
                        // usage.
                        try {
                            // Integer.parseInt also fails on values beyond the int range, such as
                            // 3000000000, and these give the usage text as well.
                            Economy.payMoney(Integer.parseInt(args[1]), player, target);
                        } catch (NumberFormatException e) {
                            player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <name> <money>");
                        }
                    } else {
                        try {
                            // Here the database lookup runs before the amount is parsed. So "/pay
                            // Alex abc" for an unknown offline Alex reports the target as not
                            // online instead of giving the usage text.
                            if(CoinData.isInDatabase(args[0])) {
                                Economy.payMoney(Integer.parseInt(args[1]), player, args[0]);
                            }else {
                                player.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
                            }
                        } catch (NumberFormatException e) {
                            player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <name> <money>");
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <name> <money>");
                }
            } else {
                player.sendMessage(Core.getLanguageText("noPerm", true));
            }
        } else {
            sender.sendMessage(Core.getLanguageText("noPlayer", true));
        }

        return true;
    }
}
