/*
 * Central static hub for the plugin. setupCore runs setupDefaultConfig, which writes default
 * settings, permission nodes, blacklists and German texts to YAML/JSON files in the data folder,
 * and registers every command executor, listener and GUI. Commands and listeners share the mutable
 * state kept here: gift offers, the mute, afk, vanish and fly lists, tpa pairs, the admin log and
 * a join-ordered player list. The helpers turn & codes into § colour codes, look up translated
 * texts, handle kicks, gifts, item signing and private messages, and post plain text to webhooks.
 * setupCore must run before the other helpers, because mysql, the material lists and the config
 * defaults are only filled in there.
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
import de.rennelio.essentials.commands.gui.huds.WhitelistGUI;
import de.rennelio.essentials.commands.meme.HelloWorld;
import de.rennelio.essentials.commands.meme.WasHere;
import de.rennelio.essentials.file.FileWriter;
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
 * All members are static, so one copy of this state serves the whole server.
 */
public class Core {

	/**
	 * Set only by isPaid and read by joining to choose which remote version check an operator
	 * sees; it stays false until isPaid finds a matching license line.
	 */
	public static boolean PREMI = false;
	/**
	 * Holds player names, not Player objects. Membership decides who gets admin copies in sendMSG,
	 * giveAdminMSG and joining. The getter returns the live list, so callers add and remove
	 * entries directly.
	 */
	private static ArrayList<String> adminLog = new ArrayList<String>();

	public static ArrayList<String> getAdminLog() {
		return adminLog;
	}

	/**
	 * Filled with Bukkit.getMaxPlayers() at the start of setupDefaultConfig; it stays 0 until
	 * setupCore has run.
	 */
	public static int	defaultMaxPlayers = 0;

	/**
	 * Each call builds a new handle over warps.yml in the plugin data folder, with no cached
	 * instance. Changes are written by calling save on the handle that holds them.
	 */
	public static FileWriter getWarps(){
		FileWriter filewriter = new FileWriter(Main.getInstance().getDataFolder().getPath(), "warps.yml");
		return filewriter;
	}

	/**
	 * Keyed by the receiving player, with the offered stack as the value. A second offer to the
	 * same receiver replaces the first, because HashMap.put overwrites the value.
	 */
	public static HashMap<Player, ItemStack> gift = new HashMap<>();
	/**
	 * stone, ores and logs stay empty until the end of setupDefaultConfig fills them.
	 */
	public static ArrayList<Material> stone = new ArrayList<Material>();
	public static ArrayList<Material> ores = new ArrayList<Material>();
	public static ArrayList<Material> logs = new ArrayList<Material>();
	public static ArrayList<Player> mute = new ArrayList<Player>();
	public static ArrayList<Player> afk = new ArrayList<Player>();
	/**
	 * Built in setupDefaultConfig from the mysql.* config values and null before that. joining
	 * calls hasConnection on it when MySQL is disabled, so setupCore must have run first.
	 */
	public static MySQL mysql;
	public static HashMap<Player, Player> tpa = new HashMap<>();

	/**
	 * Opens messages_de.json in the languages subfolder. setupLanguageDE and setupDefaultConfig
	 * both fill defaults into this file.
	 */
	public static FileWriter getMessagesDE(){
		FileWriter filewriter = new FileWriter(Main.getInstance().getDataFolder().getPath() + "/languages", "messages_de.json");
		return filewriter;
	}

	public static FileWriter getConfig(){
		FileWriter filewriter = new FileWriter(Main.getInstance().getDataFolder().getPath(), "config.yml");
		return filewriter;
	}

	/**
	 * noFlyWorlds.yml holds a "worlds" list, with two sample names as its default.
	 */
	public static FileWriter getNoFlyWorldConfig(){
		FileWriter filewriter = new FileWriter(Main.getInstance().getDataFolder().getPath(), "noFlyWorlds.yml");
		return filewriter;
	}

	public static FileWriter getBlacklistWords(){
		FileWriter filewriter = new FileWriter(Main.getInstance().getDataFolder().getPath(), "blacklist.yml");
		return filewriter;
	}
	
	/**
	 * license.yml holds the "license" value that isPaid compares with the key part of each remote
	 * license line.
	 */
	public static FileWriter getKey(){
		FileWriter filewriter = new FileWriter(Main.getInstance().getDataFolder().getPath(), "license.yml");
		return filewriter;
	}

	/**
	 * msg.yml maps "lastmsg.<name>" to the name of that player's last private-message partner.
	 */
	public static FileWriter getMsgRecent(){
		FileWriter filewriter = new FileWriter(Main.getInstance().getDataFolder().getPath(), "msg.yml");
		return filewriter;
	}

	/**
	 * Startup entry point. It prints the server IP, which is the value isPaid matches against the
	 * IP part of license lines.
	 */
	public static void setupCore(){
		setupDefaultConfig();
		System.out.println("IP: " + Bukkit.getServer().getIp());
	}

