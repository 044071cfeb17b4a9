/*
 * Opens a barrel inventory when a player clicks an iron block that has wooden slabs directly above
 * and below it and a lever on at least one of its four horizontal sides. Every interaction event
 * passes through here, left clicks and clicks on air included. The permission is checked before
 * the block, so a player without brewery.fass.open gets the message on each interaction, whatever
 * was clicked.
 */
package Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class Brewing implements Listener {

	@EventHandler
	public void onFass(PlayerInteractEvent e){
		Player p = e.getPlayer();
		Block block = e.getClickedBlock();
		
		if(p.hasPermission("brewery.fass.open")){
			// getClickedBlock is null when the player clicks air, and the null check must come
			// first because later calls dereference it.
			if(block != null && block.getType() == Material.IRON_BLOCK && block.getLocation().getBlock().getRelative(BlockFace.UP).getType() == Material.WOOD_STEP && block.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.WOOD_STEP){
				// The inventory is created again on each open and this listener keeps no reference
				// to it.
				if(block.getLocation().getBlock().getRelative(BlockFace.NORTH).getType() == Material.LEVER
				  || block.getLocation().getBlock().getRelative(BlockFace.SOUTH).getType() == Material.LEVER
				  || block.getLocation().getBlock().getRelative(BlockFace.WEST).getType() == Material.LEVER
				  || block.getLocation().getBlock().getRelative(BlockFace.EAST).getType() == Material.LEVER){
					// Opens a nine-slot inventory titled Fass with the player as holder.
					p.openInventory(Bukkit.createInventory(p, 9, "§6Fass"));
				}
			}
		}else{
			p.sendMessage(Main_2.prefix + "Du musst ein ausgebildeter Brauer sein.");
		}
	}
	
}
