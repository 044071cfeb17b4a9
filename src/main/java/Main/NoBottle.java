/*
 * Turns a right click with a glass bottle into a throw: one bottle leaves the hand and flies from
 * the eye position in the look direction. After 40 ticks, two seconds at 20 ticks per second, the
 * thrown item is removed and a crit effect and glass sound play where it landed. The two branches
 * differ only in how the held stack shrinks.
 */
package Main;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class NoBottle implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
	    if ((e.getAction() == Action.RIGHT_CLICK_AIR)
	            || (e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
	        final Player p = e.getPlayer();
	        if (p.getItemInHand().getType() == Material.GLASS_BOTTLE) {

	            // A stack of one is replaced with air rather than set to zero.
	            if (p.getItemInHand().getAmount() <= 1) {

	                e.getPlayer().setItemInHand(new ItemStack(Material.AIR));
	                final Item Bottle = p.getWorld().dropItem(
	                        p.getEyeLocation(),
	                        new ItemStack(Material.GLASS_BOTTLE));
	                // getDirection is a unit vector, so the bottle starts at 0.75 blocks per tick
	                // along the look line.
	                Bottle.setVelocity(p.getEyeLocation().getDirection()
	                        .multiply(0.75));

	                Bukkit.getScheduler().runTaskLater(Main_2.getInstance(),
	                        new Runnable() {
	                            @Override
	                            public void run() {
	                                // The entity's last location can still be read after remove,
	                                // so the effect and sound use the spot where it came to rest.
	                                Bottle.remove();
	                                Bottle.getLocation().getWorld()
	                                        .playEffect(Bottle.getLocation(),
	                                                Effect.MAGIC_CRIT, 0);
	                                // playSound on the player means only the thrower hears it; the
	                                // volume of 999 lets it reach them from far away.
	                                p.playSound(Bottle.getLocation(),
	                                        Sound.GLASS, 999.0F, 999.0F);

	                            }
	                        }, 40L);

	            } else {

	                final Item Bottle = p.getWorld().dropItem(
	                        p.getEyeLocation(),
	                        new ItemStack(Material.GLASS_BOTTLE));
	                Bottle.setVelocity(p.getEyeLocation().getDirection()
	                        .multiply(0.75));
	                // The held stack is lowered by one only after the thrown copy has been
	                // spawned, e.g. five bottles leave four in hand.
	                p.getInventory()
	                        .getItemInHand()
	                        .setAmount(
	                                p.getItemInHand().getAmount() - 1);
	                Bukkit.getScheduler().runTaskLater(Main_2.getInstance(),
	                        new Runnable() {
	                            @Override
	                            public void run() {
	                                Bottle.remove();
	                                Bottle.getLocation().getWorld()
	                                        .playEffect(Bottle.getLocation(),
	                                                Effect.MAGIC_CRIT, 0);
	                                p.playSound(Bottle.getLocation(),
	                                        Sound.GLASS, 999.0F, 999.0F);

	                            }
	                        }, 40L);

	            }
	        }

	    }

	}
	
}