	/**
	 * joining hides each player in this list from a newcomer who lacks the vanish.see permission.
	 * The getter exposes the live list.
	 */
	private static ArrayList<Player> inVanish = new ArrayList<Player>();

	public static ArrayList<Player> getInVanish() {
		return inVanish;
	}

	/**
	 * The getter hands out the live list, so fly state is kept by whoever adds or removes entries.
	 */
	private static ArrayList<Player> inFly = new ArrayList<Player>();
	public static ArrayList<Player> getInFly() {
		return inFly;
	}

	/**
	 * Builds the locale file name from language.selected, so "de" opens
	 * languages/messages_de.json. The check is on the file existing, not on the key. With
	 * withPrefix true the text gets the config prefix and every & turns into §; with false the raw
	 * stored text comes back and & stays unconverted.
	 */
	public static String getLanguageText(String message, boolean withPrefix){
		FileWriter locale = new FileWriter(Main.getInstance().getDataFolder().getPath() + "/languages", ("messages_" + Core.getConfig().getString("language.selected") + ".json"));
		if(locale.exist()){

			if(withPrefix){
				// The cast and the replacement apply to the stored value, so a key missing from an
				// existing file is not caught by the exist check.
				return Core.getPrefix() + (String) locale.getString(message).replaceAll("&", "§");
			} else {
				return (String) locale.getString(message);
			}
		} else {

			// A failed webhook post is caught here, so a missing translation file still returns
			// the fallback text and does not throw.
			try {
				Core.logDiscord("LEssentials ERROR", "Translation '" + message + "' not found");
			}catch(Exception e){
				e.printStackTrace();
			}

			return "Contact ExampleDev#0000";
		}

	}

	/**
	 * Fills the German texts that getLanguageText looks up by key. The whole set is written by the
	 * single save at the end of the method.
	 */
	private static void setupLanguageDE(){
		FileWriter messages = getMessagesDE();

		messages.setDefaultValue("healMsg1", "Du wurdest geheilt");
		messages.setDefaultValue("pleaseUse", "Benutz: /");
		messages.setDefaultValue("healMsg2", "Du wurdest von &e%player.name% &7geheilt");
		messages.setDefaultValue("healMsg3", "Du hast &e%player.name% &7geheilt");
		messages.setDefaultValue("feedMsg1", "Du wurdest gefpttert");
		messages.setDefaultValue("feedMsg2", "Du wurdest von &e%player.name% &7gefüttert");
		messages.setDefaultValue("feedMsg3", "Du hast &e%player.name% &7gefüttert");
		messages.setDefaultValue("publicChatClear", "Der Chat wurde von &e%player.name% &7gecleart");
		messages.setDefaultValue("anonymChatClear", "Der Chat wurde von &e&k%player.name% &7gecleart");
		messages.setDefaultValue("maintanence.kickMsg", "Wir sind aktuell in &cWartung");
		messages.setDefaultValue("noPerm", "Du hast dazu keine Rechte");
		messages.setDefaultValue("noPlayer", "Dazu musst du ein Spieler sein");
		messages.setDefaultValue("pleaseUse", "Bitte benutze: &c/");
		messages.setDefaultValue("targetIsNotOnline", "Der Spieler ist nicht online");
		messages.setDefaultValue("wordIsBlacklisted", "&7Dieses Wort ist auf der Blacklist");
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
		// joining builds its bank message from moneyPrefix and currency in config.yml, not from
		// these two language entries.
		messages.setDefaultValue("moneyPrefix", "§a§lBank §8§l- §7");
		messages.setDefaultValue("currency", "$");
		
		
		
		
		// One save writes every default set above; without it the in-memory values would not reach
		// messages_de.json.
		messages.save();
	}

	/**
	 * The kick screen has three lines: the translated kick notice, the reason, and the admin's
	 * name. admin is a CommandSender, so the console can kick too. giveAdminMSG then posts the
	 * same details to the log webhook and to every player in the admin log.
	 */
	public static void kickPlayer(CommandSender admin, Player player, String reason){
		player.kickPlayer("§7" + getLanguageText("youWasKicked", false) + ".\n" + "§e" + getLanguageText("reason", false) + ": §7" + reason + "\n" + "§e" + getLanguageText("from", false) + ": §7" + admin.getName() + "§c");
		giveAdminMSG("§e" + player.getName() + " §7wurde vom Netzwerk gekickt.\n§e" + getLanguageText("reason", false) + ": §7" + reason + "\n§e" + getLanguageText("from", false) + ": §7" + admin.getName());
	}

	/**
	 * Only disconnects the player with the permanent-ban text and the reason; it records nothing
	 * and notifies no one else.
	 */
	public static void banPlayer(String admin, Player player, String reason){
		player.kickPlayer("§7" + getLanguageText("permaBanned", false) + ".\n" + "§e" + getLanguageText("reason", false) + ": §7" + reason + "\n" + "§e" + getLanguageText("from", false) + ": §7" + admin + "§c");
	}

