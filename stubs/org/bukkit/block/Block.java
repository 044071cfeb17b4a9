// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {
	Material getType();

	Location getLocation();

	Block getRelative(BlockFace face);
}
