/*
 * Keeps account balances for players and for accounts named by a plain string. Storage is either
 * the database through CoinData or, when "mysql.enable" is false, money.yml keyed by
 * "<uuid>.money". Each operation first sends a log entry through Core.logDiscord and then branches
 * on that config flag. It writes the new balance, messages the player and stores a colored summary
 * in lastTransaction, which also goes to Core.giveAdminMSG. The overloads that take a string name,
 * and payMoney to a name, have only the database branch and do nothing in file mode.
 */
package de.rennelio.essentials;

import de.rennelio.essentials.file.FileWriter;
import de.rennelio.essentials.main.Main;
import de.rennelio.essentials.mysql.CoinData;

import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Economy {

	/**
	 * Holds only the most recent summary. createBank, setMoney and payMoney overwrite it rather
	 * than append to it, and the field is static, so every caller sees the same value.
	 */
	private static String lastTransaction = "";

	public static String getLastTransaction() {
		return lastTransaction;
	}

	/**
	 * Builds a new FileWriter over money.yml in the plugin data folder on every call. Values set
	 * on one instance are written only when save is called on that same instance.
	 */
	public static FileWriter getMoney() {
		return new FileWriter(Main.getInstance().getDataFolder().getPath(),
				"money.yml");
	}

	/**
	 * Logging runs before the storage branch and any exception from it is only printed, so a
	 * failed log never stops the account from being created.
	 */
	public static void createBank(Player player) {
		try {
			Core.logDiscord("Bank", "Created a Bank for " + player.getName());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (Core.getConfig().getBoolean("mysql.enable")) {
			try {
				// Adds startMoney to the balance the UUID already has instead of replacing it.
				// With balance 0 and startMoney 500, the first call gives 500 and a second call
				// gives 1000.
				CoinData.setCoins(player.getUniqueId().toString(),
						CoinData.getCoins(player.getUniqueId().toString())
								+ Core.getConfig().getInt("startMoney"));
				// The summary and admin message are built only after setCoins returns, so on an
				// SQLException neither lastTransaction nor the admins are updated.
				lastTransaction = "§a§lBank §e" + player.getName() + " §7" + Core.getLanguageText("createdAccountWith", false)
						+ " §c" + Core.getConfig().getInt("startMoney") + Core.getLanguageText("currency",false);
				Core.giveAdminMSG(lastTransaction);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			FileWriter money = getMoney();
			// The registered-banks counter goes up by one on each call, or is created as 1 when
			// the key is missing.
			if (money.valueExist("registered-banks"))
				money.setValue("registered-banks",
						money.getInt("registered-banks") + 1);
			else
				money.setDefaultValue("registered-banks", 1);
			// The balance key is the UUID plus ".money", the same key that setMoney, payMoney and
			// seeMoney use in file mode.
			money.setDefaultValue(player.getUniqueId().toString() + ".money",
					Core.getConfig().getInt("startMoney"));
			lastTransaction = "§a§lBank §e" + player.getName() + " §7" + Core.getLanguageText("createdAccountWith", false)
					+ " §c" + Core.getConfig().getInt("startMoney") + Core.getLanguageText("currency",false);
			Core.giveAdminMSG(lastTransaction);
			// A single save at the end writes the counter and the balance together.
			money.save();
		}
	}

	/**
	 * Creates an account keyed by a plain name instead of a UUID. Unlike the player overload, it
	 * needs both the config flag and Core.mysql.hasConnection(). It sets the balance to startMoney
	 * outright and does nothing in file mode.
	 */
	public static void createBank(String name) {
		try {
			Core.logDiscord("Bank", "Created a Bank for " + name);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (Core.getConfig().getBoolean("mysql.enable") && Core.mysql.hasConnection()) {
			try {
				CoinData.setCoins(name, Core.getConfig().getInt("startMoney"));
				lastTransaction = "§a§lBank §7" + Core.getLanguageText("forTheFirma", false) + " §e" + name + " §7" + Core.getLanguageText("wasAccountCreatedWith", false)
						+ " §c" + Core.getConfig().getInt("startMoney") + Core.getLanguageText("currency",false);
				Core.giveAdminMSG(lastTransaction);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads the counter from money.yml even when database mode is on, and returns 1 when the key
	 * is missing.
	 */
	public static int registeredBanks() {
		if (getMoney().valueExist("registered-banks"))
			return getMoney().getInt("registered-banks");
		return 1;
	}

	/**
	 * Replaces the player's balance with money rather than adding to it. The log line reads the
	 * old balance from CoinData in both modes, and an exception there is only printed.
	 */
	public static void setMoney(int money, Player player) {
		try {
			Core.logDiscord("Bank", player.getName() + " Credit" + "\n**"
					+ player.getName() + "**\nBank Value (Old): "
					+ CoinData.getCoins(player.getUniqueId().toString())
					+ "\nBank Value (New): "
					+ money);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		FileWriter moneyFile = getMoney();
		if (Core.getConfig().getBoolean("mysql.enable")) {
			try {
				CoinData.setCoins(player.getUniqueId().toString(), money);
				player.sendMessage(Core.convertString(Core.getConfig()
						.getString("moneyPrefix")
						+ Core.getLanguageText("accountValueNow",false) + " §e" + money + Core.getConfig().getString("currency")));
				// After the confirmation, seeMoney sends a second message with the balance read
				// back from storage.
				seeMoney(player);
				// Locale.GERMANY groups thousands with dots, so 1234567 appears as 1.234.567 in
				// the admin summary. The player message above shows the raw number.
				NumberFormat numberFormat = NumberFormat.getInstance(Locale.GERMANY);
				lastTransaction = "§a§lBank " + numberFormat.format(money)
						+ Core.getLanguageText("currency",false) + " §7->" + " " + player.getName();
				Core.giveAdminMSG(lastTransaction);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			// In file mode the value is written and saved before the player is told, so the later
			// seeMoney call gets a fresh FileWriter over the saved file.
			moneyFile.setValue(player.getUniqueId().toString() + ".money",
					money);
			moneyFile.save();
			player.sendMessage(Core.convertString(Core.getConfig()
					.getString("moneyPrefix")
					+ Core.getLanguageText("accountValueNow",false) + " §e"
					+ money + Core.getConfig().getString("currency")));
			seeMoney(player);
			NumberFormat numberFormat = NumberFormat.getInstance(Locale.GERMANY);
			lastTransaction = "§a§lBank " + numberFormat.format(money)
					+ Core.getLanguageText("currency",false) + " §7->" + " " + player.getName();
			Core.giveAdminMSG(lastTransaction);
		}
	}

	/**
	 * Sets the balance of a named account, only when database mode is on and a connection exists.
	 * The confirmation goes to player, and the seeMoney(player) call then shows that player's own
	 * balance, not the named account's.
	 */
	public static void setMoney(int money, String name, Player player) {
		try {
			Core.logDiscord("Bank", name + " Credit" + "\n**" + name
					+ "**\nBank Value (Old): " + CoinData.getCoins(name)
					+ "\nBank Value (New): "
					+ (CoinData.getCoins(name) + money));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (Core.getConfig().getBoolean("mysql.enable") && Core.mysql.hasConnection()) {
			try {
				CoinData.setCoins(name, money);
				player.sendMessage(Core.convertString(Core.getConfig()
						.getString("moneyPrefix")
						+ name + "'s " + Core.getLanguageText("accountValueNowTwo",false) + " §e"
						+ money + Core.getConfig().getString("currency")));
				seeMoney(player);
				NumberFormat numberFormat = NumberFormat.getInstance(Locale.GERMANY);
				lastTransaction = "§a§lBank " + numberFormat.format(money)
						+ Core.getLanguageText("currency",false) + " §7->" + " " + name;
				Core.giveAdminMSG(lastTransaction);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Moves money from sender to an account named by a string, in database mode only. The checks
	 * run in order: the name differs from the sender's, the sender's balance covers money, and
	 * money is at least 1000. Each failed check sends its own message and changes no balance.
	 */
	public static void payMoney(int money, Player sender, String name) {
		try {
			Core.logDiscord("Bank", sender.getName() + " " + money + Core.getLanguageText("currency",false) + " -> " + name + "\n"
					+ "**" + sender.getName() + "**" + "\nBank Value (Old): "
					+ CoinData.getCoins(sender.getUniqueId().toString())
					+ "\nBank Value (New): "
					+ (CoinData.getCoins(sender.getUniqueId().toString()) - money)
					+ "\n\n**"
					+ name
					+ "**"
					+ "\nBank Value (Old): "
					+ CoinData.getCoins(name)
					+ "\nBank Value (New): " + (CoinData.getCoins(name) + money));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// The comparison is an exact, case-sensitive equals against the sender's name.
		if (!sender.getName().equals(name)) {
			if (Core.getConfig().getBoolean("mysql.enable")) {
				try {
					// With a balance of 5000, paying 5000 passes and paying 5001 is refused with
					// notEnoughMoney.
					if (CoinData.getCoins(sender.getUniqueId().toString()) >= money) {
						// The minimum is checked after the balance. A sender with 500 asking to
						// pay 300 gets minLimit, while the same sender asking to pay 800 gets
						// notEnoughMoney.
						if (money >= 1000) {
							// offline recipient known to the database, e.g. a company account
							if ((Bukkit.getPlayer(name) == null)
									&& (CoinData.isInDatabase(name))) {
								// Both new balances are computed from fresh reads before either is
								// written, and the sender is debited before the recipient is
								// credited.
								int senderMoney = CoinData.getCoins(sender
										.getUniqueId().toString())
										- money;
								int targetMoney = CoinData.getCoins(name)
										+ money;
								CoinData.setCoins(sender.getUniqueId()
										.toString(), senderMoney);
								CoinData.setCoins(name, targetMoney);
								NumberFormat numberFormat = NumberFormat
										.getInstance(Locale.GERMANY);
								sender.sendMessage(Core.convertString(Core
										.getConfig()
										.getString("moneyPrefix") + Core.getLanguageText("itWas",false) + " " + numberFormat.format(money)
										+ Core.getConfig().getString(
												"currency") + " " + Core.getLanguageText("to",false) + " " + name + " " + Core.getLanguageText("transfered",false)));
								lastTransaction = "§e" + sender.getName() + " §a" + numberFormat.format(money) + Core.getLanguageText("currency",false) + " §7->"
										+ " " + "§e" + name;
								// When a plugin named "Firma" is loaded, the recipient name also
								// goes to its Core.sendInfo with a notice naming the sender and
								// amount. The admin message is sent in both cases.
								if (Bukkit.getPluginManager().getPlugin("Firma") == null) {
									Core.giveAdminMSG(lastTransaction);
								} else {
									de.rennelio.firma.core.Core
											.sendInfo(Core.getLanguageText("itWasFrom",false) + " §e"
													+ sender.getName() + " §e"
													+ numberFormat.format(money) + Core.getLanguageText("currency",false) + "\u00A77 "
													+ Core.getLanguageText("transfered",false),
													name);
									Core.giveAdminMSG(lastTransaction);
								}
							} else {
								// An online recipient is paid into the account of their UUID.
								String account = Bukkit.getPlayer(name) != null
										? Bukkit.getPlayer(name).getUniqueId().toString() : name;
								int senderMoney = CoinData.getCoins(sender
										.getUniqueId().toString())
										- money;
								int targetMoney = CoinData.getCoins(account)
										+ money;
								CoinData.setCoins(sender.getUniqueId()
										.toString(), senderMoney);
								CoinData.setCoins(account, targetMoney);
								NumberFormat numberFormat = NumberFormat
										.getInstance(Locale.GERMANY);
								sender.sendMessage(Core.convertString(Core
										.getConfig()
										.getString("moneyPrefix") + Core.getLanguageText("itWas",false) + " " + numberFormat.format(money)
										+ Core.getConfig().getString(
												"currency") + " " + Core.getLanguageText("to",false) + " " + name + " " + Core.getLanguageText("transfered",false)));
								lastTransaction = "§e" + sender.getName() + " §a" + numberFormat.format(money) + Core.getLanguageText("currency",false) + " §7->"
										+ " " + "§e" + name;
								Core.giveAdminMSG(lastTransaction);
							}
						} else {
							sender.sendMessage(Core.convertString(Core
									.getConfig().getString("moneyPrefix")
									+ Core.getLanguageText("minLimit",false) + " §e1000" + Core.getLanguageText("currency",false)
									+ " §7" + Core.getLanguageText("transfer",false)));
						}
					} else {
						sender.sendMessage(Core.convertString(Core.getConfig()
								.getString("moneyPrefix")
								+ Core.getLanguageText("notEnoughMoney",false)));
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		} else {
			sender.sendMessage(Core.convertString(Core.getConfig().getString(
					"moneyPrefix")
					+ Core.getLanguageText("cantPayYourself",false)));
		}
	}

	/**
	 * Player-to-player transfer with the same three checks as the name overload. This overload
	 * also has a file-mode branch, and it messages both sender and target.
	 */
	public static void payMoney(int money, Player sender, Player target) {
		try {
			Core.logDiscord(
					"Bank",
					sender.getName() + " " + money + Core.getLanguageText("currency",false) + " -> "
							+ target.getName() + "\n" + "**"
							+ sender.getName() + "**" + "\nBank Value (Old): "
							+ CoinData.getCoins(sender.getUniqueId().toString())
							+ "\nBank Value (New): "
							+ (CoinData.getCoins(sender.getUniqueId()
									.toString()) - money)
							+ "\n\n**"
							+ target.getName()
							+ "**"
							+ "\nBank Value (Old): "
							+ CoinData.getCoins(target.getUniqueId().toString())
							+ "\nBank Value (New): "
							+ (CoinData.getCoins(target.getUniqueId()
									.toString()) + money));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		FileWriter moneyFile = getMoney();
		if (sender.getName() != target.getName()) {
			if (Core.getConfig().getBoolean("mysql.enable")) {
				try {
					if (CoinData.getCoins(sender.getUniqueId().toString()) >= money) {
						if (money >= 1000) {
							// As in the name overload, both new balances are read and computed
							// before the two setCoins writes.
							int senderMoney = CoinData.getCoins(sender
									.getUniqueId().toString())
									- money;
							int targetMoney = CoinData.getCoins(target
									.getUniqueId().toString())
									+ money;
							CoinData.setCoins(sender.getUniqueId().toString(),
									senderMoney);
							CoinData.setCoins(target.getUniqueId().toString(),
									targetMoney);
							NumberFormat numberFormat = NumberFormat
									.getInstance(Locale.GERMANY);
							// The sender gets a sent notice and the target a received notice, both
							// using the grouped amount format.
							sender.sendMessage(Core.convertString(Core
									.getConfig().getString("moneyPrefix")
									+ "Es wurden "
									+ numberFormat.format(money)
									+ Core.getConfig().getString("currency")
									+ " zu "
									+ target.getName()
									+ " überwiesen"));
							target.sendMessage(Core.convertString(Core
									.getConfig().getString("moneyPrefix")
									+ "Es wurden "
									+ numberFormat.format(money)
									+ Core.getConfig().getString("currency")
									+ " von "
									+ sender.getName()
									+ " überwiesen"));
							lastTransaction = "§e" + sender.getName() + " §a"
									+ numberFormat.format(money)
									+ Core.getLanguageText("currency",false) + " §7->"
									+ " " + "§e" + target.getName();
							Core.giveAdminMSG(lastTransaction);
						} else {
							// The 1000 minimum is written into the message text, so it must be
							// changed together with the check above.
							sender.sendMessage(Core.convertString(Core
									.getConfig().getString("moneyPrefix")
									+ "Du kannst erst ab "
									+ "§e1000"
									+ Core.getLanguageText("currency",false)
									+ " §7überweisen"));
						}
					} else {
						sender.sendMessage(Core.convertString(Core.getConfig()
								.getString("moneyPrefix")
								+ "Dein Konto hat nicht genug Geld für eine Überweisung"));
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			} else {
				// File mode takes the balance from moneyFile under the sender's "<uuid>.money"
				// key.
				if (moneyFile.getInt(sender.getUniqueId().toString() + ".money") >= money) {
					if (money >= 1000) {
						// Each new balance is computed from a separate getMoney() instance, while
						// both writes go to moneyFile. The one save below stores them together.
						moneyFile
								.setValue(
										sender.getUniqueId().toString()
												+ ".money",
										getMoney().getInt(
												sender.getUniqueId().toString()
														+ ".money")
												- money);
						moneyFile
								.setValue(
										target.getUniqueId().toString()
												+ ".money",
										getMoney().getInt(
												target.getUniqueId().toString()
														+ ".money")
												+ money);
						moneyFile.save();
						// The file branch shows the raw amount in the player messages, while the
						// admin summary uses the grouped format.
						sender.sendMessage(Core.convertString(Core.getConfig()
								.getString("moneyPrefix") + "Es wurden "
								+ money + Core.getConfig().getString("currency")
								+ " zu " + target.getName() + " überwiesen"));
						target.sendMessage(Core.convertString(Core.getConfig()
								.getString("moneyPrefix") + "Es wurden "
								+ money + Core.getConfig().getString("currency")
								+ " von " + sender.getName() + " überwiesen"));
						NumberFormat numberFormat = NumberFormat
								.getInstance(Locale.GERMANY);
						lastTransaction = "§e" + sender.getName() + " §a"
								+ numberFormat.format(money)
								+ Core.getLanguageText("currency",false) + " §7->" + " " + "§e"
								+ target.getName();
						Core.giveAdminMSG(lastTransaction);
					} else {
						sender.sendMessage(Core.convertString(Core
								.getConfig().getString("moneyPrefix")
								+ "Du kannst erst ab "
								+ "§e1000"
								+ Core.getLanguageText("currency",false)
								+ " §7überweisen"));
					}
				} else {
					sender.sendMessage(Core.convertString(Core.getConfig()
							.getString("moneyPrefix")
							+ "Dein Konto hat nicht genug Geld"));
				}
			}
		} else {
			sender.sendMessage(Core.convertString(Core.getConfig().getString(
					"moneyPrefix") + "Du kannst dein Geld nicht zu dir selbst überweisen"));
		}
	}

	/**
	 * Shows the player their own balance. Database mode groups thousands and takes the prefix from
	 * getLanguageText. File mode prints the raw stored integer with the config's moneyPrefix
	 * passed through convertString.
	 */
	public static void seeMoney(Player player) {
		FileWriter money = getMoney();
		if (Core.getConfig().getBoolean("mysql.enable")) {
			try {
				int coins = CoinData.getCoins(player.getUniqueId().toString());
				NumberFormat numberFormat = NumberFormat.getInstance(Locale.GERMANY);
				player.sendMessage(Core.getLanguageText("moneyPrefix",false) + "§7Du hast §e" + numberFormat.format(coins) + Core.getLanguageText("currency",false));
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			player.sendMessage(Core.convertString(Core.getConfig().getString(
					"moneyPrefix")
					+ "Dein Konto hat "
					+ money.getInt(player.getUniqueId().toString() + ".money")
					+ Core.getConfig().getString("currency")));
		}
	}

	/**
	 * Works like seeMoney(Player), but reads target's account and reports it to player.
	 */
	public static void seeMoney(Player player, Player target) {
		FileWriter money = getMoney();
		if (Core.getConfig().getBoolean("mysql.enable")) {
			try {
				int coins = CoinData.getCoins(target.getUniqueId().toString());
				NumberFormat numberFormat = NumberFormat.getInstance(Locale.GERMANY);
				player.sendMessage(Core.getLanguageText("moneyPrefix",false) + "§e"
						+ target.getName() + "§7 hat §e"
						+ numberFormat.format(coins) + Core.getLanguageText("currency",false));
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			player.sendMessage(Core.convertString(Core.getConfig().getString(
					"moneyPrefix")
					+ target.getName()
					+ "'s Konto hat "
					+ money.getInt(target.getUniqueId().toString() + ".money")
					+ Core.getConfig().getString("currency")));
		}
	}
	
	/**
	 * Looks up a balance by the raw name key in database mode only; in file mode nothing is sent.
	 */
	public static void seeMoney(Player player, String name) {
		if (Core.getConfig().getBoolean("mysql.enable")) {
			try {
				int coins = CoinData.getCoins(name);
				NumberFormat numberFormat = NumberFormat.getInstance(Locale.GERMANY);
				player.sendMessage(Core.getLanguageText("moneyPrefix",false) + "§e"
						+ name + "§7 hat §e"
						+ numberFormat.format(coins) + Core.getLanguageText("currency",false));
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

}
