/*
 * Opens an inventory titled Trash, built by GUI.createGUI, for a player with trash.use. A fresh
 * inventory is made on each call and is not kept by this command, so nothing put in it is stored
 * here.
 */
package de.rennelio.essentials.commands;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.commands.gui.GUI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Trash implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			
			Player p = (Player)sender;
			
			if(p.hasPermission(Core.getPerm("trash.use"))){
				if(args.length == 0){
					
					Inventory trash = GUI.createGUI("§6§lTrash", 6, true);
					
					// The inventory is opened before the message, so the reply arrives while the
					// view is already showing.
					p.openInventory(trash);
					
					p.sendMessage(Core.getPrefix() + Core.getLanguageText("openedTrash", false));
					
				} else {
					// Any argument is refused with the usage line.
					p.sendMessage(Core.getLanguageText("pleaseUse", true) + label);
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
