/*
 * Listens for consumed items and reacts only to the six drink names that Brewery and Main_2 put on
 * potions. Each drink belongs to one of the static player lists in Main_2 (measy, mmiddle, mhard).
 * The first drink of a list adds the player and schedules removal after 3000 ticks, 150 seconds at
 * 20 ticks per second. A second drink of the same list inside that window applies the potion
 * effects. Bier, Sake, Met and Jägermeister all share mmiddle, so any two of them count toward one
 * another.
 */
package Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Alcohl implements Listener {

	@EventHandler

	public void onDrink(PlayerItemConsumeEvent e){
		Player p=e.getPlayer();
		// Ordinary food and plain potions have no display name and are not drinks.
		if(e.getItem().getItemMeta().getDisplayName() == null) return;
		// Names are compared exactly, colour codes and the × sign included, so an item made with a
		// different name is ignored.
		if(e.getItem().getItemMeta().getDisplayName().equals("§6Schnaps §8× §aEasy")){
			if(Main_2.measy.contains(p)){
				// 20*60 ticks is 60 seconds of nausea; amplifier 1 means level II.
				p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 20*60, 1));
			}else{
				Main_2.measy.add(p);
				// The task keeps a reference to this Player, and remove(Object) takes the player's
				// single entry out of the list when it runs.
				Bukkit.getScheduler().runTaskLater(Main_2.getInstance(), new Runnable() {
					@Override
					public void run() {
						Main_2.measy.remove(p);
					}
				}, 3000L);
			}
		}else
		if(e.getItem().getItemMeta().getDisplayName().equals("§6Bier §8× §eMiddle")){
			// The effects apply only when the player is already in the list; they do not add the
			// player again or start a new window.
			if(Main_2.mmiddle.contains(p)){
				p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 80*20, 1));
				p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 100*20, 1));
			}else{
				Main_2.mmiddle.add(p);
				Bukkit.getScheduler().runTaskLater(Main_2.getInstance(), new Runnable() {
					@Override
					public void run() {
						Main_2.mmiddle.remove(p);
					}
				}, 3000L);
			}
		}else
		if(e.getItem().getItemMeta().getDisplayName().equals("§6Vodka §8× §cHard")){
			if(Main_2.mhard.contains(p)){
				p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 80*20, 1));
				p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 150*20, 1));
				p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 100*20, 1));
				// 60*1 is 60 ticks, so the poison lasts 3 seconds, far shorter than the other
				// Vodka effects.
				p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 60*1, 1));
				// A repeat Vodka schedules one more removal; the entry from the first drink is
				// cleared by whichever pending task runs first.
				Bukkit.getScheduler().runTaskLater(Main_2.getInstance(), new Runnable() {
					@Override
					public void run() {
						Main_2.mhard.remove(p);
					}
				}, 3000L);
			}else{
				Main_2.mhard.add(p);
				Bukkit.getScheduler().runTaskLater(Main_2.getInstance(), new Runnable() {
					@Override
					public void run() {
						Main_2.mhard.remove(p);
					}
				}, 3000L);
			}
		}
		else
		if(e.getItem().getItemMeta().getDisplayName().equals("§6Sake §8× §cHard")){
			if(Main_2.mmiddle.contains(p)){
				p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 80*20, 1));
				p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 100*20, 1));
			}else{
				Main_2.mmiddle.add(p);
				Bukkit.getScheduler().runTaskLater(Main_2.getInstance(), new Runnable() {
					@Override
					public void run() {
						Main_2.mmiddle.remove(p);
					}
				}, 3000L);
			}
		}
		else
		if(e.getItem().getItemMeta().getDisplayName().equals("§6Met §8× §eMiddle")){
			if(Main_2.mmiddle.contains(p)){
				p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 80*20, 1));
				p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 100*20, 1));
			}else{
				Main_2.mmiddle.add(p);
				Bukkit.getScheduler().runTaskLater(Main_2.getInstance(), new Runnable() {
					@Override
					public void run() {
						Main_2.mmiddle.remove(p);
					}
				}, 3000L);
			}
		}
		else
		if(e.getItem().getItemMeta().getDisplayName().equals("§6Jägermeister §8× §eMiddle")){
			if(Main_2.mmiddle.contains(p)){
				p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 80*20, 1));
				p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 100*20, 1));
			}else{
				Main_2.mmiddle.add(p);
				Bukkit.getScheduler().runTaskLater(Main_2.getInstance(), new Runnable() {
					@Override
					public void run() {
						Main_2.mmiddle.remove(p);
					}
				}, 3000L);
			}
		}
		
		
	}
}