	/**
	 * Stores the offer first, then tells both players. For a stack of 3 diamonds the line reads
	 * "DIAMONDx3". The sender's inventory is not touched here, and the receiver takes the item
	 * later through /acceptGift, which reaches acceptGift.
	 */
	public static void giftPlayer(Player sender, Player getter, ItemStack gift){
		Core.gift.put(getter, gift);
		sender.sendMessage(Core.getPrefix() + getLanguageText("givenPresent", false) + ".");
		sender.sendMessage("\n§7: " + gift.getType().toString().toUpperCase() + "x" + gift.getAmount() + "\n" + "§7" + getLanguageText("toWho", false) + ": §e" + getter.getName());
		getter.sendMessage(Core.getPrefix() + getLanguageText("gotPresent", false) + ".");
		getter.sendMessage(Core.getPrefix() + getLanguageText("present", false) + ": " + gift.getType().toString().toUpperCase() + "x" + gift.getAmount() + "\n" + getLanguageText("from", false) + ": §e" + sender.getName() + "\n" + getLanguageText("accept", false) + ": §e/acceptGift");
	}

	/**
	 * remove returns the stack and drops the offer in one step, so each offer can be taken only
	 * once. If there is no pending offer, nothing happens and no message is sent.
	 */
	public static void acceptGift(Player sender){
		if(gift.containsKey(sender)){
			sender.getInventory().addItem(gift.remove(sender));
			sender.sendMessage(Core.getPrefix() + getLanguageText("acceptedPresent", false));
		}
	}

	/**
	 * Joins args with a space before each word, so ["hi","there"] gives " hi there" (9
	 * characters). A joined length of 48 or more is rejected, which leaves at most 47 characters
	 * including that leading space. With no args msg stays empty and only the spacer and signature
	 * lines are written. Any existing lore is replaced, not extended.
	 */
	public static void signItem(Player player, String[] args){

		if(player.getItemInHand() != null && player.getItemInHand().getType() != Material.AIR){
			ArrayList<String> lore = new ArrayList<String>();
			String msg = "";

			for(int i = 0; i < args.length; i++){
				msg += (" " + args[i]);
			}

			if(msg.length() >= 48){
				player.sendMessage(Core.getPrefix() + getLanguageText("messageTooLong", false));
				return;
			}

			// The first lore entry is a spacer line placed above the signature.
			lore.add("\n");
			lore.add("§c§l" + getLanguageText("signedFrom", false) + " §e§l" + player.getName());
			if(msg.length() != 0){
				lore.add("§7" + msg);
			}


			// getItemMeta hands back a copy, so the edited meta must be set back on the held stack
			// for the lore to show.
			ItemStack item = player.getItemInHand();
			ItemMeta meta = item.getItemMeta();
			meta.setLore(lore);
			player.getItemInHand().setItemMeta(meta);

			player.sendMessage(Core.getPrefix() + getLanguageText("itemSigned", false) + ".");
		} else {
			player.sendMessage(Core.getPrefix() + getLanguageText("invalidItem", false));
		}

	}

