/*
 * Sends a private message from one player to another online player through Core.sendMSG. The
 * command needs a name and at least one word. The words after the name are joined into the message
 * before the target is looked up.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Message implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player){
            Player player = (Player) sender;
            if(player.hasPermission(Core.getPerm("msg.use"))){
                if(args.length == 0 || args.length == 1){
                    player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <name> <message..>");
                    return true;
                }
                // The comparison ignores case, so "/msg ALEX hi" sent by Alex is rejected before
                // any lookup.
                if(args[0].equalsIgnoreCase(player.getName())){
                    player.sendMessage(Core.getPrefix() + Core.getLanguageText("useOtherName", false));
                    return true;
                }

                String message = "";
                Player target = Bukkit.getPlayer(args[0]);

                // Every word gets a leading space, so ["Bob", "hi", "there"] yields " hi there",
                // with one space before the first word.
                for(int i = 1; i < args.length; i++){
                    message = message + " " + args[i];
                }

                if(target != null && target.isOnline()){
                    Core.sendMSG(player, target, message);
                }else {
                    // The same not-online message covers a name that resolves to no player at all.
                    player.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
                    return true;
                }
            }else{
                player.sendMessage(Core.getLanguageText("noPerm", true));
            }
        }else {
            sender.sendMessage(Core.getLanguageText("noPlayer", true));
        }

        return true;
    }
}
