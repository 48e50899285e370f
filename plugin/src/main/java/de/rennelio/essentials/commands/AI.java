/*
 * Sends a player's words to ChatGPT.generateText and returns the reply as a chat message tagged
 * "ChatGPT". The call runs in an async scheduler task, so the command returns at once and the
 * answer comes later. The player needs the permission, and at least one word must be given. Any
 * exception from the call becomes a localized error message for the player, with the stack trace
 * printed.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.ai.ChatGPT;
import de.rennelio.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AI implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Only players with the permission can query; console senders are refused.
            if (player.hasPermission(Core.getPerm("ai.use"))) {
                if(args.length == 0) {
                    player.sendMessage(Core.getLanguageText("pleaseUse", true) + label+" <message>");
                } else {
                    // Words are joined with a leading space, so ["hi","there"] becomes " hi
                    // there".
                    String message = "";
                    for (int i = 0; i < args.length; i++) {
                        message = message + " " + args[i];
                    }

                    // The remote call runs off the server thread; the reply follows when it comes.
                    final String question = message;
                    Bukkit.getScheduler().runTaskAsynchronously(Main.getInstance(), new Runnable() {
                        @Override
                        public void run() {
                            try {
                                player.sendMessage("§b§lChatGPT §8§l> §7"+ChatGPT.generateText(question));
                            } catch (Exception e) {
                                player.sendMessage("§b§lChatGPT §8§l> §7"+Core.getLanguageText("errorMSGCreate", false));
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {
                player.sendMessage(Core.getLanguageText("noPerm", true));
            }


        } else {
            sender.sendMessage(Core.getLanguageText("noPlayer", true));
        }
        // Every branch ends here with true.
        return true;
    }
}