	/**
	 * Runs once per join, in a fixed order: join broadcast, hiding of vanished players,
	 * message-history seed, admin notice, bank setup, the version check for operators, and finally
	 * addPlayer. addPlayer comes last, so it only runs if nothing before it throws an unchecked
	 * exception; the version check is the only step wrapped in a catch-all.
	 */
	public static void joining(Player player) {

		if(getConfig().getBoolean("allowJoinMessage")) {
			// Colours are converted before the name is put in, so "&7[&a+&7] &7%player.name%"
			// becomes "§7[§a+§7] §7Steve" for a player named Steve.
			Bukkit.broadcastMessage(convertPlayerString(convertString(getConfig().getString("customJoinMessage")), player));
		}

		// hide vanished players from the joining player unless they may see them
		for(Player all: Core.getInVanish()) {
			// Checks the joining player's own permission, so either every vanished player is
			// hidden from them or none is.
			if(!player.hasPermission(Core.getPerm("vanish.see"))) {
				player.hidePlayer(all);
			}
		}

		FileWriter msgRecent = getMsgRecent();
		// setDefaultValue seeds the player's own name as their partner on first join. setLastMSG
		// overwrites it once they exchange a private message.
		msgRecent.setDefaultValue("lastmsg." + player.getName().toString(), player.getName().toString());
		msgRecent.save();

		// Passing true gives the prefixed text, so the line shows the ADMIN tag, then the config
		// prefix, then the translation.
		if(getAdminLog().contains(player.getName())) {
			player.sendMessage("§c§lADMIN §8§l> §7" + getLanguageText("notInAdmin", true));
		}

		if(getConfig().getBoolean("mysql.enable")) {

			try {

				// Keyed by UUID string. A player missing from the database is given startMoney
				// (1000 by default) and told so. An SQLException is printed and the join carries
				// on.
				if(!CoinData.isInDatabase(player.getUniqueId().toString())) {
					CoinData.setCoins(player.getUniqueId().toString(), getConfig().getInt("startMoney"));

					player.sendMessage(Core.convertString(String.valueOf(getConfig().getString("moneyPrefix")) + getLanguageText("youHave", false) + " " + getConfig().getInt("startMoney") + getConfig().getString("currency") + " " + getLanguageText("onYourAccountBecome", false) + "."));

				}
			}catch(SQLException e){
				e.printStackTrace();
			}
		} else {
			// Without MySQL, the bank and the start-money message come only while money.yml holds
			// no balance for the UUID.
			if(!Economy.getMoney().valueExist(player.getUniqueId() + ".money") && !mysql.hasConnection()) {
				Economy.createBank(player);
				player.sendMessage(Core.convertString(String.valueOf(getConfig().getString("moneyPrefix")) + getLanguageText("youHave", false) + " " + getConfig().getInt("startMoney") + getConfig().getString("currency") + " " + getLanguageText("onYourAccountBecome", false) + "."));
			} else if(!Economy.getMoney().valueExist(player.getUniqueId() + ".money")) {
				Economy.createBank(player);
				player.sendMessage(Core.convertString(String.valueOf(getConfig().getString("moneyPrefix")) + getLanguageText("youHave", false) + " " + getConfig().getInt("startMoney") + getConfig().getString("currency") + " " + getLanguageText("onYourAccountBecome", false) + "."));
			}
		}

		try{
			// Only operators trigger the remote version lookups, and these run in the join handler
			// itself. Any IOException, NumberFormatException or webhook failure ends up in the
			// catch below.
			if(player.isOp()){
				// An exact double comparison; checkVersion returns the plugin's own version when
				// the remote resource is empty, and then this branch is skipped.
				if(Core.checkVersion() != Main.getVersion()){

					if(PREMI){
						// A premium install counts as current when the plugin version equals the
						// remote version or the remote version plus 0.5. With remote 2.0, plugin
						// 2.0 or 2.5 gets no message, while 3.0 gets both download hints.
						if(Core.checkPremiVersion() + 0.5 == Main.getVersion() || Core.checkPremiVersion() == Main.getVersion()){

						} else {
							player.sendMessage(Core.getPrefix() + "Premi: §e" + Core.checkPremiLink());
							player.sendMessage(Core.getPrefix() + "Free: §e" + "https://www.spigotmc.org/resources/lessentials.100797/");
							Core.logDiscord("LEssentials", "Premium Version is outdatet");
						}
					} else {
						player.sendMessage(Core.getPrefix() + "https://www.spigotmc.org/resources/lessentials.100797/");
						Core.logDiscord("LEssentials", "Version is outdatet");
					}

				} else {
					Core.logDiscord("LEssentials", "Plugin is uptodate");
				}

			}
		}catch(Exception e){
			e.printStackTrace();
		}

		// Appends to the join-ordered list; removePlayer must run on quit to keep getPlayers in
		// step with the server.
		Core.addPlayer(player);
	}

