// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.plugin;

public interface Plugin {
}
