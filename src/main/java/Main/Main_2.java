/*
 * Plugin entry point that holds the state shared by the other classes: the message prefix, three
 * lists of players who drank recently, and the plugin instance used for scheduling. onEnable
 * registers six shaped drink recipes, the /brewery executor and the listeners. getItem builds the
 * named potions, both for recipes and for Brewery's give command.
 */
package Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main_2 extends JavaPlugin implements Listener {

	/**
	 * Prepended to every message the command, barrel and drink code sends.
	 */
	public static String prefix = "§6Brauerei §8┃ §7";
	/**
	 * Players remain in a list from their first drink of that tier until a scheduled task in
	 * Alcohl or /brewery sober removes them. Alcohl adds only when the player is absent, so each
	 * player appears at most once.
	 */
	public static ArrayList<Player> measy = new ArrayList<Player>();
	public static ArrayList<Player> mmiddle = new ArrayList<Player>();
	public static ArrayList<Player> mhard = new ArrayList<Player>();
	
	private static Main_2 instance;



	public void onEnable(){
		getItem(Material.POTION, "§6Vodka §8§ §cHard", null, 0, 1);
		getItem(Material.POTION, "§6Sake §8§ §cHard", null, 0, 1);
		getItem(Material.POTION, "§6Bier §8§ §eMiddle", null, 0, 1);	
		getItem(Material.POTION, "§6Met §8§ §eMiddle", null, 0, 1);	
		getItem(Material.POTION, "§6Jägermeister  §8§ §eMiddle", null, 0, 1);	
		getItem(Material.POTION, "§6Schnaps §8§ §aEasy", null, 0, 1);
		
		
		// The recipes differ only in the top-left ingredient, with a clay ball below it and a
		// potion at the bottom: gold nugget Bier, sulphur Vodka, seeds Schnaps, pumpkin seeds
		// Sake, melon seeds Met, apple Jägermeister.
		ShapedRecipe BierB = new ShapedRecipe(getItem(Material.POTION, "§6Bier §8× §eMiddle", null, 0, 1));
		BierB.shape("1AA","CAA","DAA");
		BierB.setIngredient('1', Material.GOLD_NUGGET);
		BierB.setIngredient('C', Material.CLAY_BALL);
		BierB.setIngredient('D', Material.POTION);
		
		ShapedRecipe VodkaB = new ShapedRecipe(getItem(Material.POTION, "§6Vodka §8× §cHard", null, 0, 1));
		VodkaB.shape("2AA","CAA","DAA");
		VodkaB.setIngredient('2', Material.SULPHUR);
		VodkaB.setIngredient('C', Material.CLAY_BALL);
		VodkaB.setIngredient('D', Material.POTION);
		
		ShapedRecipe SchnapsB = new ShapedRecipe(getItem(Material.POTION, "§6Schnaps §8× §aEasy", null, 0, 1));
		SchnapsB.shape("3AA","CAA","DAA");
		SchnapsB.setIngredient('3', Material.SEEDS);
		SchnapsB.setIngredient('C', Material.CLAY_BALL);
		SchnapsB.setIngredient('D', Material.POTION);
		
		ShapedRecipe SakeB = new ShapedRecipe(getItem(Material.POTION, "§6Sake §8× §cHard", null, 0, 1));
		SakeB.shape("4AA","CAA","DAA");
		SakeB.setIngredient('4', Material.PUMPKIN_SEEDS);
		SakeB.setIngredient('C', Material.CLAY_BALL);
		SakeB.setIngredient('D', Material.POTION);
		
		ShapedRecipe MetB = new ShapedRecipe(getItem(Material.POTION, "§6Met §8× §eMiddle", null, 0, 1));
		MetB.shape("5AA","CAA","DAA");
		MetB.setIngredient('5', Material.MELON_SEEDS);
		MetB.setIngredient('C', Material.CLAY_BALL);
		MetB.setIngredient('D', Material.POTION);
		
		ShapedRecipe JägerB = new ShapedRecipe(getItem(Material.POTION, "§6Jägermeister §8× §eMiddle", null, 0, 1));
		JägerB.shape("6AA","CAA","DAA");
		JägerB.setIngredient('6', Material.APPLE);
		JägerB.setIngredient('C', Material.CLAY_BALL);
		JägerB.setIngredient('D', Material.POTION);
		
		Bukkit.addRecipe(BierB);
		Bukkit.addRecipe(VodkaB);
		Bukkit.addRecipe(SchnapsB);
		Bukkit.addRecipe(SakeB);
		Bukkit.addRecipe(MetB);
		Bukkit.addRecipe(JägerB);
	
		// getCommand only finds brewery if the command is declared in the plugin descriptor.
		getCommand("brewery").setExecutor(new Brewery());
		getServer().getPluginManager().registerEvents(new Alcohl(), this);
		getServer().getPluginManager().registerEvents(new NoBottle(), this);
		getServer().getPluginManager().registerEvents(new Brewing(), this);
		getServer().getPluginManager().registerEvents(this, this);
		
		
		System.out.println("Brewery - Aktiviert");
		System.out.println("by - Hopfenmann");
		
		// The scheduled tasks in Alcohl and NoBottle pass getInstance to the scheduler, so this
		// must be set before any of them run.
		instance = this;
	}
	
	
	/**
	 * The lore is always a one-element list, so a null lore argument still produces a list that
	 * holds null. The damage is narrowed to short, so values above 32767 wrap around.
	 */
	public static ItemStack getItem(Material material, String name, String lore, int damage, int amount){
	    ItemStack i = new ItemStack(material, amount, (short) damage);
	    ItemMeta im = i.getItemMeta();
	    ArrayList<String> l = new ArrayList<String>();
	    l.add(lore);
	    im.setLore(l);
	    im.setDisplayName(name);
	    i.setItemMeta(im);
	    return i;
	}
	
	/**
	 * Returns null until onEnable has reached its last line.
	 */
	public static Main_2 getInstance(){
		return instance;
	}
	
}
