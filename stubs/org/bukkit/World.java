// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	Block getBlockAt(int x, int y, int z);

	Item dropItem(Location location, ItemStack item);

	void playEffect(Location location, Effect effect, int data);
}
