/*
 * Reacts to block breaks in two stages: first a tool-enchantment effect, then a chance of a coin
 * reward. The held item's custom enchantments are checked in a fixed order (auto-smelter, then
 * drill, then shovl), and only the first one present takes effect. Auto-smelter swaps the drop for
 * a few block types, while drill and shovl each also break the 3×3×3 cube around the broken block.
 * Then, in the world named "world" only, ore, log or stone blocks (as listed in Core's sets) may
 * credit coins through CoinData and send a message.
 */
package de.rennelio.essentials.listeners;

import de.rennelio.essentials.Core;
import de.rennelio.essentials.customenchant.CustomEnchant;
import de.rennelio.essentials.mysql.CoinData;

import java.sql.SQLException;
import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class BreakBlock implements Listener {

	/**
	 * With ignoreCancelled set, this handler does not run for a break that an earlier listener
	 * already cancelled, so a blocked break gives no extra drops or coins.
	 */
	@EventHandler(ignoreCancelled = true)
	public void onBreak(BlockBreakEvent event) {

		// getEnchantments() returns a map, and get() yields null when the enchantment is absent,
		// so a non-null value means it is present at any level.
		if (event.getPlayer().getItemInHand().getEnchantments().get(CustomEnchant.autoSmelter) != null) {

			switch (event.getBlock().getType()) {
			case STONE:
				// Turning off the normal drops and dropping one new ItemStack (amount 1) at the
				// block's location replaces whatever the block would have dropped with exactly one
				// item.
				event.setDropItems(false);
				ItemStack stone = new ItemStack(Material.STONE);
				event.getPlayer().getWorld().dropItem(event.getBlock().getLocation(), stone);
				break;
			case GOLD_ORE:
				event.setDropItems(false);
				ItemStack gold_ingot = new ItemStack(Material.GOLD_INGOT);
				event.getPlayer().getWorld().dropItem(event.getBlock().getLocation(), gold_ingot);
				break;
			case IRON_ORE:
				event.setDropItems(false);
				ItemStack iron_ingot = new ItemStack(Material.IRON_INGOT);
				event.getPlayer().getWorld().dropItem(event.getBlock().getLocation(), iron_ingot);
				break;
			// Any other block type keeps its normal drops.
			default:
				break;
			}
		}

		else if (event.getPlayer().getItemInHand().getEnchantments().get(CustomEnchant.drill) != null) {

			// The 27 locations are every combination of -1, 0 and 1 on x, y and z: the cube
			// centred on the broken block. Each one calls getLocation() again because Location.add
			// changes and returns the same object, so reusing one Location would pile up the
			// offsets.
			Location breaking, breaking2, breaking3, breaking4, breaking5, breaking6, breaking7, breaking8,breaking9,breaking10,breaking11,breaking12,breaking13,breaking14,breaking15,breaking16,breaking17,breaking18,breaking19,breaking20,breaking21, breaking22,breaking23,breaking24,breaking25,breaking26,breaking27;

			breaking = event.getBlock().getLocation().add(1, 0, 0);
			breaking2 = event.getBlock().getLocation().add(1, -1, 0);
			breaking3 = event.getBlock().getLocation().add(1, 1, 0);
			// The zero offset is the broken block itself, so the list also contains the centre.
			breaking4 = event.getBlock().getLocation().add(0, 0, 0);
			breaking5 = event.getBlock().getLocation().add(0, -1, 0);
			breaking6 = event.getBlock().getLocation().add(0, 1, 0);
			breaking7 = event.getBlock().getLocation().add(-1, 0, 0);
			breaking8 = event.getBlock().getLocation().add(-1, -1, 0);
			breaking9 = event.getBlock().getLocation().add(-1, 1, 0);
			breaking10 = event.getBlock().getLocation().add(1, 0, 1);
			breaking11 = event.getBlock().getLocation().add(1, -1, 1);
			breaking12 = event.getBlock().getLocation().add(1, 1, 1);
			breaking13 = event.getBlock().getLocation().add(0, 0, 1);
			breaking14 = event.getBlock().getLocation().add(0, -1, 1);
			breaking15 = event.getBlock().getLocation().add(0, 1, 1);
			breaking16 = event.getBlock().getLocation().add(-1, 0, 1);
			breaking17 = event.getBlock().getLocation().add(-1, -1, 1);
			breaking18 = event.getBlock().getLocation().add(-1, 1, 1);
			breaking19 = event.getBlock().getLocation().add(1, 0, -1);
			breaking20 = event.getBlock().getLocation().add(1, -1, -1);
			breaking21 = event.getBlock().getLocation().add(1, 1, -1);
			breaking22 = event.getBlock().getLocation().add(0, 0, -1);
			breaking23 = event.getBlock().getLocation().add(0, -1, -1);
			breaking24 = event.getBlock().getLocation().add(0, 1, -1);
			breaking25 = event.getBlock().getLocation().add(-1, 0, -1);
			breaking26 = event.getBlock().getLocation().add(-1, -1, -1);
			breaking27 = event.getBlock().getLocation().add(-1, 1, -1);

			ArrayList<Block> blocks = new ArrayList<Block>();

			blocks.add(breaking.getBlock());
			blocks.add(breaking2.getBlock());
			blocks.add(breaking3.getBlock());
			blocks.add(breaking4.getBlock());
			blocks.add(breaking5.getBlock());
			blocks.add(breaking6.getBlock());
			blocks.add(breaking7.getBlock());
			blocks.add(breaking8.getBlock());
			blocks.add(breaking9.getBlock());
			blocks.add(breaking10.getBlock());
			blocks.add(breaking11.getBlock());
			blocks.add(breaking12.getBlock());
			blocks.add(breaking13.getBlock());
			blocks.add(breaking14.getBlock());
			blocks.add(breaking15.getBlock());
			blocks.add(breaking16.getBlock());
			blocks.add(breaking17.getBlock());
			blocks.add(breaking18.getBlock());
			blocks.add(breaking19.getBlock());
			blocks.add(breaking20.getBlock());
			blocks.add(breaking21.getBlock());
			blocks.add(breaking22.getBlock());
			blocks.add(breaking23.getBlock());
			blocks.add(breaking24.getBlock());
			blocks.add(breaking25.getBlock());
			blocks.add(breaking26.getBlock());
			blocks.add(breaking27.getBlock());


			// Each bedrock cell is skipped and sends its own message, so a cube with three bedrock
			// blocks sends three messages. Every other cell, including air, gets breakNaturally(),
			// which drops that block's items in the world.
			for(int i = 0; i < blocks.size(); i++) {
				if(blocks.get(i).getType() == Material.BEDROCK) {
					event.getPlayer().sendMessage("§b§lDrill§f: §7" + Core.getLanguageText("cantBreakBedrock", false));
				}else {
					blocks.get(i).breakNaturally();
				}
			}
		} else if (event.getPlayer().getItemInHand().getEnchantments().get(CustomEnchant.shovl) != null) {

			// Uses the same 27-cell cube as the drill branch, but only some block types are
			// broken.
			Location breaking, breaking2, breaking3, breaking4, breaking5, breaking6, breaking7, breaking8,breaking9,breaking10,breaking11,breaking12,breaking13,breaking14,breaking15,breaking16,breaking17,breaking18,breaking19,breaking20,breaking21, breaking22,breaking23,breaking24,breaking25,breaking26,breaking27;

			breaking = event.getBlock().getLocation().add(1, 0, 0);
			breaking2 = event.getBlock().getLocation().add(1, -1, 0);
			breaking3 = event.getBlock().getLocation().add(1, 1, 0);
			breaking4 = event.getBlock().getLocation().add(0, 0, 0);
			breaking5 = event.getBlock().getLocation().add(0, -1, 0);
			breaking6 = event.getBlock().getLocation().add(0, 1, 0);
			breaking7 = event.getBlock().getLocation().add(-1, 0, 0);
			breaking8 = event.getBlock().getLocation().add(-1, -1, 0);
			breaking9 = event.getBlock().getLocation().add(-1, 1, 0);
			breaking10 = event.getBlock().getLocation().add(1, 0, 1);
			breaking11 = event.getBlock().getLocation().add(1, -1, 1);
			breaking12 = event.getBlock().getLocation().add(1, 1, 1);
			breaking13 = event.getBlock().getLocation().add(0, 0, 1);
			breaking14 = event.getBlock().getLocation().add(0, -1, 1);
			breaking15 = event.getBlock().getLocation().add(0, 1, 1);
			breaking16 = event.getBlock().getLocation().add(-1, 0, 1);
			breaking17 = event.getBlock().getLocation().add(-1, -1, 1);
			breaking18 = event.getBlock().getLocation().add(-1, 1, 1);
			breaking19 = event.getBlock().getLocation().add(1, 0, -1);
			breaking20 = event.getBlock().getLocation().add(1, -1, -1);
			breaking21 = event.getBlock().getLocation().add(1, 1, -1);
			breaking22 = event.getBlock().getLocation().add(0, 0, -1);
			breaking23 = event.getBlock().getLocation().add(0, -1, -1);
			breaking24 = event.getBlock().getLocation().add(0, 1, -1);
			breaking25 = event.getBlock().getLocation().add(-1, 0, -1);
			breaking26 = event.getBlock().getLocation().add(-1, -1, -1);
			breaking27 = event.getBlock().getLocation().add(-1, 1, -1);

			ArrayList<Block> blocks = new ArrayList<Block>();

			blocks.add(breaking.getBlock());
			blocks.add(breaking2.getBlock());
			blocks.add(breaking3.getBlock());
			blocks.add(breaking4.getBlock());
			blocks.add(breaking5.getBlock());
			blocks.add(breaking6.getBlock());
			blocks.add(breaking7.getBlock());
			blocks.add(breaking8.getBlock());
			blocks.add(breaking9.getBlock());
			blocks.add(breaking10.getBlock());
			blocks.add(breaking11.getBlock());
			blocks.add(breaking12.getBlock());
			blocks.add(breaking13.getBlock());
			blocks.add(breaking14.getBlock());
			blocks.add(breaking15.getBlock());
			blocks.add(breaking16.getBlock());
			blocks.add(breaking17.getBlock());
			blocks.add(breaking18.getBlock());
			blocks.add(breaking19.getBlock());
			blocks.add(breaking20.getBlock());
			blocks.add(breaking21.getBlock());
			blocks.add(breaking22.getBlock());
			blocks.add(breaking23.getBlock());
			blocks.add(breaking24.getBlock());
			blocks.add(breaking25.getBlock());
			blocks.add(breaking26.getBlock());
			blocks.add(breaking27.getBlock());


			for(int i = 0; i < blocks.size(); i++) {
				if(blocks.get(i).getType() == Material.BEDROCK) {
					event.getPlayer().sendMessage("§b§lShovl§f: §7" + Core.getLanguageText("cantBreakBedrock", false));
				}else {
					// Only dirt, grass and gravel are broken. Any other solid block sends a
					// message naming its type, and air is passed over without a message.
					if(blocks.get(i).getType() == Material.DIRT || blocks.get(i).getType() == Material.GRASS || blocks.get(i).getType() == Material.GRAVEL) {
						blocks.get(i).breakNaturally();
					}else {
						if(blocks.get(i).getType() != Material.AIR) {
							event.getPlayer().sendMessage("§b§lShovl§f: §7Ich kann kein " + blocks.get(i).getType().toString() + " abbauen");
						}
					}
				}
			}
		}

		// This reward stage runs after whichever enchantment branch ran, or none, but it looks
		// only at the originally broken block, not at any cube neighbours.
		if ("world".equals(event.getBlock().getLocation().getWorld().getName())) {
			// BANK

			if (Core.ores.contains(event.getBlock().getType())) {
				// Math.random() is in [0,1), so floor(x*20) is 0..19 and randNum is 1..20. The two
				// winning values give a 2/20 = 10% chance of 5 coins per ore block.
				int randNum = (int) Math.floor(Math.random() * 20) + 1;

				if (randNum == 1 || randNum == 2) {

					// The balance is read with getCoins, then written back plus 5, keyed by the
					// player's UUID string. If either call throws SQLException, the trace is
					// printed and the early return skips the message.
					try {
						CoinData.setCoins(event.getPlayer().getUniqueId().toString(),
								CoinData.getCoins(event.getPlayer().getUniqueId().toString()) + 5);
					} catch (SQLException e1) {
						e1.printStackTrace();
						return;
					}
					// This is sent only when the update went through.
					event.getPlayer().sendMessage("§a§lBank §8§l> §7" + Core.getLanguageText("forWork", false) + " 5"
							+ Core.getLanguageText("currency", false) + " §7" + Core.getLanguageText("become", false));
				}
			} else if (Core.logs.contains(event.getBlock().getType())) {
				// Here randNum is 1..60, and the two winning values give a 2/60 = 1 in 30 chance
				// of 2 coins per log. Because ores are checked first, a type in both sets only
				// ever gets the ore reward.
				int randNum = (int) Math.floor(Math.random() * 60) + 1;

				// The winning values are 1 and 5; any two distinct numbers in range would give the
				// same odds.
				if (randNum == 1 || randNum == 5) {
					// As with ores, a failed read or write ends the handler before the message is
					// sent.
					try {
						CoinData.setCoins(event.getPlayer().getUniqueId().toString(),
								CoinData.getCoins(event.getPlayer().getUniqueId().toString()) + 2);
					} catch (SQLException e) {
						e.printStackTrace();
						return;
					}
					event.getPlayer().sendMessage("§a§lBank §8§l> §7" + Core.getLanguageText("forWork", false) + " 2"
							+ Core.getLanguageText("currency", false) + " §7" + Core.getLanguageText("become", false));
				}
			} else if (Core.stone.contains(event.getBlock().getType())) {
				// With randNum in 1..50 and two winning values, stone gives 1 coin with a 2/50 =
				// 4% chance.
				int randNum = (int) Math.floor(Math.random() * 50) + 1;

				if (randNum == 1 || randNum == 8) {
					// The balance is again read then written back with +1, and an SQLException
					// prints its trace and returns without a message.
					try {
						CoinData.setCoins(event.getPlayer().getUniqueId().toString(),
								CoinData.getCoins(event.getPlayer().getUniqueId().toString()) + 1);
					} catch (SQLException e) {
						e.printStackTrace();
						return;
					}
					// The message shows the fixed amount 1, between localized texts from
					// Core.getLanguageText.
					event.getPlayer().sendMessage("§a§lBank §8§l> §7" + Core.getLanguageText("forWork", false) + " 1"
							+ Core.getLanguageText("currency", false) + " §7" + Core.getLanguageText("become", false));
				}
			}

		}

	}

}
