/*
 * Handles the /brewery command, choosing the action by argument count: none shows usage, one lists
 * drinks or shows usage, two sobers a player, three gives a drink. Give builds the potion through
 * Main_2.getItem with the same display names that Alcohl matches, and the lore names the sender as
 * brewer. Sober removes the drink effects and takes the player out of all three Main_2 lists. When
 * there are more than three arguments, nothing is sent.
 */
package Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class Brewery implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender p, Command cmd,
			String label, String[] args) {
		// Any sender, the console too, may run it with the brewery.* permission.
		if(p.hasPermission("brewery.*")){
			
			if(args.length == 0){
				p.sendMessage("");
				p.sendMessage(Main_2.prefix + "Nutze: §e/brewery give <name> <drink>");
				p.sendMessage("");
				p.sendMessage(Main_2.prefix + "Nutze: §e/brewery sober <name>");
				p.sendMessage("");
				p.sendMessage(Main_2.prefix + "Nutze: §e/brewery list");
				p.sendMessage("");
				
			}else
			if(args.length == 3){
				//give <name> <drink>
				if(args[0].equalsIgnoreCase("give")){
					 // Bukkit.getPlayer looks up an online player by name and returns null when
					 // none matches, which the next check handles.
					 Player t = Bukkit.getPlayer(args[1]);
					 if(t == null){
						p.sendMessage(Main_2.prefix + "Bitte gebe einen richtigen §e§lSpieler §can!");
						return true;
					 }
					 
					 // Drink names match case-insensitively, but the reply repeats args[2] exactly
					 // as typed.
					 if(args[2].equalsIgnoreCase("Bier")){
						t.sendMessage(Main_2.prefix + "Hier ist dein "+args[2]);
						// The display name must stay identical to the string in Alcohl.onDrink, or
						// drinking this potion triggers nothing there.
						t.getInventory().addItem(Main_2.getItem(Material.POTION, "§6Bier §8× §eMiddle", "§6Brauer §8: §e"+p.getName() , 0, 1));
					 }else
					 if(args[2].equalsIgnoreCase("Vodka")){
						t.sendMessage(Main_2.prefix + "Hier ist dein "+args[2]);
						t.getInventory().addItem(Main_2.getItem(Material.POTION, "§6Vodka §8× §cHard", "§6Brauer §8: §e"+p.getName(), 0, 1));
					 }else
					 if(args[2].equalsIgnoreCase("Schnaps")){
						t.sendMessage(Main_2.prefix + "Hier ist dein "+args[2]);
						t.getInventory().addItem(Main_2.getItem(Material.POTION, "§6Schnaps §8× §aEasy", "§6Brauer §8: §e"+p.getName(), 0, 1));
					 }else
					 if(args[2].equalsIgnoreCase("Sake")){
						t.sendMessage(Main_2.prefix + "Hier ist dein "+args[2]);
						t.getInventory().addItem(Main_2.getItem(Material.POTION, "§6Sake §8× §cHard", "§6Brauer §8: §e"+p.getName(), 0, 1));
					 }else
					 if(args[2].equalsIgnoreCase("Met")){
						t.sendMessage(Main_2.prefix + "Hier ist dein "+args[2]);
						t.getInventory().addItem(Main_2.getItem(Material.POTION, "§6Met §8× §eMiddle", "§6Brauer §8: §e"+p.getName(), 0, 1));
					 }else
					 if(args[2].equalsIgnoreCase("Jägermeister")){
						t.sendMessage(Main_2.prefix + "Hier ist dein "+args[2]);
						t.getInventory().addItem(Main_2.getItem(Material.POTION, "§6Jägermeister §8× §eMiddle", "§6Brauer §8: §e"+p.getName(), 0, 1));
					 }else
					 if(args[2].equalsIgnoreCase("Schnaps") || args[2].equalsIgnoreCase("Bier") || args[2].equalsIgnoreCase("Vodka") || args[2].equalsIgnoreCase("Sake") || args[2].equalsIgnoreCase("Met") || args[2].equalsIgnoreCase("Jägermeister")){
						
					 }else{
						 // Reached for any unknown drink name; the list is grouped by colour, red
						 // for Hard, yellow for Middle and green for Easy.
						 p.sendMessage(Main_2.prefix + "Bitte gebe einen einen richtigen drink §c§lan.");
						 p.sendMessage("        §cVodka");
						 p.sendMessage("        §cSake");
						 p.sendMessage("        §eJägermeister");
						 p.sendMessage("        §eMet");
						 p.sendMessage("        §eBier");
						 p.sendMessage("        §aSchnaps");
					 }
					 
					
				}else{
					// Three arguments whose first word is not give get this message instead of a
					// usage line.
					p.sendMessage(Main_2.prefix + "Bitte gebe einen richtigen §e§lSpieler §can!");
				}
			}else
			if(args.length == 2){	
				// Two arguments starting with give lack the drink, so usage is shown; any other
				// first word except sober sends nothing.
				if(args[0].equalsIgnoreCase("give")){
					p.sendMessage(Main_2.prefix + "Nutze: §e/brewery give <name> <drink>");
				}else
				if(args[0].equalsIgnoreCase("sober")){
					Player t = Bukkit.getPlayer(args[1]);
					if(t == null){
						p.sendMessage(Main_2.prefix + "Bitte gebe einen richtigen §e§lSpieler §can!");
						return true;
					}
					p.sendMessage(Main_2.prefix + "Der Spieler §6"+t.getName()+" §7ist nun nüchtern!");
					// Besides the slowness, mining fatigue, nausea and poison that Alcohl applies,
					// blindness is removed as well.
					t.removePotionEffect(PotionEffectType.SLOW);
					t.removePotionEffect(PotionEffectType.SLOW_DIGGING);
					t.removePotionEffect(PotionEffectType.BLINDNESS);
					t.removePotionEffect(PotionEffectType.CONFUSION);
					t.removePotionEffect(PotionEffectType.POISON);
					
					// Leaving the lists makes the next drink count as a first drink again. A
					// removal task still pending from Alcohl can later take out a new entry before
					// its own 3000 ticks pass.
					Main_2.measy.remove(t);
					Main_2.mmiddle.remove(t);
					Main_2.mhard.remove(t);
					t.sendMessage(Main_2.prefix + "Du bist nun §e§lnüchtern");
				}
			}else
			if(args.length == 1){
				if(args[0].equalsIgnoreCase("list")){
					p.sendMessage("");
					p.sendMessage(Main_2.prefix + "§cHard:");
					p.sendMessage("      §cVodka");
					p.sendMessage("      §cSake");
					p.sendMessage("");
					p.sendMessage(Main_2.prefix + "§eMiddle:");
					p.sendMessage("      §eBier");
					p.sendMessage("      §eMet");
					p.sendMessage("      §eJägermeister");
					p.sendMessage("");
					p.sendMessage(Main_2.prefix + "§aEasy:");
					p.sendMessage("      §eSchnaps");
					p.sendMessage("");
				}else
				if(args[0].equalsIgnoreCase("give")){
					p.sendMessage(Main_2.prefix + "Nutze: §e/brewery give <name> <drink>");
				}else
				if(args[0].equalsIgnoreCase("sober")){
					p.sendMessage(Main_2.prefix + "Nutze: §e/brewery sober <name>");
				}else
				if(args[0].equalsIgnoreCase("give") || args[0].equalsIgnoreCase("list") || args[0].equalsIgnoreCase("sober")){
					
				}else{
					// Any other single word falls through to the full usage text.
					p.sendMessage("");
					p.sendMessage(Main_2.prefix + "Nutze: §e/brewery give <name> <drink>");
					p.sendMessage("");
					p.sendMessage(Main_2.prefix + "Nutze: §e/brewery sober <name>");
					p.sendMessage("");
					p.sendMessage(Main_2.prefix + "Nutze: §e/brewery list");
					p.sendMessage("");
				}
			}
			
		}else{
			// Without brewery.* every form of the command stops here.
			p.sendMessage(Main_2.prefix + "Keine §c§lRechte!");
		}
		
		
		// Every branch sends its own messages, so Bukkit shows no usage text after them.
		return true;
	}

}
