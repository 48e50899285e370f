/*
 * Holds one server-wide event in static fields (creator, location, reason, active flag and a
 * numeric id) and drives its start and stop. startEvent and stopEvent fill or check that state on
 * the calling thread. They then hand the eventStart or eventStop runnable to the Bukkit scheduler,
 * which sends messages after a random pause and updates the flag. Because all state is static,
 * only one event exists at a time, and a stop reads the same fields that a start wrote.
 */
package de.rennelio.essentials;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import de.rennelio.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class EventManager {

	/**
	 * Stays null until startEvent sets it; eventStop resets it, the creator and the reason to null
	 * at the end of a stop.
	 */
	private static Location eventLoc = null;
	private static Player eventCreator = null;
	private static String eventReason = null;
	private static boolean eventStatus = false;
	/**
	 * Appears in messages after a number sign and is replaced on each successful start.
	 */
	private static long id = 0;

	private static final String PREFIX = "§c§lEVENT §8§l> §7";

	public static String getPrefix() {
		return PREFIX;
	}

	public static Location getEventLoc() {
		return eventLoc;
	}

	public static Player getEventCreator() {
		return eventCreator;
	}

	public static String getEventReason() {
		return eventReason;
	}

	public static boolean isEventStatus() {
		return eventStatus;
	}

	public static void setEventLoc(Location eventLoc) {
		EventManager.eventLoc = eventLoc;
	}

	public static void setEventCreator(Player eventCreator) {
		EventManager.eventCreator = eventCreator;
	}

	public static void setEventReason(String eventReason) {
		EventManager.eventReason = eventReason;
	}

	public static void setEventStatus(boolean eventStatus) {
		EventManager.eventStatus = eventStatus;
	}

	/**
	 * The flag picks the path: true starts with the given creator, location and reason, while
	 * false stops and uses only the creator.
	 */
	public static void setEvent(Location loc, Player creator, String reason, boolean status) {
		if(status) {
			startEvent(creator, loc, reason);
		} else {
			stopEvent(creator);
		}
	}

	/**
	 * With no creator recorded the call does nothing and sends no message. Creators are matched by
	 * name, so a different Player object with the same name still counts as the creator.
	 */
	public static void stopEvent(Player creator) {
		if(getEventCreator() != null) {
			if(creator.getName().equals(getEventCreator().getName())) {

				// All four parts must be set. During eventStart's random pause the flag is still
				// false, so a stop in that window gets the cannot-stop message.
				if(getEventCreator() != null && getEventLoc() != null && getEventReason() != null && isEventStatus()) {
					Bukkit.getScheduler().runTaskAsynchronously(Main.getInstance(), eventStop);
				} else {
					eventCreator.sendMessage(getPrefix() + Core.getLanguageText("eventCannotStop", false));
				}

			} else {
				creator.sendMessage(getPrefix() + Core.getLanguageText("notTheCreator", false));
			}
		}
	}

	public static void startEvent(Player creator, Location loc, String reason) {
		if(creator != null) {
			// Refusal depends on the flag alone, which eventStart sets after its broadcast and
			// eventStop clears.
			if(isEventStatus()) {
				creator.sendMessage(getPrefix() + Core.getLanguageText("eventAlreadyStarted", false));
			} else {
				setEventCreator(creator);
				setEventLoc(loc);
				setEventReason(reason);
				// Bounds 1000 and 9999 yield 1000 to 9998, so the id always has four digits.
				id = ThreadLocalRandom.current().nextInt(1000,9999);
				Bukkit.getScheduler().runTaskAsynchronously(Main.getInstance(), eventStart);
			}
		}
	}

	/**
	 * Handed to the scheduler to run asynchronously, so its delay doesn't hold up the server
	 * thread. The status flag turns true only after the start broadcast.
	 */
	private static Thread eventStart = new Thread(new Runnable() {
		@Override
		public void run() {
			try {

				getEventCreator().sendMessage(getPrefix() + "Event §8#§e" + id + " §7" + Core.getLanguageText("creatingEvent", false));
				// nextInt(30) gives 0 to 29, so the pause lasts 0 to 2.9 seconds; for example, 17
				// gives 1700 ms.
				int delay = new Random().nextInt(30);
				Thread.sleep(100*delay);

				Core.broadcast("§e" + getEventCreator().getName() + " §7" + Core.getLanguageText("hadOne", false) + " §c" + getEventReason() + "-Event" + " " + Core.getLanguageText("started", false));
				setEventStatus(true);
				Core.giveAdminMSG(Core.getLanguageText("theOne", false) + " Event §8#§e" + id + "§7 " + Core.getLanguageText("wasCreated", false));
				getEventCreator().sendMessage(getPrefix() + "Event §8#§e" + id + " §7" + Core.getLanguageText("wasCreated", false));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	});

	/**
	 * Runs asynchronously, like eventStart.
	 */
	private static Thread eventStop = new Thread(new Runnable() {
		@Override
		public void run() {
			try {

				getEventCreator().sendMessage(getPrefix() + "Event §8#§e" + id + " §7" + Core.getLanguageText("deletingEvent", false));
				int delay = new Random().nextInt(30);
				Thread.sleep(100*delay);

				getEventCreator().sendMessage(getPrefix() + "Event §8#§e" + id + " §7" + Core.getLanguageText("wasDeleted", false));
				Core.giveAdminMSG(Core.getLanguageText("theOne", false) + " Event §8#§e" + id + "§7 " + Core.getLanguageText("wasDeleted", false));

				// The flag is cleared before the stop broadcast and before the fields are nulled.
				// The broadcast reads eventReason while it is still set.
				setEventStatus(false);

				Core.broadcast("Das §c" + eventReason + "-Event §7 " + Core.getLanguageText("wasStopped", false));
				setEventLoc(null);
				setEventCreator(null);
				setEventReason(null);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	});

}
