// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static StandInServer server;

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server;
	}

	/** The online player of that name, in any case, or null. */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		return server.new Slots(title, size);
	}

	public static boolean addRecipe(Recipe recipe) {
		return server.recipes.add((ShapedRecipe) recipe);
	}
}
