package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Gift
  implements CommandExecutor
{
  @Override
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    if (sender instanceof Player) {
      Player player = (Player)sender;

      // Only players holding gift.use may give away the item in their hand.
      if (player.hasPermission(Core.getPerm("gift.use"))) {
        /*
         * Es wird darauf getestet, ob kein Item in der Hand gehalten wird (AIR = Luft).
         */
        if ((player.getItemInHand() == null) || (player.getItemInHand().getType() == Material.AIR)) {
          player.sendMessage(Core.getPrefix() + Core.getLanguageText("noItemInHand", false));
        } else {
          // Exactly one argument, the target's name, is expected. Any other count gets the usage
          // hint.
          if (args.length == 1) {

            /*
             * Dadurch, dass wir nun sicher sind, dass man ein Item an einen Spieler geben will,
             * erstellen wir uns hier das Ziel, an welches das Item gehen soll.
             */
            Player target = Bukkit.getPlayer(args[0]);

            /*
             * Dann testen wir nun noch, ob dieses Ziel sich auch online befindet.
             */
            if ((target == null) || (!target.isOnline())) {
              player.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
            } else {
              /*
               * Nun wird ein Item aus der Hand des Spielers gezogen und
               * an Target verschenkt.
               */
              ItemStack item = player.getItemInHand();

              // The item is handed over first and only then cleared from the hand. The stack is
              // emptied only after a gift to an online target.
              Core.giftPlayer(player, target, item.clone());
              player.getItemInHand().setAmount(0);
            }
          } else {
            player.sendMessage(Core.getLanguageText("pleaseUse", true) + label);
          }
        }
      } else {
        player.sendMessage(Core.getLanguageText("noPerm", true));
      }
    }
    else
    {
      sender.sendMessage(Core.getLanguageText("noPlayer", true));
    }
    return true;
  }
}
