/*
 * Acts as the plugin's static hub: it builds FileWriter handles over files in the plugin data
 * folder, writes their defaults, binds command executors and listeners, and holds in-memory player
 * state that other classes share. setupCore must run before anything else, because
 * setupDefaultConfig assigns the MySQL field and fills the language files that getLanguageText and
 * joining read. Join handling, private messages, kicks, gifts and admin notices go through helpers
 * that add the configured prefix and may post a copy to a Discord webhook. Version and license
 * status come from plain HTTP reads of remote text lines.
 */
package de.rennelio.essentials;

import de.rennelio.essentials.commands.AFK;
import de.rennelio.essentials.commands.AI;
import de.rennelio.essentials.commands.AcceptGift;
import de.rennelio.essentials.commands.Admin;
import de.rennelio.essentials.commands.AdminChat;
import de.rennelio.essentials.commands.AdminMenu;
import de.rennelio.essentials.commands.Ban;
import de.rennelio.essentials.commands.Bank;
import de.rennelio.essentials.commands.Broadcast;
import de.rennelio.essentials.commands.CEnchant;
import de.rennelio.essentials.commands.ChatClear;
import de.rennelio.essentials.commands.CheckStatus;
import de.rennelio.essentials.commands.Craft;
import de.rennelio.essentials.commands.Day;
import de.rennelio.essentials.commands.Enchant;
import de.rennelio.essentials.commands.EnderChest;
import de.rennelio.essentials.commands.Event;
import de.rennelio.essentials.commands.Feed;
import de.rennelio.essentials.commands.Fly;
import de.rennelio.essentials.commands.Gamemode;
import de.rennelio.essentials.commands.Gift;
import de.rennelio.essentials.commands.Give;
import de.rennelio.essentials.commands.God;
import de.rennelio.essentials.commands.Heal;
import de.rennelio.essentials.commands.Help;
import de.rennelio.essentials.commands.Invsee;
import de.rennelio.essentials.commands.Kick;
import de.rennelio.essentials.commands.Menu;
import de.rennelio.essentials.commands.Message;
import de.rennelio.essentials.commands.Money;
import de.rennelio.essentials.commands.Mute;
import de.rennelio.essentials.commands.Night;
import de.rennelio.essentials.commands.Pay;
import de.rennelio.essentials.commands.Reload;
import de.rennelio.essentials.commands.Rename;
import de.rennelio.essentials.commands.SetGroup;
import de.rennelio.essentials.commands.SetMoney;
import de.rennelio.essentials.commands.SetWarp;
import de.rennelio.essentials.commands.Sign;
import de.rennelio.essentials.commands.Spawn;
import de.rennelio.essentials.commands.SpawnMob;
import de.rennelio.essentials.commands.Storm;
import de.rennelio.essentials.commands.Sudo;
import de.rennelio.essentials.commands.Sun;
import de.rennelio.essentials.commands.TPA;
import de.rennelio.essentials.commands.TPAccept;
import de.rennelio.essentials.commands.TeamChat;
import de.rennelio.essentials.commands.Teleport;
import de.rennelio.essentials.commands.TeleportAll;
import de.rennelio.essentials.commands.TeleportHere;
import de.rennelio.essentials.commands.Thunder;
import de.rennelio.essentials.commands.Trash;
import de.rennelio.essentials.commands.UnBan;
import de.rennelio.essentials.commands.UnMute;
import de.rennelio.essentials.commands.Vanish;
import de.rennelio.essentials.commands.Warp;
import de.rennelio.essentials.commands.Warps;
import de.rennelio.essentials.commands.Wartung;
import de.rennelio.essentials.commands.gui.huds.AdminGui;
import de.rennelio.essentials.commands.gui.huds.PlotGui;
import de.rennelio.essentials.commands.gui.huds.ReloadGUI;
import de.rennelio.essentials.commands.gui.huds.UserGui;
import de.rennelio.essentials.commands.gui.huds.UserSelection;
import de.rennelio.essentials.commands.gui.huds.WhitelistGUI;
import de.rennelio.essentials.commands.meme.HelloWorld;
import de.rennelio.essentials.commands.meme.WasHere;
import de.rennelio.essentials.file.FileWriter;
import de.rennelio.essentials.listeners.BlockInteract;
import de.rennelio.essentials.listeners.BreakBlock;
import de.rennelio.essentials.listeners.ChatListener;
import de.rennelio.essentials.listeners.InventoryClick;
import de.rennelio.essentials.listeners.JoinListener;
import de.rennelio.essentials.listeners.MoveListener;
import de.rennelio.essentials.listeners.QuitListener;
import de.rennelio.essentials.listeners.ServerListPing;
import de.rennelio.essentials.main.Main;
import de.rennelio.essentials.mysql.CoinData;
import de.rennelio.essentials.mysql.MySQL;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/**
 * Every member is static and no instance is created in this class. State lives in the static
 * fields, so it lasts as long as the class stays loaded and every caller shares it.
 */
public class Core {
	
	/**
	 * Set only by isPaid. It becomes true when the server's IP line in the license list carries
	 * the key stored in license.yml, and false when that line has another key. joining reads it to
	 * choose between the premium and the free version check. It stays false until isPaid finds a
	 * matching IP.
	 */
	public static boolean PREMI = false;
	
	
	/**
	 * Holds player names, not Player objects. joining, sendMSG and giveAdminMSG test membership
	 * with contains(getName()), so a name in this list receives the admin copies of kicks, sudo
	 * runs and private messages. The getter returns the list itself, so callers change it
	 * directly.
	 */
	private static ArrayList<String> adminLog = new ArrayList<>();
	
	public static ArrayList<String> getAdminLog() {
		return adminLog;
	}
	
	/**
	 * Captured from Bukkit.getMaxPlayers() at the start of setupDefaultConfig, and 0 until
	 * setupCore has run.
	 */
	public static int defaultMaxPlayers = 0;
	
	
	/**
	 * Each call constructs a new FileWriter over warps.yml in the data folder. A caller that sets
	 * values must keep that one handle and save through it, as setWartung does with config.yml.
	 */
	public static FileWriter getWarps() {
		return new FileWriter(Main.getInstance().getDataFolder().getPath(), "warps.yml");
	}
	
	/**
	 * Holds one pending gift per receiving player. giftPlayer puts the offer keyed by the
	 * receiver, so a second offer to the same player replaces the first. acceptGift removes the
	 * entry when it hands the item over. Keys are Player objects, so each entry is bound to that
	 * object, not to a name or UUID.
	 */
	public static HashMap<Player, ItemStack> gift = new HashMap<>();
	
	/**
	 * Material groups that the end of setupDefaultConfig fills by appending: two stone kinds,
	 * eight ore kinds and two log kinds. They are empty until setup has run.
	 */
	public static ArrayList<Material> stone = new ArrayList<>();
	public static ArrayList<Material> ores = new ArrayList<>();
	public static ArrayList<Material> logs = new ArrayList<>();

	/**
	 * Muted and AFK players are kept only in memory. Nothing in this class writes these lists to a
	 * file.
	 */
	public static ArrayList<Player> mute = new ArrayList<>();
	
	public static ArrayList<Player> afk = new ArrayList<>();
	
	/**
	 * Assigned in setupDefaultConfig from the mysql.* config values, and null before that. The
	 * file-based branch of joining calls hasConnection on it, so joins must not be handled before
	 * setupCore.
	 */
	public static MySQL mysql;
	
	/**
	 * Maps one player to another. As a HashMap it keeps one entry per key, so a new put for the
	 * same key replaces the earlier entry.
	 */
	public static HashMap<Player, Player> tpa = new HashMap<>();
	
	
	/**
	 * The four language getters share one path pattern: the data folder plus "/languages" and
	 * messages_<code>.json. getLanguageText builds the same path itself from language.selected, so
	 * a selected code such as "fr" resolves to messages_fr.json in this folder.
	 */
	public static FileWriter getMessagesDE() {
		return new FileWriter(Main.getInstance().getDataFolder().getPath() + "/languages", "messages_de.json");
	}
	
	public static FileWriter getMessagesUS() {
		return new FileWriter(Main.getInstance().getDataFolder().getPath() + "/languages", "messages_us.json");
	}
	
	public static FileWriter getMessagesUK() {
		return new FileWriter(Main.getInstance().getDataFolder().getPath() + "/languages", "messages_uk.json");
	}
	
	public static FileWriter getMessagesFR() {
		return new FileWriter(Main.getInstance().getDataFolder().getPath() + "/languages", "messages_fr.json");
	}
	
	/**
	 * config.yml holds the prefix, permission nodes, maintenance flag, money, MySQL and webhook
	 * settings. A new handle is built on every call, and helpers such as getPrefix, getPerm and
	 * isWartung call this once per lookup.
	 */
	public static FileWriter getConfig() {
		return new FileWriter(Main.getInstance().getDataFolder().getPath(), "config.yml");
	}
	
	public static FileWriter getNoFlyWorldConfig() {
		return new FileWriter(Main.getInstance().getDataFolder().getPath(), "noFlyWorlds.yml");
	}
	
	public static FileWriter getBlacklistWords() {
		return new FileWriter(Main.getInstance().getDataFolder().getPath(), "blacklist.yml");
	}
	
	/**
	 * The license key sits under "license" in license.yml. isPaid compares it with the key paired
	 * with the server's IP.
	 */
	public static FileWriter getKey() {
		return new FileWriter(Main.getInstance().getDataFolder().getPath(), "license.yml");
	}
	
	/**
	 * msg.yml stores, under lastmsg.<name>, the player each name last exchanged a private message
	 * with. joining seeds the entry and setLastMSG updates both sides.
	 */
	public static FileWriter getMsgRecent() {
		return new FileWriter(Main.getInstance().getDataFolder().getPath(), "msg.yml");
	}
	
	/**
	 * Entry point for setup. All defaults, commands, listeners, the MySQL object and the salary
	 * task come from setupDefaultConfig. The printed IP is the value isPaid later matches against
	 * the license list.
	 */
	public static void setupCore() {
		setupDefaultConfig();
		System.out.println("IP: " + Bukkit.getServer().getIp());
	}
	
	/**
	 * Players currently vanished. joining hides every member from a newly joined player who lacks
	 * the vanish.see node, and the getter hands out the live list.
	 */
	private static ArrayList<Player> inVanish = new ArrayList<>();
	
	public static ArrayList<Player> getInVanish() {
		return inVanish;
	}
	
	/**
	 * Live list of players tracked as flying. It is returned directly, so callers change it in
	 * place.
	 */
	private static ArrayList<Player> inFly = new ArrayList<>();
	
	public static ArrayList<Player> getInFly() {
		return inFly;
	}
	
	
	
