/*
 * Marks the held item through Core.signItem, or clears its lore with "del". It is for players with
 * the sign.use permission only.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Sign implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player p = (Player)sender;
			
			if (p.hasPermission(Core.getPerm("sign.use"))){
				if (args.length == 0){
					p.sendMessage(Core.getLanguageText("pleaseUse", true) + label + " <message>");
				} else if (args.length == 1){
					// "del" is matched case-insensitively and only when it is the sole argument,
					// so "del foo" is passed to signItem as text.
					if (args[0].equalsIgnoreCase("del")){
						// An empty hand does nothing and sends no reply.
						if ((p.getItemInHand() != null) && (p.getItemInHand().getType() != Material.AIR)){
							ItemStack stack = p.getItemInHand();
							
							ItemMeta meta = stack.getItemMeta();
							
							// The lore is set to a one-entry list rather than removed.
							meta.setLore(Arrays.asList(new String[]{""}));
							// The edited meta only takes effect once it is written back onto the
							// stack.
							stack.setItemMeta(meta);
						}
					}else{
						// A single word other than del, like any longer text, is passed in full to
						// Core.signItem.
						Core.signItem(p, args);
					}
				} else {
					Core.signItem(p, args);
				}
			} else {
				p.sendMessage(Core.getLanguageText("noPerm", true));
			}
		} else {
			sender.sendMessage(Core.getLanguageText("noPlayer", true));
		}
		return true;
	}

}
