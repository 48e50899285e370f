/*
 * Exercises the item commands on the held item and the custom enchantments through scripted block
 * placing, breaking and moving. The show command prints a player's hand, inventory and walk speed
 * for the checks. The refusals test runs many failing commands in one script and checks that the
 * held item stays unchanged.
 */
package de.rennelio.essentials;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.Test;

/** Gift, sign, rename, custom enchantments, trash, craft, enchant and their refusals. */
class ItemsTest extends PluginTest {

	static final String P = "[Alice] §6LEssentials §8> §7";

	@Test
	void giftHandsTheHeldStackOverOnce() {
		// The whole held stack leaves Alice's hand as soon as the gift is sent. Bob can accept it
		// once, and the second accept prints nothing.
		run("join Alice op", "perm Bob lessentials.gift.accept", "join Bob", "Alice hold DIAMOND 3");
		assertTrue(run("Alice /gift Bob").contains("[Bob] §6LEssentials §8> §7Geschenk: DIAMONDx3"));
		assertTrue(run("show Alice").contains("[server] hand: nothing"));
		assertTrue(run("Bob /acceptGift").contains("[Bob] §6LEssentials §8> §7Du hast ein Geschenk angenommen"));
		assertEquals("", run("Bob /acceptGift"));
		// The accepted stack lands in inventory slot 0 with its count of 3.
		assertTrue(run("show Bob").contains("[server] inventory: 0 DIAMOND x3\n"));
	}

	@Test
	void signAndRenameTheHeldItem() {
		run("join Alice op", "Alice hold DIAMOND_SWORD");
		assertTrue(run("Alice /sign nice blade").contains(P + "Item wurde signiert."));
		run("Alice /rename &cBig Sword");
		// The rename keeps a leading space and turns &c into a colour code. Signing writes three
		// lore lines: a line break, the signer and the message, each with its own colours.
		assertTrue(run("show Alice").contains(
				"hand: DIAMOND_SWORD x1, name \" §cBig Sword\", lore [\"\\n\", \"§c§lSigniert von §e§lAlice\", \"§7 nice blade\"]"));
		// Signing an item that is already signed still answers with the same message and nothing
		// else.
		assertEquals(P + "Item wurde signiert.\n", run("Alice /sign blade"));
		assertEquals(P + "Bitte benutz: /sign <message>\n", run("Alice /sign"));
		// "del" as the message clears the lore down to a single empty line.
		run("Alice /sign del");
		assertTrue(run("show Alice").contains("hand: DIAMOND_SWORD x1, name \" §cBig Sword\", lore [\"\"]\n"));
	}

	@Test
	void customEnchantmentsAndTheirEffects() {
		run("join Alice op", "Alice hold IRON_PICKAXE");
		assertTrue(run("Alice /cenchant autosmelt").contains(P + "Das Item wurde mit §e§ksds§eAutoSmelt§e§ksds §7verzaubert"));
		String out = run("block 3 60 3 IRON_ORE", "Alice break 3 60 3");
		// Autosmelt turns the ore into its ingot, and the ore itself is not dropped.
		assertTrue(out.contains("dropped IRON_INGOT x1 at world 3 60 3"));
		assertFalse(out.contains("dropped IRON_ORE"));

		run("Alice hold DIAMOND_PICKAXE", "Alice /cenchant drill", "block 9 59 9 STONE", "block 11 61 11 STONE",
				"block 12 60 10 STONE", "block 9 61 11 BEDROCK", "block 10 60 10 STONE");
		out = run("Alice break 10 60 10");
		assertTrue(out.contains("dropped STONE x1 at world 9 59 9") && out.contains("dropped STONE x1 at world 11 61 11"));
		assertTrue(out.contains("[Alice] §b§lDrill§f: §7Ich kann kein Bedrock abbauen"));
		assertEquals("STONE", server.world("world").getBlockAt(12, 60, 10).getType().name());
		run("block 30 60 30 STONE", "block 31 60 30 STONE");
		// A break event cancelled before it reaches the plugin leaves the neighbouring stone in
		// place, so the drill effect does not run on cancelled breaks.
		BlockBreakEvent cancelled = new BlockBreakEvent(server.world("world").getBlockAt(30, 60, 30), server.player("Alice"));
		cancelled.setCancelled(true);
		server.getServer().getPluginManager().callEvent(cancelled);
		assertEquals("STONE", server.world("world").getBlockAt(31, 60, 30).getType().name());

		// Shovl takes GRASS, GRAVEL and DIRT around the block but refuses STONE with a message and
		// does not drop it.
		run("Alice hold DIAMOND", "Alice /cenchant shovl", "block 21 60 20 GRASS", "block 20 61 20 GRAVEL",
				"block 19 60 20 STONE", "block 20 60 20 DIRT");
		out = run("Alice break 20 60 20");
		assertTrue(out.contains("dropped GRASS x1") && out.contains("dropped GRAVEL x1") && out.contains("dropped DIRT x1"));
		assertTrue(out.contains("[Alice] §b§lShovl§f: §7Ich kann kein STONE abbauen"));
		assertFalse(out.contains("dropped STONE"));

		run("Alice hold IRON_BOOTS", "Alice /cenchant speeder", "Alice wear", "Alice move 1 64 1");
		// Speeder boots set MoveListener's 0.2 default times 3, which is 0.6. Plain diamond boots
		// bring it back to 0.2 on the next move.
		assertTrue(run("show Alice").contains("walk speed: 0.6"));
		run("Alice hold DIAMOND_BOOTS", "Alice wear", "Alice move 2 64 2");
		assertTrue(run("show Alice").contains("walk speed: 0.2"));
	}

