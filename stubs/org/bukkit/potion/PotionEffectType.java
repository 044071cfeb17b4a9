// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS, CONFUSION, POISON, SLOW, SLOW_DIGGING
}