	/**
	 * Resolves a message key in the selected language: language.selected "de" gives
	 * messages_de.json under languages. Only whether the file exists picks the branch; a missing
	 * key inside an existing file is not checked here. With withPrefix, the configured prefix is
	 * prepended and every & becomes §. Without it, the text comes back raw, so & codes stay
	 * unconverted while § codes written into the defaults still colour the text.
	 */
	public static String getLanguageText(String message, boolean withPrefix) {
		FileWriter locale = new FileWriter(Main.getInstance().getDataFolder().getPath() + "/languages", "messages_" + getConfig().getString("language.selected") + ".json");
		if(locale.exist()) {
			// With prefix "&6LEssentials &8> &7" and text "Du wurdest geheilt", the result is
			// "§6LEssentials §8> §7Du wurdest geheilt". getPrefix has already converted its own
			// part, and this replaceAll converts only the message.
			if(withPrefix) return getPrefix() + locale.getString(message).replaceAll("&", "§");
			else return locale.getString(message);
		}else {
			// When the language file is missing, a webhook note is attempted. If it fails, the
			// error is only printed, and the caller still gets the fixed fallback text rather than
			// an exception.
			try {
				logDiscord("LEssentials ERROR", "Translation '" + message + "' not found");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "Contact ExampleAuthor#0000";
		}
	}
	
	/**
	 * Fills messages_de.json through setDefaultValue for each key, then writes the file once with
	 * the final save. Many entries are sentence fragments that callers join, such as "reason" and
	 * "from" in kickPlayer, so every key has to stay usable on its own.
	 */
	private static void setupLanguageDE() {
		FileWriter messages = getMessagesDE();
		messages.setDefaultValue("healMsg1", "Du wurdest geheilt");
		messages.setDefaultValue("pleaseUse", "Bitte benutz: /");
		// getLanguageText does not fill %player.name%. Callers that use this text must pass it
		// through convertPlayerString to insert the name.
		messages.setDefaultValue("healMsg2", "Du wurdest von &e%player.name% &7geheilt");
		messages.setDefaultValue("healMsg3", "Du hast &e%player.name% &7geheilt");
		messages.setDefaultValue("feedMsg1", "Du wurdest gefüttert");
		messages.setDefaultValue("feedMsg2", "Du wurdest von &e%player.name% &7gefüttert");
		messages.setDefaultValue("feedMsg3", "Du hast &e%player.name% &7gefüttert");
		messages.setDefaultValue("publicChatClear", "Der Chat wurde von &e%player.name% &7gecleart");
		messages.setDefaultValue("anonymChatClear", "Der Chat wurde von &e&k%player.name% &7gecleart");
		// Dotted keys such as maintanence.kickMsg are looked up by their full path in
		// getLanguageText, so the caller's key must match this spelling exactly.
		messages.setDefaultValue("maintanence.kickMsg", "Wir sind aktuell in &cWartung");
		messages.setDefaultValue("noPerm", "Du hast dazu keine Rechte");
		messages.setDefaultValue("noPlayer", "Dazu musst du ein Spieler sein");
		messages.setDefaultValue("targetIsNotOnline", "Der Spieler ist nicht online");
		messages.setDefaultValue("wordIsBlacklisted", "&7Dieses Wort ist auf der Blacklist");
		// Keys written with § carry final colour codes. They stay coloured even when read with
		// withPrefix false, where & codes would remain literal text.
		messages.setDefaultValue("notInAdmin", "Du bist nicht im §cAdminstrations §7Modus");
		messages.setDefaultValue("sudoSuccess", "Der Spieler hat den Befehl ausgeführt");
		messages.setDefaultValue("openAdminMenu", "Du hast das §cAdminstrations §7Menü geöffnet");
		messages.setDefaultValue("opendAdminMenu", "hat das Adminstrations Menü geöffnet");
		messages.setDefaultValue("alreadyInAdmin", "Du bist bereits im §cAdminstrations §7Modus");
		messages.setDefaultValue("nowInAdmin", "Du bist jetzt im §cAdminstrations §7Modus");
		messages.setDefaultValue("joinedAdmin", "ist dem Admin Modus beigetreten");
		messages.setDefaultValue("notAnyMoreAdmin", "Du bist jetzt nicht mehr im §cAdminstrations §7Modus");
		messages.setDefaultValue("leftAdmin", "hat dem Admin Modus verlassen.");
		messages.setDefaultValue("notRealyAdmin", "Du bist gar nicht im §cAdminstrations §7Modus");
		messages.setDefaultValue("welcomeBack", "Willkommen zurück");
		messages.setDefaultValue("hopeComeBack", "Hoffe das du wieder kommst");
		messages.setDefaultValue("errorMSGCreate", "Es gab ein Fehler beim erstellen der Nachricht");
		messages.setDefaultValue("cantBanned", "Der Spieler kann nicht gebannt werden!");
		messages.setDefaultValue("tried", "hat versucht");
		messages.setDefaultValue("toBan", "zu bannen.");
		messages.setDefaultValue("reason", "Grund");
		messages.setDefaultValue("thePlayer", "Der Spieler");
		messages.setDefaultValue("wasBanned", "wurde gebannt.");
		messages.setDefaultValue("bannedFromNetwork", "wurde vom Netzwerk gebannt");
		messages.setDefaultValue("lastActivity", "Letzte Aktivität");
		messages.setDefaultValue("avaiableEnchants", "Verfügbare Enchantments");
		messages.setDefaultValue("clearedChat", "hat den Chat gecleart.");
		messages.setDefaultValue("needToAdmin", "Dafür musst du ein §cAdminstrator §7sein.");
		messages.setDefaultValue("upToDateVers", "UptoDate Version");
		messages.setDefaultValue("developer", "Developer");
		messages.setDefaultValue("premiVers", "Premi-Version");
		messages.setDefaultValue("key", "Key");
		messages.setDefaultValue("paid", "Bezahlt");
		messages.setDefaultValue("version", "Version");
		messages.setDefaultValue("free", "Gratis");
		messages.setDefaultValue("newestVer", "Neuste Version");
		messages.setDefaultValue("uptodate", "Aktuell");
		messages.setDefaultValue("premi", "Premi");
		messages.setDefaultValue("craftingOpened", "Du hast die Werkbank geöffnet");
		messages.setDefaultValue("setToDay", "Du hast auf Tag gestellt");
		messages.setDefaultValue("enchantingOpened", "Du hast den Verzauberungs Tisch geöffnet");
		messages.setDefaultValue("enderchestOpened", "Du hast deine EnderChest geöffnet");
		messages.setDefaultValue("enderchestFrom", "Du hast die EnderChest von");
		messages.setDefaultValue("opened", "geöffnet");
		messages.setDefaultValue("yourEnderchest", "deine EnderChest geoffnet");
		messages.setDefaultValue("noEvent", "Es ist aktuell kein Event offen");
		messages.setDefaultValue("teleported", "teleportiert");
		messages.setDefaultValue("youWasTo", "Du wurdest zum");
		messages.setDefaultValue("eventFrom", "Event §7von");
		messages.setDefaultValue("cantFlyAM", "Du kannst jetzt nicht mehr Fliegen");
		messages.setDefaultValue("nowFly", "Du kannst jetzt Fliegen");
		messages.setDefaultValue("cantFlyHere", "Du kannst hier nicht Fliegen");
		messages.setDefaultValue("youNowIn", "Du bist jetzt im");
		messages.setDefaultValue("youHave", "Du hast");
		messages.setDefaultValue("bc", "durch");
		messages.setDefaultValue("set", "gesetzt");
		messages.setDefaultValue("noItemInHand", "Du hast kein Item in der Hand");
		messages.setDefaultValue("youHaveItem", "Du hast das Item");
		messages.setDefaultValue("become", "erhalten");
		messages.setDefaultValue("noExist", "exisitert nicht.");
		messages.setDefaultValue("theItem", "Das Item");
		messages.setDefaultValue("notInGod", "Du bist nun nicht mehr im God Mode");
		messages.setDefaultValue("inGod", "Du bist nun im God Mode");
		messages.setDefaultValue("cantHealYourself", "Du kannst aktuell dich nicht Heilen. Auf Grund der Server Einstellungen.");
		messages.setDefaultValue("cantHealSomebody", "Du kannst aktuell ihn nicht Heilen. Auf Grund der Server Einstellungen.");
		messages.setDefaultValue("invFrom", "Du hast den Inventar von");
		messages.setDefaultValue("invOpenedFrom", "dein Inventar geoffnet");
		messages.setDefaultValue("cantKickYourself", "Du kannst dich nicht selbst kicken");
		messages.setDefaultValue("triedToKick", "hat versucht zu kicken");
		messages.setDefaultValue("youCan", "Du kannst");
		messages.setDefaultValue("cantKick", "nicht kicken");
		messages.setDefaultValue("youHave", "Du hast");
		messages.setDefaultValue("kicked", "gekickt.");
		messages.setDefaultValue("openedPlayerMenu", "Du hast das §cSpieler §7Menü geöffnet");
		messages.setDefaultValue("useOtherName", "Bitte benutze einen anderen Namen");
		messages.setDefaultValue("playerCantMuted", "Der Spieler kann nicht gemuted werden!");
		messages.setDefaultValue("triedMute", "hat versucht");
		messages.setDefaultValue("toMute", "zu muten.");
		messages.setDefaultValue("alreadyMuted", "Der Spieler ist bereits gemuted!");
		messages.setDefaultValue("wasMuted", "Du wurdest gemuted!");
		messages.setDefaultValue("muted", "gemuted!");
		messages.setDefaultValue("wasFrom", "wurde von");
		messages.setDefaultValue("setNight", "Du hast auf Nacht gestellt");
		messages.setDefaultValue("reloading", "Server ist am neuladen");
		messages.setDefaultValue("reloaded", "Server wurde neugeladen");
		messages.setDefaultValue("invalidItem", "Du hast kein Gültiges Item in der Hand.");
		messages.setDefaultValue("youHaveFrom", "Du hast von");
		messages.setDefaultValue("theRank", "den Rang");
		messages.setDefaultValue("becomeTwo", "bekommen");
		messages.setDefaultValue("given", "gegeben");
		messages.setDefaultValue("hesAccount", "sein Konto auf");
		messages.setDefaultValue("warpAlreadyExist", "Der Warp exisitert bereits");
		messages.setDefaultValue("warp", "Warp");
		messages.setDefaultValue("was", "wurde");
		messages.setDefaultValue("setStorm", "Du hast das Wetter auf Sturm gewechselt");
		messages.setDefaultValue("setSun", "Du hast das Wetter auf Sonnig gewechselt");
		messages.setDefaultValue("cantTeleportToYou", "Du kannst dich nicht zu dir selbst teleportieren");
		messages.setDefaultValue("youHaveTo", "Du hast dich zu");
		messages.setDefaultValue("teleported", "teleportiert");
		messages.setDefaultValue("teleportedToYou", "hat sich zu dir teleportiert");
		messages.setDefaultValue("allTo", "Es wurden alle zu");
		messages.setDefaultValue("playersTeleported", "Spieler zu dir teleportiert");
		messages.setDefaultValue("youWasTo", "Du wurdest zu");
		messages.setDefaultValue("teleportedToYouTwo", "zu dir teleportiert");
		messages.setDefaultValue("setThunder", "Du hast das Wetter auf Gewitter gewechselt");
		messages.setDefaultValue("requestFrom", "Du hast eine Anfrage von");
		messages.setDefaultValue("useCMD", "Benutze");
		messages.setDefaultValue("sent", "gesendet");
		messages.setDefaultValue("openedTrash", "Du hast den Mülleimer geöffnet");
		messages.setDefaultValue("unbanned", "entbannt");
		messages.setDefaultValue("wasUnbanned", "wurde entbannt");
		messages.setDefaultValue("unmuted", "Du wurdest entmuted!");
		messages.setDefaultValue("unmutedTwo", "entmuted");
		messages.setDefaultValue("playerNotMuted", "Der Spieler ist nicht gemuted");
		messages.setDefaultValue("youWasToTwo", "Du wurdest zum");
		messages.setDefaultValue("theWarp", "Der Warp");
		messages.setDefaultValue("noWarps", "Es gibt keine Warps");
		messages.setDefaultValue("nowInMaintanence", "Der Server ist nun im §cWartungs §7Modus");
		messages.setDefaultValue("notInMaintanence", "Der Server ist nun nicht mehr im §cWartungs §7Modus");
		messages.setDefaultValue("theItemWasWith", "Das Item wurde mit");
		messages.setDefaultValue("enchanted", "verzaubert");
		messages.setDefaultValue("cantEnchantedWith", "Das Item kann nicht mit diesem Enchantment verzaubert werden.");
		messages.setDefaultValue("aiNotAvaiable", "A.I ist bald wieder verfügbar");
		messages.setDefaultValue("eventCannotStop", "Das Event konnte nicht erfolgreich beendet werden");
		messages.setDefaultValue("notTheCreator", "Du musst dafür der ersteller des Events sein-");
		messages.setDefaultValue("eventAlreadyStarted", "Es ist bereits ein Event offen.");
		messages.setDefaultValue("creatingEvent", "wird erstellt");
		messages.setDefaultValue("hadOne", "hat ein");
		messages.setDefaultValue("started", "gestartet");
		messages.setDefaultValue("theOne", "Das");
		messages.setDefaultValue("wasCreated", "wurde erstellt");
		messages.setDefaultValue("deletingEvent", "wird gelöscht");
		messages.setDefaultValue("wasDeleted", "wurde gelöscht");
		messages.setDefaultValue("wasStopped", "wurde beendet");
		messages.setDefaultValue("createdAccountWith", "hat ein Konto erstellt mit");
		messages.setDefaultValue("forTheFirma", "Für die Firma");
		messages.setDefaultValue("wasAccountCreatedWith", "wurde ein Konto erstellt mit");
		messages.setDefaultValue("accountValueNow", "Dein Guthaben beträgt nun");
		messages.setDefaultValue("accountValueNowTwo", "Guthaben beträgt nun");
		messages.setDefaultValue("itWas", "Es wurden");
		messages.setDefaultValue("to", "zu");
		messages.setDefaultValue("transfered", "überwiesen");
		messages.setDefaultValue("itWasFrom", "Es wurde von");
		messages.setDefaultValue("transfer", "überweisen");
		messages.setDefaultValue("minLimit", "Du kannst erst ab");
		messages.setDefaultValue("notEnoughMoney", "Dein Konto hat nicht genug Geld");
		messages.setDefaultValue("cantPayYourself", "Du kannst dein Geld nicht zu dir selbst überweisen");
		messages.setDefaultValue("forPlay", "Fürs Spielen hast du");
		messages.setDefaultValue("cantBreakBedrock", "Ich kann kein Bedrock abbauen");
		messages.setDefaultValue("forWork", "Fürs Arbeiten hast du");
		messages.setDefaultValue("hadBc", "hat durch");
		messages.setDefaultValue("executed", "ausgeführt");
		messages.setDefaultValue("youWasKicked", "Du wurdest Gekickt");
		messages.setDefaultValue("from", "Von");
		messages.setDefaultValue("toWho", "an");
		messages.setDefaultValue("permaBanned", "Du wurdest §cpermanent §7gebannt");
		messages.setDefaultValue("givenPresent", "Du hast ein Geschenk angeboten");
		messages.setDefaultValue("present", "Geschenk");
		messages.setDefaultValue("gotPresent", "Du hast ein Geschenk angeboten bekommen");
		messages.setDefaultValue("acceptedPresent", "Du hast ein Geschenk angenommen");
		messages.setDefaultValue("accept", "Annehmen");
		messages.setDefaultValue("messageTooLong", "Nachricht ist zu lang");
		messages.setDefaultValue("signedFrom", "Signiert von");
		messages.setDefaultValue("itemSigned", "Item wurde signiert");
		messages.setDefaultValue("onYourAccountBecome", "auf deinem Konto erhalten");
		// The language files carry their own moneyPrefix and currency. However, joining builds its
		// start-money notice from the config.yml values of the same names.
		messages.setDefaultValue("moneyPrefix", "§a§lBank §8§l- §7");
		messages.setDefaultValue("currency", "€");
		messages.save();
	}
	
	/**
	 * English defaults for messages_us.json. It uses the same key set as the German file and is
	 * written the same way, with one final save.
	 */
	private static void setupLanguageUS() {
		FileWriter messages = getMessagesUS();
		messages.setDefaultValue("healMsg1", "You have been healed");
		messages.setDefaultValue("healMsg2", "You have been healed by &e%player.name% &7");
		messages.setDefaultValue("healMsg3", "You have been &e%player.name% &7healed");
		messages.setDefaultValue("feedMsg1", "You have been fed");
		messages.setDefaultValue("feedMsg2", "You have been fed by &e%player.name% &7fed");
		messages.setDefaultValue("feedMsg3", "You have been fed &e%player.name% &7feeds");
		messages.setDefaultValue("publicChatClear", "The chat has been &7cleared by &e%player.name%");
		messages.setDefaultValue("anonymChatClear", "The chat has been &e&k%player.name% &7cleared");
		messages.setDefaultValue("maintanence.kickMsg", "We are currently in &cMaintenance");
		messages.setDefaultValue("noPerm", "You don't have permissions to do this");
		messages.setDefaultValue("noPlayer", "You must be a player to do this");
		// Here pleaseUse ends with a &c code. It turns red only when read through the prefix path
		// or passed through convertString.
		messages.setDefaultValue("pleaseUse", "Please use: &c/");
		messages.setDefaultValue("targetIsNotOnline", "The player is not online");
		messages.setDefaultValue("wordIsBlacklisted", "&7This word is blacklisted");
		messages.setDefaultValue("notInAdmin", "You are not in §cAdminstrations §7Mode");
		messages.setDefaultValue("sudoSuccess", "The player has executed the command");
		messages.setDefaultValue("openAdminMenu", "You have opened the §cAdminstrations §7Menu");
		messages.setDefaultValue("opendAdminMenu", "has opened the Adminstrations menu");
		messages.setDefaultValue("alreadyInAdmin", "you are already in §cAdminstrations §7Mode");
		messages.setDefaultValue("nowInAdmin", "You are now in §cAdminstrations §7Mode");
		messages.setDefaultValue("joinedAdmin", "joined the admin mode");
		messages.setDefaultValue("notAnyMoreAdmin", "you are not in §cAdminstrations §7Mode now");
		messages.setDefaultValue("leftAdmin", "has left admin mode.");
		messages.setDefaultValue("notRealyAdmin", "you are not in §cAdminstrations §7Mode at all");
		messages.setDefaultValue("welcomeBack", "Welcome back");
		messages.setDefaultValue("hopeComeBack", "Hope you come back");
		messages.setDefaultValue("errorMSGCreate", "There was an error creating the message");
		messages.setDefaultValue("cantBanned", "The player cannot be banned!");
		messages.setDefaultValue("tried", "has tried");
		messages.setDefaultValue("toBan", "to be banned.");
		messages.setDefaultValue("reason", "reason");
		messages.setDefaultValue("thePlayer", "The player");
		messages.setDefaultValue("wasBanned", "has been banned.");
		messages.setDefaultValue("bannedFromNetwork", "has been banned from the network");
		messages.setDefaultValue("lastActivity", "Last activity");
		messages.setDefaultValue("avaiableEnchants", "Available enchantments");
		messages.setDefaultValue("clearedChat", "cleared the chat.");
		messages.setDefaultValue("needToAdmin", "You need to be a §cAdminstrator §7 for this.");
		messages.setDefaultValue("upToDateVers", "UptoDate Version");
		messages.setDefaultValue("developer", "Developer");
		messages.setDefaultValue("premiVers", "Premi Version");
		messages.setDefaultValue("key", "Key");
		messages.setDefaultValue("paid", "Paid");
		messages.setDefaultValue("version", "Version");
		messages.setDefaultValue("free", "Free");
		messages.setDefaultValue("newestVer", "Latest version");
		messages.setDefaultValue("uptodate", "Current");
		messages.setDefaultValue("premi", "Premi");
		messages.setDefaultValue("craftingOpened", "You have opened the workbench");
		messages.setDefaultValue("setToDay", "You have set to day");
		messages.setDefaultValue("enchantingOpened", "You have opened the enchanting table");
		messages.setDefaultValue("enderchestOpened", "You have opened your EnderChest");
		messages.setDefaultValue("enderchestFrom", "You have opened the EnderChest from");
		messages.setDefaultValue("opened", "opened");
		messages.setDefaultValue("yourEnderchest", "your EnderChest opened");
		messages.setDefaultValue("noEvent", "there is currently no event open");
		messages.setDefaultValue("teleported", "teleported");
		messages.setDefaultValue("youWasTo", "You were transported to");
		messages.setDefaultValue("eventFrom", "event §7from");
		messages.setDefaultValue("cantFlyAM", "You can't fly now");
		messages.setDefaultValue("nowFly", "You can fly now");
		messages.setDefaultValue("cantFlyHere", "You can't fly here");
		messages.setDefaultValue("youNowIn", "You are now in");
		messages.setDefaultValue("youHave", "You have");
		messages.setDefaultValue("bc", "by");
		messages.setDefaultValue("set", "set");
		messages.setDefaultValue("noItemInHand", "you have no item in hand");
		messages.setDefaultValue("youHaveItem", "you have the item");
		messages.setDefaultValue("become", "get");
		messages.setDefaultValue("noExist", "does not exist.");
		messages.setDefaultValue("theItem", "The Item");
		messages.setDefaultValue("notInGod", "You are now not in God Mode");
		messages.setDefaultValue("inGod", "You are now in God Mode");
		messages.setDefaultValue("cantHealYourself", "You currently can't heal yourself. Due to server settings.");
		messages.setDefaultValue("cantHealSomebody", "You currently can't heal him. Due to server settings.");
		messages.setDefaultValue("invFrom", "You have the inventory of");
		messages.setDefaultValue("invOpenedFrom", "your inventory opened");
		messages.setDefaultValue("cantKickYourself", "you can't kick yourself");
		messages.setDefaultValue("triedToKick", "tried to kick");
		messages.setDefaultValue("youCan", "you can");
		messages.setDefaultValue("cantKick", "did not kick");
		messages.setDefaultValue("youHave", "you have");
		messages.setDefaultValue("kicked", "kicked.");
		messages.setDefaultValue("openedPlayerMenu", "You have opened the §cPlayer §7Menu");
		messages.setDefaultValue("useOtherName", "Please use another name");
		messages.setDefaultValue("playerCantMuted", "The player cannot be muted!");
		messages.setDefaultValue("triedMute", "has tried");
		messages.setDefaultValue("toMute", "to mute.");
		messages.setDefaultValue("alreadyMuted", "The player is already muted!");
		messages.setDefaultValue("wasMuted", "You have been muted!");
		messages.setDefaultValue("muted", "muted!");
		messages.setDefaultValue("wasFrom", "was muted by");
		messages.setDefaultValue("setNight", "you set to night");
		messages.setDefaultValue("reloading", "server is reloading");
		messages.setDefaultValue("reloaded", "Server has been reloaded");
		messages.setDefaultValue("invalidItem", "You don't have a valid item in hand");
		messages.setDefaultValue("youHaveFrom", "You have from");
		messages.setDefaultValue("theRank", "the rank");
		messages.setDefaultValue("becomeTwo", "get");
		messages.setDefaultValue("given", "given");
		messages.setDefaultValue("hesAccount", "his account on");
		messages.setDefaultValue("warpAlreadyExist", "the warp already exists");
		messages.setDefaultValue("warp", "Warp");
		messages.setDefaultValue("was", "was");
		messages.setDefaultValue("setStorm", "You changed the weather to storm");
		messages.setDefaultValue("setSun", "You have changed the weather to Sunny");
		messages.setDefaultValue("cantTeleportToYou", "You can't teleport to yourself");
		messages.setDefaultValue("youHaveTo", "You have teleported to");
		messages.setDefaultValue("teleported", "teleported");
		messages.setDefaultValue("teleportedToYou", "teleported to you");
		messages.setDefaultValue("allTo", "teleported all to");
		messages.setDefaultValue("playersTeleported", "player teleported to you");
		messages.setDefaultValue("youWasTo", "You were teleported to");
		messages.setDefaultValue("teleportedToYouTwo", "teleported to you");
		messages.setDefaultValue("setThunder", "you changed the weather to thunder");
		messages.setDefaultValue("requestFrom", "you have a request from");
		messages.setDefaultValue("useCMD", "Use");
		messages.setDefaultValue("sent", "sent");
		messages.setDefaultValue("openedTrash", "You opened the trash can");
		messages.setDefaultValue("unbanned", "unbanned");
		messages.setDefaultValue("wasUnbanned", "was unbanned");
		messages.setDefaultValue("unmuted", "You have been unmuted!");
		messages.setDefaultValue("unmutedTwo", "unmuted");
		messages.setDefaultValue("playerNotMuted", "The player is not muted");
		messages.setDefaultValue("youWasToTwo", "You have been muted to");
		messages.setDefaultValue("theWarp", "The Warp");
		messages.setDefaultValue("noWarps", "There are no warps");
		messages.setDefaultValue("nowInMaintanence", "The server is now in §cMaintenance §7Mode");
		messages.setDefaultValue("notInMaintanence", "The server is now not in §cMaintenance §7Mode");
		messages.setDefaultValue("theItemWasWith", "The item was created with");
		messages.setDefaultValue("enchanted", "enchanted");
		messages.setDefaultValue("cantEnchantedWith", "The item cannot be enchanted with this enchantment.");
		messages.setDefaultValue("aiNotAvaiable", "A.I will be available again soon");
		messages.setDefaultValue("eventCannotStop", "The event could not be completed successfully");
		messages.setDefaultValue("notTheCreator", "You must be the creator of the event for this to happen-");
		messages.setDefaultValue("eventAlreadyStarted", "There is already an event open.");
		messages.setDefaultValue("creatingEvent", "will be created");
		messages.setDefaultValue("hadOne", "has one");
		messages.setDefaultValue("started", "started");
		messages.setDefaultValue("theOne", "that");
		messages.setDefaultValue("wasCreated", "was created");
		messages.setDefaultValue("deletingEvent", "will be deleted");
		messages.setDefaultValue("wasDeleted", "has been deleted");
		messages.setDefaultValue("wasStopped", "has been stopped");
		messages.setDefaultValue("createdAccountWith", "created an account with");
		messages.setDefaultValue("forTheFirma", "For the company");
		messages.setDefaultValue("wasAccountCreatedWith", "was an account created with");
		messages.setDefaultValue("accountValueNow", "your balance is now");
		messages.setDefaultValue("accountValueNowTwo", "balance is now");
		messages.setDefaultValue("itWas", "There have been");
		messages.setDefaultValue("to", "to");
		messages.setDefaultValue("transfered", "transferred");
		messages.setDefaultValue("itWasFrom", "It was transferred from");
		messages.setDefaultValue("transfer", "transferred");
		messages.setDefaultValue("minLimit", "You can only transfer from");
		messages.setDefaultValue("notEnoughMoney", "Your account doesn't have enough money");
		messages.setDefaultValue("cantPayYourself", "You can't transfer your money to yourself");
		messages.setDefaultValue("forPlay", "For playing you have");
		messages.setDefaultValue("cantBreakBedrock", "I can't break down bedrock");
		messages.setDefaultValue("forWork", "For working you have");
		messages.setDefaultValue("hadBc", "has through");
		messages.setDefaultValue("executed", "executed");
		messages.setDefaultValue("youWasKicked", "you have been kicked");
		messages.setDefaultValue("from", "From");
		messages.setDefaultValue("toWho", "an");
		messages.setDefaultValue("permaBanned", "You have been §permanently §7banned");
		messages.setDefaultValue("givenPresent", "You have been offered a gift");
		messages.setDefaultValue("present", "gift");
		messages.setDefaultValue("gotPresent", "You have been offered a gift");
		messages.setDefaultValue("acceptedPresent", "You have accepted a gift");
		messages.setDefaultValue("accept", "Accept");
		messages.setDefaultValue("messageTooLong", "Message is too long");
		messages.setDefaultValue("signedFrom", "Signed by");
		messages.setDefaultValue("itemSigned", "Item was signed");
		messages.setDefaultValue("onYourAccountBecome", "received on your account");
		messages.setDefaultValue("moneyPrefix", "§a§lBank §8§l- §7");
		// currency in this file is "$", while config.yml defaults to "€". The notice in joining
		// uses the config value.
		messages.setDefaultValue("currency", "$");
		messages.save();
	}	

	/**
	 * Defaults for messages_uk.json. It uses the same keys and the same single save at the end.
	 */
	private static void setupLanguageUK() {
		FileWriter messages = getMessagesUK();
		messages.setDefaultValue("healMsg1", "Вас зцілено");
		messages.setDefaultValue("healMsg2", "Вас було зцілено &e%player.name% &7");
		messages.setDefaultValue("healMsg3", "Вас було зцілено &e%player.name% &7");
		messages.setDefaultValue("feedMsg1", "Вас нагодовано");
		messages.setDefaultValue("feedMsg2", "Вас нагодував &e%player.name% &7fed");
		messages.setDefaultValue("feedMsg3", "Ви були &e%player.name% &7fed");
		messages.setDefaultValue("publicChatClear", "Чат було &7очищено &e%player.name%");
		messages.setDefaultValue("anonymChatClear", "Чат було &e&k%player.name% &7очищено");
		messages.setDefaultValue("maintanence.kickMsg", "Наразі ми перебуваємо на &cMaintenance");
		messages.setDefaultValue("noPerm", "У вас немає дозволів для цього");
		messages.setDefaultValue("noPlayer", "Ви маєте бути гравцем, щоб це зробити");
		messages.setDefaultValue("pleaseUse", "Будь ласка, використовуйте: &c/");
		messages.setDefaultValue("targetIsNotOnline", "Гравець не онлайн");
		messages.setDefaultValue("wordIsBlacklisted", "&7Це слово у чорному списку");
		messages.setDefaultValue("notInAdmin", "Ви не перебуваєте у §cAdminstrations §7Mode");
		messages.setDefaultValue("sudoSuccess", "Гравець виконав команду");
		messages.setDefaultValue("openAdminMenu", "Ви відкрили меню §cAdminstrations §7Menu");
		messages.setDefaultValue("opendAdminMenu", "відкрито меню Адміністрування");
		messages.setDefaultValue("alreadyInAdmin", "ви вже перебуваєте у §cAdminstrations §7Mode");
		messages.setDefaultValue("nowInAdmin", "Ви зараз перебуваєте у §cAdminstrations §7Mode");
		messages.setDefaultValue("joinedAdmin", "приєднався до режиму адміністратора");
		messages.setDefaultValue("notAnyMoreAdmin", "ви не перебуваєте у режимі §cAdminstrations §7Mode");
		messages.setDefaultValue("leftAdmin", "вийшов з режиму адміністратора.");
		messages.setDefaultValue("notRealyAdmin", "ви взагалі не перебуваєте у §cAdminstrations §7Mode");
		messages.setDefaultValue("welcomeBack", "З поверненням");
		messages.setDefaultValue("hopeComeBack", "Сподіваюся, ви повернетеся");
		messages.setDefaultValue("errorMSGCreate", "Виникла помилка при створенні повідомлення");
		messages.setDefaultValue("cantBanned", "Гравця не можна забанити!");
		messages.setDefaultValue("tried", "спробував");
		messages.setDefaultValue("toBan", "бути забаненим.");
		messages.setDefaultValue("reason", "причина");
		messages.setDefaultValue("thePlayer", "гравець");
		messages.setDefaultValue("wasBanned", "було забанено.");
		messages.setDefaultValue("bannedFromNetwork", "було забанено з мережі");
		messages.setDefaultValue("lastActivity", "остання активність");
		messages.setDefaultValue("avaiableEnchants", "Доступні чари");
		messages.setDefaultValue("clearedChat", "очищено чат.");
		messages.setDefaultValue("needToAdmin", "Для цього вам потрібно бути §cAdminstrator §7.");
		messages.setDefaultValue("upToDateVers", "Остання версія");
		messages.setDefaultValue("developer", "Розробник");
		messages.setDefaultValue("premiVers", "Прем'єрна версія");
		messages.setDefaultValue("key", "Ключ");
		messages.setDefaultValue("paid", "Paid");
		messages.setDefaultValue("version", "Версія");
		messages.setDefaultValue("free", "Free");
		messages.setDefaultValue("newestVer", "Остання версія");
		messages.setDefaultValue("uptodate", "Поточна");
		messages.setDefaultValue("premi", "Premi");
		messages.setDefaultValue("craftingOpened", "Ви відкрили крафтову лавку");
		messages.setDefaultValue("setToDay", "Ви встановили день");
		messages.setDefaultValue("enchantingOpened", "Ви відкрили чарівний стіл");
		messages.setDefaultValue("enderchestOpened", "Ви відкрили скриню Ендерчеста");
		messages.setDefaultValue("enderchestFrom", "Ви відкрили скриню EnderChest від");
		messages.setDefaultValue("opened", "відкрито");
		messages.setDefaultValue("yourEnderchest", "ваша скриня відкрита");
		messages.setDefaultValue("noEvent", "наразі не відкрито жодної події");
		messages.setDefaultValue("teleported", "телепортовано");
		messages.setDefaultValue("youWasTo", "вас було перенесено до");
		messages.setDefaultValue("eventFrom", "подія §7від");
		messages.setDefaultValue("cantFlyAM", "Зараз ви не можете літати");
		messages.setDefaultValue("nowFly", "Ви можете летіти зараз");
		messages.setDefaultValue("cantFlyHere", "Ви не можете летіти тут");
		messages.setDefaultValue("youNowIn", "Ви зараз всередині");
		messages.setDefaultValue("youHave", "Ви маєте");
		messages.setDefaultValue("bc", "по");
		messages.setDefaultValue("set", "set");
		messages.setDefaultValue("noItemInHand", "у вас немає товару на руках");
		messages.setDefaultValue("youHaveItem", "у вас є предмет");
		messages.setDefaultValue("become", "отримати");
		messages.setDefaultValue("noExist", "не існує.");
		messages.setDefaultValue("theItem", "Елемент");
		messages.setDefaultValue("notInGod", "Ви більше не перебуваєте в режимі Бога");
		messages.setDefaultValue("inGod", "Ви зараз у режимі Бога");
		messages.setDefaultValue("cantHealYourself", "Наразі ви не можете зцілити себе. Через налаштування сервера.");
		messages.setDefaultValue("cantHealSomebody", "Наразі ви не можете зцілити його. Через налаштування сервера.");
		messages.setDefaultValue("invFrom", "У вас є інвентар");
		messages.setDefaultValue("invOpenedFrom", "ваш інвентар відкрито");
		messages.setDefaultValue("cantKickYourself", "ви не можете штовхати себе");
		messages.setDefaultValue("triedToKick", "ви намагалися вдарити ногою");
		messages.setDefaultValue("youCan", "ви можете");
		messages.setDefaultValue("cantKick", "не вдалось вдарити");
		messages.setDefaultValue("youHave", "ви маєте");
		messages.setDefaultValue("kicked", "вдарив.");
		messages.setDefaultValue("openedPlayerMenu", "Ви відкрили меню §cPlayer §7");
		messages.setDefaultValue("useOtherName", "Будь ласка, використовуйте інше ім'я");
		messages.setDefaultValue("playerCantMuted", "Плеєр не можна вимкнути!");
		messages.setDefaultValue("triedMute", "спробував вимкнути звук");
		messages.setDefaultValue("toMute", "вимкнути звук.");
		messages.setDefaultValue("alreadyMuted", "Плеєр вже вимкнено!");
		messages.setDefaultValue("wasMuted", "Вас було вимкнено!");
		messages.setDefaultValue("muted", "Вимкнено звук!");
		messages.setDefaultValue("wasFrom", "було вимкнено від");
		messages.setDefaultValue("setNight", "ви встановили ніч");
		messages.setDefaultValue("reloading", "сервер перезавантажується");
		messages.setDefaultValue("reloaded", "сервер перезавантажено");
		messages.setDefaultValue("invalidItem", "Ви не маєте в руках дійсного елемента.");
		messages.setDefaultValue("youHaveFrom", "У вас є від");
		messages.setDefaultValue("theRank", "ранг");
		messages.setDefaultValue("becomeTwo", "отримати");
		messages.setDefaultValue("given", "дано");
		messages.setDefaultValue("hesAccount", "його акаунт увімкнено");
		messages.setDefaultValue("warpAlreadyExist", "викривлення вже існує");
		messages.setDefaultValue("warp", "Викривлення");
		messages.setDefaultValue("was", "was");
		messages.setDefaultValue("setStorm", "Ви змінили погоду на шторм");
		messages.setDefaultValue("setSun", "Ви змінили погоду на сонячну");
		messages.setDefaultValue("cantTeleportToYou", "Ви не можете телепортуватися до себе");
		messages.setDefaultValue("youHaveTo", "Ви телепортувалися до");
		messages.setDefaultValue("teleported", "телепортувався");
		messages.setDefaultValue("teleportedToYou", "телепортувався до вас");
		messages.setDefaultValue("allTo", "телепортовано всіх до");
		messages.setDefaultValue("playersTeleported", "гравців телепортовано до вас");
		messages.setDefaultValue("youWasTo", "вас було телепортовано до");
		messages.setDefaultValue("teleportedToYouTwo", "телепортувалися до вас");
		messages.setDefaultValue("setThunder", "ви змінили погоду на грім");
		messages.setDefaultValue("requestFrom", "ви отримали запит від");
		messages.setDefaultValue("useCMD", "використовувати");
		messages.setDefaultValue("sent", "відправлено");
		messages.setDefaultValue("openedTrash", "Ви відкрили кошик");
		messages.setDefaultValue("unbanned", "розблоковано");
		messages.setDefaultValue("wasUnbanned", "було розблоковано");
		messages.setDefaultValue("unmuted", "Вас було вимкнено!");
		messages.setDefaultValue("unmutedTwo", "звук вимкнено");
		messages.setDefaultValue("playerNotMuted", "Плеєр не вимкнено");
		messages.setDefaultValue("youWasToTwo", "Вам було вимкнено звук");
		messages.setDefaultValue("theWarp", "Викривлення");
		messages.setDefaultValue("noWarps", "Викривлень немає");
		messages.setDefaultValue("nowInMaintanence", "Сервер зараз у режимі §cMaintenance §7Mode");
		messages.setDefaultValue("notInMaintanence", "Сервер зараз не перебуває у режимі §cMaintenance §7Mode");
		messages.setDefaultValue("theItemWasWith", "Елемент було створено за допомогою");
		messages.setDefaultValue("enchanted", "зачарований");
		messages.setDefaultValue("cantEnchantedWith", "Предмет не може бути зачарований цим закляттям.");
		messages.setDefaultValue("aiNotAvaiable", "A.I буде знову доступний незабаром");
		messages.setDefaultValue("eventCannotStop", "Подію не вдалося успішно завершити");
		messages.setDefaultValue("notTheCreator", "Ви маєте бути творцем події, щоб це сталося -");
		messages.setDefaultValue("eventAlreadyStarted", "Існує вже відкрита подія.");
		messages.setDefaultValue("creatingEvent", "створюється подія");
		messages.setDefaultValue("hadOne", "має одну");
		messages.setDefaultValue("started", "запущено");
		messages.setDefaultValue("theOne", "той");
		messages.setDefaultValue("wasCreated", "було створено");
		messages.setDefaultValue("deletingEvent", "буде видалено");
		messages.setDefaultValue("wasDeleted", "було видалено");
		messages.setDefaultValue("wasStopped", "було зупинено");
		messages.setDefaultValue("createdAccountWith", "створив акаунт з");
		messages.setDefaultValue("forTheFirma", "для компанії");
		messages.setDefaultValue("wasAccountCreatedWith", "був створений акаунт з");
		messages.setDefaultValue("accountValueNow", "ваш баланс зараз");
		messages.setDefaultValue("accountValueNowTwo", "баланс зараз");
		messages.setDefaultValue("itWas", "було");
		messages.setDefaultValue("to", "до");
		messages.setDefaultValue("transfered", "передано");
		messages.setDefaultValue("itWasFrom", "було передано з");
		messages.setDefaultValue("transfer", "передано");
		messages.setDefaultValue("minLimit", "Можна передавати тільки з");
		messages.setDefaultValue("notEnoughMoney", "На вашому рахунку недостатньо коштів");
		messages.setDefaultValue("cantPayYourself", "Ви не можете переказати гроші собі");
		messages.setDefaultValue("forPlay", "Для гри у вас є");
		messages.setDefaultValue("cantBreakBedrock", "Я не можу розбити скелю");
		messages.setDefaultValue("forWork", "Для роботи ви маєте");
		messages.setDefaultValue("hadBc", "пройшов через");
		messages.setDefaultValue("executed", "виконано");
		messages.setDefaultValue("youWasKicked", "вас вдарили ногою");
		messages.setDefaultValue("from", "від");
		messages.setDefaultValue("toWho", "an");
		messages.setDefaultValue("permaBanned", "Вас було §постійно §7заблоковано");
		messages.setDefaultValue("givenPresent", "Вам було запропоновано подарунок");
		messages.setDefaultValue("present", "подарунок");
		messages.setDefaultValue("gotPresent", "Вам запропоновано подарунок");
		messages.setDefaultValue("acceptedPresent", "Ви прийняли подарунок");
		messages.setDefaultValue("accept", "Прийняти");
		messages.setDefaultValue("messageTooLong", "Повідомлення занадто довге");
		messages.setDefaultValue("signedFrom", "Підписано");
		messages.setDefaultValue("itemSigned", "Елемент підписано");
		messages.setDefaultValue("onYourAccountBecome", "отримано на ваш акаунт");
		messages.setDefaultValue("moneyPrefix", "§a§lBank §8§l- §7");
		messages.setDefaultValue("currency", "$");
		messages.save();
	}	
	
	/**
	 * Defaults for messages_fr.json. It uses the same keys and the same single save.
	 * setupDefaultConfig writes this file second, after the German one.
	 */
	private static void setupLanguageFR() {
		FileWriter messages = getMessagesFR();
		messages.setDefaultValue("healMsg1", "Vous avez été guéri");
		messages.setDefaultValue("healMsg2", "Tu as été guéri par &e%player.name% &7");
		messages.setDefaultValue("healMsg3", "Tu as été guéri par &e%player.name% &7");
		messages.setDefaultValue("feedMsg1", "Tu as été pompé");
		messages.setDefaultValue("feedMsg2", "Tu as été nourri par &e%player.name% &7");
		messages.setDefaultValue("feedMsg3", "Tu as été nourri par &e%player.name% &7");
		messages.setDefaultValue("publicChatClear", "Le chat a été supprimé par &e%player.name% &7geclear");
		messages.setDefaultValue("anonymChatClear", "Le chat a été désactivé par &e&k%player.name% &7gecleart");
		messages.setDefaultValue("maintanence.kickMsg", "Nous sommes actuellement en &cmaintenance");
		messages.setDefaultValue("noPerm", "Vous n'avez pas les droits pour le faire");
		messages.setDefaultValue("noPlayer", "Vous devez être un joueur pour cela");
		messages.setDefaultValue("pleaseUse", "Veuillez utiliser : &c/");
		messages.setDefaultValue("targetIsNotOnline", "Le joueur n'est pas en ligne");
		messages.setDefaultValue("wordIsBlacklisted", "&7Ce mot est sur la liste noire");
		messages.setDefaultValue("notInAdmin", "Vous n'êtes pas en §cAdminstrations §7mode");
		messages.setDefaultValue("sudoSuccess", "Le joueur a exécuté la commande");
		messages.setDefaultValue("openAdminMenu", "Vous avez ouvert le §cAdminstrations §7Menu");
		messages.setDefaultValue("opendAdminMenu", "a ouvert le menu Adminstrations");
		messages.setDefaultValue("alreadyInAdmin", "Vous êtes déjà en §cAdminstrations §7Mode");
		messages.setDefaultValue("nowInAdmin", "Vous êtes maintenant en mode §cAdminstrations §7");
		messages.setDefaultValue("joinedAdmin", "a rejoint le mode Admin");
		messages.setDefaultValue("notAnyMoreAdmin", "Vous n'êtes plus en mode §cAdminstrations §7");
		messages.setDefaultValue("leftAdmin", "a quitté le mode admin");
		messages.setDefaultValue("notRealyAdmin", "Vous n'êtes pas du tout en mode §cAdminstrations §7");
		messages.setDefaultValue("welcomeBack", "Bon retour");
		messages.setDefaultValue("hopeComeBack", "Espérons que vous reviendrez");
		messages.setDefaultValue("errorMSGCreate", "Il y a eu une erreur lors de la création du message");
		messages.setDefaultValue("cantBanned", "Le joueur ne peut pas être banni !");
		messages.setDefaultValue("tried", "a essayé");
		messages.setDefaultValue("toBan", "à bannir");
		messages.setDefaultValue("reason", "raison");
		messages.setDefaultValue("thePlayer", "Le joueur");
		messages.setDefaultValue("wasBanned", "a été banni");
		messages.setDefaultValue("bannedFromNetwork", "a été banni du réseau");
		messages.setDefaultValue("lastActivity", "Dernière activité");
		messages.setDefaultValue("avaiableEnchants", "Enchantements disponibles");
		messages.setDefaultValue("clearedChat", "a nettoyé le chat");
		messages.setDefaultValue("needToAdmin", "Pour cela, tu dois être un §cAdminstrator §7.");
		messages.setDefaultValue("upToDateVers", "Version à jour");
		messages.setDefaultValue("developer", "Developer");
		messages.setDefaultValue("premiVers", "Version Premi");
		messages.setDefaultValue("key", "Key");
		messages.setDefaultValue("paid", "Payé");
		messages.setDefaultValue("version", "Version");
		messages.setDefaultValue("free", "Gratuit");
		messages.setDefaultValue("newestVer", "Dernière version");
		messages.setDefaultValue("uptodate", "Actuel");
		messages.setDefaultValue("premi", "Premi");
		messages.setDefaultValue("craftingOpened", "Vous avez ouvert l'établi");
		messages.setDefaultValue("setToDay", "Tu as réglé sur jour");
		messages.setDefaultValue("enchantingOpened", "Tu as ouvert la table d'enchantement");
		messages.setDefaultValue("enderchestOpened", "Tu as ouvert ton EnderChest");
		messages.setDefaultValue("enderchestFrom", "Tu as ouvert l'EnderChest de");
		messages.setDefaultValue("opened", "ouvert");
		messages.setDefaultValue("yourEnderchest", "ton EnderChest ouvert");
		messages.setDefaultValue("noEvent", "Il n'y a actuellement aucun événement ouvert");
		messages.setDefaultValue("teleported", "téléporté");
		messages.setDefaultValue("youWasTo", "Vous êtes devenu");
		messages.setDefaultValue("eventFrom", "Événement §7de");
		messages.setDefaultValue("cantFlyAM", "Tu ne peux plus voler maintenant");
		messages.setDefaultValue("nowFly", "Vous pouvez voler maintenant");
		messages.setDefaultValue("cantFlyHere", "Vous ne pouvez pas voler ici");
		messages.setDefaultValue("youNowIn", "Tu es maintenant dans le");
		messages.setDefaultValue("youHave", "Tu as");
		messages.setDefaultValue("bc", "par");
		messages.setDefaultValue("set", "mis");
		messages.setDefaultValue("noItemInHand", "Vous n'avez pas d'objet en main");
		messages.setDefaultValue("youHaveItem", "Tu as l'objet");
		messages.setDefaultValue("become", "recevoir");
		messages.setDefaultValue("noExist", "n'existe pas");
		messages.setDefaultValue("theItem", "L'objet");
		messages.setDefaultValue("notInGod", "Vous n'êtes désormais plus en mode Dieu");
		messages.setDefaultValue("inGod", "Vous êtes maintenant en God Mode");
		messages.setDefaultValue("cantHealYourself", "Tu ne peux pas te soigner actuellement. En raison des paramètres du serveur.");
		messages.setDefaultValue("cantHealSomebody", "Tu ne peux pas le guérir actuellement. En raison des paramètres du serveur.");
		messages.setDefaultValue("invFrom", "Tu as l'inventaire de");
		messages.setDefaultValue("invOpenedFrom", "ton inventaire ouvert");
		messages.setDefaultValue("cantKickYourself", "Tu ne peux pas te botter toi-même");
		messages.setDefaultValue("triedToKick", "a essayé de botter");
		messages.setDefaultValue("youCan", "Tu peux");
		messages.setDefaultValue("cantKick", "ne botte pas");
		messages.setDefaultValue("youHave", "Tu as");
		messages.setDefaultValue("kicked", "botté");
		messages.setDefaultValue("openedPlayerMenu", "Vous avez ouvert le §cJoueur §7Menu");
		messages.setDefaultValue("useOtherName", "Veuillez utiliser un autre nom");
		messages.setDefaultValue("playerCantMuted", "Le joueur ne peut pas être muté !");
		messages.setDefaultValue("triedMute", "a essayé");
		messages.setDefaultValue("toMute", "à muter.");
		messages.setDefaultValue("alreadyMuted", "Le joueur est déjà muté !");
		messages.setDefaultValue("wasMuted", "Tu as été muté !");
		messages.setDefaultValue("muted", "muté !");
		messages.setDefaultValue("wasFrom", "a été muté par");
		messages.setDefaultValue("setNight", "Vous avez réglé sur nuit");
		messages.setDefaultValue("reloading", "Le serveur est en train de se recharger");
		messages.setDefaultValue("reloaded", "Le serveur a été rechargé");
		messages.setDefaultValue("invalidItem", "Vous n'avez pas d'objet valide en main");
		messages.setDefaultValue("youHaveFrom", "Tu as de");
		messages.setDefaultValue("theRank", "le rang");
		messages.setDefaultValue("becomeTwo", "obtenir");
		messages.setDefaultValue("given", "donné");
		messages.setDefaultValue("hesAccount", "son compte sur");
		messages.setDefaultValue("warpAlreadyExist", "Le warp existe déjà");
		messages.setDefaultValue("warp", "Warp");
		messages.setDefaultValue("was", "a été");
		messages.setDefaultValue("setStorm", "Vous avez changé le temps en tempête");
		messages.setDefaultValue("setSun", "Vous avez changé le temps en soleil");
		messages.setDefaultValue("cantTeleportToYou", "Tu ne peux pas te téléporter vers toi-même");
		messages.setDefaultValue("youHaveTo", "Tu t'es téléporté à");
		messages.setDefaultValue("teleported", "téléporté");
		messages.setDefaultValue("teleportedToYou", "s'est téléporté vers toi");
		messages.setDefaultValue("allTo", "Tout le monde a été téléporté à");
		messages.setDefaultValue("playersTeleported", "le joueur s'est téléporté chez vous");
		messages.setDefaultValue("youWasTo", "Tu as été téléporté vers");
		messages.setDefaultValue("teleportedToYouTwo", "téléporté vers toi");
		messages.setDefaultValue("setThunder", "Tu as changé le temps en orage");
		messages.setDefaultValue("requestFrom", "Tu as reçu une demande de");
		messages.setDefaultValue("useCMD", "Utiliser");
		messages.setDefaultValue("sent", "envoyé");
		messages.setDefaultValue("openedTrash", "Vous avez ouvert la poubelle");
		messages.setDefaultValue("unbanned", "débanni");
		messages.setDefaultValue("wasUnbanned", "a été banni");
		messages.setDefaultValue("unmuted", "Vous avez été démutualisé !");
		messages.setDefaultValue("unmutedTwo", "démutualisé");
		messages.setDefaultValue("playerNotMuted", "Le joueur n'est pas muté");
		messages.setDefaultValue("youWasToTwo", "Vous êtes devenu");
		messages.setDefaultValue("theWarp", "La distorsion");
		messages.setDefaultValue("noWarps", "Il n'y a pas de warp");
		messages.setDefaultValue("nowInMaintanence", "Le serveur est maintenant en §cModeMaintenance §7");
		messages.setDefaultValue("notInMaintanence", "Le serveur n'est maintenant plus en mode §cMaintenance §7");
		messages.setDefaultValue("theItemWasWith", "L'élément a été créé avec");
		messages.setDefaultValue("enchanted", "enchanté");
		messages.setDefaultValue("cantEnchantedWith", "L'objet ne peut pas être enchanté avec cet enchantement");
		messages.setDefaultValue("aiNotAvaiable", "A.I sera bientôt à nouveau disponible");
		messages.setDefaultValue("eventCannotStop", "L'événement n'a pas pu être terminé avec succès");
		messages.setDefaultValue("notTheCreator", "Vous devez être le créateur de l'événement pour cela-");
		messages.setDefaultValue("eventAlreadyStarted", "Il y a déjà un événement ouvert");
		messages.setDefaultValue("creatingEvent", "sera créé");
		messages.setDefaultValue("hadOne", "a un");
		messages.setDefaultValue("started", "a démarré");
		messages.setDefaultValue("theOne", "Le");
		messages.setDefaultValue("wasCreated", "a été créé");
		messages.setDefaultValue("deletingEvent", "sera supprimé");
		messages.setDefaultValue("wasDeleted", "a été supprimé");
		messages.setDefaultValue("wasStopped", "s'est arrêté");
		messages.setDefaultValue("createdAccountWith", "a créé un compte avec");
		messages.setDefaultValue("forTheFirma", "Pour la société");
		messages.setDefaultValue("wasAccountCreatedWith", "a été créé un compte avec");
		messages.setDefaultValue("accountValueNow", "Votre solde est maintenant de");
		messages.setDefaultValue("accountValueNowTwo", "le solde est maintenant");
		messages.setDefaultValue("itWas", "Il y a eu");
		messages.setDefaultValue("to", "à");
		messages.setDefaultValue("transfered", "transféré");
		messages.setDefaultValue("itWasFrom", "Il a été transféré par");
		messages.setDefaultValue("transfer", "transféré");
		messages.setDefaultValue("minLimit", "Vous ne pouvez pas dépasser");
		messages.setDefaultValue("notEnoughMoney", "Ton compte n'a pas assez d'argent");
		messages.setDefaultValue("cantPayYourself", "Tu ne peux pas transférer ton argent à toi-même");
		messages.setDefaultValue("forPlay", "Pour jouer, tu as");
		messages.setDefaultValue("cantBreakBedrock", "Je ne peux pas démonter un bedrock");
		messages.setDefaultValue("forWork", "Pour travailler, tu as");
		messages.setDefaultValue("hadBc", "est passé par");
		messages.setDefaultValue("executed", "exécuté");
		messages.setDefaultValue("youWasKicked", "Tu as été kické");
		messages.setDefaultValue("from", "De");
		messages.setDefaultValue("toWho", "à");
		messages.setDefaultValue("permaBanned", "Vous avez été §cpermanent §7banni");
		messages.setDefaultValue("givenPresent", "Tu as offert un cadeau");
		messages.setDefaultValue("present", "cadeau");
		messages.setDefaultValue("gotPresent", "-Tu t'es vu offrir un cadeau");
		messages.setDefaultValue("acceptedPresent", "Vous avez accepté un cadeau");
		messages.setDefaultValue("accept", "Accepter");
		messages.setDefaultValue("messageTooLong", "Le message est trop long");
		messages.setDefaultValue("signedFrom", "Signé par");
		messages.setDefaultValue("itemSigned", "L'élément a été signé");
		messages.setDefaultValue("onYourAccountBecome", "reçu sur votre compte");
		messages.setDefaultValue("moneyPrefix", "§a§lBank §8§l- §7");
		messages.setDefaultValue("currency", "$");
		messages.save();			
	}	
	
	/**
	 * Disconnects the player with a three-line screen built from the youWasKicked, reason and from
	 * fragments, then reports the kick. The kick comes first, so the report and its webhook post
	 * follow after the player is gone. With reason "spam" and admin "Mod", the screen reads
	 * "§7<youWasKicked>.\n§e<reason>: §7spam\n§e<from>: §7Mod§c".
	 */
	public static void kickPlayer(CommandSender admin, Player player, String reason) {
		player.kickPlayer("§7" + getLanguageText("youWasKicked", false) + ".\n"
				+ "§e" + getLanguageText("reason", false) + ": §7" + reason + "\n"
				+ "§e" + getLanguageText("from", false) + ": §7" + admin.getName() + "§c");
		// The admin report mixes fixed German text with translated labels. giveAdminMSG sends it
		// to in-game admins and to the log webhook.
		giveAdminMSG("§e" + player.getName() + " §7wurde vom Netzwerk gekickt.\n"
				+ "§e" + getLanguageText("reason", false) + ": §7" + reason + "\n"
				+ "§e" + getLanguageText("from", false) + ": §7" + admin.getName());
	}
	
	/**
	 * Only disconnects the player with the permaBanned screen. No ban is stored and no admin
	 * notice is sent here. The admin is passed as a plain name string, unlike kickPlayer, which
	 * takes a CommandSender.
	 */
	public static void banPlayer(String admin, Player player, String reason) {
		player.kickPlayer("§7" + getLanguageText("permaBanned", false) + ".\n"
				+ "§e" + getLanguageText("reason", false) + ": §7" + reason + "\n"
				+ "§e" + getLanguageText("from", false) + ": §7" + admin + "§c");
	}
	
	/**
	 * Records the offer and informs both sides. The item is stored under the receiver and is not
	 * taken from the sender's inventory here. The type and amount print as, for example,
	 * "DIAMONDx3" for three diamonds, and the receiver is told to run /acceptGift to collect it.
	 */
	public static void giftPlayer(Player sender, Player getter, ItemStack gift) {
		// put replaces any earlier pending offer for the same receiver, so only the latest gift
		// can be accepted.
		Core.gift.put(getter, gift);
		sender.sendMessage(getPrefix() + getLanguageText("givenPresent", false) + ".");
		sender.sendMessage("\n§7: "+gift.getType().toString().toUpperCase()+"x" + gift.getAmount() + "\n"
				+ "§7" + getLanguageText("toWho", false) + ": §e" + getter.getName());
		getter.sendMessage(getPrefix() + getLanguageText("gotPresent", false) + ".");
		getter.sendMessage(getPrefix() + getLanguageText("present", false) + ": "+gift.getType().toString().toUpperCase()+"x" + gift.getAmount() + "\n"
				+ getLanguageText("from", false) + ": §e" + sender.getName()+"\n"
				+ getLanguageText("accept", false) + ": §e" + "/acceptGift");
	}
	
	/**
	 * Does nothing, not even a message, when the player has no pending gift.
	 */
	public static void acceptGift(Player sender) {
		if(gift.containsKey(sender)) {
			// remove returns the stored item and clears the entry in one step, so a second accept
			// finds nothing and the item is handed out once.
			sender.getInventory().addItem(gift.remove(sender));
			sender.sendMessage(getPrefix() + getLanguageText("acceptedPresent", false));
		}
	}
	
	/**
	 * Replaces the held item's lore with a signature line and an optional text of at most 47
	 * characters. The text is built by putting a space before each argument, so args
	 * ["nice","sword"] give " nice sword", length 11. With no arguments the text is empty and only
	 * the signature line is added. An empty hand or AIR gets the invalidItem message.
	 */
	public static void signItem(Player player, String[] args) {
		if(player.getItemInHand() != null && player.getItemInHand().getType() != Material.AIR) {
			ArrayList<String> lore = new ArrayList<>();
			String msg = "";
			for (int i = 0; i < args.length; i++) {
				msg = msg+" "+args[i];
			}
			
			// The length includes the leading spaces. Text of 48 or more characters is refused
			// before anything on the item changes.
			if(msg.length() >= 48) {
				player.sendMessage(getPrefix() + getLanguageText("messageTooLong", false));
				return;
			}
			
			// Any earlier lore on the item is discarded, because the meta receives this new list
			// as a whole.
			lore.add("\n");
			lore.add("§c§l" + getLanguageText("signedFrom", false) + " §e§l" + player.getName());
			if(msg.length() != 0) {lore.add("§7" + msg);}
			ItemStack item = player.getItemInHand();
			ItemMeta meta = item.getItemMeta();
			meta.setLore(lore);
			// getItemMeta hands back a copy, so the changed meta takes effect only once it is set
			// back on the held item.
			player.getItemInHand().setItemMeta(meta);
			player.sendMessage(getPrefix() + getLanguageText("itemSigned", false) + ".");
		}else {
			player.sendMessage(getPrefix() + getLanguageText("invalidItem", false));
		}
	}
	
	/**
	 * Runs the join steps in order: the broadcast join message, hiding vanished players, seeding
	 * the last-message entry, the admin-mode reminder, the start-money account, the operator
	 * version check, and finally tracking in onlinePlayers. Each config.yml read goes through a
	 * new handle.
	 */
	public static void joining(Player player) {
		if(getConfig().getBoolean("allowJoinMessage")) {
			// The configured text is colour-converted first, then the name is inserted. "&7[&a+&7]
			// &7%player.name%" for Player1 becomes "§7[§a+§7] §7Player1".
			Bukkit.broadcastMessage(convertPlayerString(convertString(getConfig().getString("customJoinMessage")), player));
		}
		// Hide vanished players from the joining player unless they may see them
		for (Player all : getInVanish()) {
			// The permission is tested inside the loop. A player with vanish.see skips every hide;
			// otherwise each vanished player is hidden from the newcomer only, not the newcomer
			// from them.
			if(!player.hasPermission(getPerm("vanish.see"))) {
				player.hidePlayer(all);
			}
		}
		
		FileWriter msgRecent = getMsgRecent();
		// Seeds lastmsg.<name> with the player's own name, so a reply target exists before any
		// message is sent. setLastMSG later overwrites it with setValue.
		msgRecent.setDefaultValue("lastmsg." + player.getName(), player.getName());
		msgRecent.save();
		
		// The reminder uses getLanguageText with the prefix, so the line carries both the ADMIN
		// tag and the configured prefix.
		if(getAdminLog().contains(player.getName())) {
			player.sendMessage("§c§lADMIN §8§l> §7" + getLanguageText("notInAdmin", true));
		}
		
		// With mysql.enable, the balance lives in the database keyed by the UUID string. A player
		// with no row gets startMoney (1000 by default) and a notice. An SQLException is printed,
		// and the rest of the join continues.
		if(getConfig().getBoolean("mysql.enable")) {
			try {
				if(!CoinData.isInDatabase(player.getUniqueId().toString())) {
					CoinData.setCoins(player.getUniqueId().toString(), getConfig().getInt("startMoney"));
					player.sendMessage(convertString(getConfig().getString("moneyPrefix")+getLanguageText("youHave", false)+" "+getConfig().getInt("startMoney") + getConfig().getString("currency") + " " + getLanguageText("onYourAccountBecome", false) + "."));
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}else {
			// File-based accounts are keyed "<uuid>.money". Both branches run only when that key
			// is missing, and both create the bank and send the same notice. hasConnection is
			// evaluated only when the key is absent, and it needs the mysql field to be set.
			if(!Economy.getMoney().valueExist(player.getUniqueId()+".money") && !mysql.hasConnection()){
				Economy.createBank(player);
				player.sendMessage(convertString(getConfig().getString("moneyPrefix")+getLanguageText("youHave", false)+" "+getConfig().getInt("startMoney") + getConfig().getString("currency") + " " + getLanguageText("onYourAccountBecome", false) + "."));
			}else if(!Economy.getMoney().valueExist(player.getUniqueId()+".money")) {
				Economy.createBank(player);
				player.sendMessage(convertString(getConfig().getString("moneyPrefix")+getLanguageText("youHave", false)+" "+getConfig().getInt("startMoney") + getConfig().getString("currency") + " " + getLanguageText("onYourAccountBecome", false) + "."));
			}
		}
		
		// Operators trigger a version check on every join. Any network or parse error lands in the
		// catch below and is only printed, so the join goes on.
		try {
			if(player.isOp()) {
				// Versions are doubles compared exactly. An empty remote body makes checkVersion
				// return the local version, which counts as up to date.
				if(Core.checkVersion() != Main.getVersion()) {
					// The premium comparison runs only when the free version line already differs
					// from the local version.
					if(PREMI) {
						// A premium install counts as current when the remote premium version
						// equals the local one or sits exactly 0.5 below it. Remote 2.0 with local
						// 2.5 passes; remote 2.0 with local 3.0 does not.
						if(Core.checkPremiVersion()+0.5 == Main.getVersion() || Core.checkPremiVersion() == Main.getVersion()) {
							//Version is UpToDate
						}else {
							// An outdated premium install shows the operator the premium address
							// from checkPremiLink and the free download page, then logs the state
							// to the webhook.
							player.sendMessage(getPrefix() + "Premi: §e" + Core.checkPremiLink());
							player.sendMessage(getPrefix() + "Free: §e" + "https://www.spigotmc.org/resources/lessentials.100797/");
							
							Core.logDiscord("LEssentials", "Premium Version is outdatet");
						}
					}else {
						// A free install with a differing version shows the operator the download
						// page and logs the state.
						player.sendMessage(getPrefix() + "https://www.spigotmc.org/resources/lessentials.100797/");
						Core.logDiscord("LEssentials", "Version is outdatet");
					}
				}else {
					// When the versions match, only a status note goes to the log webhook; the
					// operator sees nothing.
					Core.logDiscord("LEssentials", "Plugin is uptodate");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Adds the player to the list behind getPlayers and getPlayer. removePlayer is the
		// matching removal.
		addPlayer(player);
	}
	
	/**
	 * Builds the runtime setup in a fixed order: language test keys, license and blacklist
	 * defaults, config.yml defaults and permission entries, command executors, listeners, the
	 * MySQL object, file saves, GUI setups, material groups, two webhook notes, the full language
	 * defaults, and finally the salary task. Commands and their permission entries are registered
	 * together.
	 */
	private static void setupDefaultConfig() {
		// Stored before any config is touched, so it holds the server's own player limit at
		// startup.
		defaultMaxPlayers = Bukkit.getMaxPlayers();
		
		System.out.println("Setting up default Config");
		//LANUAGES
		FileWriter messagesDE = getMessagesDE();
		// Each language file receives a message.test entry and is saved here. The full key sets
		// are written only at the end of setup.
		messagesDE.setDefaultValue("message.test", "Das ist ein Test");
		messagesDE.save();
		
		FileWriter messagesUS = getMessagesUS();
		messagesUS.setDefaultValue("message.test", "Das ist ein Test");
		messagesUS.save();
		
		FileWriter messagesUK = getMessagesUK();
		messagesUK.setDefaultValue("message.test", "Das ist ein Test");
		messagesUK.save();
		
		FileWriter messagesFR = getMessagesFR();
		messagesFR.setDefaultValue("message.test", "Das ist ein Test");
		messagesFR.save();
		
		
		// The license file starts as "unpaid". It is saved at the end of setup through
		// license.save().
		FileWriter license = getKey();
		// Only the default is set here. It reaches the file through license.save() at the end of
		// setup.
		license.setDefaultValue("license", "unpaid");
		FileWriter config = getConfig();
		FileWriter blacklist = getBlacklistWords();
		
		
		// Three word lists are defined: blacklist.message, blacklist.sudo and blacklist.cmds. This
		// method only writes their defaults and saves the file straight away.
		blacklist.setDefaultValue("blacklist.message", Arrays.asList("hure", "hurensohn"));
		blacklist.setDefaultValue("blacklist.sudo", Arrays.asList("sudo", "lp", "luckperms", "op"));
		blacklist.setDefaultValue("blacklist.cmds", Arrays.asList("bukkit:help", "bukkit:?", "?", "pl", "about", "version", "ver", "plugins", "bukkit:?", "bukkit:pl","bukkit:about", "bukkit:version", "bukkit:ver", "bukkit:plugins", "minecraft:pl", "minecraft:plugins", "minecraft:about", "minecraft:version", "minecraft:ver"));
		blacklist.save();
		
		Main main = Main.getInstance();

		//CONFIG.YML
		config.setDefaultValue("prefix", "&6LEssentials &8> &7");
		// setupPerms saves config.yml on every call, here through this local handle. setupCommands
		// instead works through a fresh getConfig() handle.
		config.setDefaultValue("maintenance.enabled", false);
		setupPerms("maintenance.join", config);
		config.setDefaultValue("allowJoinMessage", true);
		config.setDefaultValue("allowLeaveMessage", true);
		config.setDefaultValue("customJoinMessage", "&7[&a+&7] &7%player.name%");
		config.setDefaultValue("customLeaveMessage", "&7[&c-&7] &7%player.name%");
		config.setDefaultValue("allowReloadMessage", true);
		config.setDefaultValue("msgPrefix", "&c&lMSG &7- &a&l");
		// startMoney feeds both account branches in joining. The moneyPrefix and currency set here
		// are the ones used in its start-money notice.
		config.setDefaultValue("startMoney", 1000);
		config.setDefaultValue("moneyPrefix", "§a§lBank §8§l- §7");
		config.setDefaultValue("currency", "€");
		// The mysql.* values are read back near the end of this method to build the MySQL object,
		// so a change takes effect at the next setup.
		config.setDefaultValue("mysql.enable", false);
		config.setDefaultValue("mysql.user", "root");
		config.setDefaultValue("mysql.port", 3306);
		config.setDefaultValue("mysql.host", "localhost");
		config.setDefaultValue("mysql.database", "lessentials");
		config.setDefaultValue("mysql.password", "admin123");
		config.setDefaultValue("mysql.useSSL", false);
		
		// logDiscord and broadcastDiscord read these keys on every call. With enableWebhook false,
		// neither opens a connection, so the placeholder URLs are not used.
		config.setDefaultValue("discord.enableWebhook", false);
		config.setDefaultValue("discord.logWebhook", "Your webhook URL here");
		config.setDefaultValue("discord.broadcastWebhook", "Your webhook URL here");
		config.setDefaultValue("ai.endpoint", "https://api.openai.com/v1/chat/completions");
		config.setDefaultValue("ai.key", "Your API key here");
		// checkVersion reads this key and parses the first line found at that address as a version
		// number.
		config.setDefaultValue("versionCheck", "https://pastebin.com/raw/LGPUbn9H");
		
		
		// language.selected picks the file getLanguageText reads; "de" gives messages_de.json.
		config.setDefaultValue("language.selected", "de");
		// When language.types is absent, it is written with setValue. When present,
		// setDefaultValue is called with the same list.
		if(!config.valueExist("language.types")) {
			config.setValue("language.types", "de,us,uk,fr");
		}else {
			config.setDefaultValue("language.types", "de,us,uk,fr");
		}
		
		//GAMEMODE
		setupCommands("gamemode", new Gamemode(), main);
		setupPerms("gamemode.use", config);
		setupPerms("gamemode.self", config);
		setupPerms("gamemode.others", config);
		setupPerms("gamemode.survival", config);
		setupPerms("gamemode.creative", config);
		setupPerms("gamemode.adventure", config);
		setupPerms("gamemode.spectator", config);
		//FLY
		setupCommands("fly", new Fly(), main);
		setupPerms("fly.use", config);
		setupPerms("fly.others", config);
		//VANISH
		setupCommands("vanish", new Vanish(), main);
		// The alias v is bound directly, with its own Vanish instance and no permission entry of
		// its own.
		main.getCommand("v").setExecutor(new Vanish());
		setupPerms("vanish.see", config);
		setupPerms("vanish.use", config);
		//Teleport
		setupCommands("tp", new Teleport(), main);
		setupPerms("tp.use", config);
		//SPAWN-Mob
		setupCommands("spawnmob", new SpawnMob(), main);
		setupPerms("spawnmob.use", config);
		
		//ENDERCHEST
		setupCommands("enderchest", new EnderChest(), main);
		// ec is bound the same way, with its own EnderChest instance and no permission entry.
		main.getCommand("ec").setExecutor(new EnderChest());
		
		//KICK
		setupCommands("kick", new Kick(), main);
		setupPerms("kick.use", config);
		
		setupPerms("enderchest.use", config);
		setupPerms("enderchest.others", config);
		
		setupCommands("day", new Day(), main);
		setupPerms("day.use", config);
		
		setupCommands("night", new Night(), main);
		setupPerms("night.use", config);
		
		setupCommands("sun", new Sun(), main);
		setupPerms("sun.use", config);
		
		setupCommands("storm", new Storm(), main);
		setupPerms("storm.use", config);
		
		// Registered through setupCommands, so it still gets a permissions.helloworld entry even
		// though no finer nodes follow.
		setupCommands("helloworld", new HelloWorld(), main);
		
		setupCommands("thunder", new Thunder(), main);
		setupPerms("thunder.use", config);
		
		setupCommands("msg", new Message(), main);
		setupPerms("msg.use", config);
		
		setupCommands("reload", new Reload(), main);
		setupPerms("reload.use", config);
		
		setupCommands("sudo", new Sudo(), main);
		setupPerms("sudo.use", config);
		

		// rl gets its own Reload instance and its own permissions.rl entry, separate from reload.
		setupCommands("rl", new Reload(), main);
		setupCommands("money", new Money(), main);
		setupPerms("money.use", config);
		setupCommands("setmoney", new SetMoney(), main);
		setupPerms("setmoney.use", config);
		setupCommands("pay", new Pay(), main);
		setupPerms("pay.use", config);
		setupCommands("status", new CheckStatus(), main);
		setupPerms("status.use", config);
		setupCommands("bank", new Bank(), main);
		setupPerms("bank.use", config);
		setupCommands("tpall", new TeleportAll(), main);
		setupPerms("tpall.use", config);
		setupCommands("heal", new Heal(), main);
		setupPerms("heal.use", config);
		setupPerms("heal.others", config);
		setupCommands("chatclear", new ChatClear(), main);
		setupPerms("chatclear.use", config);
		setupPerms("chatclear.admin", config);
		setupCommands("feed", new Feed(), main);
		setupPerms("feed.use", config);
		setupPerms("feed.others", config);
		setupCommands("help", new Help(), main);
		setupPerms("help.use", config);
		setupCommands("tphere", new TeleportHere(), main);
		setupPerms("tphere.use", config);
		setupCommands("admin", new Admin(), main);
		setupPerms("admin.use", config);
		setupCommands("setgroup", new SetGroup(), main);
		setupPerms("setgroup.use", config);
		setupCommands("event", new Event(), main);
		setupPerms("event.use", config);
		setupCommands("give", new Give(), main);
		setupPerms("give.use", config);
		setupCommands("gift", new Gift(), main);
		setupPerms("gift.use", config);
		setupCommands("sign", new Sign(), main);
		setupPerms("sign.use", config);
		setupCommands("rename", new Rename(), main);
		setupPerms("rename.use", config);
		setupCommands("tpa", new TPA(), main);
		setupCommands("tpaccept", new TPAccept(), main);
		// Four names point to four separate AdminMenu instances, and each gets its own permission
		// entry from setupCommands.
		setupCommands("adminmenu", new AdminMenu(), main);
		setupCommands("adminm", new AdminMenu(), main);
		setupCommands("amenu", new AdminMenu(), main);
		setupCommands("am", new AdminMenu(), main);
		setupCommands("acceptGift", new AcceptGift(), main);
		setupPerms("gift.accept", config);
		setupCommands("warp", new Warp(), main);
		setupPerms("warp.use", config);
		setupCommands("setwarp", new SetWarp(), main);
		setupCommands("broadcast", new Broadcast(), main);
		setupPerms("broadcast.use", config);
		setupCommands("adminchat", new AdminChat(), main);
		setupCommands("teamchat", new TeamChat(), main);
		setupPerms("teamchat.use", config);
		setupPerms("teamchat.see", config);
		setupCommands("warps", new Warps(), main);
		setupCommands("mute", new Mute(), main);
		setupPerms("mute.use", config);
		setupPerms("mute.bypass", config);
		setupCommands("unmute", new UnMute(), main);
		setupCommands("ban", new Ban(), main);
		setupPerms("ban.use", config);
		setupPerms("ban.bypass", config);
		setupCommands("unban", new UnBan(), main);
		setupPerms("unban.use", config);
		setupCommands("maintenance", new Wartung(), main);
		setupPerms("maintenance.use", config);
		setupPerms("bank.create", config);
		setupCommands("pmenu", new Menu(), main);
		setupCommands("plotmenu", new Menu(), main);
		setupCommands("pm", new Menu(), main);
		setupPerms("menu.use", config);
		setupPerms("kick.bypass", config);
		setupCommands("afk", new AFK(), main);
		setupPerms("afk.use", config);
		setupCommands("invsee", new Invsee(), main);
		setupPerms("invsee.use", config);
		setupPerms("invsee.others", config);
		setupCommands("god", new God(), main);
		setupPerms("god.use", config);
		setupCommands("cenchant", new CEnchant(), main);
		setupPerms("cenchant.use", config);
		setupCommands("trash", new Trash(), main);
		setupPerms("trash.use", config);
		setupCommands("craft", new Craft(), main);
		setupPerms("craft.use", config);
		setupCommands("enchant", new Enchant(), main);
		setupPerms("enchant.use", config);
		setupCommands("spawn", new Spawn(), main);
		setupPerms("spawn.use", config);
		setupCommands("ai", new AI(), main);
		setupPerms("ai.use", config);
		
		setupPerms("chat.link", config);
		
		
		
		
		
		// These bindings bypass setupCommands, so cc, gm and washere get no permission entry and
		// no console line.
		main.getCommand("cc").setExecutor(new ChatClear());
		main.getCommand("gm").setExecutor(new Gamemode());
		
		main.getCommand("washere").setExecutor(new WasHere());
		
		// setValue rewrites this entry on every setup.
		config.setValue("created-by", "ExampleAuthor aka. ExampleAuthor");
		
		setupPerms("chatcolor", config);

		
		//NOFLY CONFIG
		FileWriter noFlyWorldConfig = getNoFlyWorldConfig();
		// The no-fly world list gets its default here and is saved further down through
		// noFlyWorldConfig.save().
		noFlyWorldConfig.setDefaultValue("worlds", Arrays.asList("test1", "test2"));
		
		
		
		//SETUP EVENT LISTENER
		setupListener(new JoinListener(), main);
		setupListener(new QuitListener(), main);
		setupListener(new MoveListener(), main);
		setupListener(new ChatListener(), main);
		setupListener(new ServerListPing(), main);
		setupListener(new InventoryClick(), main);
		setupListener(new BreakBlock(), main);
		setupListener(new BlockInteract(), main);
		
		
		// Built from the local config handle after its defaults are in place, so an untouched
		// config yields the default host, port 3306 and database name.
		mysql = new MySQL(config.getString("mysql.host"), config.getString("mysql.database"), config.getInt("mysql.port"), config.getString("mysql.user"), config.getString("mysql.password"), config.getBoolean("mysql.useSSL"));
		
		System.out.println("Config setup finished.");
		// The saves for msg.yml, config.yml and blacklist.yml run through fresh handles. The
		// no-fly file and license.yml are saved through the handles held above, and the license
		// default is persisted only here.
		getMsgRecent().save();
		getConfig().save();
		noFlyWorldConfig.save();
		getBlacklistWords().save();
		license.save();
		System.out.println("Config saved.");
		
		// The GUI classes are set up only after the config files have been saved.
		AdminGui.setup();
		ReloadGUI.setup();
		WhitelistGUI.setup();
		PlotGui.setup();
		UserGui.setup();
		UserSelection.setup();
		
		// Fills the material groups declared above: stone and cobblestone, eight ore kinds and two
		// log kinds.
		stone.add(Material.STONE);
		stone.add(Material.COBBLESTONE);
		
		ores.add(Material.COAL_ORE);
		ores.add(Material.DIAMOND_ORE);
		ores.add(Material.EMERALD_ORE);
		ores.add(Material.GOLD_ORE);
		ores.add(Material.IRON_ORE);
		ores.add(Material.LAPIS_ORE);
		ores.add(Material.QUARTZ_ORE);
		ores.add(Material.REDSTONE_ORE);
		
		logs.add(Material.LOG);
		logs.add(Material.LOG_2);
		
		
		// Each webhook note is wrapped separately. A failed post is printed, and setup continues.
		try {
			logDiscord("LEssentials", "Finished loading");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			logDiscord("LEssentials", "Loading Languages");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		
		// The full language defaults are written after commands and listeners exist. Until then,
		// getLanguageText sees only the message.test entries.
		setupLanguageDE();
		setupLanguageFR();
		setupLanguageUK();
		setupLanguageUS();
		// 30*60 = 1800 seconds between salary runs; sallary converts this into ticks.
		sallary(new Time(), 30*60);
		
		
		
	}
	
	/**
	 * Schedules time.run on the main server thread, first at tick 0 and then every delaySeconds*20
	 * ticks. At the nominal 20 ticks per second, 1800 seconds gives 36000 ticks. The task id is
	 * not kept, so the task repeats until Bukkit cancels the plugin's tasks, and each call adds
	 * another task.
	 */
	public static void sallary(Time time, long delaySeconds) {
		// The lambda calls run on the same Time object each period. setupDefaultConfig creates
		// that object once.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), () ->time.run(), 0, delaySeconds*20);
	}
	
	/**
	 * The command must be declared in the plugin descriptor. getCommand returns null for unknown
	 * names, and setExecutor would then throw. The permission entry is added through a fresh
	 * config handle, which setupPerms saves right away.
	 */
	private static void setupCommands(String command, CommandExecutor executor, Main main) {
		main.getCommand(command).setExecutor(executor);
		System.out.println("Command /" +command + " added.");
		setupPerms(command, getConfig());
	}
	
	public static void setWartung(boolean mode) {
		// The value is stored under maintenance.enabled and saved immediately. isWartung reads the
		// same key.
		FileWriter config = getConfig();
		config.setValue("maintenance.enabled", mode);
		config.save();
		System.out.println("Wartung " + mode);
	}
	
	public static boolean isWartung() {
		return getConfig().getBoolean("maintenance.enabled");
	}
	
	/**
	 * Registers the listener under this plugin. Bukkit then routes matching events to its handler
	 * methods.
	 */
	private static void setupListener(Listener listener, Plugin plugin) {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(listener, plugin);
	}
	
	/**
	 * Adds permissions.<command> with the value lessentials.<command> only when the key is
	 * missing, so a node an admin has changed is kept. For example, "fly.use" gives
	 * permissions.fly.use = lessentials.fly.use. In both cases the handle is saved, so every call
	 * writes the file.
	 */
	private static void setupPerms(String command, FileWriter config) {
		if(config.valueExist("permissions."+command)) {
			System.out.println("Permission was changed or already registered");
		}else {
			config.setDefaultValue("permissions."+command, "lessentials."+command);
			System.out.println("Permission lessentials."+command+" added.");
		}
		config.save();
	}
	
	/**
	 * replaceAll treats "&" as a plain character, so every ampersand becomes §, including ones
	 * meant as text: "&6A & B" gives "§6A § B". The label must not be null.
	 */
	public static String convertString(String label) {
		return label.replaceAll("&", "§");
	}
	
	/**
	 * Replaces the placeholder with the player's name. The pattern is a regular expression, in
	 * which the dot matches any single character.
	 */
	public static String convertPlayerString(String label, Player player) {
		return label.replaceAll("%player.name%", player.getName());
	}
	
	/**
	 * Reads the prefix from config.yml on every call and colour-converts it, so "&6LEssentials &8>
	 * &7" becomes "§6LEssentials §8> §7".
	 */
	public static String getPrefix() {
		return convertString(getConfig().getString("prefix"));
	}
	
	/**
	 * Returns the node stored under permissions.<command>. For example, "vanish.see" gives
	 * "lessentials.vanish.see" unless an admin changed it.
	 */
	public static String getPerm(String command) {
		return getConfig().getString("permissions."+command);
	}
	
	/**
	 * Shows the same formatted line to both players and records each as the other's last partner.
	 * It then copies the exchange to every online player whose name is in adminLog. Nothing is
	 * sent if either player is null.
	 */
	public static void sendMSG(Player sender, Player target, String message) {
		if(sender == null || target == null) return;
		
		// The player's & codes are converted in this chat line, but the admin copy below keeps the
		// raw message text.
		sender.sendMessage(convertString(getConfig().getString("msgPrefix")) + " §e§l"+sender.getName()+" §7§l-> §b§l" + target.getName()+ "§7" +message.replaceAll("&", "§"));
		target.sendMessage(convertString(getConfig().getString("msgPrefix")) + " §e§l"+sender.getName()+" §7§l-> §b§l" + target.getName()+ "§7" +message.replaceAll("&", "§"));
		setLastMSG(sender, target);
		
		for (Player all : Bukkit.getOnlinePlayers()) {
			if(adminLog.contains(all.getName())) {
				all.sendMessage("§c§lAdmin §8§l> §a" + sender.getName() + " §7schreibt zu §c" + target.getName() + " §7'§e"+message+"§7'");
			}
		}
	}
	
	/**
	 * Reads only the first line from the versionCheck address and parses it as a double, so "2.5"
	 * gives 2.5. An empty body returns the local version, so callers see no difference. Text that
	 * is not a number throws NumberFormatException to the caller.
	 */
	public static double checkVersion() throws IOException {
		URL webpage = new URL(getConfig().getString("versionCheck"));
		URLConnection conn = webpage.openConnection();
		
		InputStreamReader reader = new InputStreamReader(conn.getInputStream());
		BufferedReader buffer = new BufferedReader(reader);
		
			String line = buffer.readLine();
			buffer.close();
			if(line != null) {
				return Double.parseDouble(line);
			}
		
		return Main.getVersion();
	}
	
	/**
	 * Returns the first line from the fixed address unchanged, or a fixed contact text when the
	 * body is empty.
	 */
	public static String checkPremiLink() throws IOException {
		URL webpage = new URL("https://pastebin.com/raw/wZqpUjBr");
		URLConnection conn = webpage.openConnection();
		
		InputStreamReader reader = new InputStreamReader(conn.getInputStream());
		BufferedReader buffer = new BufferedReader(reader);
		
		String line = buffer.readLine();
		buffer.close();
		if(line != null) {
			return line;
		}
	
		return "error contact ExampleAuthor#0000";
	}

	/**
	 * Downloads the license list and returns every line in order. An empty body gives an empty
	 * list.
	 */
	public static List<String> checkLicenses() throws IOException {
	    URL webpage = null;
	    URLConnection conn = null;
	    webpage = new URL("https://pastebin.com/raw/wrKHTPNu");
	    conn = webpage.openConnection();
	    
	    InputStreamReader reader = new InputStreamReader(conn.getInputStream());
	    BufferedReader buffer = new BufferedReader(reader);
	    
	    List<String> lines = new ArrayList<>();
	    String line;
	    
	    while ((line = buffer.readLine()) != null) {
	        lines.add(line);
	    }
	    
	    if (lines != null) {
	        return lines;
	    }
	    
	    List<String> linesError = new ArrayList<>();
	    linesError.add("error contact ExampleAuthor#0000");
	    return linesError;
	}
	
	/**
	 * Looks for the line whose IP part, with spaces removed, equals the server IP, ignoring case.
	 * Each line has the form "<ip>:<key>". The first matching line decides: if its key equals the
	 * license value in license.yml, PREMI is set true and true is returned; otherwise PREMI is set
	 * false and false is returned. With no matching line, the result is false and PREMI keeps its
	 * value.
	 */
	public static boolean isPaid() throws IOException {
		FileWriter license = getKey();
		
		try {
			// Both the loop test and the element read call checkLicenses, so the list is
			// downloaded again on every step.
			for (int i = 0; i < checkLicenses().size(); i++) {
				String notFormated = checkLicenses().get(i);
				String[] formated = notFormated.split(":");

				// split(":") cuts at every colon. Only parts 0 and 1 are read, so text after a
				// second colon is ignored.
				String IP = formated[0];
				String FormatedIP = IP.replaceAll(" ", "");
				// The key keeps its spaces, so " abc" would not equal "abc".
				String key = formated[1];
				
				// Case is ignored only for the IP; the key comparison is exact.
				if(FormatedIP.equalsIgnoreCase(Bukkit.getServer().getIp())) {
					if(key.equals(license.getString("license"))) {
						System.out.println("Premi");
						PREMI = true;
						return true;
					}else {
						System.out.println("Free");
						PREMI = false;
						return false;
					}
				}
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Uses the same first-line read as checkVersion, from a fixed address. joining compares the
	 * result with the local version, allowing a 0.5 step.
	 */
	public static double checkPremiVersion() throws IOException {
		URL webpage = new URL("https://pastebin.com/raw/X0b7W1qt");
		URLConnection conn = webpage.openConnection();
		
		InputStreamReader reader = new InputStreamReader(conn.getInputStream());
		BufferedReader buffer = new BufferedReader(reader);
		
		String line = buffer.readLine();
		buffer.close();
			if(line != null) {
				return Double.parseDouble(line);
			}
		
		return Main.getVersion();
	}
	
	/**
	 * Pushes earlier chat out of view by sending 500 lines made only of formatting codes, which
	 * show as blank lines. The overloads target every player, one player, or any command sender
	 * such as the console.
	 */
	public static void ClearChat() {
		for(int i = 0; i < 500; i++) {
			Bukkit.broadcastMessage("§f§r§l");
		}
	}
	
	public static void ClearChat(Player player) {
		for(int i = 0; i < 500; i++) {
			player.sendMessage("§f§r§l");
		}
	}
	
	public static void ClearChat(CommandSender sender) {
		for(int i = 0; i < 500; i++) {
			sender.sendMessage("§f§r§l");
		}
	}
	
	/**
	 * Stores both directions. After Player1 writes to Player2, lastmsg.Player1 is Player2 and
	 * lastmsg.Player2 is Player1. The file is saved right away.
	 */
	public static void setLastMSG(Player sender, Player target) {
		FileWriter msgRecent = getMsgRecent();
		msgRecent.setValue("lastmsg." + sender.getName(), target.getName());
		msgRecent.setValue("lastmsg." + target.getName(), sender.getName());
		msgRecent.save();
	}
	
	/**
	 * replace here is literal, with the same result as convertString. The broadcast line is framed
	 * by two blank formatting lines. The converted text then goes to the broadcast webhook, where
	 * § codes are stripped again, and a failed post is only printed.
	 */
	public static void broadcast(String message) {
		String bcMessage = message.replace("&", "§");
		Bukkit.broadcastMessage("§f§r§l");
		Bukkit.broadcastMessage("§b§lBROADCAST §8§l> §7"+bcMessage);
		Bukkit.broadcastMessage("§f§r§l");
		try {
			broadcastDiscord("Broadcast", bcMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Posts to the log webhook first, then sends the line to every online player whose name is in
	 * adminLog. A webhook failure is printed, and the in-game copies still go out.
	 */
	public static void giveAdminMSG(String message) {
		try {
			logDiscord("Admin", message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (Player all : Bukkit.getOnlinePlayers()) {
			if(getAdminLog().contains(all.getName())) {
				all.sendMessage("§c§lAdmin §8§l> §7" + message);
			}
		}
	}
	
	/**
	 * Players tracked by this class, separate from Bukkit's own online list. joining adds at its
	 * end, and removePlayer takes out. getPlayer expects an index from 0 to getPlayers()-1 and
	 * throws IndexOutOfBoundsException outside that range.
	 */
	private static ArrayList<Player> onlinePlayers = new ArrayList<Player>();
	
	public static void addPlayer(Player joinedPlayer) {
		onlinePlayers.add(joinedPlayer);
	}
	
	/**
	 * remove drops only the first matching entry. addPlayer does not check membership, so the list
	 * can hold a player twice.
	 */
	public static void removePlayer(Player leftPlayer) {
		onlinePlayers.remove(leftPlayer);
	}
	
	public static int getPlayers() {
		return onlinePlayers.size();
	}
	
	public static Player getPlayer(int id) {
		return onlinePlayers.get(id);
	}
	
	/**
	 * Runs the command as exec, with exec's permissions. It then tells the sender it succeeded
	 * whatever dispatchCommand returned, and reports the run to the admins and the log webhook.
	 */
	public static void sudoCommand(CommandSender sender, Player exec, String command) {
		Bukkit.dispatchCommand(exec, command);
		sender.sendMessage(getPrefix()+getLanguageText("sudoSuccess", false));
		
		Core.giveAdminMSG("§e"+exec.getName()+" §7" + getLanguageText("hadBc", false) + " §e"+sender.getName()+" §7" + getLanguageText("executed", false) + ".");
	}
	
	/**
	 * Sends a line to the log webhook when discord.enableWebhook is true; otherwise it returns
	 * without opening a connection. Before sending, the listed § colour and format codes are
	 * removed, so "§e§lPlayer1 §7joined" becomes "Player1 joined". Every caller in this class
	 * catches the exception it throws.
	 */
	public static void logDiscord(String title, String message) throws Exception {
	    boolean webhookEnabled = getConfig().getBoolean("discord.enableWebhook");

	    String webhook_URL = getConfig().getString("discord.logWebhook");
	    
	    String cleanedLine = message.replaceAll("§a", "").replaceAll("§b", "").replaceAll("§c", "")
                .replaceAll("§d", "").replaceAll("§e", "").replaceAll("§f", "")
                .replaceAll("§k", "").replaceAll("§m", "").replaceAll("§n", "")
                .replaceAll("§l", "").replaceAll("§o", "").replaceAll("§r", "")
                .replaceAll("§0", "").replaceAll("§1", "").replaceAll("§1", "")
                .replaceAll("§2", "").replaceAll("§3", "").replaceAll("§4", "")
                .replaceAll("§5", "").replaceAll("§6", "").replaceAll("§7", "")
                .replaceAll("§8", "").replaceAll("§9", "");


	    if (webhookEnabled) {
	        URL url = new URL(webhook_URL);
	        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	        connection.setDoOutput(true);
	        connection.setRequestMethod("POST");
	        connection.setRequestProperty("Content-Type", "application/json");

	        // Escape backslashes and quotes so the message cannot break the JSON body
	        String json = "{\"content\": \"" + cleanedLine.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"}";
	        
	        // The stream is closed before getResponseCode is read, which completes the POST and
	        // waits for the reply. In the escaping above, backslashes are doubled before quotes
	        // get theirs, so the added backslashes are not doubled again, and newlines become \n
	        // so the text stays one JSON string.
	        OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
	        writer.write(json);
	        writer.close();

	        int responseCode = connection.getResponseCode();
	        connection.disconnect();
	        // A successful Discord webhook post answers 204 No Content, so any other code is
	        // treated as a failure and thrown.
	        if (responseCode != HttpURLConnection.HTTP_NO_CONTENT) {
	            throw new Exception("Failed to send message to Discord. Response code: " + responseCode);
	        }
	    }
	}
	
	/**
	 * Follows the same flow as logDiscord but posts to discord.broadcastWebhook. In this class
	 * only broadcast calls it.
	 */
	public static void broadcastDiscord(String title, String message) throws Exception {
	    boolean webhookEnabled = getConfig().getBoolean("discord.enableWebhook");

	    String webhook_URL = getConfig().getString("discord.broadcastWebhook");
	    
	    String cleanedLine = message.replaceAll("§a", "").replaceAll("§b", "").replaceAll("§c", "")
                .replaceAll("§d", "").replaceAll("§e", "").replaceAll("§f", "")
                .replaceAll("§k", "").replaceAll("§m", "").replaceAll("§n", "")
                .replaceAll("§l", "").replaceAll("§o", "").replaceAll("§r", "")
                .replaceAll("§0", "").replaceAll("§1", "").replaceAll("§1", "")
                .replaceAll("§2", "").replaceAll("§3", "").replaceAll("§4", "")
                .replaceAll("§5", "").replaceAll("§6", "").replaceAll("§7", "")
                .replaceAll("§8", "").replaceAll("§9", "");


	    if (webhookEnabled) {
	        URL url = new URL(webhook_URL);
	        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	        connection.setDoOutput(true);
	        connection.setRequestMethod("POST");
	        connection.setRequestProperty("Content-Type", "application/json");

	        // Escape backslashes and quotes so the message cannot break the JSON body
	        String json = "{\"content\": \"" + cleanedLine.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"}";
	        
	        OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
	        writer.write(json);
	        writer.close();

	        int responseCode = connection.getResponseCode();
	        connection.disconnect();
	        // As in logDiscord, any code but 204 throws. broadcast catches it and prints the
	        // trace.
	        if (responseCode != HttpURLConnection.HTTP_NO_CONTENT) {
	            throw new Exception("Failed to send message to Discord. Response code: " + responseCode);
	        }
	    }
	}


}