	@Test
	void trashCraftAndEnchantOpenTheirScreens() {
		run("join Alice op");
		// The trash screen has 54 slots, a double chest in size.
		assertTrue(run("Alice /trash").contains("Alice opened inventory \"§6§lTrash\" (54 slots)"));
		assertTrue(run("Alice /craft").contains("Alice opened inventory \"Crafting\""));
		assertTrue(run("Alice /enchant").contains("Alice opened inventory \"Enchanting\""));
	}

	@Test
	void refusals() {
		run("join Alice op", "perm Bob lessentials.gift.accept", "join Bob");
		// setwarp fails first because Alice is not yet in admin mode, then succeeds, then reports
		// the warp as existing. Gift and rename fail with an empty hand.
		String out = run("Alice /warps", "Alice /warp nope", "Alice /setwarp home", "Alice /admin on", "Alice /setwarp home",
				"Alice /setwarp home", "Alice /gift Bob", "Alice /rename x", "Alice hold DIAMOND_SWORD",
				"Alice /cenchant autosmelt", "Alice /cenchant speeder", "Alice /cenchant magic", "Alice /gift Nobody",
				"Alice /sign aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa", "Alice /unmute Bob", "Alice /maintenance maybe");
		assertTrue(out.contains("[Alice] §e§lWarp §8§l> §7Es gibt keine Warps"));
		assertTrue(out.contains("[Alice] §e§lWarp §8§l> §7Der Warp §enope §7exisitert nicht."));
		assertTrue(out.contains(P + "Du bist nicht im §cAdminstrations §7Modus"));
		assertTrue(out.contains(P + "Der Warp exisitert bereits"));
		assertTrue(out.contains(P + "Du hast kein Item in der Hand"));
		assertTrue(out.contains(P + "Du hast kein Gültiges Item in der Hand."));
		// Both autosmelt and speeder are refused on a sword. The unknown name magic instead
		// answers with the list of enchantments, which includes Speeder.
		assertEquals(2, out.split("Das Item kann nicht mit diesem Enchantment verzaubert werden.", -1).length - 1);
		assertTrue(out.contains(P + "§7- §eSpeeder"));
		assertTrue(out.contains(P + "Der Spieler ist nicht online"));
		assertTrue(out.contains(P + "Nachricht ist zu lang"));
		assertTrue(out.contains("[Alice] §c§lMute §8§l> §7Der Spieler ist nicht gemuted!"));
		assertTrue(out.contains(P + "Bitte benutz: /maintenance <on,off>"));
		// After all the failures the sword still has no name or lore.
		assertTrue(run("show Alice").contains("hand: DIAMOND_SWORD x1\n"));
		// Every gift failed, so Bob has nothing to accept and gets no output.
		assertTrue(run("Bob /acceptGift").isEmpty());
	}
}