	/**
	 * Writes every default, then registers commands, listeners and GUIs, builds the MySQL object
	 * and fills the material lists. Language defaults and the 30-minute task come last.
	 * defaultMaxPlayers is captured first, before anything else reads it.
	 */
	private static void setupDefaultConfig(){
		defaultMaxPlayers = Bukkit.getMaxPlayers();
		System.out.println("Setting up default Config");
		FileWriter messagesDE = getMessagesDE();
		messagesDE.setDefaultValue("message.test", "Das ist ein Test");
		messagesDE.save();

		FileWriter license = getKey();
		// The "unpaid" default is set on this local handle only. The later save at the end of the
		// setup goes through a new getKey() handle.
		license.setDefaultValue("license", "unpaid");

		FileWriter config = getConfig();

		FileWriter blacklist = getBlacklistWords();
		// Three separate lists are kept: words blocked in chat, commands blocked for sudo, and
		// commands blocked outright.
		blacklist.setDefaultValue("blacklist.message", Arrays.asList("hure", "hurensohn"));
		blacklist.setDefaultValue("blacklist.sudo", Arrays.asList("sudo", "lp", "luckperms", "op"));
		blacklist.setDefaultValue("blacklist.cmds", Arrays.asList("bukkit:help", "bukkit:?", "?", "pl", "about", "version", "ver", "plugins", "bukkit:?", "bukkit:pl", "bukkit:about", "bukkit:version", "bukkit:ver", "bukkit:plugins", "minecraft:pl", "minecraft:plugins", "minecraft:about", "minecraft:version", "minecraft:ver"));
		blacklist.save();

		Main main = Main.getInstance();

		config.setDefaultValue("prefix", "&6LEssentials &8> &7");
		config.setDefaultValue("maintenance.enabled", false);
		// setupPerms saves the config handle it is given, so the defaults set on config above are
		// written at this point.
		setupPerms("maintenance.join", config);
		config.setDefaultValue("allowJoinMessage", true);
		config.setDefaultValue("allowLeaveMessage", true);
		config.setDefaultValue("customJoinMessage", "&7[&a+&7] &7%player.name%");
		config.setDefaultValue("customLeaveMessage", "&7[&c-&7] &7%player.name%");
		config.setDefaultValue("allowReloadMessage", true);
		config.setDefaultValue("msgPrefix", "&c&lMSG &7- &a&l");
		config.setDefaultValue("startMoney", 1000);
		config.setDefaultValue("moneyPrefix", "§a§lBank §8§l- §7");
		config.setDefaultValue("currency", "€");
		config.setDefaultValue("mysql.enable", false);
		config.setDefaultValue("mysql.user", "root");
		config.setDefaultValue("mysql.port", 3306);
		config.setDefaultValue("mysql.host", "localhost");
		config.setDefaultValue("mysql.database", "lessentials");
		config.setDefaultValue("mysql.password", "admin123");
		config.setDefaultValue("mysql.useSSL", false);
		config.setDefaultValue("discord.enableWebhook", false);
		config.setDefaultValue("discord.logWebhook", "Your webhook URL here");
		config.setDefaultValue("discord.broadcastWebhook", "Your webhook URL here");
		config.setDefaultValue("language.selected", "de");
		// If the key exists it is overwritten, and if not it is defaulted, so language.types holds
		// "de,en" after every startup whatever was stored.
		if(config.valueExist("language.types")){ config.setValue("language.types", "de,en"); } else { config.setDefaultValue("language.types", "de,en"); }


		//---------------Commands-------------------//

		setupCommands("gamemode", new Gamemode(), main);
		setupPerms("gamemode.use", config);
		setupPerms("gamemode.self", config);
		setupPerms("gamemode.others", config);
		setupPerms("gamemode.survival", config);
		setupPerms("gamemode.creative", config);
		setupPerms("gamemode.adventure", config);
		setupPerms("gamemode.spectator", config);

		setupCommands("fly", new Fly(), main);
		setupPerms("fly.use", config);
		setupPerms("fly.others", config);

		//---------------Vanish---------------//

		setupCommands("vanish", new Vanish(), main);
		// Registered directly rather than through setupCommands, so the alias gets its own Vanish
		// instance and no permissions.v entry.
		main.getCommand("v").setExecutor(new Vanish());
		setupPerms("vanish.see", config);
		setupPerms("vanish.use", config);

		//---------------Teleport Command---------------//

		setupCommands("tp", new Teleport(), main);
		setupPerms("tp.use", config);

		setupCommands("spawnmob", new SpawnMob(), main);
		setupPerms("spawnmob.use", config);

		setupCommands("enderchest", new EnderChest(), main);
		// Like the v alias, ec is bound without a permission entry of its own.
		main.getCommand("ec").setExecutor(new EnderChest());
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
		setupCommands("helloworld", new HelloWorld(), main);
		setupCommands("thunder", new Thunder(), main);
		setupPerms("thunder.use", config);
		setupCommands("msg", new Message(), main);
		setupPerms("msg.use", config);
		setupCommands("reload", new Reload(), main);
		setupPerms("reload.use", config);
		setupCommands("sudo", new Sudo(), main);
		setupPerms("sudo.use", config);
		// Going through setupCommands gives rl its own permissions.rl node next to reload.use, and
		// a second Reload instance.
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
		// Each of the four admin-menu aliases gets its own AdminMenu instance and its own
		// permissions node, because each passes through setupCommands.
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

		// These aliases are bound directly, so no permissions.cc, permissions.gm or
		// permissions.washere entries are created.
		main.getCommand("cc").setExecutor(new ChatClear());
		main.getCommand("gm").setExecutor(new Gamemode());

		main.getCommand("washere").setExecutor(new WasHere());

		// setValue rather than setDefaultValue, so this entry is rewritten on every startup.
		config.setValue("created-by", "ExampleDev aka. SampleDev");


		//Chat setup
		setupPerms("chatcolor", config);

		FileWriter noFlyWorldConfig = getNoFlyWorldConfig();
		// The default world list is written by the noFlyWorldConfig.save() call further down.
		noFlyWorldConfig.setDefaultValue("worlds", Arrays.asList("test1", "test2"));


		//Listeners
		setupListener(new JoinListener(), main);
		setupListener(new QuitListener(), main);
		setupListener(new MoveListener(), main);
		setupListener(new ChatListener(), main);
		setupListener(new ServerListPing(), main);
		setupListener(new InventoryClick(), main);
		setupListener(new BreakBlock(), main);



		//MYSQL
		mysql = new MySQL(config.getString("mysql.host"), config.getString("mysql.database"), config.getInt("mysql.port"), config.getString("mysql.user"), config.getString("mysql.password"), config.getBoolean("mysql.useSSL"));


		System.out.println("Config setup finished.");
		// Each getter returns a new handle, so these saves write whatever those new handles hold.
		getMsgRecent().save();
		getConfig().save();
		noFlyWorldConfig.save();
		getBlacklistWords().save();
		getKey().save();
		System.out.println("Config saved.");

		// The GUIs are set up after the config files have been saved.
		AdminGui.setup();
		ReloadGUI.setup();
		WhitelistGUI.setup();
		PlotGui.setup();
		UserGui.setup();

		// These lists are filled on each call to setupDefaultConfig with no clearing, so a second
		// call would add every material twice.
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

		// Each webhook post is wrapped on its own, so a failed post cannot stop the language
		// defaults or the scheduled task that follow.
		try{
			Core.logDiscord("LEssentials", "Finished loading");
		}catch(Exception e){
			e.printStackTrace();
		}

		try {
			Core.logDiscord("LEssentials", "Loading Languages");
		}catch(Exception e){
			e.printStackTrace();
		}
		setupLanguageDE();
		// 1800 seconds is 36000 ticks at 20 ticks per second, so time.run fires on the next tick
		// and then every 30 minutes.
		sallary(new Time(), 1800);
	}

