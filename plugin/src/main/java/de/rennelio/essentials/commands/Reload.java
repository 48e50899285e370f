/*
 * Reloads the server with Bukkit.reloadWhitelist and Bukkit.reload for senders with reload.use,
 * and the allowReloadMessage config flag decides how. When the flag is true only the console
 * reloads directly, with the start and end broadcast to everyone. In that case a player listed in
 * Core.getAdminLog() gets the ReloadGUI.adminGUI inventory instead, and other players are told
 * they are not in admin mode. When the flag is false any permitted sender reloads at once, and
 * only that sender gets the messages.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.commands.gui.huds.ReloadGUI;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reload implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(Core.getConfig().getBoolean("allowReloadMessage")) {
            if (sender.hasPermission(Core.getPerm("reload.use"))) {
                if (!(sender instanceof Player)) {

                    ArrayList<String> wasInAdmin = new ArrayList<>();
                    for(int i = 0; i < Core.getAdminLog().size(); i++){
                        wasInAdmin.add(Core.getAdminLog().get(i));
                    }

                    Core.broadcast(Core.getLanguageText("reloading", false));
                    Bukkit.reloadWhitelist();
                    Bukkit.reload();
                    // This broadcast is sent after Bukkit.reload() returns, so it comes once the
                    // reload is done.
                    Core.broadcast(Core.getLanguageText("reloaded", false));
                    return true;
                } else if (Core.getAdminLog().contains(sender.getName())) {
                    Player player = (Player) sender;
                    player.openInventory(ReloadGUI.adminGUI);
                } else {
                    sender.sendMessage("§c§lAdmin §8§l> §7" + Core.getLanguageText("notInAdmin", false));
                }
            } else {
                sender.sendMessage(Core.getLanguageText("noPerm", true));
            }
        }else {
            if (sender.hasPermission(Core.getPerm("reload.use"))) {
                sender.sendMessage(Core.getPrefix() + Core.getLanguageText("reloading", false));
                Bukkit.reloadWhitelist();
                Bukkit.reload();
                sender.sendMessage(Core.getPrefix() + Core.getLanguageText("reloaded", false));
            } else {
                sender.sendMessage(Core.getLanguageText("noPerm", true));
            }
        }
        return true;
    }
}
