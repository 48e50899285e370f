/*
 * Builds four custom enchantments as anonymous Enchantment subclasses and keeps them in static
 * fields that other code, such as MoveListener, looks up. setup has to run before the fields are
 * read, because they stay null until then. Each factory passes its own numeric id (5124 to 5127)
 * to the Enchantment constructor and reports level 1 as both start and maximum, with no treasure
 * or curse flag and no conflicts. enchantItem applies one of them after checking the enchantment's
 * own canEnchantItem, then tells the player the outcome in the configured language.
 */
package de.rennelio.essentials.customenchant;

import de.rennelio.essentials.Core;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CustomEnchant 
{
	
	/**
	 * Filled by setup; MoveListener checks the boots' enchantment map for speeder.
	 */
	public static Enchantment autoSmelter;
	public static Enchantment drill;
	public static Enchantment shovl;
	public static Enchantment speeder;
	
	
	public static void setup()
	{
		autoSmelter = autoSmelt();
		drill = drill();
		shovl = shovl();
		speeder = speeder();
	}
	
	/**
	 * The level comes from getStartLevel, which is 1 for all four here. The two println calls
	 * write the item's enchantment count and the enchantment name to standard output.
	 */
	public static void enchantItem(Player p, ItemStack item, Enchantment e)
	{
		if(e.canEnchantItem(item))
		{
			item.addEnchantment(e, e.getStartLevel());
			System.out.println(item.getEnchantments().size());
			System.out.println(e.getName());
			// The §k code around "sds" makes the client render that text as scrambled characters
			// on both sides of the name.
			p.sendMessage(Core.getPrefix() + Core.getLanguageText("theItemWasWith", false) + " §e§ksds§e" + e.getName() +"§e§ksds §7" + Core.getLanguageText("enchanted", false));
		}else
		{
			// Sent when the item is refused, for example a golden pickaxe offered to autoSmelter.
			p.sendMessage(Core.getPrefix() + Core.getLanguageText("cantEnchantedWith", false));
		}
	}
	
	
	/**
	 * Accepts only diamond and iron pickaxes; enchantItem decides through canEnchantItem, not
	 * through the TOOL target.
	 */
	private static Enchantment autoSmelt()
	{
		return new Enchantment(5124)
		{
			
			@Override
			public boolean isTreasure()
			{
				return false;
			}
			
			@Override
			public boolean isCursed()
			{
				return false;
			}
			
			@Override
			public int getStartLevel()
			{
				return 1;
			}
			
			@Override
			public String getName()
			{
				return "AutoSmelt";
			}
			
			@Override
			public int getMaxLevel()
			{
				return 1;
			}
			
			@Override
			public EnchantmentTarget getItemTarget()
			{
				return EnchantmentTarget.TOOL;
			}
			
			@Override
			public boolean conflictsWith(Enchantment other)
			{
				return false;
			}
			
			@Override
			public boolean canEnchantItem(ItemStack item)
			{
				if(item.getType() == Material.DIAMOND_PICKAXE || item.getType() == Material.IRON_PICKAXE) return true;
				
				return false;
			}
		};
	}
	/**
	 * Same acceptance rule as autoSmelt: diamond and iron pickaxes only.
	 */
	private static Enchantment drill()
	{
		return new Enchantment(5125)
		{
			
			@Override
			public boolean isTreasure()
			{
				return false;
			}
			
			@Override
			public boolean isCursed()
			{
				return false;
			}
			
			@Override
			public int getStartLevel()
			{
				return 1;
			}
			
			@Override
			public String getName()
			{
				return "Drill";
			}
			
			@Override
			public int getMaxLevel()
			{
				return 1;
			}
			
			@Override
			public EnchantmentTarget getItemTarget()
			{
				return EnchantmentTarget.TOOL;
			}
			
			@Override
			public boolean conflictsWith(Enchantment other)
			{
				return false;
			}
			
			@Override
			public boolean canEnchantItem(ItemStack item)
			{
				if(item.getType() == Material.DIAMOND_PICKAXE || item.getType() == Material.IRON_PICKAXE) return true;
				
				return false;
			}
		};
	}
	
	/**
	 * canEnchantItem returns true for every item, so enchantItem never refuses this one, whatever
	 * getItemTarget reports.
	 */
	private static Enchantment shovl()
	{
		return new Enchantment(5126)
		{
			
			@Override
			public boolean isTreasure()
			{
				return false;
			}
			
			@Override
			public boolean isCursed()
			{
				return false;
			}
			
			@Override
			public int getStartLevel()
			{
				return 1;
			}
			
			@Override
			public String getName()
			{
				return "Shovl";
			}
			
			@Override
			public int getMaxLevel()
			{
				return 1;
			}
			
			@Override
			public EnchantmentTarget getItemTarget()
			{
				return EnchantmentTarget.TOOL;
			}
			
			@Override
			public boolean conflictsWith(Enchantment other)
			{
				return false;
			}
			
			@Override
			public boolean canEnchantItem(ItemStack item)
			{
				return true;
			}
		};
	}
	
	
	/**
	 * Accepts diamond and iron boots only, which matches the ARMOR_FEET target.
	 */
	private static Enchantment speeder()
	{
		return new Enchantment(5127)
		{
			
			@Override
			public boolean isTreasure()
			{
				return false;
			}
			
			@Override
			public boolean isCursed()
			{
				return false;
			}
			
			@Override
			public int getStartLevel()
			{
				return 1;
			}
			
			@Override
			public String getName()
			{
				return "Speeder";
			}
			
			@Override
			public int getMaxLevel()
			{
				return 1;
			}
			
			@Override
			public EnchantmentTarget getItemTarget()
			{
				return EnchantmentTarget.ARMOR_FEET;
			}
			
			@Override
			public boolean conflictsWith(Enchantment other)
			{
				return false;
			}
			
			@Override
			public boolean canEnchantItem(ItemStack item)
			{
				if(item.getType() == Material.DIAMOND_BOOTS || item.getType() == Material.IRON_BOOTS) return true;
				return false; 
			}
		};
	}
	
}