	/**
	 * Converts seconds to server ticks (×20) and schedules time.run on the main thread with no
	 * initial delay. Each call adds another repeating task, and the returned task id is not kept.
	 */
	public static void sallary(Time time, long delaySeconds) {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), () -> time.run(), 0, delaySeconds * 20);
	}

	/**
	 * The command must be declared in the plugin description; otherwise Bukkit's getCommand
	 * returns null and setExecutor throws. Every command routed through here also gets a
	 * permissions.<command> entry, saved through a new config handle.
	 */
	private static void setupCommands(String command, CommandExecutor commandE, Main main){
		main.getCommand(command).setExecutor(commandE);
		System.out.println("Command /" + command + " added.");
		//Setup permission
		setupPerms(command, Core.getConfig());
	}

	/**
	 * Writes wartung.enabled and saves at once, so isWartung, which opens a new handle, sees the
	 * new mode.
	 */
	public static void setWartung(boolean mode){
		FileWriter config = Core.getConfig();
		config.setValue("wartung.enabled", mode);
		config.save();
		System.out.println("Wartung " + mode);
	}

	public static boolean isWartung(){
		return Core.getConfig().getBoolean("wartung.enabled");
	}

	private static void setupListener(Listener listener, Plugin plugin){
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(listener, plugin);
	}

	/**
	 * An existing permissions.<command> entry is left untouched, so a node changed by the server
	 * owner survives restarts. Otherwise it defaults to "lessentials.<command>", so "fly.use"
	 * becomes lessentials.fly.use. The file is saved after every call, even when nothing changed.
	 */
	private static void setupPerms(String command, FileWriter config){
		if(config.valueExist("permissions." + command)){
			System.out.println("Permission was changed or already registered");
		} else {
			config.setDefaultValue("permissions." + command, "lessentials." + command);
			System.out.println("Permission lessentials." + command + " added.");
		}
		config.save();
	}

	public static String convertString(String label){
		// & has no special meaning in a regex, so every & becomes §, including one not followed by
		// a colour code: "a & b" becomes "a § b". A null label throws NullPointerException.
		label = label.replaceAll("&", "§");
		return label;
	}

	public static String convertPlayerString(String label, Player player){
		// Only the exact token %player.name% is replaced; other placeholders are left as they are.
		label = label.replaceAll("%player.name%", player.getName());

		return label;
	}

	public static String getPrefix(){
		// Reads config.yml through a new handle on every call, so a changed prefix takes effect
		// without a restart.
		return Core.convertString(Core.getConfig().getString("prefix"));
	}

	public static String getPerm(String command){
		// Returns the configured node, such as "lessentials.vanish.see" for "vanish.see" by
		// default. Callers pass the permission key, not the full node.
		return Core.getConfig().getString("permissions." + command);
	}

	/**
	 * Returns quietly if either player is null. Sender and target see the same line. The message's
	 * & codes are converted for them, but admins in adminLog get the raw text. setLastMSG then
	 * stores each player as the other's partner.
	 */
	public static void sendMSG(Player sender, Player target, String message){
		if(sender == null || target == null){
			return;
		}

		sender.sendMessage(String.valueOf(convertString(Core.getConfig().getString("msgPrefix"))) + " §e§l" + sender.getName() + " §7§l-> §b§l" + target.getName() + "§7" + message.replaceAll("&", "§"));
		target.sendMessage(String.valueOf(convertString(Core.getConfig().getString("msgPrefix"))) + " §e§l" + sender.getName() + " §7§l-> §b§l" + target.getName() + "§7" + message.replaceAll("&", "§"));
		setLastMSG(sender, target);

		for(Player all : Bukkit.getOnlinePlayers()) {
			if(adminLog.contains(all.getName())) {
				// Admins are matched by name through adminLog, so sender and target get this copy
				// too if they are in the admin log.
				all.sendMessage("§c§lAdmin §8§l> §a" + sender.getName() + " §7schreibt zu §c" + target.getName() + " §7'§e" + message + "§7'");
			}
		}

	}

	/**
	 * Only the first line of the remote resource is read and parsed as a double. An empty resource
	 * gives null, and the plugin's own version is returned, which joining treats as current.
	 * Non-numeric text throws NumberFormatException, which is unchecked and not declared.
	 */
	public static double checkVersion() throws IOException{

		URL webpage = null;
		URLConnection conn = null;

		webpage = new URL("https://pastebin.com/raw/LGPUbn9H");
		conn = webpage.openConnection();
		InputStreamReader reader = new InputStreamReader(conn.getInputStream());


		BufferedReader buffer = new BufferedReader(reader);

		String line = "";

		line = buffer.readLine();
		buffer.close();

		if(line != null){
			return Double.parseDouble(line);
		}

		return Main.getVersion();
	}

	/**
	 * Returns the first remote line as the premium download link, or a fixed contact text if the
	 * resource is empty.
	 */
	public static String checkPremiLink() throws IOException{

		URL webpage = null;
		URLConnection conn = null;

		webpage = new URL("https://pastebin.com/raw/wZqpUjBr");
		conn = webpage.openConnection();
		InputStreamReader reader = new InputStreamReader(conn.getInputStream());


		BufferedReader buffer = new BufferedReader(reader);

		String line = "";

		line = buffer.readLine();
		buffer.close();

		if(line != null){
			return line;
		}

		return "error contact ExampleDev#0000";
	}

	/**
	 * Collects every remote line in order, so an empty resource yields an empty list. isPaid
	 * splits each line on ':' into an IP part and a key part.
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
		linesError.add("error contact ExampleDev#0000");
		return linesError;
	}


	/**
	 * Walks the remote lines; the first line whose IP part, with spaces removed, matches the
	 * server IP (ignoring case) decides the result. If its key equals the stored license, PREMI is
	 * set true; otherwise false. Spaces are stripped from the IP part only, so "X :Y" matches key
	 * "Y", but "X: Y" needs a license of " Y". If no line matches, the method returns false and
	 * PREMI keeps its value.
	 */
	public static boolean isPaid() throws IOException {
		FileWriter license = getKey();
		try {
			// The loop bound and each element both come from new checkLicenses() calls, so the
			// resource is fetched again for every step.
			for (int i = 0; i < checkLicenses().size(); i++) {
				String notFormated = checkLicenses().get(i);
				String[] formated = notFormated.split(":");
				String IP = formated[0];
				String FormatedIP = IP.replaceAll(" ", "");
				String key = formated[1];

				if (FormatedIP.equalsIgnoreCase(Bukkit.getServer().getIp())) {
					if (key.equals(license.getString("license"))) {
						System.out.println("Premi");
						PREMI = true;
						return true;
					} else {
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
	 * Same first-line parse as checkVersion, from a separate resource. joining compares its result
	 * against the plugin version only when PREMI is true.
	 */
	public static double checkPremiVersion() throws IOException{

		URL webpage = null;
		URLConnection conn = null;

		webpage = new URL("https://pastebin.com/raw/X0b7W1qt");
		conn = webpage.openConnection();
		InputStreamReader reader = new InputStreamReader(conn.getInputStream());


		BufferedReader buffer = new BufferedReader(reader);

		String line = "";

		line = buffer.readLine();
		buffer.close();

		if(line != null){
			return Double.parseDouble(line);
		}

		return Main.getVersion();
	}

	/**
	 * Sends 500 lines made only of format codes, so they look blank and push older messages out of
	 * view. The three overloads send to everyone, to one player, or to any CommandSender,
	 * including the console.
	 */
	public static void ClearChat(){
		for(int i=0; i < 500; i++){
			Bukkit.broadcastMessage("§f§r§l");
		}
	}

	public static void ClearChat(Player player){
		for(int i=0; i < 500; i++){
			player.sendMessage("§f§r§l");
		}
	}

	public static void ClearChat(CommandSender sender){
		for(int i=0; i < 500; i++){
			sender.sendMessage("§f§r§l");
		}
	}

	/**
	 * Records the pair in both directions: when A messages B, lastmsg.A becomes B and lastmsg.B
	 * becomes A, so either can reply to the other. The file is saved after each message.
	 */
	public static void setLastMSG(Player sender, Player target){
		FileWriter msgRecent = getMsgRecent();
		msgRecent.setValue("lastmsg." + sender.getName().toString(), target.getName().toString());
		msgRecent.setValue("lastmsg." + target.getName().toString(), sender.getName().toString());
		msgRecent.save();
	}

	public static void broadcast(String message){
		// String.replace does a literal swap, so every & becomes §, as in convertString.
		String bcMessage = message.replace("&", "§");
		Bukkit.broadcastMessage("§f§r§l");
		Bukkit.broadcastMessage("§b§lBROADCAST §8§l> §7" + bcMessage);
		Bukkit.broadcastMessage("§f§r§l");
		// The webhook gets the converted text, and broadcastDiscord strips the colour codes again.
		// A failed post is printed, and the in-game broadcast has already gone out by then.
		try {
			broadcastDiscord("Broadcast", bcMessage);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Posts to the log webhook first, catching any failure, so admins in adminLog still get the
	 * in-game copy if the webhook is down.
	 */
	public static void giveAdminMSG(String message){

		try{
			logDiscord("Admin", message);
		}catch(Exception e){
			e.printStackTrace();
		}

		for(Player all : Bukkit.getOnlinePlayers()) {
			if(Core.getAdminLog().contains(all.getName())) {
				all.sendMessage("§c§lAdmin §8§l> §7" + message);
			}
		}

	}

	/**
	 * Filled in join order by addPlayer and emptied by removePlayer, so getPlayer(0) is the
	 * earliest player still listed.
	 */
	private static ArrayList<Player> onlinePlayers = new ArrayList<>();

	public static void addPlayer(Player joinedPlayer) {
		onlinePlayers.add(joinedPlayer);
	}

	public static void removePlayer(Player leftPlayer) {
		onlinePlayers.remove(leftPlayer);
	}

	public static int getPlayers(){
		return onlinePlayers.size();
	}

	/**
	 * Valid ids run from 0 to getPlayers() - 1; any other id throws IndexOutOfBoundsException.
	 */
	public static Player getPlayer(int id){
		return onlinePlayers.get(id);
	}

	/**
	 * Runs the command as exec with that player's permissions. The success message and the admin
	 * notice are sent whatever dispatchCommand returns.
	 */
	public static void sudoCommand(CommandSender sender, Player exec, String command){
		Bukkit.dispatchCommand(exec, command);
		sender.sendMessage(Core.getPrefix() + getLanguageText("sudoSuccess", false));
		giveAdminMSG("§e" + exec.getName() + " §7" + getLanguageText("hadBc", false) + " §e" + sender.getName() + " §7" + getLanguageText("executed", false) + ".");
	}

	/**
	 * Lower-case colour codes and the digit codes 0–9 are removed so the webhook shows plain text;
	 * an upper-case code such as §A stays. With discord.enableWebhook false, the text is still
	 * cleaned but no request is made. Only message is posted; title does not appear in the
	 * payload.
	 */
	public static void logDiscord(String title, String message) throws Exception {

		boolean usingLogs = getConfig().getBoolean("discord.enableWebhook");
		String webhook_URL = getConfig().getString("discord.logWebhook");

		String cleanedLine = message.replaceAll("§a", "")
				.replaceAll("§b", "")
				.replaceAll("§c", "")
				.replaceAll("§d", "")
				.replaceAll("§e", "")
				.replaceAll("§f", "")
				.replaceAll("§k", "")
				.replaceAll("§m", "")
				.replaceAll("§n", "")
				.replaceAll("§l", "")
				.replaceAll("§o", "")
				.replaceAll("§r", "")
				.replaceAll("§0", "")
				.replaceAll("§1", "")
				.replaceAll("§1", "")
				.replaceAll("§2", "")
				.replaceAll("§3", "")
				.replaceAll("§4", "")
				.replaceAll("§5", "")
				.replaceAll("§6", "")
				.replaceAll("§7", "")
				.replaceAll("§8", "")
				.replaceAll("§9", "");

		if (usingLogs) {
			URL url = new URL(webhook_URL);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json");

			// Backslashes are escaped before quotes, so the backslashes added for quotes are not
			// doubled: a"b becomes a\"b and a\b becomes a\\b. Newlines become \n to keep the JSON
			// on one line.
			String json = "{\"content\": \"" + cleanedLine.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"}";

			OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
			writer.write(json);
			writer.close();

			int responseCode = connection.getResponseCode();
			connection.disconnect();
			// 204 (No Content) is the only response code counted as success. Anything else throws,
			// and the callers in this class catch it and print the stack trace.
			if (responseCode != 204) {
				throw new Exception("Failed to send message to Discord. Response code: " + responseCode);
			}
		}
	}

	/**
	 * Same cleaning, escaping and 204 check as logDiscord, but posts to discord.broadcastWebhook.
	 * Both methods are switched by the single discord.enableWebhook flag.
	 */
	public static void broadcastDiscord(String title, String message) throws Exception {

		boolean usingLogs = getConfig().getBoolean("discord.enableWebhook");
		String webhook_URL = getConfig().getString("discord.broadcastWebhook");

		String cleanedLine = message.replaceAll("§a", "")
				.replaceAll("§b", "")
				.replaceAll("§c", "")
				.replaceAll("§d", "")
				.replaceAll("§e", "")
				.replaceAll("§f", "")
				.replaceAll("§k", "")
				.replaceAll("§m", "")
				.replaceAll("§n", "")
				.replaceAll("§l", "")
				.replaceAll("§o", "")
				.replaceAll("§r", "")
				.replaceAll("§0", "")
				.replaceAll("§1", "")
				.replaceAll("§1", "")
				.replaceAll("§2", "")
				.replaceAll("§3", "")
				.replaceAll("§4", "")
				.replaceAll("§5", "")
				.replaceAll("§6", "")
				.replaceAll("§7", "")
				.replaceAll("§8", "")
				.replaceAll("§9", "");

		if (usingLogs) {
			URL url = new URL(webhook_URL);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json");

			String json = "{\"content\": \"" + cleanedLine.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"}";

			OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
			writer.write(json);
			writer.close();

			int responseCode = connection.getResponseCode();
			connection.disconnect();
			if (responseCode != 204) {
				throw new Exception("Failed to send message to Discord. Response code: " + responseCode);
			}
		}
	}


}
