// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.command;

public abstract class Command {
}
