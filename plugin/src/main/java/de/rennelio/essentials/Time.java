/*
 * Gives every online player 500 currency on each run, as a TimerTask that other code schedules.
 * With a MySQL connection and Core.isPaid(), the coins go through CoinData and the player is told.
 * Otherwise the value at "<uuid>.money" in Economy's money store is raised with no message.
 */
package de.rennelio.essentials;

import de.rennelio.essentials.mysql.CoinData;

import java.io.IOException;
import java.sql.SQLException;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Time extends TimerTask {
    @Override
    public void run() {
        for(Player all : Bukkit.getServer().getOnlinePlayers()) {
            try {
                if(Core.mysql.hasConnection() && Core.isPaid()) {
                    try {
                        // The balance is read and then written back in two separate calls; for
                        // example, a stored 1200 becomes 1700.
                        CoinData.setCoins(all.getUniqueId().toString(), CoinData.getCoins(all.getUniqueId().toString())+500);
                        all.sendMessage("§a§lBank §8§l> §7"+Core.getLanguageText("forPlay", false)+" 500"+Core.getConfig().getString("currency")+" §7"+Core.getLanguageText("become", false));
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }else {
                    Economy.setMoney(Economy.getMoney().getInt(all.getUniqueId().toString() + ".money")+500, all);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
