/*
 * Sets health to 20.0 for the sender with no arguments, or for a named online player with one
 * argument. Healing another player also needs the heal.others permission on top of heal.use. A
 * rejected health value is reported with a prefixed message, and the confirmation texts are still
 * sent afterwards.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal
  implements CommandExecutor
{
  @Override
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    if (sender instanceof Player)
    {
      Player player = (Player)sender;

      if (player.hasPermission(Core.getPerm("heal.use")))
      {
        if (args.length == 0)
        {
          try
          {
            // setHealth throws IllegalArgumentException when the value is above the player's
            // maximum health, so a player whose maximum is below 20 reaches the catch.
            player.setHealth(20.0D);
          }
          catch (IllegalArgumentException ex) {
            player.sendMessage(Core.getPrefix() + Core.getLanguageText("cantHealYourself", false));
          }

          // This runs even after the catch, so a failed heal shows both the failure text and
          // healMsg1.
          player.sendMessage(Core.getLanguageText("healMsg1", true));
        } else if (args.length == 1) {
          if (player.hasPermission(Core.getPerm("heal.others")))
          {
            Player target = Bukkit.getPlayer(args[0]);

            if ((target != null) && (target.isOnline()))
            {
              try
              {
                target.setHealth(20.0D); } catch (IllegalArgumentException ex) {
                player.sendMessage(Core.getPrefix() + Core.getLanguageText("cantHealSomebody", false));
              }

              // Each confirmation is filled in with the other player, so the target learns who
              // healed them and the healer learns who was healed.
              target.sendMessage(Core.convertPlayerString(Core.getLanguageText("healMsg2", true), player));
              player.sendMessage(Core.convertPlayerString(Core.getLanguageText("healMsg3", true), target));
            } else {
              player.sendMessage(Core.getLanguageText("targetIsNotOnline", true));
            }
          } else {
            player.sendMessage(Core.getLanguageText("noPerm", true));
          }
        } else {
          player.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <name>"); 
        }
      }
      else
      {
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
