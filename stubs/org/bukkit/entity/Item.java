// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public interface Item {
	void setVelocity(Vector velocity);

	void remove();

	Location getLocation();
}
