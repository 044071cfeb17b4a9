// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit;

public enum Material {
	AIR, APPLE, CLAY_BALL, GLASS_BOTTLE, GOLD_NUGGET, IRON_BLOCK, LEVER, MELON_SEEDS, POTION, PUMPKIN_SEEDS, SEEDS, SULPHUR, WOOD_STEP
}
