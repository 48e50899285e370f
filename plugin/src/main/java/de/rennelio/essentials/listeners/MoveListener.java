/*
 * Runs on every player move to keep walk speed, flight and AFK state in step. Walk speed is
 * tripled from 0.2 to 0.6 while the boots carry CustomEnchant.speeder, and is otherwise reset to
 * 0.2 unless a SPEED potion effect is active. In worlds listed under "worlds" in the no-fly
 * config, flight is taken from anyone not found in Core.getAdminLog. Moving clears the AFK mark,
 * and players allowed to fly outside those worlds are added to Core.getInFly.
 */
package de.rennelio.essentials.listeners;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.customenchant.CustomEnchant;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

public class MoveListener implements Listener{
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		float defSpeed = 0.2f;
		float speed = 0.2f;
		
		if(e.getPlayer().getInventory().getBoots() != null)
		{
			// getEnchantments gives null for an enchantment the boots do not carry, which is the
			// only test for the speeder.
			if(e.getPlayer().getInventory().getBoots().getEnchantments().get(CustomEnchant.speeder) != null)
			{
				// 0.2f * 3 gives 0.6. This branch ignores potion effects, so speeder boots
				// override a SPEED effect.
				e.getPlayer().setWalkSpeed(defSpeed * 3);  
			}else if(!e.getPlayer().hasPotionEffect(PotionEffectType.SPEED))
			{
				e.getPlayer().setWalkSpeed(speed);
			}
			
		}else if(!e.getPlayer().hasPotionEffect(PotionEffectType.SPEED))
		{
			// Without speeder boots the speed is reset, unless a SPEED potion effect is active.
			e.getPlayer().setWalkSpeed(speed);
		}
		
		if(Core.getNoFlyWorldConfig().getStringList("worlds").contains(e.getPlayer().getLocation().getWorld().getName())) {
			if(e.getPlayer().getAllowFlight()) {
				
				// Players named in the admin log keep flight. Everyone else loses it, gets the
				// notice once (flight is then off, so the check fails on later moves) and is
				// removed from the in-fly set.
				if(Core.getAdminLog().contains(e.getPlayer().getName()))
				{
					e.getPlayer().setAllowFlight(true);
				}else {
					e.getPlayer().setAllowFlight(false);
					e.getPlayer().sendMessage(Core.getPrefix() + "Du kannst hier nicht Fliegen");
					Core.getInFly().remove(e.getPlayer());
				}
			}
		}
		
		// Any movement ends AFK: the player is removed from Core.afk and welcomed back.
		if(Core.afk.contains(e.getPlayer())) {
			Core.afk.remove(e.getPlayer());
			e.getPlayer().sendMessage(Core.getPrefix() + "Willkommen zurück");
		}
		
		// The contains check adds a player only once, and only while flight is allowed in a world
		// outside the no-fly list.
		if(e.getPlayer().getAllowFlight() && !Core.getInFly().contains(e.getPlayer()) && !Core.getNoFlyWorldConfig().getStringList("worlds").contains(e.getPlayer().getLocation().getWorld().getName())) {
			Core.getInFly().add(e.getPlayer());
		}
		
	}
}
